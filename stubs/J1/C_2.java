package J1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shim: androidx.recyclerview.widget.RecyclerView.Adapter under its obfuscated name: a =
 * getItemCount, c = getItemViewType, g(viewType, parent) = onCreateViewHolder (arguments swapped),
 * f = onBindViewHolder, d = notifyDataSetChanged, a_2 = its observable.
 */
public abstract class C_2 extends RecyclerView.Adapter<d0_2> {
    public final Observable a_2 = new Observable(this);

    public abstract int a();

    public int c(int position) {
        return super.getItemViewType(position);
    }

    public abstract d0_2 g(int viewType, RecyclerView parent);

    public abstract void f(d0_2 holder, int position);

    /** registerAdapterDataObserver(observer) */
    public final void l(RecyclerView.AdapterDataObserver observer) {
        registerAdapterDataObserver(observer);
    }

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final d0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(viewType, (RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(d0_2 holder, int position) {
        // Unlike the real ViewHolder, whose mItemViewType is set when the holder is created, this
        // stub's f is copied from getItemViewType() only at bind time, so it reads 0 before the
        // first bind.
        holder.f = holder.getItemViewType();
        f(holder, position);
    }

    /** RecyclerView.AdapterDataObservable under the files' calls: c(payload, start, count). */
    public static final class Observable {
        private final C_2 adapter;

        Observable(C_2 adapter) {
            this.adapter = adapter;
        }

        public void c(Object payload, int positionStart, int itemCount) {
            adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
