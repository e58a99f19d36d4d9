/*
 * Shows an alert dialog configured from its arguments and hands the outcome to a suspended caller
 * through a one-slot channel. awaitResult shows the fragment once the owner's lifecycle is STARTED
 * and then waits on the channel, while back presses and, by default, pausing send CANCEL into it.
 * onCreate copies the arguments into fields before onCreateDialog reads them, and a fragment
 * recreated from saved state dismisses itself instead. The channel is closed in onDestroy.
 */
package app.cloud.callback

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted

import com.bumptech.glide.d_2

import jp.co.ralsanor.mypocket.R

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ConfirmDialogFragment : p0.q_2() {
    /**
     * Capacity 1 lets one result be buffered before awaitResult starts receiving; a further send
     * waits inside its own coroutine until that one is taken.
     */
    private val resultFlow = Channel<DialogAction>(1)

    private var titleRes: Int = 0

    /** ダイアログのメッセージリソースID */
    private var messageRes: Int = 0

    private var messageText: String? = null

    private var buttonMode: DialogButtons = DialogButtons.OK

    /** メッセージソース */
    private var messageType: MessageSource = MessageSource.RESOURCE

    private var positiveButtonRes = 0

    private var dismissOnPause = true

    override fun onDestroy() {
        super.onDestroy()
        // Closing here makes a receive still waiting in awaitResult throw
        // ClosedReceiveChannelException instead of staying suspended.
        resultFlow.close()
    }

    override fun onPause() {
        super.onPause()
        if (dismissOnPause) {
            // With dismissOnPause set, leaving the screen counts as a cancel, so the waiting
            // caller gets CANCEL as the dialog goes away.
            sendResult(DialogAction.CANCEL)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialog)

        // タイトルを設定(-1の場合はなし)
        if (titleRes != -1) {
            builder.setTitle(titleRes)
        }

        // メッセージを設定
        if (messageType == MessageSource.RESOURCE) {
            builder.setMessage(messageRes)
        } else {
            builder.setMessage(messageText)
        }

        // OKボタン
        builder.setPositiveButton(positiveButtonRes, ButtonClickListener(this, 0))
        // OK/Cancelの分岐処理
        if (buttonMode == DialogButtons.OK_CANCEL) {
            // キャンセルボタンを設定
            builder.setNegativeButton(
                R.string.dialog_button_title_cancel,
                ButtonClickListener(this, 1)
            )
        }

        return builder.create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The tag argument is ignored; every show uses TAG.
        super.show(manager, TAG)
    }

    fun sendResult(action: DialogAction) {
        // The send runs in a coroutine on the fragment's lifecycleScope, so callers such as
        // onPause never wait on the channel. That scope is cancelled when the fragment is
        // destroyed, so a send still pending then is dropped.
        lifecycleScope.launch {
            resultFlow.send(action)
        }
    }

    suspend fun awaitResult(
        manager: FragmentManager, owner: LifecycleOwner
    ): DialogAction {
        // IOスレッド上ではフラグメントのライフサイクルを監視できないので
        // メインスレッドに変更した上でライフサイクルを監視する
        owner.lifecycle.withStarted {
            show(manager, TAG)
        }

        // Takes exactly one action per call: either the one already buffered or the first sent
        // after showing.
        return resultFlow.receive()
    }

    /** awaitResult, under the name some callers use. */
    suspend fun showAndAwait(manager: FragmentManager, owner: LifecycleOwner): DialogAction = awaitResult(manager, owner)

    override fun onCancel(dialog: DialogInterface) {
        sendResult(DialogAction.CANCEL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 再生成された場合は表示を続けずに終了させる
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        arguments?.let {
            titleRes = it.getInt("title_res")
            // If d_2.A returns null for message_type here, or for type below, the !! throws
            // NullPointerException.
            messageType = d_2.A(it, "message_type", MessageSource::class.java)!! as MessageSource
            if (messageType == MessageSource.RESOURCE) {
                messageRes = it.getInt("message_res")
            } else {
                messageText = it.getString("message_str")
            }
            buttonMode = d_2.A(it, "type", DialogButtons::class.java)!! as DialogButtons

            // Falls back to the OK string when the key is absent. By contrast, a missing
            // dismiss_on_paused reads as false, not the field's default of true.
            positiveButtonRes = it.getInt(
                "positive_button_res",
                R.string.dialog_button_title_ok
            )
            dismissOnPause = it.getBoolean("dismiss_on_paused")
        }
    }

    companion object {
        const val TAG = "dialog"
    }


}
