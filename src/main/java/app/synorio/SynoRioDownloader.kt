package app.synorio

/** The SynoRio file downloader, as the news loader's download role names it. */
typealias SynoRioDownloader = MovieTransferService
