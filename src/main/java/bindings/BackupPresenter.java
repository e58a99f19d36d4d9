package bindings;

import android.view.LayoutInflater;
import android.view.View;

import jp.co.ralsanor.mypocket.cloud.R;

/**
 * Six-view bindings of the subscription screens: inflate() of the retry/inquiry layout (root,
 * disable view, progress, button, message, second text); bind(root) of the account form
 * (confirmation field and layout, ID field and layout, password field and layout); the input
 * retry screen's own (root, content, disable view, progress, button, error text).
 */
public final class BackupPresenter {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;

    public BackupPresenter(View first, View second, View third, View fourth, View fifth, View sixth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public static BackupPresenter inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_subscription_retry, null, false);
        return new BackupPresenter(root, root.findViewById(R.id.disable_view), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.retry_button), root.findViewById(R.id.retry_message_text), root.findViewById(R.id.error_text), 0);
    }

    public static BackupPresenter bind(View root) {
        return new BackupPresenter(root.findViewById(R.id.confirm_password_edit_text), root.findViewById(R.id.confirm_password_layout),
                root.findViewById(R.id.mycocoaid_edit_text), root.findViewById(R.id.mycocoaid_layout),
                root.findViewById(R.id.password_edit_text), root.findViewById(R.id.password_layout), 1);
    }
}
