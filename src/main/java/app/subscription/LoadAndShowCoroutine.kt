package app.subscription

import app.cloud.ApiTask
import app.ui.ResultRunnable

/**
 * Validation runs in the caller's context. Only the result handling is posted to the UI thread.
 */
suspend fun loadAndShow(owner: SubscriptionBaseActivity, input: String) {
    val resultCode = owner.validator.validateEmail(input, ApiTask(15))
    owner.runOnUiThread(ResultRunnable(resultCode, 17, owner))
}
