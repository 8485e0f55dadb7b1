/*
 * Image banner: plugs BannerLayoutManager and an adapter of ImageViews into RecyclerViewBannerBase
 * and loads each url through ImageLoader. After each scroll state change it syncs currentIndex
 * with the item the layout manager has in the middle, so the dots follow swipes as well as
 * auto-play.
 */
package qi.android.library.widget.banner.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import qi.android.library.widget.banner.recycleview.adapter.BaseBannerAdapter;
import qi.android.library.widget.banner.recycleview.layoutmanager.BannerLayoutManager;
import qi.android.library.widget.image.ImageLoader;

/**
 * Banner of pictures, one url each, every picture the banner's full size.
 */
public class RecyclerViewBanner extends RecyclerViewBannerBase {

    public RecyclerViewBanner(Context context) {
        this(context, null);
    }

    public RecyclerViewBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerView.LayoutManager onCreateLayoutManager(Context context, int orientation) {
        // onBannerScrollStateChanged casts layoutManager back to this type, so the two must stay
        // paired.
        return new BannerLayoutManager(context, orientation);
    }

    @Override
    protected BaseBannerAdapter onCreateAdapter(Context context, List data, OnBannerItemClickListener itemClickListener) {
        // data must hold String urls; the adapter casts each item when binding.
        return new ImageBannerAdapter(context, data, itemClickListener);
    }

    @Override
    protected void onBannerScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Runs on every state change, including the start of a drag, and refreshes the dots only
        // when the middle position has moved; after a swipe from 40000 to 40001 with four items,
        // dot 1 lights.
        int position = ((BannerLayoutManager) layoutManager).getCurrentPosition();
        if (currentIndex != position) {
            currentIndex = position;
            refreshIndicator();
        }
    }

    private static class ImageBannerAdapter extends BaseBannerAdapter {

        private final OnBannerItemClickListener listener;

        ImageBannerAdapter(Context context, List<String> urls, OnBannerItemClickListener listener) {
            super(context, urls);
            this.listener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder createBannerViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // MATCH_PARENT both ways makes each picture as large as the banner, and
            // BannerLayoutManager takes item 0's size as the stride.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        // The listener gets the url's index in the list
        @Override
        public void bindBannerViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Positions run past the list while looping, so position 40001 with four urls shows
            // url 1.
            final int index = position % items.size();
            ImageLoader.getInstance().loadImage((String) items.get(index), (ImageView) holder.itemView);
            // The listener is set again on every bind, so a recycled view reports the index of its
            // current url.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(index);
                    }
                }
            });
        }
    }
}
