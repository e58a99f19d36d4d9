package app.news

/** The two news pages: news (Remote Config key "news") and app updates ("app_update_news"). */
enum class NewsTab {
    NEWS,
    UPDATE
}
