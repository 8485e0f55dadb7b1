/*
 * Binds the goods spec-selection layout. It holds typed references to twelve views and two
 * nullable Boolean variables, soldOut and inCart. Setting either variable, directly or through
 * setVariable, stores it, ORs a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views that the dirty
 * variable affects. soldOut drives the visibility of the count editor, both stepper buttons and
 * the stock hint, while inCart picks the add-to-cart button's text.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;

public class GoodsSelectSpecsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps view ids to slots in the array that mapBindings returns: slots 6 to 11 hold views located
   * by id, while slots 0 to 5 come from views that carry binding tags.
   */
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_close, 6);
    viewIds.put(R.id.iv_goods_img, 7);
    viewIds.put(R.id.tv_goods_price, 8);
    viewIds.put(R.id.tv_goods_mktprice, 9);
    viewIds.put(R.id.tv_choose_des, 10);
    viewIds.put(R.id.list_specs, 11);
  }

  @NonNull
  public final Button btnAddCart;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final RecyclerView listSpecs;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvChooseDes;

  @NonNull
  public final TextView tvGoodsMktPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvStockHint;

  /**
   * Bit set of pending work: 0x1 means soldOut changed, 0x2 means inCart changed and 0x4 means a
   * full rebind. It starts at all ones, but the constructor's invalidateAll replaces it with 0x4
   * before any binding pass runs.
   */
  private long dirtyFlags = -1L;

  @Nullable
  private Boolean soldOut;

  @Nullable
  private Boolean inCart;

  public GoodsSelectSpecsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Twelve slots, one per view; each field below is cast from a fixed slot, so the slot numbers
    // must match the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIds);
    this.btnAddCart = (Button) bindings[5];
    // Views found through binding tags have those tags cleared once captured; the views found by
    // id (ivClose, ivGoodsImg, listSpecs and the three price and description texts) are left
    // untouched.
    this.btnAddCart.setTag(null);
    this.btnMinus = (ImageButton) bindings[2];
    this.btnMinus.setTag(null);
    this.btnPlus = (ImageButton) bindings[4];
    this.btnPlus.setTag(null);
    this.etCount = (EditText) bindings[3];
    this.etCount.setTag(null);
    this.ivClose = (ImageView) bindings[6];
    this.ivGoodsImg = (ImageView) bindings[7];
    this.listSpecs = (RecyclerView) bindings[11];
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.tvChooseDes = (TextView) bindings[10];
    this.tvGoodsMktPrice = (TextView) bindings[9];
    this.tvGoodsPrice = (TextView) bindings[8];
    this.tvStockHint = (TextView) bindings[1];
    this.tvStockHint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static GoodsSelectSpecsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any root whose tag is not this layout's root tag, so a view from another layout
    // fails at once with a RuntimeException rather than with a bad cast.
    if (!"layout/layout_goods_select_specs_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GoodsSelectSpecsBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 falls inside both masks used in executeBindings (0x5 and
        // 0x6), so this bit alone forces both variables to be reapplied.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 8 and 16 are handled; any other id returns false and changes nothing. A value of
    // the wrong type fails with a ClassCastException at the cast.
    if (8 == variableId) {
      setSoldOut((Boolean) variable);
    }
    else if (16 == variableId) {
      setInCart((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSoldOut(@Nullable Boolean soldOut) {
    // The field is written before the flag, so the pass that requestRebind schedules reads the new
    // value; several sets before that pass collapse into one update because the bit is ORed.
    this.soldOut = soldOut;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  public void setInCart(@Nullable Boolean inCart) {
    this.inCart = inCart;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (the super call passes 0 observable fields), so no field change ever
    // triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits in one locked step, so a setter that runs during this pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean soldOut = this.soldOut;
    Boolean inCart = this.inCart;
    int safeUnboxSoldOutIntViewGONE;

    if ((dirtyFlags & 0x5L) != 0) {
        // A null soldOut unboxes to false. For example, null or false give View.VISIBLE and true
        // gives View.GONE.
        boolean safeUnboxSoldOut = DynamicUtil.safeUnbox(soldOut);
        if((dirtyFlags & 0x5L) != 0) {
            if(safeUnboxSoldOut) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            // read safeUnboxSoldOut ? View.GONE : View.VISIBLE
            safeUnboxSoldOutIntViewGONE = safeUnboxSoldOut ? View.GONE : View.VISIBLE;
    }
    else {
        safeUnboxSoldOutIntViewGONE = 0;
    }
    String addCartText;
    if ((dirtyFlags & 0x6L) != 0) {
        boolean safeUnboxInCart = DynamicUtil.safeUnbox(inCart);
        if((dirtyFlags & 0x6L) != 0) {
            if(safeUnboxInCart) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // An inCart of true shows the complete string; false or null shows add_cart. Both strings
        // come from the button's own resources.
        addCartText = safeUnboxInCart
            ? this.btnAddCart.getResources().getString(R.string.complete)
            : this.btnAddCart.getResources().getString(R.string.add_cart);
    }
    else {
        addCartText = null;
    }
    // The text is written only when inCart changed or on a full rebind, so a change to soldOut
    // alone leaves the button text as it was.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.btnAddCart, addCartText);
    }
    // Visibility is written only for a soldOut change or a full rebind, and the count field, both
    // steppers and the stock hint always get the same value.
    if ((dirtyFlags & 0x5L) != 0) {
      this.etCount.setVisibility(safeUnboxSoldOutIntViewGONE);
      this.btnMinus.setVisibility(safeUnboxSoldOutIntViewGONE);
      this.btnPlus.setVisibility(safeUnboxSoldOutIntViewGONE);
      this.tvStockHint.setVisibility(safeUnboxSoldOutIntViewGONE);
    }
  }
}
