// Stand-in for material BaseTransientBottomBar.Behavior.
package com.google.android.material.snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import unnamed.BridgeHandler;
import unnamed.SnackbarState;
import unnamed.SnackbarView;

// Swipe-dismiss for snackbar views; delegate holds the bar (its manager callback) whose timeout a touch
// pauses until it is released.
public class BaseTransientBottomBar$Behavior extends SwipeDismissBehavior {
    public final BridgeHandler delegate = new BridgeHandler(3, false);

    @Override
    public boolean canSwipeDismissView(View view) {
        return view instanceof SnackbarView;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        SnackbarState bar = (SnackbarState) delegate.target;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            bar.pauseTimeout();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            bar.restoreTimeout();
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ((SnackbarState) delegate.target).restoreTimeout();
        }
        return super.onTouchEvent(parent, child, event);
    }
}
