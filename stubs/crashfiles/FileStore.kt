// Stand-in for Firebase Crashlytics' FileStore (the crash files' root directory).
package crashfiles

import java.io.File

class FileStore(@JvmField val rootDir: File)
