/*
 * Builds an alert dialog whose views are filled in from fields held by a DialogController. The
 * constructor picks a theme and creates the controller. Callers set the title, message, buttons,
 * list or custom view on the controller before onCreate runs, because onCreate reads them once to
 * show, hide and lay out the panels, scroll indicators and list selection. After that, key events
 * go to the scroll view first, and setTitle updates both the controller and any title view that
 * already exists.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.psevolution.paulinhoscripts.R;

import java.util.WeakHashMap;

public final class ThemedAlertDialog extends BaseDialog implements DialogInterface {
    /**
     * Holds every setting and view reference; onCreate both reads the settings and stores the
     * views it finds here for later calls.
     */
    public final DialogController controller;

    public ThemedAlertDialog(ContextThemeWrapper context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
        // Created after super so that getContext and getWindow already reflect the resolved theme.
        this.controller = new DialogController(getContext(), this, getWindow());
    }

    public static int resolveTheme(Context context, int themeResId) {
        // A real resource ID carries a nonzero package byte in its top 8 bits, e.g. 0x7f0d0001 >>>
        // 24 is 0x7f, so it is used as given; 0 or other small values fall back to the
        // alertDialogTheme attribute of the context's theme.
        if ((themeResId >>> 24) >= 1) {
            return themeResId;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        View summaryPanel;
        super.onCreate(savedInstanceState);
        DialogController dialogController = this.controller;
        // The layout must be inflated first, because every lookup below searches the window for
        // its panels.
        dialogController.dialog.setContentView(dialogController.layoutId);
        Context context = dialogController.context;
        Window window = dialogController.window;
        View parent = window.findViewById(R.id.parentPanel);
        View topPanel = parent.findViewById(R.id.topPanel);
        View contentPanel = parent.findViewById(R.id.contentPanel);
        View buttonPanel = parent.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parent.findViewById(R.id.customPanel);
        // Marks the window as not needing the input method by default, so the soft keyboard does
        // not appear for a plain alert.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Nothing here shows the custom panel again, so hasCustomPanel below is
        // always false.
        customPanel.setVisibility(View.GONE);
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        // Each pair yields the panel to use, taking the custom panel's child or the default one;
        // later steps only touch the merged results.
        ViewGroup mergedTopPanel = DialogController.mergePanels(customTopPanel, topPanel);
        ViewGroup mergedContentPanel = DialogController.mergePanels(customContentPanel, contentPanel);
        ViewGroup mergedButtonPanel = DialogController.mergePanels(customButtonPanel, buttonPanel);
        NestedScrollView scrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        dialogController.scrollView = scrollView;
        // The scroll view is kept from taking focus and from nested scrolling, so it only scrolls
        // itself and, through onKeyDown and onKeyUp, on key events.
        scrollView.setFocusable(false);
        dialogController.scrollView.setNestedScrollingEnabled(false);
        TextView textView = (TextView) mergedContentPanel.findViewById(android.R.id.message);
        dialogController.messageView = textView;
        if (textView != null) {
            CharSequence charSequence = dialogController.message;
            if (charSequence != null) {
                textView.setText(charSequence);
            } else {
                // With no message, a list takes the scroll view's exact slot in its parent and
                // fills it; with no list either, the whole content panel is hidden.
                textView.setVisibility(View.GONE);
                dialogController.scrollView.removeView(dialogController.messageView);
                if (dialogController.listView != null) {
                    ViewGroup scrollParent = (ViewGroup) dialogController.scrollView.getParent();
                    int childIndex = scrollParent.indexOfChild(dialogController.scrollView);
                    scrollParent.removeViewAt(childIndex);
                    scrollParent.addView(dialogController.listView, childIndex, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    mergedContentPanel.setVisibility(View.GONE);
                }
            }
        }
        Button button = (Button) mergedButtonPanel.findViewById(android.R.id.button1);
        dialogController.positiveButton = button;
        button.setOnClickListener(dialogController.buttonListener);
        // Bit mask of the visible buttons: 1 positive, 2 negative, 4 neutral
        int visibleButtons;
        if (TextUtils.isEmpty(dialogController.positiveText)) {
            dialogController.positiveButton.setVisibility(View.GONE);
            visibleButtons = 0;
        } else {
            dialogController.positiveButton.setText(dialogController.positiveText);
            dialogController.positiveButton.setVisibility(View.VISIBLE);
            visibleButtons = 1;
        }
        Button button2 = (Button) mergedButtonPanel.findViewById(android.R.id.button2);
        dialogController.negativeButton = button2;
        button2.setOnClickListener(dialogController.buttonListener);
        if (TextUtils.isEmpty(dialogController.negativeText)) {
            dialogController.negativeButton.setVisibility(View.GONE);
        } else {
            dialogController.negativeButton.setText(dialogController.negativeText);
            dialogController.negativeButton.setVisibility(View.VISIBLE);
            visibleButtons |= 2;
        }
        Button button3 = (Button) mergedButtonPanel.findViewById(android.R.id.button3);
        dialogController.neutralButton = button3;
        button3.setOnClickListener(dialogController.buttonListener);
        if (TextUtils.isEmpty(dialogController.neutralText)) {
            dialogController.neutralButton.setVisibility(View.GONE);
        } else {
            dialogController.neutralButton.setText(dialogController.neutralText);
            dialogController.neutralButton.setVisibility(View.VISIBLE);
            visibleButtons |= 4;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, outValue, true);
        // Centering applies only when exactly one button is visible (mask 1, 2 or 4); that button
        // gets horizontal-center gravity and half the row's weight.
        if (outValue.data != 0) {
            if (visibleButtons == 1) {
                View positiveButton = dialogController.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                positiveButton.setLayoutParams(layoutParams);
            } else if (visibleButtons == 2) {
                View negativeButton = dialogController.negativeButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                negativeButton.setLayoutParams(layoutParams);
            } else if (visibleButtons == 4) {
                View neutralButton = dialogController.neutralButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) neutralButton.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                neutralButton.setLayoutParams(layoutParams);
            }
        }
        // No visible button hides the whole button panel, which in turn drives the spacer and
        // padding choices below.
        if (visibleButtons == 0) {
            mergedButtonPanel.setVisibility(View.GONE);
        }
        // A custom title view goes first in the top panel and replaces the standard title
        // template.
        if (dialogController.customView != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mergedTopPanel.addView(dialogController.customView, 0, layoutParams);
            window.findViewById(R.id.title_template).setVisibility(View.GONE);
        } else {
            dialogController.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // An empty title, or showTitle turned off, hides the title, icon and entire top panel.
            if (TextUtils.isEmpty(dialogController.title) || !dialogController.showTitle) {
                window.findViewById(R.id.title_template).setVisibility(View.GONE);
                dialogController.iconView.setVisibility(View.GONE);
                mergedTopPanel.setVisibility(View.GONE);
            } else {
                dialogController.titleView = (TextView) window.findViewById(R.id.alertTitle);
                dialogController.titleView.setText(dialogController.title);
                // An icon resource wins over a drawable; with neither, the title copies the icon's
                // padding so its indent stays the same once the icon is gone.
                int i = dialogController.iconId;
                if (i != 0) {
                    dialogController.iconView.setImageResource(i);
                } else {
                    Drawable drawable = dialogController.icon;
                    if (drawable != null) {
                        dialogController.iconView.setImageDrawable(drawable);
                    } else {
                        dialogController.titleView.setPadding(dialogController.iconView.getPaddingLeft(), dialogController.iconView.getPaddingTop(), dialogController.iconView.getPaddingRight(), dialogController.iconView.getPaddingBottom());
                        dialogController.iconView.setVisibility(View.GONE);
                    }
                }
            }
        }
        boolean hasCustomPanel = customPanel.getVisibility() != View.GONE;
        boolean hasTopPanel = (mergedTopPanel == null || mergedTopPanel.getVisibility() == View.GONE) ? false : true;
        boolean hasButtonPanel = mergedButtonPanel.getVisibility() != View.GONE;
        // Without buttons a spacer is shown at the bottom of the content so the text does not end
        // flush with the dialog edge.
        if (!hasButtonPanel && (summaryPanel = mergedContentPanel.findViewById(R.id.textSpacerNoButtons)) != null) {
            summaryPanel.setVisibility(View.VISIBLE);
        }
        if (hasTopPanel) {
            if (dialogController.scrollView != null) {
                dialogController.scrollView.setClipToPadding(true);
            }
            View divider = null;
            // The divider under the title appears only when there is a message or list below it.
            if (dialogController.message != null || dialogController.listView != null) {
                divider = mergedTopPanel.findViewById(R.id.titleDividerNoCustom);
            }
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            View summaryPanel2 = mergedContentPanel.findViewById(R.id.textSpacerNoTitle);
            if (summaryPanel2 != null) {
                summaryPanel2.setVisibility(View.VISIBLE);
            }
        }
        RecycleListView listView = dialogController.listView;
        // A list with no title or no buttons switches to its alternate top or bottom padding for
        // the missing side.
        if (listView != null && (!hasButtonPanel || !hasTopPanel)) {
            listView.setPadding(listView.getPaddingLeft(), hasTopPanel ? listView.getPaddingTop() : listView.mPaddingTopNoTitle, listView.getPaddingRight(), hasButtonPanel ? listView.getPaddingBottom() : listView.mPaddingBottomNoButtons);
        }
        if (!hasCustomPanel) {
            ViewGroup contentOrList = dialogController.listView;
            if (contentOrList == null) {
                contentOrList = dialogController.scrollView;
            }
            if (contentOrList != null) {
                // Top indicator is 1 and bottom is 2, matching View's scroll indicator flags; mask
                // 3 means both bits are replaced, e.g. a title without buttons sets only the top
                // indicator.
                int topMask = hasTopPanel ? 1 : 0;
                int bottomMask = hasButtonPanel ? 2 : 0;
                View indicatorTop = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorBottom = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                ViewCompat.setScrollIndicators(contentOrList, topMask | bottomMask, 3);
                if (indicatorTop != null) {
                    // The separate indicator views from the layout are dropped, since the content
                    // view now draws its own indicators.
                    mergedContentPanel.removeView(indicatorTop);
                }
                if (indicatorBottom != null) {
                    mergedContentPanel.removeView(indicatorBottom);
                }
            }
        }
        if (dialogController.listView != null) {
            ListAdapter listAdapter = dialogController.listAdapter;
            if (listAdapter != null) {
                dialogController.listView.setAdapter(listAdapter);
                int checkedItem = dialogController.checkedItem;
                // -1 means nothing is checked; otherwise the item is checked and scrolled into
                // view.
                if (checkedItem > -1) {
                    dialogController.listView.setItemChecked(checkedItem, true);
                    dialogController.listView.setSelection(checkedItem);
                }
            }
        }
    }

    @Override // android.app.Dialog, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Arrow and page keys scroll the message first; only keys the scroll view does not consume
        // reach the default dialog handling.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.app.Dialog, android.view.KeyEvent.Callback
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override // android.app.Dialog
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        DialogController dialogController = this.controller;
        // The title is stored even before onCreate so that onCreate uses it; the view is updated
        // only once it has been looked up.
        dialogController.title = title;
        TextView titleView = dialogController.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
