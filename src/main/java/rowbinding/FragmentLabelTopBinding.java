package rowbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a news row (R.layout.item_news): first the date, second the link button, third the title. */
public final class FragmentLabelTopBinding {
    public final ConstraintLayout root;
    public final View first;
    public final View second;
    public final View third;

    public FragmentLabelTopBinding(ConstraintLayout root, View first, View second, View third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
