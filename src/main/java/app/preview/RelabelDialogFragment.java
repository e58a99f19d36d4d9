/*
 * Shows a file's details in a dialog and lets its title open a share dialog. x stores the context
 * as host when it is a PreviewHost, y reads the file's MediaType from the "file_type" entry of
 * P(), and z inflates dialog_file_detail and keeps its text views in binding. J sets the title for
 * photos or movies, attaches a ButtonClickListener of kind 1 to it and asks the host
 * PreviewActivity to bind the file details. J needs fileType and binding already set by y and z,
 * and throws otherwise.
 */
package app.preview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import java.io.Serializable;

import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;

import app.binding.BackupPresenter;
import app.cloud.api.MediaType;

public final class RelabelDialogFragment extends D3.n_2 {
    /**
     * Set by z with the dialog's text views. It is null until then, and every use in J requires
     * it.
     */
    public BackupPresenter binding;
    /**
     * The attached context when that context is a PreviewHost, otherwise null. C() clears it,
     * after which J and ButtonClickListener skip their host steps.
     */
    public PreviewHost host;
    /**
     * Read from the "file_type" entry in y; J throws if it is still null.
     */
    public MediaType fileType;

    @Override
    public final void C() {
        super.C();
        // Drops the host reference after super.C(), so later title taps skip the share dialog.
        this.host = null;
    }

    @Override
    public final void J(View view, Bundle savedInstanceState) {
        f8.g_2.e("view", view);
        MediaType mediaType2 = this.fileType;
        if (mediaType2 == null) {
            f8.g_2.i("fileType");
            throw null;
        }
        // Ordinal 0 uses the photo title and 1 the movie title. Any other ordinal keeps the
        // layout's own title text.
        switch (mediaType2.ordinal()) {
            case 0:
                BackupPresenter binding = this.binding;
                if (binding != null) {
                    ((TextView) binding.titleText).setText(jp.co.ralsanor.mypocket.cloud.R.string.file_detail_title_photo);
                    break;
                } else {
                    f8.g_2.i("binding");
                    throw null;
                }
            case 1:
                BackupPresenter binding2 = this.binding;
                if (binding2 != null) {
                    ((TextView) binding2.titleText).setText(jp.co.ralsanor.mypocket.cloud.R.string.file_detail_title_movie);
                    break;
                } else {
                    f8.g_2.i("binding");
                    throw null;
                }
        }
        BackupPresenter binding3 = this.binding;
        if (binding3 != null) {
            // Kind 1 makes a title tap run the p0 steps on this fragment, then show a share dialog
            // for the current photo or movie.
            binding3.titleText.setOnClickListener(new ButtonClickListener(this, 1));
            PreviewHost previewHost = this.host;
            if (previewHost != null) {
                ((PreviewActivity) previewHost).bindFileDetails();
                return;
            }
            return;
        }
        f8.g_2.i("binding");
        throw null;
    }

    @Override
    public final Dialog X(Bundle savedInstanceState) {
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Only then are u0 and v0 set to 0
        // and FileDetailDialogTheme before super.X builds the dialog; other orientations keep
        // their existing values.
        if (n().getConfiguration().orientation == 2) {
            // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is
            // enabled for the FragmentManager tag. Its text calls the two values style and theme.
            if (Log.isLoggable("FragmentManager", 2)) {
                Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2132017922");
            }
            this.u0 = 0;
            this.v0 = jp.co.ralsanor.mypocket.cloud.R.style.FileDetailDialogTheme;
        }
        return super.X(savedInstanceState);
    }

    @Override
    public final void x(Context context) {
        f8.g_2.e("context", context);
        super.x(context);
        // Any context that is not a PreviewHost leaves host null, which turns off the
        // host-dependent steps.
        this.host = context instanceof PreviewHost ? (PreviewHost) context : null;
    }

    @Override
    public final void y(Bundle savedInstanceState) {
        super.y(savedInstanceState);
        // fileType becomes the MediaType stored under "file_type", and J relies on it being
        // present.
        Serializable serializable = com.bumptech.glide.d_2.A(P(), "file_type", MediaType.class);
        f8.g_2.b(serializable);
        this.fileType = (MediaType) serializable;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        f8.g_2.e("inflater", inflater);
        View inflate = inflater.inflate(jp.co.ralsanor.mypocket.cloud.R.layout.dialog_file_detail, container, false);
        String str = "Missing required view with ID: ";
        // missingId is set to each view's id just before that view is looked up, so the exception
        // at the end names the first required view the layout lacks. For example, a layout without
        // memo_text reports that id's resource name.
        int missingId = jp.co.ralsanor.mypocket.cloud.R.id.guideline_start;
        if (((Guideline) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.guideline_start)) != null) {
            missingId = jp.co.ralsanor.mypocket.cloud.R.id.file_size_label;
            if (((TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.file_size_label)) != null) {
                missingId = jp.co.ralsanor.mypocket.cloud.R.id.file_size_text;
                TextView textView = (TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.file_size_text);
                if (textView != null) {
                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.labels_label;
                    if (((TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.labels_label)) != null) {
                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.labels_text;
                        TextView textView2 = (TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.labels_text);
                        if (textView2 != null) {
                            missingId = jp.co.ralsanor.mypocket.cloud.R.id.memo_label;
                            if (((TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.memo_label)) != null) {
                                missingId = jp.co.ralsanor.mypocket.cloud.R.id.memo_text;
                                TextView textView3 = (TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.memo_text);
                                if (textView3 != null) {
                                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.detail_icon;
                                    if (((ImageView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.detail_icon)) != null) {
                                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.detail_heading;
                                        if (((TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.detail_heading)) != null) {
                                            missingId = jp.co.ralsanor.mypocket.cloud.R.id.name_label;
                                            if (((TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.name_label)) != null) {
                                                missingId = jp.co.ralsanor.mypocket.cloud.R.id.name_text;
                                                TextView textView4 = (TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.name_text);
                                                if (textView4 != null) {
                                                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.detail_divider;
                                                    // The divider is checked as a plain View, since only
                                                    // its presence matters.
                                                    if (d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.detail_divider) != null) {
                                                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.title_text;
                                                        TextView textView5 = (TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.title_text);
                                                        if (textView5 != null) {
                                                            missingId = jp.co.ralsanor.mypocket.cloud.R.id.shooting_date_label;
                                                            if (((TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.shooting_date_label)) != null) {
                                                                missingId = jp.co.ralsanor.mypocket.cloud.R.id.shooting_date_text;
                                                                TextView textView6 = (TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.shooting_date_text);
                                                                if (textView6 != null) {
                                                                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.guideline_end;
                                                                    if (((Guideline) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.guideline_end)) != null) {
                                                                        NestedScrollView root;
                                                                        // Only the root and the six value views (size,
                                                                        // labels, memo, name, title, shooting date) go into
                                                                        // binding. Guidelines, captions, icon, heading and
                                                                        // divider are checked but not kept.
                                                                        this.binding = new BackupPresenter(root = (NestedScrollView) inflate, textView, textView2, textView3, textView4, textView5, textView6, 11);
                                                                        f8.g_2.d("getRoot(...)", root);
                                                                        return root;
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
        // Reached only when a required view is absent, and names that view through missingId.
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(missingId)));
    }
}
