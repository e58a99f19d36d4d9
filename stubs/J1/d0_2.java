package J1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Shim: androidx.recyclerview.widget.RecyclerView.ViewHolder under its obfuscated name; f = mItemViewType. */
public class d0_2 extends RecyclerView.ViewHolder {
    public int f;
    /** itemView */
    public final View a_2;

    public d0_2(View itemView) {
        super(itemView);
        this.a_2 = itemView;
    }

    /** getAbsoluteAdapterPosition() */
    public final int c() {
        return getAbsoluteAdapterPosition();
    }
}
