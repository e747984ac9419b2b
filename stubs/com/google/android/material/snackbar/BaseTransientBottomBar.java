// Stand-in for material BaseTransientBottomBar: only its nested Behavior.
package com.google.android.material.snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import unnamed.BridgeHandler;
import unnamed.Snackbar;
import unnamed.SnackbarLayout;

public abstract class BaseTransientBottomBar {
    // Swipe-dismiss for snackbar views; delegate holds the bar (its manager callback) whose timeout a touch
    // pauses until it is released.
    public static class Behavior extends SwipeDismissBehavior {
        public final BridgeHandler delegate = new BridgeHandler(3, false);

        @Override
        public boolean canSwipeDismissView(View view) {
            return view instanceof SnackbarLayout;
        }

        @Override
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
            Snackbar bar = (Snackbar) delegate.target;
            int action = event.getActionMasked();
            // Pauses on any down event, while Material pauses only when the touch lands inside the
            // snackbar's bounds.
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
                ((Snackbar) delegate.target).restoreTimeout();
            }
            return super.onTouchEvent(parent, child, event);
        }
    }
}
