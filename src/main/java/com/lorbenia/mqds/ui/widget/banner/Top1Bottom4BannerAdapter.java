/*
 * Binds banner pages where each data entry is a comma-separated list of image URLs: the first URL
 * fills the top image and up to four more fill bottom1 to bottom4 in order. bindItem first hides
 * the bottom slots the entry will not fill. A fall-through switch then loads from the highest
 * present URL down to the top image and gives each image a click listener that reports the page
 * index and the slot index. Any exception during binding is logged, and the page keeps whatever
 * was bound before the failure.
 */
package com.lorbenia.mqds.ui.widget.banner;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.IndexItemTop1Bottom4ChildBinding;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

import java.util.List;

import qi.android.library.utils.L;
import qi.android.library.widget.adapter.BindingViewHolder;

public class Top1Bottom4BannerAdapter extends qi.android.library.widget.banner.recycleview.adapter.BaseBannerAdapter
{
    /**
     * adapterPosition is the page index already reduced modulo the item count; itemPosition is 0
     * for the top image and 1 to 4 for bottom1 to bottom4.
     */
    public interface BannerItemClickListener
    {
        void onItemClick(int adapterPosition, int itemPosition);
    }

    private BannerItemClickListener listener;

    public Top1Bottom4BannerAdapter(Context context, List<String> datas, BannerItemClickListener listener)
    {
        super(context, datas);

        this.listener = listener;
    }

    protected BindingViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        final IndexItemTop1Bottom4ChildBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                                 R.layout.index_item_top1_bottom4_child,
                                                                                 parent, false);

        return new BindingViewHolder<>(binding);
    }

    public void bindItem(final BindingViewHolder holder, final int position)
    {
        final IndexItemTop1Bottom4ChildBinding binding = (IndexItemTop1Bottom4ChildBinding) holder.binding;

        try
        {
            // Example: "a,b,c" splits into 3 URLs, one for the top image and two for the bottom
            // row.
            String[] urls = ((String) items.get(position % items.size())).split(",");
            // A recycled holder may show more bottom images than this item has: those are hidden.
            View[] bottomImages = {binding.bottom1Image, binding.bottom2Image, binding.bottom3Image, binding.bottom4Image};
            // Hiding starts at urls.length - 1: with 3 URLs it starts at 2 and hides bottom3 and
            // bottom4, leaving bottom1 and bottom2 for urls[1] and urls[2]; with 5 URLs it starts
            // at 4 and hides none. Math.max keeps the start from going below 0.
            for (int i = Math.max(urls.length - 1, 0); i < bottomImages.length; i++)
            {
                bottomImages[i].setVisibility(View.INVISIBLE);
            }

            // The cases have no breaks, so an entry with n URLs enters at case n and runs down
            // through case 1. Example: 3 URLs run cases 3, 2 and 1, filling bottom2, bottom1 and
            // the top image.
            switch (urls.length)
            {
                case 5:
                    CommonBindings.loadImage(binding.bottom4Image, urls[4]);
                    binding.bottom4Image.setVisibility(View.VISIBLE);
                    binding.bottom4Image.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            listener.onItemClick(position % items.size(), 4);
                        }
                    });
                case 4:
                    CommonBindings.loadImage(binding.bottom3Image, urls[3]);
                    binding.bottom3Image.setVisibility(View.VISIBLE);
                    binding.bottom3Image.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            listener.onItemClick(position % items.size(), 3);
                        }
                    });
                case 3:
                    CommonBindings.loadImage(binding.bottom2Image, urls[2]);
                    binding.bottom2Image.setVisibility(View.VISIBLE);
                    binding.bottom2Image.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            listener.onItemClick(position % items.size(), 2);
                        }
                    });
                case 2:
                    CommonBindings.loadImage(binding.bottom1Image, urls[1]);
                    binding.bottom1Image.setVisibility(View.VISIBLE);
                    binding.bottom1Image.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            listener.onItemClick(position % items.size(), 1);
                        }
                    });
                case 1:
                    CommonBindings.loadImage(binding.topImage, urls[0]);
                    binding.topImage.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            listener.onItemClick(position % items.size(), 0);
                        }
                    });
                    break;
                // Zero URLs leave every bottom slot hidden and the top image as it was; more than
                // five hide none and load nothing.
                default:
                    return;
            }
        }
        catch (Exception exception)
        {
            L.error(exception);
        }
    }

    @Override
    public void bindBannerViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        bindItem((BindingViewHolder) holder, i);
    }

    @Override
    protected RecyclerView.ViewHolder createBannerViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }
}
