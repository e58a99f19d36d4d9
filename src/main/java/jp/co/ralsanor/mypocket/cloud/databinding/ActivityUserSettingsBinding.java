/*
 * Binds the views of R.layout.activity_user_settings: inflate builds the layout with no parent,
 * and the private constructor looks up each child by id once so screens read them as fields.
 */
package jp.co.ralsanor.mypocket.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.views.SmartEditText;

/** View binding of R.layout.activity_user_settings (change login ID, mail address or password); input is the first field. */
public final class ActivityUserSettingsBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Group group;
    public final TextView primaryLabel;
    public final TextInputLayout primaryLayout;
    public final SmartEditText userSettingsEditText;
    public final TextView secondaryLabel;
    public final TextInputLayout secondaryLayout;
    public final SmartEditText userSettingsEditText2;
    public final MaterialButton submitButton;
    /**
     * Set from userSettingsEditText, so code using input and code using userSettingsEditText edit
     * the same view.
     */
    public final SmartEditText input;

    private ActivityUserSettingsBinding(View view) {
        // The layout's root element must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        root = (ConstraintLayout) view;
        toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.titleView);
        subtitleView = view.findViewById(R.id.subtitleView);
        group = view.findViewById(R.id.group);
        primaryLabel = view.findViewById(R.id.primaryLabel);
        primaryLayout = view.findViewById(R.id.primaryLayout);
        userSettingsEditText = view.findViewById(R.id.userSettingsEditText);
        secondaryLabel = view.findViewById(R.id.secondaryLabel);
        secondaryLayout = view.findViewById(R.id.secondaryLayout);
        userSettingsEditText2 = view.findViewById(R.id.userSettingsEditText2);
        submitButton = view.findViewById(R.id.submitButton);
        // This must come after userSettingsEditText is assigned, because reading a final field
        // before that point does not compile.
        input = userSettingsEditText;
    }

    public static ActivityUserSettingsBinding inflate(LayoutInflater inflater) {
        // Because there is no parent and attachToRoot is false, the view comes back unattached to
        // any view hierarchy.
        return new ActivityUserSettingsBinding(inflater.inflate(R.layout.activity_user_settings, null, false));
    }
}
