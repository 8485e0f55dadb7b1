/*
 * Binds a CartGoodsModel to the views of a cart list row: checkbox state, image, name, two
 * formatted prices, the quantity as both a label and an edit field, and the spec text and its
 * visibility. setModel registers the model as observed slot 0, so its property changes reach
 * onModelChanged through onFieldChange, and each change sets one bit of dirtyFlags; setModel and
 * invalidateAll set the broad bits. requestRebind later runs executeBindings, which takes and
 * clears the flags under the lock, computes only the values whose mask matches, and then writes
 * only the matching views. The add and subtract buttons are only located here and never bound.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.cart.CartGoodsModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

public class CartGoodsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText numEdit;
    @NonNull
    public final ImageButton addNumButton;
    @NonNull
    public final ImageButton subtractButton;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout specLayout;
    @NonNull
    public final TextView specDefText;
    @NonNull
    public final TextView specText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView moneyText;
    @Nullable
    private CartGoodsModel model;
    /**
     * Bit 1 means the whole model changed, bits 2, 4, 8, 16 and 32 mark single properties, and bit
     * 64 forces every view to be rewritten; the starting -1 is replaced by 64 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CartGoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setModel fills as local field id 0.
        super(bindingComponent, root, 1);
        // Fills an array of 13 views indexed by binding position; views with binding expressions
        // are found through their layout tags, and the two buttons through the id map in the
        // static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find the view; the two buttons,
        // found by id, are not cleared.
        this.checkBox.setTag((Object) null);
        this.numEdit = (EditText) bindings[9];
        this.numEdit.setTag((Object) null);
        this.addNumButton = (ImageButton) bindings[12];
        this.subtractButton = (ImageButton) bindings[11];
        this.picture = (ImageView) bindings[2];
        this.picture.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.specLayout = (LinearLayout) bindings[8];
        this.specLayout.setTag((Object) null);
        this.specDefText = (TextView) bindings[10];
        this.specDefText.setTag((Object) null);
        this.specText = (TextView) bindings[4];
        this.specText.setTag((Object) null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag((Object) null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag((Object) null);
        this.numText = (TextView) bindings[7];
        this.numText.setTag((Object) null);
        this.moneyText = (TextView) bindings[6];
        this.moneyText.setTag((Object) null);
        this.setRootTag(root);
        // Sets dirtyFlags to 64 so the first binding pass fills every view.
        this.invalidateAll();
    }

    @NonNull
    public static CartGoodsItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The double negation reduces to an equality test: only a root tagged with this layout's
        // tag is bound, and any other tag, including null, throws.
        if (!(!"layout/list_item_cart_goods_0".equals(root.getTag()))) {
            return new CartGoodsItemBinding(bindingComponent, root);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
    }

    /**
     * Maps a property id reported by the observed model to its dirty bit and returns true so the
     * framework schedules a rebind; unknown ids return false and cause none. Example: id 14 sets
     * bit 16, which only the 81 mask in executeBindings matches, so just the two quantity views
     * are refreshed.
     */
    private boolean onModelChanged(@Nullable CartGoodsModel cartGoodsModel, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 10) {
            // check state
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 5) {
            // default specs
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 15) {
            // price
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 14) {
            // quantity
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 7) {
            // edit mode and spec flag
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void setModel(@Nullable CartGoodsModel model) {
        // Observes the new model in local slot 0 so that its later property changes arrive in
        // onFieldChange.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Announces variable id 11, the same id setVariable accepts.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CartGoodsModel model = this.model;
        String numLabel = null;
        double mktPrice = 0.0D;
        String small = null;
        String name = null;
        String numString = null;
        String mktPriceText = null;
        String priceString = null;
        String defSpecs = null;
        int num = 0;
        int haveSpec = 0;
        int specLayoutVisibility = 0;
        boolean edit = false;
        boolean hasSpec = false;
        boolean hasDefSpecs = false;
        boolean checked = false;
        // 127 covers bits 1 through 64; every mask below is bit 64 plus bit 1 plus one property
        // bit (65, 81, 97, 73, 69, 67), so a full invalidation or a new model recomputes
        // everything, while a single property change recomputes one group.
        if ((dirtyFlags & 127L) != 0L) {
            if ((dirtyFlags & 65L) != 0L) {
                // With a null model the getters are skipped and the defaults stand, so the price
                // text formats 0.0 and the name and image path stay null.
                if (model != null) {
                    mktPrice = model.getMktprice();
                    small = model.getSmall();
                    name = model.getName();
                }

                // Formats the mktprice value with the cart_money resource through String.format,
                // which uses the default locale.
                mktPriceText = String.format(this.moneyText.getResources().getString(R.string.cart_money), mktPrice);
            }

            if ((dirtyFlags & 81L) != 0L) {
                if (model != null) {
                    num = model.getNum();
                }

                numLabel = String.format(this.numText.getResources().getString(R.string.cart_num), num);
                // numEdit receives the bare number and numText the formatted label; with a null
                // model both show 0.
                numString = String.valueOf(num);
            }

            if ((dirtyFlags & 97L) != 0L) {
                if (model != null) {
                    edit = model.isEdit();
                    haveSpec = model.getHaveSpec();
                }

                if ((dirtyFlags & 97L) != 0L) {
                    if (edit) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so the spec layout shows only in edit
                // mode.
                specLayoutVisibility = edit ? 0 : 8;

                // Only a haveSpec value of exactly 1 counts as having specs; 0, 2 or any other
                // number does not.
                hasSpec = haveSpec == 1;
                if ((dirtyFlags & 97L) != 0L) {
                    if (hasSpec) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            }

            if ((dirtyFlags & 73L) != 0L) {
                double price = 0.0D;
                if (model != null) {
                    price = model.getPrice();
                }

                priceString = String.format(this.priceText.getResources().getString(R.string.cart_money), price);
            }

            if ((dirtyFlags & 69L) != 0L) {
                if (model != null) {
                    defSpecs = model.getDefspecs();
                }

                // A null or empty default spec string leaves hasDefSpecs false.
                if ((defSpecs != null ? defSpecs.length() : 0) > 0) {
                    hasDefSpecs = true;
                }

                if ((dirtyFlags & 69L) != 0L) {
                    if (hasDefSpecs) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            }

            if ((dirtyFlags & 67L) != 0L) {
                int isCheck = 0;
                if (model != null) {
                    isCheck = model.getIsCheck();
                }

                // Checked only when isCheck is exactly 1.
                checked = isCheck == 1;
            }//是否选中
        }

        String specDefString = null;
        int specDefVisibility = 0;
        if ((dirtyFlags & 97L) != 0L) {
            // The default spec text shows only when edit mode is on and hasSpec is true: edit true
            // with haveSpec 0 gives visibility 8, edit true with haveSpec 1 gives 0.
            edit = hasSpec ? edit : false;
            if ((dirtyFlags & 97L) != 0L) {
                if (edit) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            specDefVisibility = edit ? 0 : 8;
        }//规格

        if ((dirtyFlags & 69L) != 0L) {
            // Falls back to the cart_spec_def resource when the model has no default specs, while
            // specText below receives defSpecs as is, which may be null.
            specDefString = hasDefSpecs ? defSpecs : this.specDefText.getResources().getString(R.string.cart_spec_def);
        }

        // Views are written only after all values are computed, each under the same mask that
        // computed its value.
        if ((dirtyFlags & 67L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }//是否选中

        if ((dirtyFlags & 81L) != 0L) {
            TextViewBindingAdapter.setText(this.numEdit, numString);
            TextViewBindingAdapter.setText(this.numText, numLabel);
        }//数量

        if ((dirtyFlags & 65L) != 0L) {
            // CommonBindings.loadImage receives the small image path, which is null when no model
            // is set.
            CommonBindings.loadImage(this.picture, small);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.moneyText, mktPriceText);
        }//价钱＿原价＿图片＿标题名称

        if ((dirtyFlags & 97L) != 0L) {
            this.specLayout.setVisibility(specLayoutVisibility);
            this.specDefText.setVisibility(specDefVisibility);
        }//规格布局＿默认＿编辑栏目

        if ((dirtyFlags & 69L) != 0L) {
            TextViewBindingAdapter.setText(this.specDefText, specDefString);
            TextViewBindingAdapter.setText(this.specText, defSpecs);
        }

        if ((dirtyFlags & 73L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, priceString);
        }//价钱
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a binding pass is still pending.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 64 alone already matches every mask in
            // executeBindings.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return this.onModelChanged((CartGoodsModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; other ids return false and leave the model untouched, while a
        // value of the wrong type fails the cast.
        if (11 == variableId) {
            this.setModel((CartGoodsModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        // Views found by id instead of by binding tag, mapped to their indexes in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_subtract, 11);//修改数量
        sViewsWithIds.put(R.id.ib_add_num, 12);//修改数量
    }
}
