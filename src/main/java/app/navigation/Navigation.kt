package app.navigation

import android.app.Activity
import android.content.Intent
import intents.IntentHelper

/** The next onboarding screen when the storage permissions are already held (see IntentHelper). */
fun Activity.createStartIntent(): Intent = IntentHelper.createNextIntent(this)
