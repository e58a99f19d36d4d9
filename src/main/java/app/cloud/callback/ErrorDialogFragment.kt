package app.cloud.callback

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CompletableDeferred

/**
 * An error dialog with the "title" and "message" of its arguments, an OK button and one that opens
 * the Play subscription page (DialogClickListener default).
 * [showAndAwait] shows it and returns once it is closed.
 */
class ErrorDialogFragment : p0.q_2() {
    private val closed = CompletableDeferred<Unit>()

    /** getContext(), under the name the Java callers use (setArguments = U, show = a0, getString = p, startActivity = V come with p0.q_2). */
    fun i(): Context? = context

    override fun X(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("message"))
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(jp.co.ralsanor.mypocket.cloud.R.string.subscription_manage_button, DialogClickListener(this, 2))
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closed.complete(Unit)
    }

    suspend fun showAndAwait(fragmentManager: FragmentManager, owner: LifecycleOwner) {
        show(fragmentManager, "ErrorDialog")
        closed.await()
    }
}
