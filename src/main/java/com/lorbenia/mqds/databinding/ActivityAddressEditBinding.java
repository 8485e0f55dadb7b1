/*
 * Binds an address-editing screen: it fills a checkbox, three edit fields and a region text from
 * an AddressModel, and sends clicks on the region text to the activity's selectRegion. The setters
 * store a value, OR a bit into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and writes only the views the set bits affect.
 * Bit 0x1 marks the activity, 0x2 the address and 0x4 a full invalidate. Bits 0x8 to 0x40 are
 * derived inside a pass to choose branches. The constructor maps six views and calls
 * invalidateAll, so the first pass attaches the click listener and fills every field.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.ui.window.address.edit.AddressEditActivity;

/**
 * The class is also the OnClickListener.Listener, so every click from the listener below comes
 * back into _internalCallbackOnClick on this object.
 */
public class ActivityAddressEditBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CheckBox defaultAddrCheckBox;
    @NonNull
    public final EditText addrEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText mobileEdit;
    @NonNull
    public final TextView regionText;
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * This is the single click listener, with source id 1. It is created once in the constructor
     * and attached to regionText only during a full-invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener listener;
    /**
     * The initial value sets every bit, but the constructor's invalidateAll replaces it with 0x4
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private AddressModel address;
    @Nullable
    private AddressEditActivity activity;

    public ActivityAddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are allocated. With no id map, each view is located through the layout's
        // binding tags. Calling setTag(null) afterwards removes those tags from the live views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.defaultAddrCheckBox = (CheckBox) bindings[5];
        this.defaultAddrCheckBox.setTag(null);
        this.addrEdit = (EditText) bindings[4];
        this.addrEdit.setTag(null);
        this.nameEdit = (EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.mobileEdit = (EditText) bindings[2];
        this.mobileEdit.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.regionText = (TextView) bindings[3];
        this.regionText.setTag(null);
        setRootTag(root);
        // Any click handler that fires before setActivity has been called finds activity null and
        // does nothing.
        listener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit that the text mask 0x6 and the listener check 0x4 both include, so
            // one invalidate refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 goes to setActivity and id 13 to setAddress, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false and stores nothing.
        if (9 == variableId) {
            setActivity((AddressEditActivity) variable);
        } else if (13 == variableId) {
            setAddress((AddressModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @NonNull
    public static ActivityAddressEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this test, because equals is called on the literal. The
        // constructor runs only when the root carries this exact layout tag.
        if (!"layout/activity_address_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressEditBinding(bindingComponent, view);
    }

    /**
     * The field is written before the flag. Several calls before the next pass OR the same bit, so
     * only one pass runs and it uses the last address.
     */
    public void setAddress(@Nullable AddressModel address) {
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setActivity(@Nullable AddressEditActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock. A setter that runs during the
        // pass then marks a new change for the next pass, and that change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbenia.mqds.ui.window.address.edit.AddressEditActivity activity = this.activity;
        com.lorbenia.mqds.http.message.address.AddressModel address = this.address;
        boolean activityInitialAddressDefaultAddrInt1CheckboxCheckedSt = false;
        java.lang.String addressDetail = null;
        boolean addressDetailLengthInt0 = false;
        int addressIsDefault = 0;
        int addressDetailLength = 0;
        java.lang.String addressProvince = null;
        java.lang.String activityAddressCity = null;
        java.lang.String addressRegion = null;
        java.lang.String regionTextViewStringAddressProvinceActivityAddressCityAddressRegion = null;
        java.lang.String addressName = null;
        java.lang.String addressMobile = null;

        // The mask 0x6 means the address changed or a full invalidate happened. An activity change
        // alone (0x1) skips this block, because no displayed text reads the activity.
        if ((dirtyFlags & 0x6L) != 0) {

                // For a null address all strings stay null and defAddr stays 0. The pass then
                // clears the edit fields, unchecks the box and shows the placeholder region.
                if (address != null) {
                    // read address.province
                    addressProvince = address.getProvince();
                    // read address.addr
                    addressDetail = address.getAddr();
                    // read address.name
                    addressName = address.getName();
                    // read address.defAddr
                    addressIsDefault = address.getDefAddr();
                    // read address.mobile
                    addressMobile = address.getMobile();
                }

                // read address.province.length()
                addressDetailLength = addressProvince != null ? addressProvince.length() : 0;
                // read (address.defAddr) == (1)
                activityInitialAddressDefaultAddrInt1CheckboxCheckedSt = addressIsDefault == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(activityInitialAddressDefaultAddrInt1CheckboxCheckedSt) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read address.province.length() > 0
                addressDetailLengthInt0 = (addressDetailLength) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(addressDetailLengthInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Bit 0x40 is set above only when the province length is above 0. Only then are city and
        // region read and the address_short format applied to province, city and region.
        if ((dirtyFlags & 0x40L) != 0) {

                if (address != null) {
                    // read address.city
                    activityAddressCity = address.getCity();
                    // read address.region
                    addressRegion = address.getRegion();
                }
                // read String.format(regionText.getResources().getString(R.string.address_short), address.province, address.city, address.region)
                regionTextViewStringAddressProvinceActivityAddressCityAddressRegion = java.lang.String.format(
                        regionText.getResources().getString(R.string.address_short), addressProvince, activityAddressCity, addressRegion);
        }
        // For example, a province of "" gives length 0, so bit 0x40 stays clear, nothing is
        // formatted and the null_value string is shown.
        if ((dirtyFlags & 0x6L) != 0) {
            // without a province the placeholder text is shown instead
            if (!addressDetailLengthInt0) {
                regionTextViewStringAddressProvinceActivityAddressCityAddressRegion = regionText.getResources().getString(R.string.null_value);
            }
        } else {
            // Without 0x6 the value goes unused anyway, because regionText is also written only
            // under 0x6.
            regionTextViewStringAddressProvinceActivityAddressCityAddressRegion = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The box is checked only when defAddr is exactly 1. A defAddr of 0 or 2 leaves it
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.defaultAddrCheckBox, activityInitialAddressDefaultAddrInt1CheckboxCheckedSt);
            TextViewBindingAdapter.setText(this.addrEdit, addressDetail);
            TextViewBindingAdapter.setText(this.nameEdit, addressName);
            TextViewBindingAdapter.setText(this.mobileEdit, addressMobile);
            TextViewBindingAdapter.setText(this.regionText, regionTextViewStringAddressProvinceActivityAddressCityAddressRegion);
        }
        // The listener goes on only during a full invalidate. It reads this.activity when it is
        // clicked, so a later setActivity takes effect without attaching it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.regionText.setOnClickListener(listener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The activity is read when the click happens, not when the listener is attached. With no
        // activity set, the click is ignored.
        com.lorbenia.mqds.ui.window.address.edit.AddressEditActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity.selectRegion()

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.selectRegion();
        }
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): address
        flag 2 (0x4L): null
        flag 3 (0x8L): address.defAddr != 1
        flag 4 (0x10L): address.defAddr == 1
        flag 5 (0x20L): address.province is empty
        flag 6 (0x40L): address.province is not empty
    flag mapping end*/

}
