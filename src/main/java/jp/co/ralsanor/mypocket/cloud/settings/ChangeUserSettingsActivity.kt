/*
 * Lets the user change one account setting, chosen by the ScreenType passed in the intent under
 * "screen_type", by filling one field (login ID or mail address) or two fields (password).
 * onCreate sets up the labels, input types and text watchers for that type, and the submit button
 * sends both field texts to the ViewController presenter. validityByField keeps the last validity
 * reported for each tracked field and is what updateSubmitButton uses to decide whether the button
 * is enabled. The presenter answers through showResult, which hands off to onSaveResult.
 * onSaveResult waits for the fragment helper, sends AUTH failures to ErrorResponseHandler, shows a
 * dialog for the other results, and finishes the screen after a success.
 */
package jp.co.ralsanor.mypocket.cloud.settings

import analytics.Analytics
import analytics.AnalyticsEvent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.onboarding.BaseToolbarActivity
import callbacks.ContentCallbacks
import com.google.android.material.textfield.TextInputLayout
import controller.ViewController
import app.cloud.callback.DialogButtons
import dialogutil.DialogFactory
import app.auth.AuthError
import fragments.FragmentLifecycleHelper
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.databinding.ActivityUserSettingsBinding
import app.settings.ScreenType
import usersettings.SettingsView
import app.subscription.SettingsTextWatcher
import kotlinx.coroutines.launch

