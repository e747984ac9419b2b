/*
 * Listens for child views being added to or removed from a CoordinatorLayout and passes each event
 * on to the layout's mOnHierarchyChangeListener when one is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyForwarder implements ViewGroup.OnHierarchyChangeListener
{
    public final CoordinatorLayout coordinatorLayout;
    
    public HierarchyForwarder(final CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }
    
    @Override
    public final void onChildViewAdded(final View parent, final View child) {
        final ViewGroup.OnHierarchyChangeListener r = this.coordinatorLayout.mOnHierarchyChangeListener;
        if (r != null) {
            r.onChildViewAdded(parent, child);
        }
    }
    
    @Override
    public final void onChildViewRemoved(final View parent, final View child) {
        final CoordinatorLayout layout = this.coordinatorLayout;
        // onChildViewsChanged(2) runs before the forwarded callback. Additions get no such call
        // here and are only forwarded.
        layout.onChildViewsChanged(2);
        final ViewGroup.OnHierarchyChangeListener r = layout.mOnHierarchyChangeListener;
        if (r != null) {
            r.onChildViewRemoved(parent, child);
        }
    }
}
