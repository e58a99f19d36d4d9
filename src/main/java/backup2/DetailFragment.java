/*
 * Inflates a layout and checks that its back button and five text views exist. It keeps a binding
 * over the button and the scroll-view root, and J later puts a click listener on that button.
 * binding is set only in z, so J reaches its throw unless z has already run.
 */
package backup2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import jp.co.ralsanor.mypocket.cloud.R;

import app.ui.ClickDispatcher;

public final class DetailFragment extends p0.q_2 {
    public androidx.lifecycle.U_2 binding;

    @Override
    public final void J(View view, Bundle bundle) {
        f8.g_2.e("view", view);
        androidx.lifecycle.U_2 delegate = this.binding;
        if (delegate != null) {
            ClickDispatcher clickDispatcher = new ClickDispatcher(25, this);
            ((MaterialButton) delegate.v).setOnClickListener(clickDispatcher);
            return;
        }
        // With no binding, f8.g_2.i is called, and the throw null after it raises a
        // NullPointerException if that call returns.
        f8.g_2.i("binding");
        throw null;
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        f8.g_2.e("inflater", layoutInflater);
        // Inflation uses O()'s inflater with no parent and no attaching, so the inflater argument
        // is only null-checked and the container is unused.
        View inflate = O().getLayoutInflater().inflate(R.layout.dialog_backup_password, null, false);
        // i always holds the id being looked up, so a failed lookup reports the first missing
        // view; for example, a missing tv_description2 names that id.
        int i = R.id.btn_back;
        MaterialButton button = (MaterialButton) d3.a.m(inflate, R.id.btn_back);
        if (button != null) {
            i = R.id.tv_description;
            if (((TextView) d3.a.m(inflate, R.id.tv_description)) != null) {
                i = R.id.tv_description1;
                if (((TextView) d3.a.m(inflate, R.id.tv_description1)) != null) {
                    i = R.id.tv_description2;
                    if (((TextView) d3.a.m(inflate, R.id.tv_description2)) != null) {
                        i = R.id.tv_description3;
                        if (((TextView) d3.a.m(inflate, R.id.tv_description3)) != null) {
                            i = R.id.tv_title;
                            if (((TextView) d3.a.m(inflate, R.id.tv_title)) != null) {
                                NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                // Only the button and the root are kept; the text views are
                                // checked for presence alone.
                                this.binding = new androidx.lifecycle.U_2(4, button, nestedScrollView);
                                f8.g_2.d("getRoot(...)", nestedScrollView);
                                return nestedScrollView;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
