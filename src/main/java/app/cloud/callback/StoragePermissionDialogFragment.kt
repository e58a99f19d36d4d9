package app.cloud.callback

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment

/**
 * Shown when the storage permission was refused: says it is needed (for the [PermissionType] in
 * the "type" argument) and offers the app's settings screen, where it can be granted.
 */
class StoragePermissionDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type = arguments?.getSerializable("type") as PermissionType?
        val what = if (type == PermissionType.UPLOAD) "バックアップ" else "ダウンロード"
        return AlertDialog.Builder(requireActivity())
            .setMessage("${what}にはストレージへのアクセス許可が必要です。設定画面で許可してください。")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val activity = requireActivity()
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
