/*
 * Bottom sheet where the buyer picks one value per spec group and a quantity before adding to
 * cart. Choices arrive from SpecItemAdapter through onItemSelected into selectedValues, keyed by
 * spec id, and once every group has a value, matchSpec looks for the spec whose value-id list
 * equals the choice and shows its price. show() must run before any selection or click, because it
 * creates the binding those paths write to. Every dismiss hands the map and matched spec to the
 * listener, so a caller can pass the map back to reopen with the same choice.
 */
package com.lorbenia.mqds.ui.widget.spec;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.GoodsSelectSpecsBinding;
import com.lorbenia.mqds.http.message.goods.GoodsSpec;
import com.lorbenia.mqds.http.message.goods.GoodsSpecSimple;
import com.lorbenia.mqds.http.message.goods.GoodsSpecSimple.SpecValue;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.adapter.TextStyles;

import java.util.Arrays;
import java.util.List;

import qi.android.library.utils.ToastUtils;

public class SpecSelectDialog extends BottomSheetDialog implements View.OnClickListener, SpecItemAdapter.OnSpecItemSelectListener {
    private Context context;
    /**
     * addToCart and onItemSelected call getSpecGroups().size(), so the groups list must be set
     * before those run.
     */
    private SpecDialogData data;
    /**
     * Never null: a null argument leaves the empty map made in the constructor. The same object is
     * handed to the adapter.
     */
    private SparseArray<SpecValue> selectedValues;
    /**
     * Set by matchSpec and left unchanged when a value is cleared, which is why addToCart also
     * checks how many groups have values.
     */
    private GoodsSpec selectedSpec;
    private GoodsSelectSpecsBinding binding;
    private SpecDialogListener listener;
    /**
     * Starts at 1; the plus button stops at stock, and a typed value above stock resets it to 1.
     */
    private int quantity = 1;

    public SpecSelectDialog(@NonNull Context context, SpecDialogData data, SparseArray<SpecValue> selectedValues) {
        super(context, R.style.BottomSheetDialog);
        this.selectedValues = new SparseArray<>();
        this.context = context;
        this.data = data;
        if (selectedValues != null) {
            this.selectedValues = selectedValues;
        }
    }

    /**
     * With no spec groups, the dialog closes and the first spec is sent only when specCount is not
     * positive; a positive count with no groups closes without adding. Because dismiss runs first,
     * onSelectionChanged always fires before onAddToCart.
     */
    private void addToCart() {
        if (data.getSpecGroups().size() <= 0) {
            dismiss();
            if (data.getSpecCount() <= 0 && listener != null) {
                listener.onAddToCart(data.getSpecs().get(0), quantity);
            }
        } else {
            // A choice that matches no spec asks for another one, like an incomplete choice.
            if (selectedValues.size() < data.getSpecGroups().size() || selectedSpec == null) {
                ToastUtils.show("\u8bf7\u9009\u62e9\u5546\u54c1\u5c5e\u6027");
            } else {
                dismiss();
                if (listener != null) {
                    listener.onAddToCart(selectedSpec, quantity);
                }
            }
        }
    }

    // Finds the spec whose value ids (a bracketed, comma-separated list) equal the selected ones
    private void matchSpec() {
        // Ids are sorted so group order does not matter: picks 7 then 3 and a spec listing "[3,7]"
        // both become [3, 7].
        Integer[] ids = new Integer[selectedValues.size()];
        for (int i = 0; i < selectedValues.size(); i++) {
            ids[i] = selectedValues.valueAt(i).getSpecValueId();
        }
        Arrays.sort(ids);
        selectedSpec = null;
        for (GoodsSpec spec : data.getSpecs()) {
            // Drops the first and last character and splits on commas; each entry must be a bare
            // integer, since Integer.valueOf does not trim spaces.
            String[] strings = spec.getSpecsvIdJson().substring(1, spec.getSpecsvIdJson().length() - 1).split(",");
            Integer[] specs = new Integer[strings.length];
            for (int i = 0; i < strings.length; i++) {
                specs[i] = Integer.valueOf(strings[i]);
            }
            Arrays.sort(specs);
            // deepEquals compares element by element and also needs equal lengths; e.g. [3, 7]
            // against [3, 7, 9] does not match.
            if (Arrays.deepEquals(ids, specs)) {
                // If no spec matches, selectedSpec stays null and the shown price keeps its value.
                selectedSpec = spec;
                binding.tvGoodsPrice.setText(String.format(context.getString(R.string.price),
                        selectedSpec.getPrice()));
                break;
            }
        }
    }

    @Override
    public void onItemSelected(GoodsSpecSimple spec, int position) {
        // A negative position removes this group's entry; matchSpec does not run, so selectedSpec
        // keeps its last value.
        if (position < 0) {
            selectedValues.remove(spec.getSpecId());
        } else {
            SpecValue specValue = spec.getValueList().get(position);
            selectedValues.put(spec.getSpecId(), specValue);
            // With two groups, the second pick triggers matching, and each later pick re-matches
            // while both stay filled.
            if (selectedValues.size() == data.getSpecGroups().size()) {
                matchSpec();
            }
        }
    }

