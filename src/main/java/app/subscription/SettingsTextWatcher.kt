/*
 * Validates text fields after each edit and keeps error messages and submit-button state in step
 * with the result. The mode fixed at construction picks the path: modes 0 and 1 hand the edited
 * text and the held view's text to SubscriptionBaseActivity.validateInputs, while the settings
 * path compares the held view with the two edit texts of a ChangeUserSettingsActivity binding. On
 * the first field, the screen type picks an email, user-id or login-id check; on the second field,
 * a password-match check. Each result sets errors and calls updateSubmitButton for the field it
 * judged.
 */
package app.subscription

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.auth.ResultCode
import app.settings.SettingsListener
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.settings.ChangeUserSettingsActivity
import jp.co.ralsanor.mypocket.cloud.views.SmartEditText

/**
 * Modes 0 and 1 revalidate the subscription inputs, mode 2 validates the user settings inputs.
 */
class SettingsTextWatcher private constructor(
    private val mode: Int,
    private val view: View?,
    private val target: Any,
) : TextWatcher {

    /**
     * Settings mode: the listener becomes target and is later cast to ChangeUserSettingsActivity,
     * so it must be that activity; textView must be one of the binding's two edit texts for any
     * check to run.
     */
    constructor(textView: SmartEditText?, listener: SettingsListener) : this(2, textView, listener)

    /**
     * Mode is stored as given; any value other than 0 or 1 takes the settings branch, whose casts
     * expect a ChangeUserSettingsActivity.
     */
    constructor(editText: EditText?, activity: SubscriptionBaseActivity, mode: Int) : this(mode, editText, activity)

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                // The edited text goes as the first input and the held view's text as the second;
                // mode 1 swaps them, so two watchers that each hold the other field as view pass
                // the pair in one fixed order. A null editable skips validation.
                val etPrimary = (view as EditText?)?.text.toString()
                editable?.toString()?.let {
                    SubscriptionBaseActivity.validateInputs(target as SubscriptionBaseActivity, it, etPrimary)
                }
            }
            1 -> {
                val etSecondary = (view as EditText?)?.text.toString()
                editable?.toString()?.let {
                    SubscriptionBaseActivity.validateInputs(target as SubscriptionBaseActivity, etSecondary, it)
                }
            }
            else -> {
                val activity = target as ChangeUserSettingsActivity
                val editText = view as EditText
                val input = editable.toString()
                // The field must sit two parents below its TextInputLayout, as Material's layout
                // nests it; any other nesting makes this cast throw.
                val inputLayout = (editText.parent.parent as TextInputLayout)
                val binding = activity.binding

                // Identity check against the binding: a view that is neither field changes
                // nothing, and the two ifs run independently.
                if (view == binding.userSettingsEditText) {
                    // The ordinal is shifted by one, so ordinal 0 selects branch 1, ordinal 1
                    // branch 2 and ordinal 2 branch 3; a null screenType or a higher ordinal
                    // matches no branch and leaves errors and buttons as they were.
                    when (activity.screenType?.ordinal?.plus(1)) {
                        2 -> {
                            // Checked in order: empty input, then the pattern, then length. For
                            // example, a@b fails the pattern because the domain part needs at
                            // least two characters, while a@bc matches and, at 4 characters, is
                            // OK.
                            val resultCode = if (input.isEmpty()) {
                                ResultCode.NO_INPUT
                            } else if (!Pattern.compile("^([a-zA-Z0-9])+([a-zA-Z0-9._-])*@([a-zA-Z0-9_-])+([a-zA-Z0-9._-]+)+$").matcher(input).matches()) {
                                ResultCode.MAIL_FORMAT
                            } else {
                                val length = input.length
                                // Accepted length is 4 to 100 characters inclusive; a
                                // 101-character address that matches the pattern gives
                                // INPUT_RANGE_OUT.
                                if (4 <= length && length < 101) {
                                    ResultCode.OK
                                } else {
                                    ResultCode.INPUT_RANGE_OUT
                                }
                            }
                            // Matching is by name: each result shows the message of its own kind.
                            when (resultCode) {
                                ResultCode.OK -> {
                                    editText.error = null
                                    inputLayout.error = null
                                    activity.updateSubmitButton(editText, true)
                                }
                                // No input shows no error but still disables submit.
                                ResultCode.NO_INPUT -> {
                                    inputLayout.error = null
                                    activity.updateSubmitButton(editText, false)
                                }
                                ResultCode.MAIL_FORMAT -> {
                                    inputLayout.error = activity.getString(R.string.error_mail_address_type)
                                    activity.updateSubmitButton(editText, false)
                                }
                                ResultCode.INPUT_RANGE_OUT -> {
                                    inputLayout.error = activity.getString(R.string.error_mail_address_range)
                                    activity.updateSubmitButton(editText, false)
                                }
                                else -> {
                                    editText.error = null
                                    inputLayout.error = null
                                    activity.updateSubmitButton(editText, false)
                                }
                            }
                        }
                        3 -> {
                            // The second field is read here because editing the first field can
                            // create or resolve a mismatch with it.
                            val secondInput = binding.userSettingsEditText2.text.toString()
                            val resultCode = activity.validator.validatePasswordMatch(input, secondInput)
                            // Unlike the email branch, results here are matched by ordinal, so
                            // reordering ResultCode's constants changes which branch runs; only
                            // ordinal 5 counts as a mismatch.
                            val passwordMismatch = when (resultCode.ordinal) {
                                5 -> true
                                else -> false
                            }
                            // The mismatch error is set on secondaryLayout whatever the user-id
                            // check below returns.
                            binding.secondaryLayout.error = if (passwordMismatch) activity.getString(R.string.error_password_confirm) else null

                            // Ordinal 0 enables this field, 1 clears the layout error and
                            // disables, 2 and 3 show the range and format messages.
                            when (activity.validator.validateUserId(input, 4).ordinal) {
                                0 -> {
                                    editText.error = null
                                    inputLayout.error = null
                                    activity.updateSubmitButton(editText, true)
                                    // With a mismatch, the true call above is followed by false
                                    // for the same field, so it ends disabled.
                                    if (passwordMismatch) {
                                        activity.updateSubmitButton(editText, false)
                                    } else {
                                        // The second field is enabled only when it holds text; an
                                        // empty one keeps its earlier button state.
                                        if (binding.userSettingsEditText2.text.toString() != "") {
                                            activity.updateSubmitButton(binding.userSettingsEditText2, true)
                                        }
                                    }
                                }
                                1 -> {
                                    inputLayout.error = null
                                    activity.updateSubmitButton(editText, false)
                                }
                                2 -> {
                                    inputLayout.error = activity.getString(R.string.error_user_id_range)
                                    activity.updateSubmitButton(editText, false)
                                }
                                3 -> {
                                    inputLayout.error = activity.getString(R.string.error_password_format)
                                    activity.updateSubmitButton(editText, false)
                                }
                                else -> {
                                    editText.error = null
                                    inputLayout.error = null
                                    // Unlike the other branches, this one also clears the mismatch
                                    // error set on secondaryLayout above.
                                    binding.secondaryLayout.error = null
                                    activity.updateSubmitButton(editText, false)
                                }
                            }
                        }
                        1 -> {
                            // CHAR_FORMAT shows the charset message, and INPUT_RANGE_OUT reuses
                            // the user-id range message.
                            val resultCode = activity.validator.validateLoginId(input)
                            when (resultCode) {
                                ResultCode.OK -> {
                                    editText.error = null
                                    inputLayout.error = null
                                    activity.updateSubmitButton(editText, true)
                                }
                                ResultCode.NO_INPUT -> {
                                    inputLayout.error = null
                                    activity.updateSubmitButton(editText, false)
                                }
                                ResultCode.CHAR_FORMAT -> {
                                    inputLayout.error = activity.getString(R.string.error_input_charset)
                                    activity.updateSubmitButton(editText, false)
                                }
                                ResultCode.INPUT_RANGE_OUT -> {
                                    inputLayout.error = activity.getString(R.string.error_user_id_range)
                                    activity.updateSubmitButton(editText, false)
                                }
                                else -> {
                                    editText.error = null
                                    inputLayout.error = null
                                    activity.updateSubmitButton(editText, false)
                                }
                            }
                        }
                    }
                }

                // Editing the second field rechecks the first field's user id, so the first
                // field's button can be set from both results.
                if (view == binding.userSettingsEditText2) {
                    val primaryInput = binding.userSettingsEditText.text.toString()
                    val userIdResult = activity.validator.validateUserId(primaryInput, 4)
                    // Only ordinal 0 counts as valid; a user id giving ordinal 2 leaves the first
                    // field disabled even when both fields match.
                    val primaryValid = userIdResult.ordinal == 0
                    val passwordMatchResult = activity.validator.validatePasswordMatch(binding.userSettingsEditText.text.toString(), input)
                    // Ordinal 0 enables this field, 1 clears the layout error and disables, 5
                    // shows the confirm message, and any other result clears both error places and
                    // disables.
                    when (passwordMatchResult.ordinal) {
                        0 -> {
                            editText.error = null
                            inputLayout.error = null
                            activity.updateSubmitButton(editText, true)
                            // The first field's button follows primaryValid only when the pair
                            // matches; other results leave it unchanged.
                            activity.updateSubmitButton(binding.userSettingsEditText, primaryValid)
                        }
                        1 -> {
                            inputLayout.error = null
                            activity.updateSubmitButton(editText, false)
                        }
                        5 -> {
                            inputLayout.error = activity.getString(R.string.error_password_confirm)
                            activity.updateSubmitButton(editText, false)
                        }
                        else -> {
                            editText.error = null
                            inputLayout.error = null
                            activity.updateSubmitButton(editText, false)
                        }
                    }
                }
            }
        }
    }
}
