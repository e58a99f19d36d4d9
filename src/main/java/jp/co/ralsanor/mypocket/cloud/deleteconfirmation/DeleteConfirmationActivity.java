/*
 * Shows the screen that asks the user to confirm deleting files. onCreate inflates the layout,
 * reads the files from the launching intent's extras, sets the toolbar title and the message,
 * creates a DeletePresenter and then launches LoadGridAdapter with this activity. Files arrive in
 * two lists: cached SynoRioFile objects and ids of files not in the cache, and the title counts
 * both. showConfirmDialog is a continuation-taking helper that shows a one-button error dialog and
 * hands back either the suspension marker or i_2.a.
 */
package jp.co.ralsanor.mypocket.cloud.deleteconfirmation;

import A0.b_2;

import app.ui.ClickDispatcher;

import menu.MessageHandler;

import navigation.BackPressHandler;

import T7.i_2;

import U7.f_2;
import U7.p_2;

import X7.a;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.N_2;

import deletion.ConfirmationContinuation;
import deletion.DeleteView;
import app.deleteconfirmation.presenter.DeletePresenter;
import app.deleteconfirmation.presenter.LoadGridAdapter;

import app.cloud.callback.ConfirmDialogFragment;
import app.cloud.callback.DialogButtons;
import app.cloud.callback.MessageSource;

import app.synorio.SynoRioModel;

import app.cloud.api.MediaType;

import app.account.TaggedHolder;

import f8.g_2;

import i.l_2;

import java.io.Serializable;
import java.util.List;

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile;
import jp.co.ralsanor.mypocket.cloud.views.SynoRioGridView;

import p0.S_2;

import p8.D_2;

/**
 * ファイル削除の確認ダイアログ呼び出し用 Activity.
 */
public final class DeleteConfirmationActivity extends l_2 implements DeleteView {
    /**
     * Used only as the third argument of BackPressHandler.
     */
    public static final int INITIAL_VALUE = 0;
    public final BackPressHandler fragmentLauncher;
    public SynoRioModel binding;
    public TaggedHolder toolbarBinding;
    /**
     * These three fields are filled from the intent extras in onCreate. If the intent has no
     * extras they stay null, and onCreate then ends by throwing at the filesInCache check.
     */
    public MediaType fileType;
    public List<SynoRioFile> filesInCache;
    public List<String> fileIdsNotInCache;
    /**
     * Assigned near the end of onCreate, so it is null until then.
     */
    public DeletePresenter confirmDialog;

    /**
     * The fragment manager is fetched in the constructor, before onCreate runs, and handed to
     * BackPressHandler together with this activity.
     */
    public DeleteConfirmationActivity() {
        final S_2 supportFragmentManager = this.F();
        g_2.d("getSupportFragmentManager(...)", supportFragmentManager);
        this.fragmentLauncher = new BackPressHandler(supportFragmentManager, this, INITIAL_VALUE);
    }

    /**
     * ダイアログ表示を非同期に待機する。
     * @param continuation コルーチン用のContinuation
     */
    public final Object showConfirmDialog(final ConfirmationContinuation continuation) {
        final DialogButtons buttons = DialogButtons.OK;
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        Bundle arguments = b_2.i("title_res", jp.co.ralsanor.mypocket.cloud.R.string.delete_error_title, "type", buttons);
        arguments.putBoolean("dismiss_on_paused", true);
        arguments.putSerializable("message_type", MessageSource.RESOURCE);
        arguments.putInt("message_res", jp.co.ralsanor.mypocket.cloud.R.string.delete_error_message);
        dialog.U(arguments);
        S_2 supportFragmentManager = F();
        g_2.d("getSupportFragmentManager(...)", supportFragmentManager);
        Object result2 = dialog.awaitResult(supportFragmentManager.manager, this, continuation);
        // When awaitResult suspends, the COROUTINE_SUSPENDED marker must be passed straight back
        // so that the caller suspends too. Otherwise the dialog's result is dropped and i_2.a is
        // returned.
        if (result2 == a.COROUTINE_SUSPENDED) {
            return result2;
        }
        return i_2.a;
    }