    public void setListener(SpecDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Runs for the close icon and for both add-to-cart paths, so the listener always gets the
     * latest choice and the matched spec, which may be null.
     */
    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onSelectionChanged(selectedValues, selectedSpec);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_add_num:
                // With stock 5 and quantity 5, a toast shows and quantity stays 5.
                if (quantity >= data.getStock()) {
                    ToastUtils.show("\u62b1\u6b49\uff0c\u5e93\u5b58\u4e0d\u8db3");
                    return;
                }
                this.quantity++;
                // This setText also fires the text watcher, which accepts the new value because it
                // is at most stock.
                binding.etCount.setText(String.valueOf(quantity));
                break;
            case R.id.ib_subtract:
                // Decrement stops at 1.
                if (this.quantity > 1) {
                    this.quantity--;
                    binding.etCount.setText(String.valueOf(quantity));
                }
                break;
            case R.id.btn_add_cart:
                addToCart();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // A fresh binding is inflated on each show; every later UI update in the class goes
        // through this field.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_goods_select_specs, null, false);
        setContentView(binding.getRoot());
        binding.setInCart(data.isFavorite());
        binding.setSoldOut(data.isInStock());
        CommonBindings.loadImage(binding.ivGoodsImg, data.getImageUrl());
        binding.tvGoodsPrice.setText(String.format(context.getString(R.string.price),
                data.getPrice()));
        binding.tvGoodsMktPrice.setText(String.format(context.getString(R.string.price),
                data.getMarketPrice()));
        TextStyles.applyStrikeThrough(binding.tvGoodsMktPrice);
        // Spec rows appear only when specCount is positive, while addToCart checks the groups list
        // instead.
        if (data.getSpecCount() > 0) {
            List<GoodsSpecSimple> groups = data.getSpecGroups();
            SpecItemAdapter adapter = new SpecItemAdapter(groups, selectedValues);
            adapter.setSelectListener(this);
            binding.listSpecs.setAdapter(adapter);
            binding.listSpecs.setLayoutManager(new LinearLayoutManager(context));
            // A kept choice that fills every group has its spec and price from the start.
            if (!groups.isEmpty() && selectedValues.size() == groups.size()) {
                matchSpec();
            }
            // Group names are joined with tabs; e.g. groups "A" and "B" give "A\tB\t", with a
            // trailing tab.
            StringBuilder specBuilder = new StringBuilder();
            for (GoodsSpecSimple spec : groups) {
                specBuilder.append(spec.getSpecName());
                specBuilder.append("\t");
            }
            binding.tvChooseDes.setText(String.format("\u9009\u62e9 %s", specBuilder.toString()));
        }

        // Writing the count here fires no watcher, because the watcher is added below.
        binding.etCount.setText(String.valueOf(quantity));
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnPlus.setOnClickListener(this);
        binding.btnMinus.setOnClickListener(this);
        binding.btnAddCart.setOnClickListener(this);

        binding.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writing "1" from inside afterTextChanged fires the watcher once more, and that
                // pass accepts 1.
                if (s.length() <= 0) {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u8d2d\u4e70\u6570\u91cf");
                    binding.etCount.setText("1");
                    quantity = 1;
                } else {
                    int num;
                    try {
                        num = Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        // Too many digits for an int: more than any stock
                        num = Integer.MAX_VALUE;
                    }
                    // Values of zero or less and values above stock both reset to 1 instead of
                    // clamping; e.g. stock 5 and a typed 8 give quantity 1.
                    if (num <= 0) {
                        ToastUtils.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u6570\u91cf");
                        binding.etCount.setText("1");
                        quantity = 1;
                    } else if (num > data.getStock()) {
                        ToastUtils.show("\u62b1\u6b49\uff0c\u5e93\u5b58\u4e0d\u8db3");
                        binding.etCount.setText("1");
                        quantity = 1;
                    } else {
                        quantity = num;
                    }
                }
            }
        });
        // The base show runs last, after the content view and all listeners are in place.
        super.show();
    }

    /**
     * onAddToCart gets the chosen spec and count; onSelectionChanged gets the shared map and
     * matched spec on every dismiss.
     */
    public interface SpecDialogListener {
        void onAddToCart(GoodsSpec spec, int quantity);
        void onSelectionChanged(SparseArray<SpecValue> values, GoodsSpec spec);
    }

    /**
     * Holder of the goods fields the dialog reads: specCount decides whether spec rows show, while
     * specGroups drives the add-to-cart check and the matching trigger.
     */
    public static class SpecDialogData {
        private String imageUrl;
        private double price;
        private double marketPrice;
        private int specCount;
        private int stock;
        private boolean favorite;
        private boolean inStock;
        private List<GoodsSpec> specs;
        private List<GoodsSpecSimple> specGroups;

        public void setPrice(double price) {
            this.price = price;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSpecs(List<GoodsSpec> specs) {
            this.specs = specs;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setSpecCount(int specCount) {
            this.specCount = specCount;
        }

        public void setSpecGroups(List<GoodsSpecSimple> specGroups) {
            this.specGroups = specGroups;
        }

        public void setInStock(boolean inStock) {
            this.inStock = inStock;
        }

        public boolean isInStock() {
            return inStock;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public double getPrice() {
            return price;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public int getSpecCount() {
            return specCount;
        }

        public int getStock() {
            return stock;
        }

        public List<GoodsSpec> getSpecs() {
            return specs;
        }

        public List<GoodsSpecSimple> getSpecGroups() {
            return specGroups;
        }
    }
}
