package newslist;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the news list page (R.layout.fragment_news_list): the root is the list. */
public final class NewsListBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public NewsListBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
