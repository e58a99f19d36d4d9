package callbacks;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A click on a list item: the list, the item's adapter position and its view. */
public interface ItemClickListener {
    void onItemClick(RecyclerView recyclerView, int position, View view);
}
