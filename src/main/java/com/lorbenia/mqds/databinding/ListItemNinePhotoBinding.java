/*
 * Maps a nine-photo cell to its root FrameLayout and photo ImageView without binding any data. The
 * constructor fills two slots through mapBindings, clears the root's binding tag, registers itself
 * on the root and calls invalidateAll, which sets flag 1 and requests a pass. executeBindings only
 * swaps the flags to zero, so hasPendingBindings becomes false after it.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorbenia.mqds.R;

/**
 * Maps one photo cell of NinePhotoLayout. Nothing is bound: the layout's adapter loads the image
 * into iv_item_nine_photo itself.
 */
public class ListItemNinePhotoBinding
  extends ViewDataBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray idIndexMap;

  static
  {
    idIndexMap = new SparseIntArray();
    // iv_item_nine_photo goes to slot 1; because it is found by id, the constructor leaves its tag
    // alone.
    idIndexMap.put(R.id.iv_item_nine_photo, 1);
  }

  /**
   * All bits stay set until invalidateAll or the first pass.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  public final ImageView ivItemNinePhoto;

  public ListItemNinePhotoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, idIndexMap);
    this.rootLayout = ((FrameLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.ivItemNinePhoto = ((ImageView) bindings[1]);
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // The layout declares no variable, so every id returns false.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observed fields exist, so no field change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    // The reset happens under the same lock as invalidateAll, so the two never interleave on the
    // flag.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static ListItemNinePhotoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
  {
    // Throws when the view's tag doesn't mark this layout, before any slot is cast.
    if (!"layout/list_item_nine_photo_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemNinePhotoBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
