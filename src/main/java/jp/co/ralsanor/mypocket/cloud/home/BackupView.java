/*
 * Shows the state of a backup as one compound view. The constructor inflates the backup status
 * layout, finds each child by id and wraps them in a ContractInputBinding. updateViews then sets
 * every child from three static state values. Because uploadState, cloudState and diskState are
 * static, every BackupView instance shares them, so a caller sets them and then calls updateViews
 * to redraw. In the CHECKMARK state the cloud icon also gets a GIF load through Glide.
 * setLastBackupDate and the listener setters fill in the parts that depend on the host screen.
 */
package jp.co.ralsanor.mypocket.cloud.home;

import app.ui.ClickDispatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ContractInputBinding;

import com.bumptech.glide.o_2;

import viewutil.ViewFinder;

import checks.NullChecks;

import backup2.BackupStatus;
import backup2.BackupViewMode;
import backup2.BackupStatus2;
import backup2.BackupImageLoadListener;

import io.realm.f_2;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.views.DiskUsageView;
import jp.co.ralsanor.mypocket.cloud.views.progress.UploadProgressView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import loading.LoadPreconditions;

public final class BackupView extends ConstraintLayout {

    /**
     * Controls the thumbnail, grey filter, progress view, preparing and uploading texts and both
     * backup buttons in updateViews. It starts as WAITING, which also makes updateViews reset the
     * progress view to 0.
     */
    public static BackupStatus uploadState = BackupStatus.WAITING;
    /**
     * Controls the normal, checkmark and error cloud icons plus the completed and no-space-left
     * texts. Only CHECKMARK starts the GIF load.
     */
    public static BackupViewMode cloudState = BackupViewMode.NORMAL;
    /**
     * Chooses among the loading text, the error text and the three usage lines, which share one
     * flag. It starts as LOADING.
     */
    public static BackupStatus2 diskState = BackupStatus2.LOADING;
    public static final backup.BackupViewHelper HELPER = new backup.BackupViewHelper();

    /**
     * バインディングオブジェクト
     */
    public ContractInputBinding binding;

    /**
     * Inflates with attachToRoot false and then adds the result itself as a child. All nineteen
     * child views must exist, and the first one not found ends construction with a
     * NullPointerException naming its resource. binding is set before updateViews and the help
     * link because both read it through getBinding, which throws while binding is still null.
     */
    public BackupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkParameterNotNull("context", context);

        View inflate = LayoutInflater.from(context).inflate(R.layout.backup_status_view, this, false);
        addView(inflate);

