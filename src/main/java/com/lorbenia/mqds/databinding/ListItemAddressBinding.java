/*
 * Binds one address row. From an AddressModel it fills the name, phone and full-address texts and
 * drives a default-address checkbox. setAddress, or setVariable with id 11, stores the model,
 * raises bit 1 and requests a rebind. executeBindings then reads every model field once, formats
 * the name and address through string resources, and writes all five bound views. The delete and
 * edit labels are only located and exposed for callers to wire up. The model is not observed, so
 * edits to it show only after setAddress is called again.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.address.AddressModel;

public class ListItemAddressBinding
  extends ViewDataBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray idIndexMap;

  static
  {
    // The two action labels carry no binding expressions, so they are found by id into slots 5 and
    // 6, after the five tagged views.
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.tv_item_delete, 5);
    idIndexMap.put(R.id.tv_item_edit, 6);
  }

  @Nullable
  private AddressModel address;
  private long dirtyFlags = -1L;
  @NonNull
  public final CheckBox cbDefault;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView tvAddress;
  @NonNull
  public final TextView tvDelete;
  @NonNull
  public final TextView tvEdit;
  @NonNull
  private final TextView tvMobile;
  @NonNull
  private final TextView tvName;

  public ListItemAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Seven slots: root 0, name 1, mobile 2, address 3, checkbox 4, then the two id-mapped labels.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, idIndexMap);
    this.cbDefault = ((CheckBox) bindings[4]);
    this.cbDefault.setTag(null);
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.tvAddress = ((TextView) bindings[3]);
    this.tvAddress.setTag(null);
    // The id-mapped labels keep their tags; only the tagged views are cleared after lookup.
    this.tvDelete = ((TextView) bindings[5]);
    this.tvEdit = ((TextView) bindings[6]);
    this.tvMobile = ((TextView) bindings[2]);
    this.tvMobile.setTag(null);
    this.tvName = ((TextView) bindings[1]);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 2 is the full-rebind bit. Together with the address bit 1 it makes up the mask 3
      // tested in executeBindings.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)

  {
    boolean variableSet = true;
    // 11 is the only id handled; any other id returns false.
    if (11 == variableId)
    {
      setAddress((AddressModel) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAddress(@Nullable com.lorbenia.mqds.http.message.address.AddressModel Address)
  {
    this.address = Address;
    synchronized (this) {
      // Only bit 1 is raised, which is enough because mask 3 rebuilds every text for either bit.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setAddress arriving mid-bind leaves its bit for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.lorbenia.mqds.http.message.address.AddressModel Address = address;
    java.lang.String regionTvNameAndroidStringAddressNameNameAddressRegionStringIsDefaultStringSetDefaultStringAddressDefaultAndroidStringAddressAddressProvinceCityRegionAddrJavaLangStringFormatTvAddressResourcesStringAddressIsDefaultTvAddressResourcesStringAddressAndroidStringAddressAddressName = null;
    java.lang.String regionTvNameAndroidStringAddressName = null;
    java.lang.String regionTvNameAndroidStringAddressName1 = null;
    java.lang.String regionTvNameAndroidStringAddressNameNameAddressRegion = null;
    java.lang.String addressRegion = null;
    java.lang.String addressName = null;
    java.lang.String cbDefaultResourcesStringAddressDefaultCbDefaultResourcesStringSetDefaultAddressMobile = null;
    java.lang.String addressAddr = null;
    java.lang.String addressCity = null;
    java.lang.String addressProvince = null;
    java.lang.String addressMobile = null;
    int addressDefAddr = 0;
    boolean javaLangIntegerAddressDefAddr1 = false;

    // Mask 3 covers a new address (bit 1) and a full invalidate (bit 2); either one recomputes
    // every value, and there is no partial path.
    if ((dirtyFlags & 3) != 0)
    {


      // With a null address every local keeps its default: the strings stay null and defAddr stays
      // 0. The checkbox then ends up unchecked with the set_default label, and the two formats
      // receive null arguments.
      if (Address != null)
      {
        // read address.defAddr
        addressDefAddr = Address.getDefAddr();
        // read address.region
        addressRegion = Address.getRegion();
        // read address.province
        addressProvince = Address.getProvince();
        // read address.name
        addressName = Address.getName();
        // read address.addr
        addressAddr = Address.getAddr();
        // read address.city
        addressCity = Address.getCity();
        // read address.mobile
        addressMobile = Address.getMobile();
      }


      // Only the exact value 1 counts as default. For example, defAddr 1 checks the box and picks
      // address_default, while 0 or 2 leave it unchecked with set_default. The name and address
      // texts are then built by looking up each format string from the view that shows it and
      // filling it with the model fields.
      javaLangIntegerAddressDefAddr1 = (addressDefAddr) == (1);
      // Bits 4 to 32 only record which branch was taken; no later test reads them.
      if ((dirtyFlags & 3) != 0)
      {
        if (javaLangIntegerAddressDefAddr1)
        {
          dirtyFlags |= 8L;
          dirtyFlags |= 32L;
        } else
        {
          dirtyFlags |= 4L;
          dirtyFlags |= 16L;
        }
      }

      // read @string/address_name
      regionTvNameAndroidStringAddressName1 = tvName.getResources().getString(R.string.address_name);
      // read address_name, address.name
      regionTvNameAndroidStringAddressNameNameAddressRegion = String.format(regionTvNameAndroidStringAddressName1, addressName);
      // read @string/address
      regionTvNameAndroidStringAddressName = tvAddress.getResources().getString(R.string.address);
      // read address, address.province, address.city, address.region, address.addr
      regionTvNameAndroidStringAddressNameNameAddressRegionStringIsDefaultStringSetDefaultStringAddressDefaultAndroidStringAddressAddressProvinceCityRegionAddrJavaLangStringFormatTvAddressResourcesStringAddressIsDefaultTvAddressResourcesStringAddressAndroidStringAddressAddressName = String.format(regionTvNameAndroidStringAddressName, addressProvince, addressCity, addressRegion, addressAddr);
      // read (address.defAddr == 1) ? @string/address_default : @string/set_default
      cbDefaultResourcesStringAddressDefaultCbDefaultResourcesStringSetDefaultAddressMobile = ((javaLangIntegerAddressDefAddr1) ? (cbDefault.getResources().getString(R.string.address_default)) : (cbDefault.getResources().getString(R.string.set_default)));
    }
    // The values are written only when bit 1 or 2 was set, and only to the views fed by the
    // address; the delete and edit labels are never touched.
    if ((dirtyFlags & 3) != 0)
    {

      // The checkbox state and its label both follow the defAddr == 1 test computed above, so they
      // cannot disagree.
      android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDefault, javaLangIntegerAddressDefAddr1);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.cbDefault, cbDefaultResourcesStringAddressDefaultCbDefaultResourcesStringSetDefaultAddressMobile);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, regionTvNameAndroidStringAddressNameNameAddressRegion);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, addressMobile);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, regionTvNameAndroidStringAddressNameNameAddressRegionStringIsDefaultStringSetDefaultStringAddressDefaultAndroidStringAddressAddressProvinceCityRegionAddrJavaLangStringFormatTvAddressResourcesStringAddressIsDefaultTvAddressResourcesStringAddressAndroidStringAddressAddressName);
    }
  }

  @NonNull
  public static ListItemAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
  {
    // The root must carry this layout's tag, or a RuntimeException is thrown before a binding is
    // built.
    if (!"layout/list_item_address_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemAddressBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): address
    flag 1 (0x2L): null
    flag 2 (0x4L): address.defAddr != 1
    flag 3 (0x8L): address.defAddr == 1
    flag 4 (0x10L): address.defAddr != 1
    flag 5 (0x20L): address.defAddr == 1
    flag mapping end*/
}
