/*
 * Base banner adapter that forwards holder creation and binding to two abstract hooks. It reports
 * Integer.MAX_VALUE items whenever there are at least two, which gives the banner room to scroll
 * either way from a start in the middle.
 */
package qi.android.library.widget.banner.recycleview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter of a RecyclerViewBannerBase. With more than one item it has endless positions, so the
 * banner loops; subclasses map a position onto items with position % items.size().
 */
public abstract class BaseBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List items;

    public BaseBannerAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBannerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of an exception.
        if (items == null) {
            return 0;
        }
        // One item gives a single fixed row and zero items give none, so neither case loops.
        return items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    protected abstract RecyclerView.ViewHolder createBannerViewHolder(ViewGroup parent, int viewType);

    public abstract void bindBannerViewHolder(RecyclerView.ViewHolder holder, int position);
}