        // Holds the id of the view being looked up, reported if it is missing
        int missingId = R.id.all_backup_button;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.all_backup_button);
        if (imageButton != null) {
            // Each step moves missingId to the next id before that lookup. When a lookup returns
            // null, missingId already names that view. For example, if completed_text is absent,
            // the chain stops at its check with missingId equal to R.id.completed_text.
            missingId = R.id.checkmark_animation_cloud_icon;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.checkmark_animation_cloud_icon);
            if (imageView != null) {
                missingId = R.id.completed_text;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.completed_text);
                if (textView != null) {
                    missingId = R.id.disk_usage_error_text;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.disk_usage_error_text);
                    if (textView2 != null) {
                        missingId = R.id.disk_usage_text_1;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.disk_usage_text_1);
                        if (textView3 != null) {
                            missingId = R.id.disk_usage_text_2;
                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.disk_usage_text_2);
                            if (textView4 != null) {
                                missingId = R.id.disk_usage_text_3;
                                TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.disk_usage_text_3);
                                if (textView5 != null) {
                                    missingId = R.id.disk_usage_view;
                                    DiskUsageView diskUsageView = (DiskUsageView) ViewFinder.findChildViewById(inflate, R.id.disk_usage_view);
                                    if (diskUsageView != null) {
                                        missingId = R.id.error_cloud_icon;
                                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.error_cloud_icon);
                                        if (imageView2 != null) {
                                            missingId = R.id.grey_filter_view;
                                            View greyFilterView = ViewFinder.findChildViewById(inflate, R.id.grey_filter_view);
                                            if (greyFilterView != null) {
                                                missingId = R.id.last_backup_date_text;
                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, R.id.last_backup_date_text);
                                                if (textView6 != null) {
                                                    missingId = R.id.loading_disk_usage_text;
                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, R.id.loading_disk_usage_text);
                                                    if (textView7 != null) {
                                                        missingId = R.id.no_space_left_text;
                                                        TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, R.id.no_space_left_text);
                                                        if (textView8 != null) {
                                                            missingId = R.id.normal_cloud_icon;
                                                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.normal_cloud_icon);
                                                            if (imageView3 != null) {
                                                                missingId = R.id.preparing_text;
                                                                TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate, R.id.preparing_text);
                                                                if (textView9 != null) {
                                                                    missingId = R.id.select_backup_button;
                                                                    ImageButton select_backup_button = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.select_backup_button);
                                                                    if (select_backup_button != null) {
                                                                        missingId = R.id.thumbnail_image_view;
                                                                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.thumbnail_image_view);
                                                                        if (imageView4 != null) {
                                                                            missingId = R.id.upload_progress_view;
                                                                            UploadProgressView uploadProgressView = (UploadProgressView) ViewFinder.findChildViewById(inflate, R.id.upload_progress_view);
                                                                            if (uploadProgressView != null) {
                                                                                missingId = R.id.uploading_text;
                                                                                TextView textView10 = (TextView) ViewFinder.findChildViewById(inflate, R.id.uploading_text);
                                                                                if (textView10 != null) {
                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                    // The argument order must match the parameter order
                                                                                    // of the ContractInputBinding constructor. Swapping
                                                                                    // two views of the same type, such as two of the
                                                                                    // TextViews, would pass the type checks.
                                                                                    setBinding(new ContractInputBinding(imageButton, imageView, textView, textView2, textView3, textView4, textView5, diskUsageView, imageView2, greyFilterView, textView6, textView7, textView8, imageView3, textView9, select_backup_button, imageView4, uploadProgressView, textView10));
                                                                                    // Draws the current shared state at once, so a newly
                                                                                    // built view matches the static values other
                                                                                    // instances already use.
                                                                                    updateViews();
                                                                                    setHelpLinkForNoSpaceLeft(context);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Puts a ClickDispatcher built with this context on the no-space-left text, which makes that
     * text clickable. Only the constructor calls this, after binding is set.
     */
    private final void setHelpLinkForNoSpaceLeft(Context context) {
        getBinding().noSpaceLeftText.setOnClickListener(new ClickDispatcher(26, context));
    }

    /**
     * Returns the binding, or fails through NullChecks.throwUninitialized before setBinding has
     * run, so no caller ever receives null.
     */
    public final ContractInputBinding getBinding() {
        ContractInputBinding current = this.binding;
        if (current == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        return current;
    }

    /**
     * Recomputes every child from the three static states in a fixed order: upload parts, then
     * cloud parts, then disk parts. Calling it again with unchanged states repeats the same steps,
     * except that the checkmark GIF is not restarted while its icon is already visible.
     */
    public final void updateViews() {
        ImageView imageView = getBinding().thumbnailImageView;
        NullChecks.checkExpressionNotNull("thumbnailImageView", imageView);
        f_2.x(imageView, uploadState.showsThumbnail);
        // A hidden thumbnail also loses its drawable, so an old image cannot reappear when the
        // thumbnail is shown again before a new one is set.
        if (!uploadState.showsThumbnail) {
            getBinding().thumbnailImageView.setImageDrawable(null);
        }
        View view = getBinding().greyFilterView;
        NullChecks.checkExpressionNotNull("greyFilterView", view);
        f_2.x(view, uploadState.showsGreyFilter);

        UploadProgressView uploadProgressView = getBinding().uploadProgressView;
        NullChecks.checkExpressionNotNull("uploadProgressView", uploadProgressView);
        f_2.x(uploadProgressView, uploadState.showsProgress);
        // Only WAITING resets the progress view to 0. Every other upload state leaves the last
        // progress value in place.
        switch (uploadState) {
            case WAITING:
                getBinding().uploadProgressView.setProgress(0, false);
                break;
            default:
                break;
        }
        TextView textView = getBinding().preparingText;
        NullChecks.checkExpressionNotNull("preparingText", textView);
        f_2.x(textView, uploadState.showsPreparing);

        TextView textView2 = getBinding().uploadingText;
        NullChecks.checkExpressionNotNull("uploadingText", textView2);
        f_2.x(textView2, uploadState.showsUploading);

        ImageButton imageButton = getBinding().allBackupButton;
        NullChecks.checkExpressionNotNull("allBackupButton", imageButton);
        f_2.x(imageButton, uploadState.showsButtons);

        ImageButton imageButton2 = getBinding().selectBackupButton;
        NullChecks.checkExpressionNotNull("selectBackupButton", imageButton2);
        f_2.x(imageButton2, uploadState.showsButtons);

        ImageView imageView2 = getBinding().normalCloudIcon;
        NullChecks.checkExpressionNotNull("normalCloudIcon", imageView2);
        f_2.x(imageView2, cloudState.showsBorder);
        switch (cloudState) {
            // The visibility tested below is the one left by the previous updateViews call,
            // because the checkmark icon's own flag is applied only after this switch. This stops
            // repeated calls in the CHECKMARK state from starting the GIF again.
            case CHECKMARK: {
                Context context = getContext();
                NullChecks.checkExpressionNotNull("getContext(...)", context);
                // The checkmark animation is started only when it is not already shown
                if (getBinding().checkmarkAnimationCloudIcon.getVisibility() == View.VISIBLE) {
                    break;
                }
                // Clears any earlier drawable so nothing from a previous state stays in the view
                // while the new request is pending.
                getBinding().checkmarkAnimationCloudIcon.setImageDrawable(null);
                // The request uses the application context. If that is null, LoadPreconditions
                // fails with the message below instead of starting a load.
                Context applicationContext = context.getApplicationContext();
                LoadPreconditions.checkNotNull(
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).",
                        applicationContext);
                // The request chain is given GifDrawable.class, the checkmark drawable resource, a
                // BackupImageLoadListener holding this view, and the checkmark icon view as the
                // final argument.
                com.bumptech.glide.b_2.a(applicationContext).y.b(applicationContext).l(GifDrawable.class).a(o_2.F).G(R.drawable.checkmark_animation_cloud_icon).t().F(new BackupImageLoadListener(this)).D(getBinding().checkmarkAnimationCloudIcon);
                break;
            }
            default:
                break;
        }
        ImageView imageView3 = getBinding().checkmarkAnimationCloudIcon;
        NullChecks.checkExpressionNotNull("checkmarkAnimationCloudIcon", imageView3);
        // Must stay after the CHECKMARK branch. If it ran first and CHECKMARK's showsCheckmark
        // were true, the visibility check above would see the new value and the GIF would never
        // start.
        f_2.x(imageView3, cloudState.showsCheckmark);

        ImageView imageView4 = getBinding().errorCloudIcon;
        NullChecks.checkExpressionNotNull("errorCloudIcon", imageView4);
        f_2.x(imageView4, cloudState.showsIcon);
        TextView textView3 = getBinding().completedText;
        NullChecks.checkExpressionNotNull("completedText", textView3);
        f_2.x(textView3, cloudState.showsBadge);
        TextView textView4 = getBinding().noSpaceLeftText;
        NullChecks.checkExpressionNotNull("noSpaceLeftText", textView4);
        f_2.x(textView4, cloudState.showsWarning);

        TextView textView5 = getBinding().loadingDiskUsageText;
        NullChecks.checkExpressionNotNull("loadingDiskUsageText", textView5);
        f_2.x(textView5, diskState.isLoading);
        TextView textView6 = getBinding().diskUsageErrorText;
        NullChecks.checkExpressionNotNull("diskUsageErrorText", textView6);
        f_2.x(textView6, diskState.isError);
        // The three usage lines all follow isContent, so they appear and disappear together.
        TextView textView7 = getBinding().diskUsageText1;
        NullChecks.checkExpressionNotNull("diskUsageText1", textView7);
        f_2.x(textView7, diskState.isContent);
        TextView textView8 = getBinding().diskUsageText2;
        NullChecks.checkExpressionNotNull("diskUsageText2", textView8);
        f_2.x(textView8, diskState.isContent);
        TextView textView9 = getBinding().diskUsageText3;
        NullChecks.checkExpressionNotNull("diskUsageText3", textView9);
        f_2.x(textView9, diskState.isContent);
        int colorRes;
        // Only NO_SPACE_LEFT (the one case of BackupSwitchMaps' BackupStatus2 table) turns the first
        // usage line red. Every other disk state sets it back to gray, so the color resets once space is free.
        switch (diskState) {
            case NO_SPACE_LEFT:
                colorRes = R.color.red600;
                break;
            default:
                colorRes = R.color.gray700;
                break;
        }
        // The color is applied even while the line is hidden, so it is already correct when
        // content appears again.
        getBinding().diskUsageText1.setTextColor(getContext().getColor(colorRes));
    }

    /**
     * Rejects null through NullChecks. The constructor calls it once, and a later call swaps the
     * views that every other method works on.
     */
    public final void setBinding(ContractInputBinding binding) {
        NullChecks.checkParameterNotNull("<set-?>", binding);
        this.binding = binding;
    }

    /**
     * An empty date is ignored, which leaves whatever text the label already had. Any other string
     * becomes the argument of the backup_index_last_backup_time format string.
     */
    public final void setLastBackupDate(String str) {
        NullChecks.checkParameterNotNull("date", str);
        if (str.length() == 0) {
            return;
        }
        TextView textView = getBinding().lastBackupDateText;
        Context context = getContext();
        textView.setText(context.getString(R.string.backup_index_last_backup_time, str));
    }

    /**
     * Each call replaces the all-backup button's previous listener. A null listener is rejected
     * rather than clearing it.
     */
    public final void setOnAllBackupButtonClickListener(View.OnClickListener onClickListener) {
        NullChecks.checkParameterNotNull("listener", onClickListener);
        getBinding().allBackupButton.setOnClickListener(onClickListener);
    }

    /**
     * Same rules as the all-backup setter, applied to the select-backup button.
     */
    public final void setOnSelectBackupButtonClickListener(View.OnClickListener onClickListener) {
        NullChecks.checkParameterNotNull("listener", onClickListener);
        getBinding().selectBackupButton.setOnClickListener(onClickListener);
    }
}
