/*
 * Turns a tap into one of four actions, picked by the action code, with target and argument cast
 * to different types in each branch. A news row opens its page link in a viewer app. An inquiry
 * screen opens a mail draft whose subject and body depend on its screen type. A retry screen hands
 * its contract request to RetryContractGoCoroutine. A backup overlay either moves to its next step
 * or removes itself. Whoever builds a listener must pair the code with matching object types, or
 * the casts in onClick throw ClassCastException.
 */
package app.news;

import app.cloud.body.TaskHolder;

import app.subscription.RetryContractGoCoroutine;
import app.subscription.SubscriptionFlowType;

import app.ui.overlay.BackupButton;
import app.ui.overlay.BackupOverlayView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.lifecycle.N_2;

import com.google.android.material.button.MaterialButton;

import f8.g_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.ralsanor.mypocket.cloud.entities.remoteconfig.News;
import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData;
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionInquireActivity;
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionRetryActivity;

import kotlin.NoWhenBranchMatchedException;

import p8.D_2;

import T7.c_2;

public final class ActionClickListener implements View.OnClickListener {
    // Selects the click action: 0 opens a news link, 1 mails an inquiry, 2 retries a contract, else updates the backup overlay
    public final int action;
    /**
     * The object the action works on: a News for 0, a SubscriptionInquireActivity for 1, a
     * SubscriptionRetryActivity for 2, otherwise a BackupOverlayView.
     */
    public final Object target;
    /**
     * Extra input for the action: the NewsAdapter for 0, the inquiry code String for 1, a
     * ContractGoRequestData for 2, otherwise a Context used to load overlay texts.
     */
    public final Object argument;

    /**
     * Parameter order is target, action, argument, which differs from the field order; NewsAdapter
     * calls it as (news, 0, adapter).
     */
    public ActionClickListener(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                News news = (News) obj2;
                g_2.e("$news", news);
                NewsAdapter newsAdapter = (NewsAdapter) obj;
                g_2.e("this$0", newsAdapter);
                // Intent.ACTION_VIEW on the page URI lets any installed app that handles the link
                // open it.
                Intent intent = new Intent("android.intent.action.VIEW");
                try {
                    // NewsAdapter attaches this listener only when the page link is non-empty, so
                    // Uri.parse does not get an empty link from that path.
                    intent.setData(Uri.parse(news.getPageLink()));
                    ((Context) newsAdapter.host).startActivity(intent, null);
                    return;
                } catch (RuntimeException e) {
                    String.valueOf(e);
                    return;
                }
            case 1:
                int i2 = SubscriptionInquireActivity.Companion;
                SubscriptionInquireActivity subscriptionInquireActivity = (SubscriptionInquireActivity) obj2;
                g_2.e("this$0", subscriptionInquireActivity);
                String str = (String) obj;
                g_2.e("$code", str);
                Date date = new Date();
                // The timestamp pattern and locale are fixed, so the mail body shows the same
                // "yyyy/MM/dd HH:mm" layout whatever the device locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN);
                // Device description for the body: the model name, then " Android ", then the OS
                // release string.
                String str2 = Build.MODEL + " Android " + Build.VERSION.RELEASE;
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                // SENDTO with a bare "mailto:" URI limits handlers to mail apps; the recipient
                // comes from the EXTRA_EMAIL array.
                intent2.setData(Uri.parse("mailto:"));
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"info@support.example"});
                SubscriptionFlowType subscriptionFlowType = subscriptionInquireActivity.screenType;
                // screenType must be set on the activity before the button can be used; if it is
                // unset, this branch ends in an exception instead of opening the draft.
                if (subscriptionFlowType == null) {
                    g_2.i("screenType");
                    throw null;
                }
                int ordinal = subscriptionFlowType.ordinal();
                // Subject and body string resources for the current screen type
                c_2 resultPair;
                // Ordinal 0 selects the subscription subject and body, ordinal 1 the login pair,
                // and any other ordinal throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    resultPair = new c_2(jp.co.ralsanor.mypocket.cloud.R.string.inquiry_mail_subject_login, jp.co.ralsanor.mypocket.cloud.R.string.inquiry_mail_body_login);
                } else {
                    resultPair = new c_2(jp.co.ralsanor.mypocket.cloud.R.string.inquiry_mail_subject_subscription, jp.co.ralsanor.mypocket.cloud.R.string.inquiry_mail_body_subscription);
                }
                // Field u holds the subject resource id and field v the body resource id, in the
                // order the pair was built above.
                int intValue = ((Number) resultPair.u).intValue();
                int intValue2 = ((Number) resultPair.v).intValue();
                // The subject string takes the code as its only format argument.
                intent2.putExtra("android.intent.extra.SUBJECT", subscriptionInquireActivity.getString(intValue, str));
                // Body format arguments go in a fixed order: timestamp, device description, app
                // version string, code. The body resources' placeholders must follow that order.
                intent2.putExtra("android.intent.extra.TEXT", subscriptionInquireActivity.getString(intValue2, simpleDateFormat.format(date), str2, "4.12.2", str));
                try {
                    subscriptionInquireActivity.startActivity(intent2);
                    return;
                } catch (Exception e) {
                    g_2.e("msg", e.toString());
                    return;
                }
            case 2:
                int i3 = SubscriptionRetryActivity.DEFAULT_CODE;
                SubscriptionRetryActivity subscriptionRetryActivity = (SubscriptionRetryActivity) obj2;
                g_2.e("this$0", subscriptionRetryActivity);
                ContractGoRequestData contractGoRequestData = (ContractGoRequestData) obj;
                g_2.e("$contractGoRequestData", contractGoRequestData);
                // Passes a new RetryContractGoCoroutine for this activity and request to D_2.r,
                // together with a value N_2.g derives from the activity; onClick returns straight
                // after.
                D_2.r(N_2.g(subscriptionRetryActivity), null, new RetryContractGoCoroutine(subscriptionRetryActivity, contractGoRequestData, null), 3);
                return;
            default:
                BackupOverlayView backupOverlayView = (BackupOverlayView) obj2;
                g_2.e("this$0", backupOverlayView);
                Context context = (Context) obj;
                g_2.e("$context", context);
                // Ordinal 0 of the overlay's selected button moves it to the specific-backup step,
                // ordinal 1 closes the overlay, and any other ordinal ignores the tap.
                int ordinal2 = backupOverlayView.selectedButton.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 == 1) {
                        ViewParent parent = backupOverlayView.getParent();
                        // The overlay removes itself only when its parent is a ViewGroup; when it
                        // is detached, the tap does nothing.
                        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                        if (viewGroup != null) {
                            viewGroup.removeView(backupOverlayView);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The selection changes before the texts do, and the new value decides which
                // branch the next tap on this overlay takes.
                backupOverlayView.selectedButton = BackupButton.SPECIFIC_BACKUP_BUTTON;
                TaskHolder taskHolder = backupOverlayView.overlayBinding;
                ((TextView) taskHolder.fourth).setText(context.getText(jp.co.ralsanor.mypocket.cloud.R.string.overlay_select_description));
                ((TextView) taskHolder.second).setText(context.getText(jp.co.ralsanor.mypocket.cloud.R.string.overlay_select_sub_description));
                ((MaterialButton) taskHolder.first).setText(context.getText(jp.co.ralsanor.mypocket.cloud.R.string.overlay_select_button));
                // Requests a redraw so the new texts and state appear together.
                backupOverlayView.invalidate();
                return;
        }
    }
}
