package billing

/** The app's Play Billing helper, as the subscription presenter names it. */
typealias BillingService = app.billing.ChildViewHelper
