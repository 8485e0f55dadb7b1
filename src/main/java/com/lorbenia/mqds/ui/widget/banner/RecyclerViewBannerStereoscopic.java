/*
 * Banner view that lays goods items out with a BannerLayoutManager, 15 dp apart and with the
 * centred item scaled by 1.2, and fills it through StereoscopicBannerAdapter. The base class calls
 * the onCreate hooks, which forward to typed create methods that subclasses can override. When
 * scrolling settles, the current index is read back from the layout manager and the indicator is
 * refreshed only if the index changed.
 */
package com.lorbenia.mqds.ui.widget.banner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lorbenia.mqds.http.message.index.IndexChildGoodsItemModel;

import java.util.List;

import qi.android.library.widget.banner.recycleview.RecyclerViewBannerBase;
import qi.android.library.widget.banner.recycleview.layoutmanager.BannerLayoutManager;

public class RecyclerViewBannerStereoscopic extends RecyclerViewBannerBase
{
    public RecyclerViewBannerStereoscopic(Context context)
    {
        this(context, null);
    }

    public RecyclerViewBannerStereoscopic(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RecyclerViewBannerStereoscopic(Context context, AttributeSet attrs, int defStyleAttr)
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

    protected StereoscopicBannerAdapter createAdapter(Context context, List<IndexChildGoodsItemModel> datas,
            OnBannerItemClickListener itemClickListener)
    {
        return new StereoscopicBannerAdapter(context, datas, itemClickListener);
    }

    protected BannerLayoutManager createLayoutManager(Context context, int orientation)
    {
        BannerLayoutManager layoutManager = new BannerLayoutManager(context, orientation);

        layoutManager.setItemSpace(dpToPx(15));
        layoutManager.setCenterScale(1.2f);

        return layoutManager;
    }

    @Override
    protected void onBannerScrollStateChanged(RecyclerView recyclerView, int position)
    {
        // Uses the layout manager's own current position rather than the position argument; the
        // cast relies on the layout manager having come from createLayoutManager.
        final int realPosition = ((BannerLayoutManager) layoutManager).getCurrentPosition();

        // Leaves the indicator untouched when the scroll ended on the same item.
        if (currentIndex != realPosition)
        {
            currentIndex = realPosition;

            refreshIndicator();
        }
    }
}
