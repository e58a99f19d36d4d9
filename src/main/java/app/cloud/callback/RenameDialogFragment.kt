/*
 * Shows an alert dialog with a text field prefilled with a current name, and gives a suspended
 * caller both the outcome and the entered text. newInstance packs the strings and resource IDs
 * into arguments, onCreate copies them into fields, and onCreateDialog builds the buttons and the
 * text field and keeps its binding. awaitResult shows the dialog once the owner is STARTED, waits
 * on a one-slot channel, then reads the text through that binding. The OK button, a back press and
 * pausing each send a DialogResult into the channel.
 */
package app.cloud.callback

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.U_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.viewbinding.ViewBindings

import app.fileshare.MultiTextWatcher

import jp.co.ralsanor.mypocket.R

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class RenameDialogFragment : p0.q_2() {

    private val resultFlow = Channel<DialogResult>(1)

    private var titleRes: Int = 0
    private var messageRes: Int = 0
    @JvmField var oldLabel: String? = null
    private lateinit var binding: U_2

    private var positiveButtonRes = 0

    override fun onPause() {
        super.onPause()
        // Unlike ConfirmDialogFragment, a pause here always counts as a cancel and dismisses the
        // dialog.
        sendResult(DialogResult.CANCEL)
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog as? AlertDialog
        val positiveButton = dialog?.getButton(DialogInterface.BUTTON_POSITIVE)

        // 入力が空でなく、元の名前から変更されている場合だけボタンを有効にする
        positiveButton?.isEnabled = (binding.v as EditText).text.isNotEmpty() &&
                oldLabel != (binding.v as EditText).text.toString()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialog)
        builder.setTitle(titleRes)
        // 0 means no message. newInstance always passes 0, so rename dialogs show only a title.
        if (messageRes != 0) {
            builder.setMessage(getString(messageRes))
        }

        // OKボタン
        builder.setPositiveButton(positiveButtonRes) { _, _ ->
            // OKを結果として通知する
            sendResult(DialogResult.OK)
        }

        // キャンセルボタンを設定
        builder.setNegativeButton(R.string.dialog_button_title_cancel, null)

        // EditTextのviewBindingを用意
        val layoutView = layoutInflater.inflate(R.layout.dialog_view_edit_text, null, false)
        // A layout without edit_text fails here with a NullPointerException that names the missing
        // ID.
        val editText = ViewBindings.findChildViewById<EditText>(layoutView, R.id.edit_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutView.resources.getResourceName(R.id.edit_text)
            )
        val layout = layoutView as ConstraintLayout
        // onResume and awaitResult read the text through binding.v, so onCreateDialog must run
        // first; before that, the lateinit binding throws UninitializedPropertyAccessException.
        binding = U_2(3, editText, layout)
        builder.setView(layout)

        // Input goes through HalfWidthKanaFilter and then a 300-character limit. Assigning filters
        // replaces any the EditText already had.
        val filters = arrayOf<InputFilter>(
            HalfWidthKanaFilter(),
            InputFilter.LengthFilter(
                300
            )
        )
        // リネームダイアログのフィルタ処理を、ビューバインディングクラスが持つEditTextに設定するようにする
        val target = binding.v as EditText
        target.filters = filters
        target.addTextChangedListener(MultiTextWatcher(2, this))
        target.onFocusChangeListener = FocusListener(0, this)
        // The filters are set before setText, so the prefilled name also passes through both of
        // them.
        oldLabel?.let { target.setText(it) }
        // キーボードフォーカスをEditTextに移動し、カーソルを文字列の最後へ移動させる
        target.requestFocus()
        // Puts the cursor after the last character; for example, a 5-character name gives
        // selection index 5.
        target.setSelection((binding.v as EditText).text.length)
        return builder.create()
    }

    fun sendResult(result: DialogResult) {
        lifecycleScope.launch {
            resultFlow.send(result)
        }
    }

    suspend fun awaitResult(
        manager: FragmentManager,
        owner: LifecycleOwner
    ): Pair<DialogResult, String> {
        // IOスレッド上ではフラグメントのライフサイクルを監視できないので
        // メインスレッドに変更した上でライフサイクルを監視する
        owner.lifecycle.withStarted {
            // The dialog is shown under ConfirmDialogFragment.TAG, the same tag the confirm dialog
            // uses.
            show(manager, ConfirmDialogFragment.TAG)
        }
        val result = resultFlow.receive()

        // The text is read after the result arrives, so the name paired with CANCEL is whatever
        // was typed, not oldLabel.
        val nameStr = (binding.v as EditText).text.toString()

        return Pair(result, nameStr)
    }

    // バックボタンが押された場合
    override fun onCancel(dialog: DialogInterface) {
        sendResult(DialogResult.CANCEL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            titleRes = it.getInt("title_res")
            messageRes = it.getInt("message_res")
            positiveButtonRes = it.getInt(
                "positive_button_res",
                R.string.dialog_button_title_ok
            )
            oldLabel = it.getString("old_label_name")
        }
    }

    companion object {
        /** The rename dialog of a label: the current name prefilled; the label id travels in the arguments. */
        @JvmStatic
        fun newInstance(name: String, labelId: String): RenameDialogFragment = RenameDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("title_res", R.string.label_rename)
                putInt("message_res", 0)
                putInt("positive_button_res", R.string.label_rename)
                putString("old_label_name", name)
                putString("label_id", labelId)
            }
        }
    }
}
