/*
 * Binds one OrderLog onto a row of two texts: its message and its opTime formatted by
 * CommonBindings.formatDateTime. setItem and invalidateAll set dirty bits and request a rebind;
 * executeBindings later takes and clears them under the lock and writes both texts in one pass.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.detail.OrderLog;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

/**
 * Binds one order log row: the message and its time (opTime in milliseconds) from one OrderLog.
 */
public class ListItemOrderLogBinding
  extends ViewDataBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray idIndexMap = null;

  @Nullable
  private OrderLog item;
  /**
   * Bit 0x1 marks a new log and 0x2 a full rebind; -1 is replaced by 2 when the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView tvMessage;
  @NonNull
  private final TextView tvTime;

  public ListItemOrderLogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Three slots: the root and the two texts; the casts rely on that order.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, idIndexMap);
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.tvMessage = ((TextView) bindings[1]);
    this.tvMessage.setTag(null);
    this.tvTime = ((TextView) bindings[2]);
    this.tvTime.setTag(null);
    setRootTag(root);
    // Requests a first pass, so the row is bound even if setItem is never called.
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
      // Assigned rather than ORed, since a full pass covers any bits already pending.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // 11 is the id of the item variable. Other ids return false.
    if (11 == variableId)
    {
      setItem((OrderLog) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable OrderLog Item)
  {
    // Written before the flag, so the pass it triggers sees this log.
    this.item = Item;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing is observed; edits inside a log show only after another setItem.
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized (this) {
      // Read and zeroed in one locked step, so a log set during the pass marks the flags again and
      // is bound next time.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OrderLog Item = item;
    java.lang.String itemMessage = null;
    java.lang.String timeText = null;
    // Stays 0 for a null log, so the time text is still formatted, from formatDateTime(0), while
    // the message stays null.
    long itemOpTime = 0;

    // Mask 3 covers a new log (0x1) or a full pass (0x2).
    if ((dirtyFlags & 3) != 0)
    {
      if (Item != null)
      {
        // read item.message
        itemMessage = Item.getMessage();
        // read item.opTime
        itemOpTime = Item.getOpTime();
      }
      // read CommonBindings.formatDateTime(item.opTime)
      timeText = CommonBindings.formatDateTime(itemOpTime);
    }
    // Same mask as the read block, so both texts are written whenever anything was read.
    if ((dirtyFlags & 3) != 0)
    {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, itemMessage);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeText);
    }
  }

  @NonNull
  public static ListItemOrderLogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
  {
    // A root whose tag does not name this layout, including a null tag, throws.
    if (!"layout/list_item_order_log_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemOrderLogBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): null
    flag mapping end*/
}
