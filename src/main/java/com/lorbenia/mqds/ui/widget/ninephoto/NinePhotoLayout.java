/*
 * Shows a list of image URLs either as one enlarged ImageView or as a grid in a
 * NinePhotoRecyclerView, both children of this FrameLayout. The constructor fills in defaults,
 * overrides them from XML attributes and then builds both children. Afterwards setData chooses
 * which child is visible, sizes the grid's column count and width, and feeds the adapter. Taps on
 * the single image or on any grid cell record clickPosition and pass the URL and the whole list to
 * the OnNinePhotoClickListener set through setDelegate. Since setData appends, clear() is what
 * empties the adapter first.
 */
package com.lorbenia.mqds.ui.widget.ninephoto;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import qi.android.library.utils.DisplayUtils;
import qi.android.library.widget.image.ImageLoader;
import qi.android.library.widget.image.ImageOptions;

/**
 * 多图展示控件
 */
public class NinePhotoLayout extends FrameLayout implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private boolean singleImageMode;
    private ImageView singleImageView;
    private NinePhotoRecyclerView recyclerView;
    private PhotoAdapter adapter;
    private int spacing;
    private int placeholderRes;
    private OnNinePhotoClickListener delegate;
    /**
     * This is the last tapped index, written by onClick and onItemChildClick and read by
     * getCurrentClickItem and getCurrentClickItemPosition. It is 0 before any tap.
     */
    private int clickPosition;

    /** 九宫格占屏幕宽度 - reservedWidth 的宽度 **/
    private int reservedWidth;

    /** 九宫格图片的列数 **/
    private int columnCount;
    /**
     * A value of 0 means no width was given, and initViews then derives it from the screen width.
     */
    private int itemWidth;
    private int imageRadius;

    public NinePhotoLayout(Context context) {
        this(context, null);
    }

    public NinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. Defaults come first so attributes can override them, and initViews runs
     * last because it reads itemWidth, spacing, reservedWidth and columnCount.
     */
    public NinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
        readAttributes(context, attrs);
        initViews();
    }

    /**
     * 读取自定义属性
     *
     * @param context
     * @param attrs
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NinePhotoLayout);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            // getIndexCount and getIndex cover only the attributes actually set, so any attribute
            // left out keeps its default.
            applyAttribute(a.getIndex(i), a);
        }
        a.recycle();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the index in the grid adapter, so getItem(clickPosition) is the tapped URL.
        clickPosition = position;
        if (delegate != null) {
            delegate.onPhotoClick(this, view, clickPosition, this.adapter.getItem(clickPosition), this.adapter.getData());
        }
    }

    /**
     * 按 NinePhotoLayout 属性数组中的下标读取对应属性
     */
    private void applyAttribute(int attr, TypedArray a) {
        if (attr == R.styleable.NinePhotoLayout_npl_itemWidth) {
            itemWidth = a.getDimensionPixelSize(attr, itemWidth);
        } else if (attr == R.styleable.NinePhotoLayout_npl_placeholder) {
            placeholderRes = a.getResourceId(attr, placeholderRes);
        } else if (attr == R.styleable.NinePhotoLayout_npl_spacing) {
            spacing = a.getDimensionPixelSize(attr, spacing);
        } else if (attr == R.styleable.NinePhotoLayout_npl_reservedWidth) {
            // reservedWidth uses getDimensionPixelOffset, which truncates. The other sizes use
            // getDimensionPixelSize, which rounds and keeps any non-zero size at least 1 px.
            reservedWidth = a.getDimensionPixelOffset(attr, reservedWidth);
        } else if (attr == R.styleable.NinePhotoLayout_npl_singleImageMode) {
            singleImageMode = a.getBoolean(attr, singleImageMode);
        } else if (attr == R.styleable.NinePhotoLayout_npl_imageRadius) {
            imageRadius = a.getDimensionPixelSize(attr, imageRadius);
        } else if (attr == R.styleable.NinePhotoLayout_npl_columnCount) {
            columnCount = a.getInteger(attr, columnCount);
        }
    }


    private void initDefaults() {
        itemWidth = 0;
        singleImageMode = true;
        imageRadius = 0;
        spacing = DisplayUtils.dpToPx(getContext(), 4.0F);
        placeholderRes = R.drawable.pic_default;
        reservedWidth = DisplayUtils.dpToPx(getContext(), 40.0F);
        columnCount = 3;
    }


    /**
     * 初始化NinePhotoLayout
     */
    private void initViews() {
        if (itemWidth == 0) {
            // Screen width minus reserved width and inner gaps, split evenly. For example, a 1080
            // px screen, reserved 120 px, spacing 12 px and 3 columns give (1080 - 120 - 24) / 3 =
            // 312.
            itemWidth = ((int) DisplayUtils.getScreenWidth(getContext()) - reservedWidth - (columnCount - 1) * spacing) / columnCount;
        }

        singleImageView = new ImageView(getContext());
        singleImageView.setClickable(true);
        singleImageView.setOnClickListener(this);

        recyclerView = new NinePhotoRecyclerView(getContext());
        // The same spacing is used for both the horizontal and the vertical gaps of the grid.
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getContext(), spacing));
        // This three-column manager is only the starting one, since setData installs a new one
        // sized to the data.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        adapter = new PhotoAdapter(getContext());
        // Together with addOnClickListener in PhotoAdapter.bindItem, this routes cell taps to
        // onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        LayoutParams singleImageLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both children stay attached, and setData only switches their visibility.
        addView(singleImageView, singleImageLp);

        addView(recyclerView);
    }

    public void clear() {
        // Empties the adapter, which a caller needs before setData to replace the shown images
        // rather than append to them.
        adapter.replaceData(new ArrayList<String>());
    }

    /**
     * 设置图片点击代理
     *
     * @param delegate
     */
    public void setDelegate(OnNinePhotoClickListener delegate) {
        this.delegate = delegate;
    }

    /**
     * 获取所有图片的地址
     *
     * @return
     */
    public ArrayList<String> getData() {
        return (ArrayList<String>) adapter.getData();
    }

    /**
     * 获取图片数量
     *
     * @return
     */
    public int getItemCount() {
        return adapter.getItemCount();
    }

    /**
     * 获取当前点击的图片的地址
     *
     * @return
     */
    public String getCurrentClickItem() {
        // Reads the item at the last clicked index, which is index 0 when nothing has been tapped
        // yet.
        return adapter.getItem(clickPosition);
    }

    /**
     * 获取当前点击的图片的位置
     *
     * @return
     */
    public int getCurrentClickItemPosition() {
        return clickPosition;
    }

    /**
     * 当单图被点击时调用
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // In single-image mode the only adapter item is the shown image, at index 0.
        clickPosition = 0;
        if (delegate != null) {
            delegate.onPhotoClick(this, v, clickPosition, adapter.getItem(clickPosition), adapter.getData());
        }
    }

    /**
     * 设置图片数据集合
     *
     * @param data 图片地址集合
     */
    public void setData(ArrayList<String> data) {
        // data must not be null, and an empty list hides the whole layout.
        if (data.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            if (data.size() == 1 && singleImageMode) {
                recyclerView.setVisibility(GONE);

                // The URL is still added to the adapter, so getItem(0) and getData serve the
                // delegate even while the grid is hidden.
                adapter.addData(data);

                singleImageView.setVisibility(VISIBLE);
                int doubleItemWidth = 2 * itemWidth + spacing;
                // The single image can grow to two cells plus a gap and a quarter cell. For
                // example, with itemWidth 312 and spacing 12: 2*312 + 12 = 636, and 636 + 78 = 714
                // px for both maximum width and height.
                int maxSize = (itemWidth / 4) + doubleItemWidth;
                singleImageView.setMaxWidth(maxSize);
                singleImageView.setMaxHeight(maxSize);
                ImageOptions.Builder builder = new ImageOptions.Builder();
                builder.url(data.get(0))
                        .target(singleImageView)
                        .placeholder(placeholderRes)
                        .errorPic(placeholderRes)
                        .overrideWidth(maxSize)
                        .overrideHeight(maxSize);
                if (imageRadius > 0){
                    builder.cornerRadius(imageRadius);
                }
                ImageLoader.getInstance().loadImage(singleImageView.getContext(), builder.build());
            } else {
                singleImageView.setVisibility(GONE);
                recyclerView.setVisibility(VISIBLE);
                ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
                if (columnCount > 3){
                    // For more than 3 columns, the grid shrinks to the photo count when there are
                    // fewer photos. For example, columnCount 4 and 2 photos give 2 columns and a
                    // width of 2*itemWidth + spacing.
                    int layoutColumn = data.size() < columnCount ? data.size() : columnCount;
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), layoutColumn));
                    lp.width = itemWidth * layoutColumn + spacing * (layoutColumn - 1);
                }else {
                    // A single photo only reaches this branch when singleImageMode is false.
                    if (data.size() == 1) {
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                        lp.width = itemWidth * 1;
                    } else if (data.size() == 2) {
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        lp.width = itemWidth * 2 + spacing;
                    } else if (data.size() == 4) {
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        lp.width = itemWidth * 2 + spacing;
                    } else {
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        lp.width = itemWidth * 3 + spacing * 2;
                    }
                }
                // The params are set back so the new width is applied. They are never null here
                // because addView gave the RecyclerView default FrameLayout params.
                recyclerView.setLayoutParams(lp);
                // addData appends after any items already in the adapter.
                adapter.addData(data);
            }
        }
    }


    public interface OnNinePhotoClickListener {
        /**
         * position is the tapped index, model is the URL there, and models is the adapter's full
         * list.
         */
        void onPhotoClick(NinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private class PhotoAdapter extends BaseCustomerQuickAdapter<String> {

        /**
         * 每个图片的尺寸
         */
        private int itemSize;

        private PhotoAdapter(Context context) {
            super(R.layout.list_item_nine_photo, null);
            // columnCount already holds its attribute value here, because readAttributes runs
            // before initViews. For example, a 1080 px screen gives an itemSize of 135 with more
            // than 3 columns, and 180 otherwise.
            int columnSize = columnCount > 3 ? 8 : 6;
            itemSize = DisplayUtils.getScreenWidth() / columnSize;
        }

        protected void bindItem(BaseCustomerItemViewHolder helper, String item) {
            super.convert(helper, item);
            // Registers the image view for child clicks so taps reach
            // NinePhotoLayout.onItemChildClick.
            helper.addOnClickListener(R.id.iv_item_nine_photo);
            ImageView picIv = helper.getView(R.id.iv_item_nine_photo);
            ImageOptions.Builder builder = new ImageOptions.Builder();
            builder.url(item)
                    .target(picIv)
                    .placeholder(placeholderRes)
                    .errorPic(placeholderRes)
                    .overrideWidth(itemSize)
                    .overrideHeight(itemSize);
            if (imageRadius > 0){
                builder.cornerRadius(imageRadius);
            }
            ImageLoader.getInstance().loadImage(picIv.getContext(), builder.build());
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Both convert overloads go to bindItem, and this one casts, so every holder must be a
            // BaseCustomerItemViewHolder.
            bindItem((BaseCustomerItemViewHolder) helper, item);
        }

        @Override
        protected void convert(BaseCustomerItemViewHolder helper, String item) {
            bindItem(helper, item);
        }
    }


}
