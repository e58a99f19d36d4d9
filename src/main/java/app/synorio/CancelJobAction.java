/*
 * Zero-argument action whose effect depends on kind. For 0 it calls W(false, false) on the
 * progress dialog held in the scope's z field and then clears z. For any other value it passes the
 * scope's w and an empty string to that dialog's a0.
 */
package app.synorio;

public final class CancelJobAction extends f8.h_2 implements e8.a {
    public final int kind;
    public final A8.C_2 scope;

    public CancelJobAction(A8.C_2 scope, int i) {
        super(0);
        kind = i;
        this.scope = scope;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        var holder = this.scope;
        switch (i) {
            case 0 -> {
                p0.q_2 dialog = (app.cloud.callback.ProgressDialogFragment) holder.z;
                if (dialog != null) dialog.W(false, false);
                // Clearing z makes a repeat kind-0 call skip W but still return T7.i_2.a.
                holder.z = null;
                return T7.i_2.a;
            }
            default -> {
                p0.q_2 dialog = (app.cloud.callback.ProgressDialogFragment) holder.z;
                T7.i_2 unit2;
                if (dialog != null) {
                    dialog.a0((p0.S_2) holder.w, "");
                    unit2 = T7.i_2.a;
                } else unit2 = null;
                return unit2;
            }
        }
    }
}
