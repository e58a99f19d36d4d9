package app.deleteconfirmation.presenter

import deletion.ConfirmationContinuation
import jp.co.ralsanor.mypocket.cloud.deleteconfirmation.DeleteConfirmationActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The Java form showConfirmDialog(continuation) called as the suspend call DeletePresenter writes. */
internal suspend fun DeleteConfirmationActivity.showConfirmDialog(): Any? =
    suspendCoroutineUninterceptedOrReturn { c -> showConfirmDialog(ConfirmationContinuation(c)) }
