package subscription

/** The subscription screen as its presenter sees it (the view interface SubscriptionBaseActivity implements). */
typealias SubscriptionView = app.subscription.ErrorTypeDeserializer
