package jp.co.ralsanor.mypocket.cloud.settings

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.cloud.body.TaskHolder
import jp.co.ralsanor.mypocket.cloud.R
import app.databinding.SettingsBinding
import app.media.local.MediaBackupSettings
import app.onboarding.BaseToolbarActivity
import app.preferences.PreferenceStore
import app.settings.SettingsRowClickListener
import app.settings.SettingsToggleListener
import app.settings.applyToggleStates
import app.settings.presenterLoad
import app.settings.refresh
import app.settings.showMessageDialog
import app.storage.QueryBackupExistsContinuation
import kotlinx.coroutines.launch
import setting.SettingsView

/**
 * The settings screen: account ID, nickname, mail address, storage use and backed-up file count
 * (loaded by the presenter, TaskHolder kind 2), the backup switches and the account rows.
 */
class SettingsActivity : BaseToolbarActivity(), SettingsView {

    lateinit var binding: SettingsBinding
    lateinit var presenter: TaskHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.settings_screen_title)
        presenter = TaskHolder(this, this)

        // Each switch shows the value the backup reads, before its listener is set.
        binding.toggle.isChecked = MediaBackupSettings.sharedPref.getBoolean("allowAutoBackup", true)
        binding.dataCollectionSwitch.isChecked = PreferenceStore.prefs.getBoolean("data_collection_setting", true)
        binding.allowMobileSwitch.isChecked = MediaBackupSettings.isMobileBackupAllowed()
        binding.photoSwitch.isChecked = MediaBackupSettings.photoSharedPref.getBoolean("allowPhotoBackup", true)
        binding.movieSwitch.isChecked = MediaBackupSettings.movieSharedPref.getBoolean("allowMovieBackup", false)
        binding.toggle.setOnCheckedChangeListener(SettingsToggleListener(this, 0))
        binding.dataCollectionSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 1))
        binding.allowMobileSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 2))
        binding.photoSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 3))
        binding.movieSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 4))
        binding.rows.forEachIndexed { index, row -> row.setOnClickListener(SettingsRowClickListener(this, index)) }

        lifecycleScope.launch {
            applyToggleStates()
            presenterLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        // The user info is reloaded on every return, so changes made on the change screens show.
        lifecycleScope.launch { refresh() }
    }

    /** Whether a backup of type 0 is recorded (read on the Realm write executor). */
    fun queryBackupExists(): Boolean = QueryBackupExistsContinuation(2, null).r(kotlin.Unit) as Boolean

    fun showErrorDialog(messageRes: Int) {
        lifecycleScope.launch { showMessageAndFinish(messageRes) }
    }

    /** Shows the message with an OK button, then closes the screen. */
    suspend fun showMessageAndFinish(messageRes: Int) {
        showMessageDialog(-1, messageRes)
        finish()
    }
}