    /**
     * Activityが生成された時に呼び出される処理.
     * @param savedInstanceState Activityを再生成する場合に、直前のActivityの状態を格納したBundleオブジェクト。
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View root = this.getLayoutInflater().inflate(jp.co.ralsanor.mypocket.cloud.R.layout.activity_delete_confirmation, null, false);
        // missingViewId is set to each view's id just before that view is looked up, so when a
        // lookup returns null the exception at the end names that exact view. Example: if the icon
        // is found but delete_confirm_message is not, missingViewId holds delete_confirm_message
        // when control reaches the throw. The icon is only checked for presence and is not stored.
        int missingViewId = jp.co.ralsanor.mypocket.cloud.R.id.delete_confirm_icon;
        if ((AppCompatImageView) d3.a.m(root, jp.co.ralsanor.mypocket.cloud.R.id.delete_confirm_icon) != null) {
            missingViewId = jp.co.ralsanor.mypocket.cloud.R.id.delete_confirm_message;
            final AppCompatTextView messageText = (AppCompatTextView) d3.a.m(root, jp.co.ralsanor.mypocket.cloud.R.id.delete_confirm_message);
            if (messageText != null) {
                missingViewId = jp.co.ralsanor.mypocket.cloud.R.id.syno_rio_grid;
                final SynoRioGridView gridView = (SynoRioGridView) d3.a.m(root, jp.co.ralsanor.mypocket.cloud.R.id.syno_rio_grid);
                if (gridView != null) {
                    // The root is cast to ConstraintLayout, and this one view backs both the
                    // content binding and the toolbar binding.
                    final ConstraintLayout layout = (ConstraintLayout) root;
                    this.binding = new SynoRioModel(layout, messageText, gridView, 7);
                    this.toolbarBinding = TaggedHolder.bind(layout);
                    final SynoRioModel contentBinding = this.binding;
                    if (contentBinding == null) {
                        g_2.i("binding");
                        throw null;
                    }
                    this.setContentView((ConstraintLayout) contentBinding.root);
                    final Bundle extras = this.getIntent().getExtras();
                    if (extras != null) {
                        // The result of f_2.P is kept only if it is a List. A missing array or any
                        // other result falls back to the shared empty list p_2.u.
                        final Parcelable[] array = com.bumptech.glide.d_2.z(extras, "file_in_cache", SynoRioFile.class);
                        Object o;
                        if (array != null) {
                            o = f_2.P(array);
                        }
                        else {
                            o = null;
                        }
                        List<SynoRioFile> filesInCache;
                        if (!(o instanceof List)) {
                            o = null;
                        }
                        final List emptyList = p_2.u;
                        if (o != null) {
                            filesInCache = (List<SynoRioFile>) o;
                        }
                        else {
                            filesInCache = emptyList;
                        }
                        this.filesInCache = filesInCache;
                        // A missing id array also gives p_2.u, so both lists are non-null whenever
                        // extras exist.
                        final String[] stringArray = extras.getStringArray("file_ids_not_in_cache");
                        List<String> fileIdsNotInCache;
                        if (stringArray != null) {
                            fileIdsNotInCache = f_2.P(stringArray);
                        }
                        else {
                            fileIdsNotInCache = emptyList;
                        }
                        this.fileIdsNotInCache = fileIdsNotInCache;
                        final Serializable serializable = com.bumptech.glide.d_2.A(extras, "file_type", MediaType.class);
                        g_2.b(serializable);
                        this.fileType = (MediaType) serializable;
                    }
                    final TaggedHolder toolbarHolder = this.toolbarBinding;
                    if (toolbarHolder == null) {
                        g_2.i("toolbarBinding");
                        throw null;
                    }
                    final Toolbar toolbar = (Toolbar) toolbarHolder.secondary;
                    g_2.d("toolbar", toolbar);
                    toolbar.setNavigationIcon(jp.co.ralsanor.mypocket.cloud.R.drawable.ic_close_24);
                    toolbar.setNavigationContentDescription(jp.co.ralsanor.mypocket.cloud.R.string.cancel);
                    // Navigation clicks on the close icon and menu item clicks are routed to
                    // ClickDispatcher and MessageHandler, and each is given this activity.
                    toolbar.setNavigationOnClickListener(new ClickDispatcher(22, this));
                    toolbar.inflateMenu(jp.co.ralsanor.mypocket.cloud.R.menu.delete_confirmation_menu);
                    toolbar.setOnMenuItemClickListener(new MessageHandler(8, this));
                    final TaggedHolder taggedHolder = this.toolbarBinding;
                    if (taggedHolder == null) {
                        g_2.i("toolbarBinding");
                        throw null;
                    }
                    final List<SynoRioFile> filesInCache2 = this.filesInCache;
                    if (filesInCache2 == null) {
                        g_2.i("filesInCache");
                        throw null;
                    }
                    final int size = filesInCache2.size();
                    final List<String> fileIdsNotInCache2 = this.fileIdsNotInCache;
                    if (fileIdsNotInCache2 == null) {
                        g_2.i("fileIdsNotInCache");
                        throw null;
                    }
                    // The title counts both lists. Example: 3 cached files and 2 uncached ids give
                    // 5 as the format argument of delete_confirm_title.
                    final String string = this.getString(jp.co.ralsanor.mypocket.cloud.R.string.delete_confirm_title, new Object[] { size + fileIdsNotInCache2.size() });
                    ((TextView) taggedHolder.primary).setText((CharSequence) string);
                    final SynoRioModel messageBinding = this.binding;
                    if (messageBinding == null) {
                        g_2.i("binding");
                        throw null;
                    }
                    // The message string resource is converted to a Spanned by Q.c_2.a and set on
                    // the message view as is.
                    final Spanned spanned = Q.c_2.a(this.getResources().getString(jp.co.ralsanor.mypocket.cloud.R.string.delete_confirm_message), 63);
                    ((AppCompatTextView) messageBinding.messageText).setText(spanned);
                    // The presenter and the grid loader come last, after every field has been
                    // assigned. LoadGridAdapter receives this activity and is launched through
                    // D_2.r on N_2.g(this).
                    this.confirmDialog = new DeletePresenter(this);
                    D_2.r(N_2.g(this), null, new LoadGridAdapter(this, null), 3);
                    return;
                }
            }
        }
        // Reached only when one of the three required views is missing. The resource name of
        // missingViewId is appended to the exception message.
        final String resourceName = root.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
