package switches

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import app.auth.permissionSwitch
import app.media.local.MediaBackupSettings
import i.l_2
import kotlinx.coroutines.launch

/**
 * The home screen's mobile-data switch (kind 1): turning it on asks first (OK stores the setting,
 * CANCEL puts the switch back); turning it off stores the setting at once.
 */
class SwitchCheckedListener(private val activity: l_2, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.lifecycleScope.launch { permissionSwitch(activity, button as SwitchCompat) }
        } else {
            MediaBackupSettings.setMobileBackupAllowed(false)
        }
    }
}
