package app.news;

/** The two tabs of the news screen: NEWS (Remote Config key "news") and UPDATE ("app_update_news"). */
public enum NewsTab {
    NEWS, UPDATE
}
