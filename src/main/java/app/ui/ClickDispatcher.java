/*
 * Turns a view click into one of 28 actions, chosen by the kind fixed at construction, with target
 * cast to whatever that action needs: a popup host, a layout manager, a fragment, an activity, a
 * Context or a text-field delegate. Both fields are final, so one instance always performs the
 * same action on the same object. The cast happens only when a click arrives, so a kind paired
 * with a target of another type fails then with a ClassCastException, not at construction. Kinds
 * outside 0 to 26 fall to the default branch.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.LabelTopEvent;
import app.auth.ErrorResponseHandler;
import backup.BackupViewHelper;
import app.cloud.callback.ConfirmDialogFragment;
import callbacks.ItemClickListener;
import compat.CommandPlayer;
import compat.PermissionRequester;
import componentbase.BaseComponentActivity;
import coroutines.CoroutineLauncher;
import dialogs.BaseDialogFragment;
import app.fileshare.FileShareDialogFragment;
import app.fileshare.SubmitContractInput;
import kotlinchecks.Intrinsics;
import media.Player;
import app.decoder.output.MoviePreviewFragment;
import overlay.OverlayHolder;
import player.VideoPlayer;
import page.PreviewPageListener;
import page.PreviewPageFragment;
import app.subscription.InputRetryCoroutine;
import app.subscription.SubscriptionPurchaseCoroutine;
import textfield.ClearTextDelegate;
import textfield.DropdownDelegate;
import textfield.PasswordToggleDelegate;
import trackselection.SelectionParameters;
import trackselection.SelectionParametersBuilder;
import app.settings.ChangeUserSettingsSubmit;

import jp.co.ralsanor.mypocket.cloud.activities.TermsOfUseActivity;
import jp.co.ralsanor.mypocket.cloud.deleteconfirmation.DeleteConfirmationActivity;
import jp.co.ralsanor.mypocket.cloud.forceupdate.ForceUpdateActivity;
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity;
import jp.co.ralsanor.mypocket.cloud.home.BackupView;
import jp.co.ralsanor.mypocket.cloud.label.SynoRioPickerActivity;
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity;
import jp.co.ralsanor.mypocket.cloud.permission.BackgroundPermissionActivity;
import jp.co.ralsanor.mypocket.cloud.permission.NotificationPermissionActivity;
import jp.co.ralsanor.mypocket.cloud.permission.StoragePermissionActivity;
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;
import jp.co.ralsanor.mypocket.cloud.previewbase.RelabelFileActivity;
import jp.co.ralsanor.mypocket.cloud.settings.ChangeUserSettingsActivity;
import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity;
import jp.co.ralsanor.mypocket.cloud.splash.SplashActivity;
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionActivity;
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionCompletedActivity;
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionInputRetryActivity;

/**
 * Registered as a View.OnClickListener; it keeps no state beyond its two constructor arguments and
 * reads the target's fields again on every click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0 to 26 each have their own case and every other value runs the
     * default.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind, e.g. kind 5 needs a
     * MoviePreviewFragment and kind 26 a Context.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // kind selects which click action runs on the target
        switch (this.kind) {
            // Delegates to the host's static dismiss helper; nothing else is touched.
            case 0:
                InsetsHostView.dismissPopup((InsetsHostView) obj);
                return;
            // Copies the player's current parameters into a builder, clears overrides for track
            // type 1, re-enables that type and applies the rebuilt parameters. It then sets option
            // item 1 to the exo_track_selection_auto string and closes the popup. With no player,
            // or with command 29 unavailable, nothing changes and the popup stays open.
            case 1:
                InsetsHostView insetsHostView = ((HandleAuthErrorInActivityContinuation) obj).host;
                Player audioPlayer = insetsHostView.player;
                if (audioPlayer != null && ((CommandPlayer) audioPlayer).isCommandAvailable(29)) {
                    SelectionParameters audioParameters = ((VideoPlayer) insetsHostView.player).getParameters();
                    Player currentAudioPlayer = insetsHostView.player;
                    // getClass() is called only to throw NullPointerException when getParameters
                    // returned null, before the builder copies it.
                    audioParameters.getClass();
                    SelectionParametersBuilder audioBuilder = new SelectionParametersBuilder(audioParameters);
                    audioBuilder.clearOverridesOfType(1);
                    audioBuilder.enableTrackType(1);
                    ((VideoPlayer) currentAudioPlayer).setParameters(new SelectionParameters(audioBuilder));
                    insetsHostView.optionList.items[1] = insetsHostView.getResources().getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_selection_auto);
                    insetsHostView.popup.dismiss();
                }
                return;
            // Opens the option matching the clicked row: row 0 and row 1 each show their own
            // option against the host's anchor, and any other position closes the popup.
            case 2:
                OptionHolder optionHolder = (OptionHolder) obj;
                // Position inside the bound adapter, -1 while the holder is not bound to it
                RecyclerView.Adapter<?> boundAdapter = optionHolder.bindingAdapter;
                // Stays -1 unless the holder has a binding adapter, the owning RecyclerView has an
                // adapter, the child has a real position and both adapters are the same object.
                // Example: a holder bound to adapter A in a RecyclerView showing A at row 1 gives
                // position 1; if the RecyclerView now shows adapter B, it stays -1 and the popup
                // is dismissed.
                int position = -1;
                if (boundAdapter != null) {
                    RecyclerView ownerRecyclerView = optionHolder.ownerRecyclerView;
                    if (ownerRecyclerView != null) {
                        RecyclerView.Adapter<?> adapter = ownerRecyclerView.getAdapter();
                        if (adapter != null) {
                            int adapterPosition = optionHolder.ownerRecyclerView.getChildAdapterPosition(optionHolder.itemView);
                            if (adapterPosition != -1 && optionHolder.bindingAdapter == adapter) {
                                position = adapterPosition;
                            }
                        }
                    }
                }
                InsetsHostView optionsHost = optionHolder.insets;
                View anchor = optionsHost.anchor;
                if (position == 0) {
                    // Throws NullPointerException here when the host has no anchor, instead of
                    // passing null into showOption.
                    anchor.getClass();
                    optionsHost.showOption(optionsHost.firstOption, anchor);
                } else if (position == 1) {
                    anchor.getClass();
                    optionsHost.showOption(optionsHost.secondOption, anchor);
                } else {
                    optionsHost.popup.dismiss();
                }
                return;
            // Same shape as kind 1 but for track type 3: after clearing its overrides it sets
            // ignoredTextSelectionFlags to -3 instead of re-enabling the type, and it leaves the
            // option list text unchanged before closing the popup.
            case 3:
                InsetsHostView textHost = ((HandleAuthErrorInActivityContinuation) obj).host;
                Player textPlayer = textHost.player;
                if (textPlayer != null && ((CommandPlayer) textPlayer).isCommandAvailable(29)) {
                    SelectionParameters textParameters = ((VideoPlayer) textHost.player).getParameters();
                    Player currentTextPlayer = textHost.player;
                    // Same null guard as kind 1, before the builder copies the parameters.
                    textParameters.getClass();
                    SelectionParametersBuilder textBuilder = new SelectionParametersBuilder(textParameters);
                    textBuilder.clearOverridesOfType(3);
                    textBuilder.ignoredTextSelectionFlags = -3;
                    ((VideoPlayer) currentTextPlayer).setParameters(new SelectionParameters(textBuilder));
                    textHost.popup.dismiss();
                }
                return;
            case 4:
                ControlsLayoutManager.handleClick((ControlsLayoutManager) obj, view);
                return;
            case 5:
                MoviePreviewFragment moviePreviewFragment = (MoviePreviewFragment) obj;
                Intrinsics.checkNotNullParameter("this$0", moviePreviewFragment);
                moviePreviewFragment.initializePlayer();
                return;
            // Logs the event before the app hands off to the system battery-optimisation prompt.
            // The package: URI carries this app's own package name, so the request is about this
            // app. The intent goes through the activity's permissionLauncher rather than
            // startActivity, so the outcome reaches the callback that launcher was registered
            // with.
            case 6:
                int backgroundInitial = BackgroundPermissionActivity.INITIAL_VALUE;
                BackgroundPermissionActivity backgroundPermissionActivity = (BackgroundPermissionActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", backgroundPermissionActivity);
                Analytics.INSTANCE.log(AnalyticsEvent.START_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse("package:" + backgroundPermissionActivity.getPackageName()));
                backgroundPermissionActivity.permissionLauncher.launch(intent);
                return;
            // Logs once, then requests POST_NOTIFICATIONS with request code 2000, which differs
            // from the 1000 used by kind 8.
            case 7:
                int notificationInitial = NotificationPermissionActivity.INITIAL_VALUE;
                NotificationPermissionActivity notificationPermissionActivity = (NotificationPermissionActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", notificationPermissionActivity);
                Analytics.INSTANCE.log(AnalyticsEvent.START_REQUEST_PUSH_PERMISSION);
                PermissionRequester.requestPermissions(notificationPermissionActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2000);
                return;
            // Logs two events, the general permissions one and then the storage one, before
            // requesting whatever set getStoragePermissions returns.
            case 8:
                int storageInitial = StoragePermissionActivity.INITIAL_VALUE;
                StoragePermissionActivity storagePermissionActivity = (StoragePermissionActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", storagePermissionActivity);
                Analytics analytics = Analytics.INSTANCE;
                analytics.log(AnalyticsEvent.START_REQUEST_PERMISSIONS);
                analytics.log(AnalyticsEvent.START_REQUEST_STORAGE_PERMISSION);
                PermissionRequester.requestPermissions(storagePermissionActivity, ErrorResponseHandler.Companion.getStoragePermissions(), 1000);
                return;
            case 9:
                PreviewPageFragment previewPageFragment = (PreviewPageFragment) obj;
                Intrinsics.checkNotNullParameter("this$0", previewPageFragment);
                // A null listener makes the click a no-op; a non-null one must be a
                // PreviewActivity or the cast throws ClassCastException.
                PreviewPageListener previewListener = previewPageFragment.listener;
                if (previewListener != null) {
                    ((PreviewActivity) previewListener).toggleSystemUi();
                }
                return;
            case 10:
                int relabelValue = RelabelFileActivity.DEFAULT_FLAG;
                BaseComponentActivity relabelActivity = (RelabelFileActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", relabelActivity);
                // Treats the click as a back press through the activity's back dispatcher rather
                // than calling finish directly.
                relabelActivity.getBackDispatcher().onBackPressed();
                return;
            case 11:
                int userSettingsFlag = ChangeUserSettingsActivity.DEFAULT_FLAG;
                ChangeUserSettingsActivity changeUserSettingsActivity = (ChangeUserSettingsActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", changeUserSettingsActivity);
                io.realm.f_2.n(changeUserSettingsActivity);
                // Launches ChangeUserSettingsSubmit for this activity and returns at once; the
                // submission runs in that coroutine, not in this click call.
                CoroutineLauncher.launch(androidx.lifecycle.N_2.g(changeUserSettingsActivity), null, new ChangeUserSettingsSubmit(changeUserSettingsActivity, null), 3);
                return;
            case 12:
                FileShareDialogFragment fileShareDialogFragment = (FileShareDialogFragment) obj;
                Intrinsics.checkNotNullParameter("this$0", fileShareDialogFragment);
                // Same launch pattern as kind 11, with SubmitContractInput and no input read here.
                CoroutineLauncher.launch(androidx.lifecycle.N_2.g(fileShareDialogFragment), null, new SubmitContractInput(fileShareDialogFragment, null), 3);
                return;
            case 13:
                int subscriptionState = SubscriptionActivity.defaultState;
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", subscriptionActivity);
                io.realm.f_2.n(subscriptionActivity);
                Analytics analytics2 = Analytics.INSTANCE;
                Analytics.firebase.logEvent("open_purchase_dialog", null);
                // Both fields are read into Strings now, so the purchase coroutine works on what
                // was typed at click time even if the fields change afterwards.
                String primaryText = subscriptionActivity.getPrimaryInput().getText().toString();
                String tertiaryText = subscriptionActivity.getTertiaryInput().getText().toString();
                CoroutineLauncher.launch(androidx.lifecycle.N_2.g(subscriptionActivity), null, new SubscriptionPurchaseCoroutine(subscriptionActivity, primaryText, tertiaryText, null), 3);
                return;
            case 14:
                int completedState = SubscriptionCompletedActivity.defaultState;
                SubscriptionCompletedActivity subscriptionCompletedActivity = (SubscriptionCompletedActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", subscriptionCompletedActivity);
                // Logs the completion, opens SplashActivity through the Application context, then
                // finishes so this screen does not stay on the back stack.
                Analytics.INSTANCE.logTopEvent(AnalyticsEvent.LOGIN, LabelTopEvent.SUBSCRIPTION_COMPLETED);
                subscriptionCompletedActivity.startActivity(new Intent(subscriptionCompletedActivity.getApplication(), SplashActivity.class));
                subscriptionCompletedActivity.finish();
                return;
            case 15:
                int retryCode = SubscriptionInputRetryActivity.DEFAULT_CODE;
                SubscriptionInputRetryActivity subscriptionInputRetryActivity = (SubscriptionInputRetryActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", subscriptionInputRetryActivity);
                io.realm.f_2.n(subscriptionInputRetryActivity);
                // Same snapshot-then-launch pattern as kind 13, with InputRetryCoroutine and no
                // analytics event.
                String retryPrimaryText = subscriptionInputRetryActivity.getPrimaryInput().getText().toString();
                String retryTertiaryText = subscriptionInputRetryActivity.getTertiaryInput().getText().toString();
                CoroutineLauncher.launch(androidx.lifecycle.N_2.g(subscriptionInputRetryActivity), null, new InputRetryCoroutine(subscriptionInputRetryActivity, retryPrimaryText, retryTertiaryText, null), 3);
                return;
            case 16:
                OverlayHolder overlayHolder = (OverlayHolder) obj;
                Intrinsics.checkNotNullParameter("this$0", overlayHolder);
                ItemClickListener itemClickListener = overlayHolder.listener;
                if (itemClickListener != null) {
                    RecyclerView recyclerView = overlayHolder.recyclerView;
                    // view must be a direct child of overlayHolder.recyclerView, or
                    // getChildViewHolder throws IllegalArgumentException.
                    // getAbsoluteAdapterPosition can return -1 (RecyclerView.NO_POSITION) while an
                    // adapter update is pending, and that value is passed on unchanged.
                    itemClickListener.onItemClick(recyclerView, recyclerView.getChildViewHolder(view).getAbsoluteAdapterPosition(), view);
                }
                return;
            case 17:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) obj;
                EditText editText = clearTextDelegate.editText;
                // With no EditText the click does nothing, not even a refresh; a null Editable
                // skips the clear but still refreshes.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refresh();
                }
                return;
            case 18:
                ((DropdownDelegate) obj).handleTap();
                return;
            case 19:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) obj;
                TextView textView = passwordToggleDelegate.input;
                if (textView != null) {
                    // The selection end is captured first because swapping the transformation
                    // method can move the cursor; -1 means there was no selection, so nothing is
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.input;
                    // A PasswordTransformationMethod means the text is hidden, so removing it
                    // reveals the text; any other method, including null, switches to hiding.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleDelegate.input.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.input.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.refresh();
                }
                return;
            case 20:
                int termsValue = TermsOfUseActivity.ZERO_VALUE;
                TermsOfUseActivity termsOfUseActivity = (TermsOfUseActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", termsOfUseActivity);
                Analytics analytics3 = Analytics.INSTANCE;
                Analytics.firebase.logEvent("agree_to_terms", null);
                // The agreed revision is stored with apply(), which writes asynchronously, before
                // the screen moves on.
                SharedPreferences preferences = com.google.android.gms.internal.play_billing.E_2.l(termsOfUseActivity);
                Intrinsics.checkNotNullExpressionValue("getDefaultSharedPreferences(...)", preferences);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("agreed_revision", "20230531");
                edit.apply();
                Intent intent2 = new Intent(termsOfUseActivity, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK starts LoginActivity in a fresh task with the
                // existing activities cleared, so back from login cannot return to the terms
                // screen.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                termsOfUseActivity.startActivity(intent2);
                termsOfUseActivity.finish();
                return;
            case 21:
                ((com.google.android.material.datepicker.k_2) obj).b0();
                throw null;
            case 22:
                int deleteInitial = DeleteConfirmationActivity.INITIAL_VALUE;
                DeleteConfirmationActivity deleteConfirmationActivity = (DeleteConfirmationActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", deleteConfirmationActivity);
                // Only closes the screen; no deletion happens in this branch.
                deleteConfirmationActivity.finish();
                return;
            case 23:
                int forceUpdateState = ForceUpdateActivity.DEFAULT_STATE;
                ForceUpdateActivity forceUpdateActivity = (ForceUpdateActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", forceUpdateActivity);
                // setPackage pins the VIEW intent to the com.android.vending package, so only that
                // app may open the store_url; if it is not installed, startActivity throws
                // ActivityNotFoundException.
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse(forceUpdateActivity.getString(jp.co.ralsanor.mypocket.cloud.R.string.store_url)));
                intent3.setPackage("com.android.vending");
                forceUpdateActivity.startActivity(intent3);
                return;
            case 24:
                int backupFlag = BackupActivity.DEFAULT_FLAG;
                BackupActivity backupActivity = (BackupActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", backupActivity);
                // Opens settings on top of the backup screen; unlike kinds 14 and 20, the current
                // activity is not finished.
                backupActivity.startActivity(new Intent(backupActivity.getApplication(), SettingsActivity.class));
                return;
            case 25:
                BaseDialogFragment dialogFragment = (ConfirmDialogFragment) obj;
                Intrinsics.checkNotNullParameter("this$0", dialogFragment);
                dialogFragment.dismissInternal(false, false);
                return;
            case 26:
                // Here the target is a plain Context, not a receiver object. The help URL comes
                // from the no_space_help_url string resource and is opened with a generic VIEW
                // intent, so the system chooses the handler.
                BackupViewHelper backupViewHelper = BackupView.HELPER;
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter("$context", context);
                String string = context.getString(jp.co.ralsanor.mypocket.cloud.R.string.no_space_help_url);
                Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.setData(Uri.parse(string));
                context.startActivity(intent4, null);
                return;
            // Every kind not matched above, negatives and values past 26 included, lands here and
            // closes a SynoRioPickerActivity; any other target type throws ClassCastException.
            default:
                int pickerIndex = SynoRioPickerActivity.DEFAULT_INDEX;
                SynoRioPickerActivity synoRioPickerActivity = (SynoRioPickerActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", synoRioPickerActivity);
                synoRioPickerActivity.finish();
                return;
        }
    }
}