class ChangeUserSettingsActivity :
    BaseToolbarActivity(), SettingsView, ContentCallbacks {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    internal lateinit var presenter: ViewController
    internal lateinit var binding: ActivityUserSettingsBinding
    internal val validator = ViewController(15, false)
    /**
     * Used by onSaveResult, which suspends on awaitFragmentReady before any dialog or error
     * handling runs.
     */
    internal val fragmentHelper = FragmentLifecycleHelper(supportFragmentManager, this, 0)

    /**
     * Holds each tracked field and its last reported validity. A field that was never added can't
     * keep the submit button disabled.
     */
    private val validityByField = mutableMapOf<EditText, Boolean>()
    internal var screenType: ScreenType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        // The presenter is given this activity as its SettingsView, which is how it reaches
        // showResult later.
        presenter = ViewController(this as SettingsView)
        screenType = IntentCompat.getSerializableExtra(intent, "screen_type", ScreenType::class.java)
        // finish() only asks for the activity to close, so the rest of onCreate still runs; the
        // null branch of the when below handles a null screenType.
        if (screenType == null) {
            finish()
        }

        binding.submitButton.setOnClickListener {
            presenter.submit(
                screenType,
                binding.userSettingsEditText.text.toString(),
                binding.userSettingsEditText2.text.toString()
            )
        }
        binding.userSettingsEditText.addTextChangedListener(
            SettingsTextWatcher(binding.userSettingsEditText, this)
        )
        // Registers the first field as invalid, so any updateSubmitButton call leaves the button
        // disabled until this field is reported valid.
        validityByField[binding.userSettingsEditText] = false

        when (screenType) {
            ScreenType.LOGIN_ID -> {
                binding.apply {
                    group.visibility = View.GONE
                    titleView.setText(R.string.mycocoa_id_settings_title)
                    primaryLabel.setText(R.string.text_mycocoa_id)
                    subtitleView.setText(R.string.mycocoa_id_settings_subtitle)
                    userSettingsEditText.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
            }
            ScreenType.MAIL_ADDRESS -> {
                binding.apply {
                    group.visibility = View.GONE
                    titleView.setText(R.string.change_email_settings_title)
                    primaryLabel.setText(R.string.text_mail_address)
                    subtitleView.setText(R.string.change_email_settings_subtitle)
                    userSettingsEditText.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
            }
            ScreenType.PASSWORD -> {
                binding.apply {
                    group.visibility = View.VISIBLE
                    titleView.setText(R.string.change_password_settings_title)
                    primaryLabel.setText(R.string.text_current_password)
                    subtitleView.setText(R.string.change_password_settings_subtitle)
                    userSettingsEditText.inputType =
                        InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                    primaryLayout.endIconMode =
                        TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    secondaryLabel.setText(R.string.text_new_password)
                    userSettingsEditText2.inputType =
                        InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                    secondaryLayout.endIconMode =
                        TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    userSettingsEditText2.addTextChangedListener(
                        SettingsTextWatcher(
                            binding.userSettingsEditText2,
                            this@ChangeUserSettingsActivity
                        )
                    )
                    // Only the password screen tracks a second field, so there both fields must be
                    // valid; for example, a valid current password with an invalid new one still
                    // keeps the button off.
                    validityByField[userSettingsEditText2] = false
                }
            }
            null -> { /* Do nothing */
            }
        }
    }

    // Enables the submit button only while every tracked field is valid.
    fun updateSubmitButton(editText: EditText, isValid: Boolean) {
        validityByField[editText] = isValid
        // One false anywhere disables the button. With {field1=true, field2=false} this is true
        // and the button turns gray.
        val foundInvalidEntry = validityByField.containsValue(false)

        binding.submitButton.apply {
            if (foundInvalidEntry) {
                isClickable = false
                isEnabled = false
                setBackgroundColor(resources.getColor(R.color.gray, null))
            } else {
                isClickable = true
                isEnabled = true
                setBackgroundColor(resources.getColor(R.color.cocoa, null))
            }
        }
    }

    /** The presenter's answer (a status named as in ApiStatus, the server's message, the error code), shown by onSaveResult. */
    override suspend fun showResult(result: ApiStatus, message: String?, code: String?) {
        // Null values become empty strings. The code goes to authErrorTag and the message goes to
        // message, which is the reverse of the order in this method's own parameters.
        onSaveResult(result, code ?: "", message ?: "")
    }

    // Shows the outcome of a settings change and closes the screen when it succeeded.
    suspend fun onSaveResult(
        status: ApiStatus,
        authErrorTag: String,
        message: String
    ) {
        // Suspends until the fragment helper reports ready, so the error handler and the dialog
        // below run only after that.
        fragmentHelper.awaitFragmentReady()

        // An auth failure skips the dialog, the analytics event and finish; the code is passed to
        // the handler as its tag.
        if (status == ApiStatus.AUTH) {
            val error = AuthError.AUTH_ERROR
            ErrorResponseHandler().handleAuthErrorInActivity(this, error, authErrorTag)
            return
        }

        val messageResId: Int
        val event: AnalyticsEvent

        // If screenType is null, the method returns without showing anything.
        when (screenType ?: return) {
            ScreenType.LOGIN_ID -> {
                messageResId = R.string.mycocoa_id_settings_title
                event = AnalyticsEvent.CHANGE_MYCOCOAID
            }
            ScreenType.MAIL_ADDRESS -> {
                messageResId = R.string.change_email_settings_title
                event = AnalyticsEvent.CHANGE_MAIL_ADDRESS
            }
            ScreenType.PASSWORD -> {
                messageResId = R.string.change_password_settings_title
                event = AnalyticsEvent.CHANGE_PASSWORD
            }
        }

        // The screen's own title string is used as the dialog title, and the server message is
        // passed as the dialog tag.
        val dialog = DialogFactory.newInstance(
            titleResId = messageResId,
            dialogTag = message,
            buttonTypes = DialogButtons.OK
        )
        // Suspends until the dialog returns a result, so finish below happens only after the user
        // has dismissed it.
        dialog.awaitResult(supportFragmentManager, this)

        // Statuses other than SUCCESS and AUTH show the dialog but leave the screen open so the
        // user can try again. Only a success is tracked.
        if (status == ApiStatus.SUCCESS) {
            Analytics.track(event)
            finish()
        }
    }
}
