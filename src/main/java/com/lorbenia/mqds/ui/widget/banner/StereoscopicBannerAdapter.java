/*
 * Binds goods items into banner pages: each page shows the item's small image and its name, and a
 * click on the image reports the item index to the banner's click listener. The banner can request
 * adapter positions far beyond the list size, so binding and clicks both map the position back
 * with position % items.size(). The base hooks createBannerViewHolder and bindBannerViewHolder
 * forward to the typed createItemViewHolder and bindItem.
 */
package com.lorbenia.mqds.ui.widget.banner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.index.IndexChildGoodsItemModel;

import java.util.List;

import qi.android.library.widget.banner.recycleview.RecyclerViewBannerBase;
import qi.android.library.widget.image.ImageLoader;

public class StereoscopicBannerAdapter extends qi.android.library.widget.banner.recycleview.adapter.BaseBannerAdapter
{
    private RecyclerViewBannerBase.OnBannerItemClickListener listener;

    public StereoscopicBannerAdapter(Context context, List<IndexChildGoodsItemModel> datas,
            RecyclerViewBannerBase.OnBannerItemClickListener listener)
    {
        super(context, datas);

        this.listener = listener;
    }

    protected StereoscopicViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stereoscopic_item_image, parent,
                                                                           false);

        return new StereoscopicViewHolder(view);
    }

    public void bindItem(final StereoscopicViewHolder holder, final int position)
    {
        // A null or empty list binds nothing, so the holder keeps what it showed before; this also
        // keeps the modulo below from dividing by zero.
        if (items == null || items.isEmpty()) return;

        // Example: with 4 items, position 40001 gives 40001 % 4 = 1, the second item.
        IndexChildGoodsItemModel good = (IndexChildGoodsItemModel) items.get(position % items.size());

        final ImageView imageView = holder.image;

        ImageLoader.getInstance().displayImage(good.getSmall(), imageView);

        holder.title.setText(good.getName());

        // Re-binding replaces this listener; position is captured at bind time and the listener
        // field is read at click time.
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onItemClick(position % items.size());
                }
            }
        });
    }

    @Override
    public void bindBannerViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        bindItem((StereoscopicViewHolder) holder, i);
    }

    @Override
    protected RecyclerView.ViewHolder createBannerViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    class StereoscopicViewHolder extends RecyclerView.ViewHolder
    {

        ImageView image;

        TextView title;

        /**
         * Looked up here but never set by bindItem.
         */
        TextView description;

        StereoscopicViewHolder(View itemView)
        {
            super(itemView);

            image = itemView.findViewById(R.id.iv_banner);
            title = itemView.findViewById(R.id.tv_banner_title);
            description = itemView.findViewById(R.id.tv_banner_description);
        }
    }
}
