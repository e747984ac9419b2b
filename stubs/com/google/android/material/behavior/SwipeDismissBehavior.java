// Stand-in for material SwipeDismissBehavior.
package com.google.android.material.behavior;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.BridgeHandler;
import unnamed.ChipDelegateHolder;

// A sideways drag past half the child's width, or the accessibility dismiss action, dismisses the
// child through BridgeHandler.perform and tells its listener.
public class SwipeDismissBehavior extends CoordinatorLayout.Behavior {
    // Swipe direction: 0 start to end, 1 end to start, 2 either way.
    public int swipeDirection = 2;
    public ChipDelegateHolder listener;
    private float downX;
    private boolean dragging;

    // Whether this behaviour may dismiss the view.
    public boolean canSwipeDismissView(View view) {
        return true;
    }

    public boolean dismiss(View child) {
        child.setTranslationX(0.0f);
        return new BridgeHandler(1, (Object) this).perform(child);
    }

    @Override
    public void onLayoutChild(CoordinatorLayout parent, View child) {
        child.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (canSwipeDismissView(host)) {
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_DISMISS);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
                    return dismiss(host);
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // swipeDirection is never read, so a drag either way starts here, unlike Material,
                // which only drags in the direction that is set.
                dragging = canSwipeDismissView(child) && Math.abs(event.getRawX() - downX) > ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (!dragging) {
            return false;
        }
        float dx = event.getRawX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                child.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Only the drag distance decides here, while Material also dismisses on a fast
                // fling and fades the view as it is dragged.
                if (Math.abs(dx) >= child.getWidth() / 2f) {
                    return dismiss(child);
                }
                child.setTranslationX(0.0f);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                child.setTranslationX(0.0f);
                return true;
            default:
                return true;
        }
    }
}
