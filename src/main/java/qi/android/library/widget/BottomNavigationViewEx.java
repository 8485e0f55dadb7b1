/*
 * Wraps the support BottomNavigationView so callers toggle label growth, label hiding and item
 * sliding with booleans, each mapped onto one platform setter. It also selects an item by its menu
 * position.
 */
package qi.android.library.widget;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

import qi.android.library.R;

/**
 * BottomNavigationView with switches for its selection effects and selection by index.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Off: the selected item's label keeps the size of the others, so it doesn't grow
    public void enableAnimation(boolean enable) {
        // The inactive style is set too, so both states share the same library style when
        // animation is off.
        setItemTextAppearanceInactive(R.style.BottomNavigationLabel);
        setItemTextAppearanceActive(enable ? R.style.BottomNavigationLabel_Active : R.style.BottomNavigationLabel);
    }

    // Off: every item shows its label, whatever the number of items
    public void enableShiftingMode(boolean enable) {
        // When on, AUTO hides unselected labels once there are more than three items.
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    // Off: items don't move sideways when one is selected
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * Selects menu item index and calls the item selected listener, even for the item already
     * selected.
     */
    public void setCurrentItem(int index) {
        // index is a menu position counted from 0, not a menu item id.
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }
}
