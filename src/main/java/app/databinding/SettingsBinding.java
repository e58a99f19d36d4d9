/*
 * Inflates the settings screen's layout and looks up its views once, holding them in final fields
 * for the screen code to read. The constructor is private, so inflate is the only way to get a
 * binding: it inflates the layout and then finds each view under that root. The rows array groups
 * the nine row views so that a click handler can pick the row by index.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import jp.co.ralsanor.mypocket.cloud.R;

/** View binding of R.layout.activity_settings (the settings screen). */
public final class SettingsBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView nicknameText;
    public final TextView cocoaIdText;
    public final TextView mailAddressText;
    public final TextView fileCountText;
    public final ProgressBar storageProgress;
    public final TextView storageText;
    public final SwitchCompat toggle;
    public final SwitchCompat dataCollectionSwitch;
    public final SwitchCompat allowMobileSwitch;
    public final SwitchCompat photoSwitch;
    public final SwitchCompat movieSwitch;
    public final TextView warningView;
    /** Rows in the order of SettingsRowClickListener's cases 0 to 8. */
    public final View[] rows;

    private SettingsBinding(View root) {
        this.root = root;
        // Each lookup searches only under the inflated root; a field whose id is missing from the
        // layout ends up null rather than failing here.
        toolbar = root.findViewById(R.id.toolbar);
        titleView = root.findViewById(R.id.title);
        nicknameText = root.findViewById(R.id.nickname_text);
        cocoaIdText = root.findViewById(R.id.cocoa_id_text);
        mailAddressText = root.findViewById(R.id.mail_address_text);
        fileCountText = root.findViewById(R.id.file_count_text);
        storageProgress = root.findViewById(R.id.storage_progress);
        storageText = root.findViewById(R.id.storage_text);
        toggle = root.findViewById(R.id.toggle);
        dataCollectionSwitch = root.findViewById(R.id.data_collection_switch);
        allowMobileSwitch = root.findViewById(R.id.allow_mobile_switch);
        photoSwitch = root.findViewById(R.id.photo_switch);
        movieSwitch = root.findViewById(R.id.movie_switch);
        warningView = root.findViewById(R.id.warning_view);
        // The array order is the contract with the click cases: rows[0] is the change-login-id row
        // and rows[6] the logout row, so reordering the array changes the action a row triggers.
        rows = new View[] {
            root.findViewById(R.id.row_change_login_id), root.findViewById(R.id.row_help),
            root.findViewById(R.id.row_notification), root.findViewById(R.id.row_contact_restore),
            root.findViewById(R.id.row_face_label), root.findViewById(R.id.row_support),
            root.findViewById(R.id.row_logout), root.findViewById(R.id.row_change_mail),
            root.findViewById(R.id.row_change_password)
        };
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must add root to
        // the screen itself, for example with setContentView.
        return new SettingsBinding(inflater.inflate(R.layout.activity_settings, null, false));
    }
}
