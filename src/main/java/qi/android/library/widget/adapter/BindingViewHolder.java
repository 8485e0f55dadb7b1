/*
 * RecyclerView holder that keeps a data binding and uses its root view as the row, so adapters
 * reach child views through the binding.
 */
package qi.android.library.widget.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Holder of a row made with DataBindingUtil.inflate; the row's views are reached through binding.
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
