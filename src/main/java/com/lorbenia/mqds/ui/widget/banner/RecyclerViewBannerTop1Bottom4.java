/*
 * Banner view whose pages each show one top image and up to four bottom images, drawn by
 * Top1Bottom4BannerAdapter from comma-separated URL strings. setData builds that adapter with a
 * two-index BannerItemClickListener in place of the base OnBannerItemClickListener. setData swaps
 * the adapter, the list and the indicator state only when the data changed, and it starts
 * auto-play only for more than one page. When scrolling settles, currentIndex and the indicator
 * are synced with the layout manager.
 */
package com.lorbenia.mqds.ui.widget.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

import qi.android.library.widget.banner.recycleview.RecyclerViewBannerBase;
import qi.android.library.widget.banner.recycleview.layoutmanager.BannerLayoutManager;

public class RecyclerViewBannerTop1Bottom4 extends RecyclerViewBannerBase
{
    public RecyclerViewBannerTop1Bottom4(Context context)
    {
        this(context, null);
    }

    public RecyclerViewBannerTop1Bottom4(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RecyclerViewBannerTop1Bottom4(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerView.LayoutManager onCreateLayoutManager(Context context, int orientation)
    {
        return createLayoutManager(context, orientation);
    }

    @Override
    protected qi.android.library.widget.banner.recycleview.adapter.BaseBannerAdapter onCreateAdapter(Context context,
            List datas, OnBannerItemClickListener itemClickListener)
    {
        return createAdapter(context, datas, itemClickListener);
    }

    protected Top1Bottom4BannerAdapter createAdapter(Context context, List<String> datas, Top1Bottom4BannerAdapter.BannerItemClickListener itemClickListener)
    {
        return new Top1Bottom4BannerAdapter(context, datas, itemClickListener);
    }

    // The adapter is only built through setData, which supplies the item click listener it needs
    protected Top1Bottom4BannerAdapter createAdapter(Context context, List<String> datas, OnBannerItemClickListener itemClickListener)
    {
        return null;
    }

    public void setData(@NonNull List<String> datas, Top1Bottom4BannerAdapter.BannerItemClickListener itemClickListener)
    {
        // When the data is unchanged nothing is rebuilt, but the showIndicator check at the end
        // still runs.
        if (hasDataChanged(datas, dataList))
        {
            // initialized stays false for the whole swap and becomes true only after the positions
            // are set.
            initialized = false;
            setVisibility(VISIBLE);
            // Stops auto-play before the adapter is replaced; it restarts below only for
            // multi-page data.
            setPlaying(false);

            adapter = createAdapter(getContext(), datas, itemClickListener);

            recyclerView.setAdapter(adapter);

            dataList = datas;
            bannerSize = dataList.size();

            // Example: with 3 pages currentIndex becomes 30000, and 30000 % 3 = 0, so the adapter
            // shows the first page.
            if (bannerSize > 1)
            {
                indicator.setVisibility(VISIBLE);
                // start far from both ends so the banner can scroll endlessly either way
                currentIndex = bannerSize * 10000;

                recyclerView.scrollToPosition(currentIndex);
                indicatorAdapter.notifyDataSetChanged();

                setPlaying(true);
            }
            else
            {
                indicator.setVisibility(GONE);
                // A single page or an empty list stays at position 0 with no indicator and no
                // auto-play.
                currentIndex = 0;
            }


            initialized = true;
        }

        // With showIndicator false the indicator is hidden even after a multi-page list made it
        // visible.
        if (!showIndicator) indicator.setVisibility(GONE);
    }

    protected BannerLayoutManager createLayoutManager(Context context, int orientation)
    {
        BannerLayoutManager layoutManager = new BannerLayoutManager(context, orientation);

        layoutManager.setItemSpace(dpToPx(10));
        layoutManager.setCenterScale(1.2f);

        return layoutManager;
    }

    @Override
    protected void onBannerScrollStateChanged(RecyclerView recyclerView, int position)
    {
        // Uses the layout manager's position rather than the argument, and refreshes the indicator
        // only when the index moved.
        final int realPosition = ((BannerLayoutManager) layoutManager).getCurrentPosition();

        if (currentIndex != realPosition)
        {
            currentIndex = realPosition;

            refreshIndicator();
        }
    }
}
