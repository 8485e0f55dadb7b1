package qi.android.library.widget.banner.viewpager.pagetransformerhelp;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that reports an effectively endless page count. One ImageView is built per item (with
 * one or two items, per page of a cycle of three or four) and reused for every position that maps
 * to it.
 */
public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Stays -1 until a non-empty list is set. A null or empty list leaves the previous value in
     * place.
     */
    private int realCount = -1;
    private List<ImageView> cachedViews = new ArrayList<>();
    private BannerViewPager bannerView;
    private ImageView.ScaleType scaleType;
    private List<BannerItem> items;

    public BannerPagerAdapter(BannerViewPager bannerView) {
        this.bannerView = bannerView;
    }

    private ImageView.ScaleType resolveScaleType() {
        return scaleType == null ? ImageView.ScaleType.CENTER_CROP : scaleType;
    }

    public List<BannerItem> getItems() {
        return items;
    }

    public void setItems(List<BannerItem> items) {
        this.items = items;
        if (this.items != null && this.items.size() != 0) {
            realCount = this.items.size();
        }
    }

    /**
     * Views are not removed here. instantiateItem detaches a reused view itself before adding it
     * again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    // Practically endless page count for looping
    @Override
    public int getCount() {
        // Returns 0 while items is null or empty, so the pager shows no pages before data is set,
        // nor for an empty list.
        return items == null || items.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // All views are built and their images requested once, on the first call. Later calls only
        // reuse them. The pager holds three pages at once, so one or two items get a view per page
        // of a cycle of at least three: 1 item takes 3 views, 2 items take 4.
        if (cachedViews.size() == 0) {
            int viewCount = realCount;
            while (viewCount < 3) {
                viewCount += realCount;
            }
            for (int i = 0; i < viewCount; i++) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(resolveScaleType());
                bannerView.loadImage(container.getContext(), iv, items.get(i % realCount).getData());
                cachedViews.add(iv);
            }
        }
        int index = position % cachedViews.size();
        // Java's % keeps the sign of the dividend, so a negative position is shifted into range.
        // For example, -1 % 3 = -1, which becomes 2.
        if (index < 0) {
            index = index + cachedViews.size();
        }
        ImageView iv = cachedViews.get(index);
        // The same view can be requested for another position while it is still attached there.
        ViewGroup parent = (ViewGroup) iv.getParent();
        if (parent != null) {
            parent.removeView(iv);
        }
        container.addView(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerView.onItemClick(v);
            }
        });
        return iv;
    }
}
