/*
 * Runs one of three updates on a SelneVioActivity, chosen by the mode given at construction. Mode
 * 0 sets up the contact-file list: a vertical LinearLayoutManager, a divider when there are files,
 * the adapter, a click handler, and finally a d() call on the adapter. Mode 1 and every other mode
 * show an error text and hide the list, using the server message for 1 and the network message
 * otherwise. Each read of binding or contactListAdapter throws if the field is still unset, so the
 * task must run only after the activity has set both.
 */
package selnevio;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountController;
import app.preview.LabelClickHandler;
import views.ViewFinder;
import f8.Intrinsics;
import J1.C_2;

import java.util.List;

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity;

public final class SelneVioUiTask implements Runnable {
    public final int mode;
    public final SelneVioActivity activity;

    public SelneVioUiTask(SelneVioActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SelneVioActivity activity = this.activity;
        switch (mode) {
            case 0:
                SelneVioActivity selneVioActivity = activity;
                int i = SelneVioActivity.classMarker;
                Intrinsics.e("this$0", selneVioActivity);
                // 1 is the vertical orientation, and false keeps the items in normal top-to-bottom
                // order.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(selneVioActivity, 1, false);
                // Built from the manager's orientation, so the decoration and the layout agree.
                J1.j dividerDecoration = new J1.j(selneVioActivity, linearLayoutManager.getOrientation());
                Drawable drawable = G.a.b(selneVioActivity, jp.co.ralsanor.mypocket.cloud.R.drawable.divider_contact);
                // When no drawable is found, field a of the decoration is left as it was.
                if (drawable != null) {
                    dividerDecoration.a = drawable;
                }
                AccountController accountController = selneVioActivity.binding;
                if (accountController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ContactFileAdapter contactFileAdapter = selneVioActivity.contactListAdapter;
                if (contactFileAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                    throw null;
                }
                // binding.second is the list view; the error branches hide this same field.
                RecyclerView recyclerView = (RecyclerView) accountController.second;
                recyclerView.setAdapter(contactFileAdapter);
                recyclerView.setLayoutManager(linearLayoutManager);
                // A divider is only added when the list holds more than the header
                if (((List) selneVioActivity.getPresenter().fourth).size() != 1) {
                    recyclerView.addItemDecoration(dividerDecoration);
                }
                // ViewFinder.attach receives the list view and a LabelClickHandler built with 1
                // and the activity.
                ViewFinder.attach(recyclerView, new LabelClickHandler(1, selneVioActivity));
                C_2 contactFileAdapter2 = selneVioActivity.contactListAdapter;
                if (contactFileAdapter2 != null) {
                    // d() runs last, after the adapter, layout manager and decoration are all in
                    // place.
                    contactFileAdapter2.d();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                    throw null;
                }
            // The error text in binding.first becomes visible and the list is hidden, so only one
            // of the two is on screen.
            case 1:
                SelneVioActivity selneVioActivity2 = activity;
                int i2 = SelneVioActivity.classMarker;
                Intrinsics.e("this$0", selneVioActivity2);
                AccountController accountController2 = selneVioActivity2.binding;
                if (accountController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) accountController2.first).setText(jp.co.ralsanor.mypocket.cloud.R.string.contact_restore_server_error);
                AccountController accountController3 = selneVioActivity2.binding;
                if (accountController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) accountController3.first).setVisibility(View.VISIBLE);
                AccountController accountController4 = selneVioActivity2.binding;
                if (accountController4 != null) {
                    ((RecyclerView) accountController4.second).setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Mode 2 and any value other than 0 and 1 end up here; the only difference from mode 1
            // is the network error string.
            default:
                SelneVioActivity selneVioActivity3 = activity;
                int i3 = SelneVioActivity.classMarker;
                Intrinsics.e("this$0", selneVioActivity3);
                AccountController accountController5 = selneVioActivity3.binding;
                if (accountController5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) accountController5.first).setText(jp.co.ralsanor.mypocket.cloud.R.string.contact_restore_network_error);
                AccountController accountController6 = selneVioActivity3.binding;
                if (accountController6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) accountController6.first).setVisibility(View.VISIBLE);
                AccountController accountController7 = selneVioActivity3.binding;
                if (accountController7 != null) {
                    ((RecyclerView) accountController7.second).setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
