package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Media3 UI's PlayerControlView settings popup (private members in the served library):
 * the player, the settings list with its texts, the popup, its anchor and the two option lists.
 */
public class InsetsHostView extends FrameLayout {
    public media.Player player;
    public final OptionList optionList = new OptionList();
    public final RecyclerView list;
    public final PopupWindow popup;
    public View anchor;
    public RecyclerView.Adapter<?> firstOption;
    public RecyclerView.Adapter<?> secondOption;
    public int offset;

    public InsetsHostView(Context context) {
        super(context);
        list = new RecyclerView(context);
        popup = new PopupWindow(list, -2, -2, true);
        anchor = this;
    }

    public static void dismissPopup(InsetsHostView host) {
        host.popup.dismiss();
    }

    public void showOption(RecyclerView.Adapter<?> adapter, View anchor) {
        list.setAdapter(adapter);
        updatePosition();
        popup.showAsDropDown(anchor);
    }

    public void updatePosition() {
        list.measure(0, 0);
    }

    /** The settings list's main texts. */
    public static final class OptionList {
        public final String[] items = new String[2];
    }
}
