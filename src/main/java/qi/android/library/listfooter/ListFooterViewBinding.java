/*
 * Data-binding class for a list footer made of a root layout, a progress bar and a status text,
 * all driven by one boolean. setLoading sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the flags under the lock, then either shows the bar with "正在加载" while
 * loading or hides it and shows "已经到底".
 */
package qi.android.library.listfooter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ListFooterViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    @Nullable
    private boolean loading;

    public ListFooterViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Finds three views in the root; the order root, progress bar, status text in the array is
        // what the casts below rely on.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3
                , includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit and schedules the first bind, so the footer shows its not-loading state
        // before setLoading is ever called.
        invalidateAll();
    }

    @NonNull
    public static ListFooterViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a view inflated from the matching layout, which is identified by this tag;
        // any other view throws.
        if (!"layout/list_footer_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListFooterViewBinding(bindingComponent, view);
    }

    public void setLoading(final boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x1 marks the loading value as changed; it is set under the same lock
            // executeBindings uses to read and clear the flags.
            this.dirtyFlags |= 0x1L;
        }
        // 11 is the binding id of the loading variable
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field loading
        final boolean loading = this.loading;

        // Mask 0x3 covers both the 0x1 bit from setLoading and the 0x2 bit from invalidateAll, so
        // either one updates both views; after setLoading(true) the flags are 0x1, the bar becomes
        // VISIBLE and the text becomes 正在加载.
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBar.setVisibility((loading ? android.view.View.VISIBLE : android.view.View.GONE));
            TextViewBindingAdapter.setText(this.statusText, (loading ? "正在加载" : "已经到底"));
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setLoading, invalidateAll or the all-ones initial value,
            // counts as pending until executeBindings resets the flags to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     * <p>
     * <p>Rebinds all non-dynamic variables, items in {@code <include>} tags, and invalidates any binding
     * expressions bound to an ObservableField or LiveData object. The {@link #executeBindings()} function is then called.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; this is harmless because 0x2
            // alone also rebinds both views.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean variableSet = true;
        // Only variable id 11 is handled; the object is unboxed to boolean, so passing null throws
        // a NullPointerException.
        if (11 == variableId) {
            setLoading((boolean) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
