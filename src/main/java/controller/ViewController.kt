package controller

/** The change-user-settings presenter and validator: AccountController (kinds 12 and 15) under the name ChangeUserSettingsActivity uses. */
typealias ViewController = app.account.AccountController
