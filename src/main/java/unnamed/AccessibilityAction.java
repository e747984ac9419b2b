/*
 * Wraps an Android AccessibilityNodeInfo.AccessibilityAction together with an action id, an
 * optional AccessibilityViewCommand condition and an optional argument class. Every constructor
 * ends in the five-argument one, which builds a platform action from the id and label when no
 * platform object is given. The static block creates one instance per standard action, but keeps
 * only a few in public constants. Equality and hashing look only at the wrapped platform object.
 * toString names the action through ActionNames and falls back to the platform label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityAction {
    public static final AccessibilityAction ACTION_CLICK;
    public static final AccessibilityAction ACTION_SCROLL_FORWARD;
    public static final AccessibilityAction ACTION_SCROLL_BACKWARD;
    public static final AccessibilityAction ACTION_EXPAND;
    public static final AccessibilityAction ACTION_COLLAPSE;
    public static final AccessibilityAction ACTION_DISMISS;
    public static final AccessibilityAction ACTION_SCROLL_UP;
    public static final AccessibilityAction ACTION_SCROLL_DOWN;
    /**
     * Stored as given; no method in this class reads it.
     */
    public final AccessibilityViewCommand actionCondition;
    /**
     * Class of the arguments the action expects, or null when it takes none.
     */
    public final Class actionClass;
    /**
     * Typed Object, but every method casts it to AccessibilityNodeInfo.AccessibilityAction. The
     * constructor never leaves it null.
     */
    public final Object platformAction;
    /**
     * Id exactly as passed to the constructor; getId reads the platform object instead.
     */
    public final int actionId;

    static {
        // Ids 1 through 2097152 are single bits (1 << 0 up to 1 << 21). Instances not assigned to
        // a constant are built and dropped here, because the shown constructor keeps no reference
        // to them.
        new AccessibilityAction(1);
        new AccessibilityAction(2);
        new AccessibilityAction(4);
        new AccessibilityAction(8);
        ACTION_CLICK = new AccessibilityAction(16);
        new AccessibilityAction(32);
        new AccessibilityAction(64);
        new AccessibilityAction(128);
        // Actions that take arguments name the argument class they expect as the second parameter.
        new AccessibilityAction(256, AccessibilityViewCommand.MoveAtGranularityArguments.class);
        new AccessibilityAction(512, AccessibilityViewCommand.MoveAtGranularityArguments.class);
        new AccessibilityAction(1024, AccessibilityViewCommand.MoveHtmlArguments.class);
        new AccessibilityAction(2048, AccessibilityViewCommand.MoveHtmlArguments.class);
        ACTION_SCROLL_FORWARD = new AccessibilityAction(4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityAction(8192);
        new AccessibilityAction(16384);
        new AccessibilityAction(32768);
        new AccessibilityAction(65536);
        new AccessibilityAction(131072, AccessibilityViewCommand.SetTextArguments.class);
        ACTION_EXPAND = new AccessibilityAction(262144);
        ACTION_COLLAPSE = new AccessibilityAction(524288);
        ACTION_DISMISS = new AccessibilityAction(1048576);
        new AccessibilityAction(2097152, SynchronizerNode.class);
        // The SDK level is read once for the version checks below.
        int sdk = Build.VERSION.SDK_INT;
        // From here on the platform constant is passed directly, and the id is the matching
        // android.R.id resource value rather than a bit.
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, AccessibilityViewCommand.ScrollToPositionArguments.class);
        ACTION_SCROLL_UP = new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below SDK 29 the ternary gives null, so the constructor builds a new platform action
        // from the resource id with no label in place of the platform constant.
        new AccessibilityAction(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityAction(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityAction(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityAction(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null, AccessibilityViewCommand.SetProgressArguments.class);
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW,
                android.R.id.accessibilityActionMoveWindow, null, null, AccessibilityViewCommand.MoveWindowArguments.class);
        new AccessibilityAction(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityAction(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityAction(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityAction(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityAction(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityAction(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityAction(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityAction(sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // The platform object is only requested on SDK 34 and up; older levels take the null path
        // like the gated actions above.
        new AccessibilityAction(sdk >= 34 ? AccessibilityActionApi34.scrollInDirection() : null,
                android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Takes no platform object, label, condition or argument class.
     */
    public AccessibilityAction(int i) {
        this(null, i, null, null, null);
    }

    /**
     * For an instance built from an id alone this equals actionId, since the platform action was
     * created from that id.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getId();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality rests only on platformAction. actionId, actionCondition and actionClass are
        // ignored, so two instances wrapping the same platform action are equal even if their
        // argument classes differ.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityAction)) {
            return false;
        }
        Object ownAction = this.platformAction;
        Object otherAction = ((AccessibilityAction) obj).platformAction;
        if (ownAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!ownAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the platform object. The 0 branch is only reached if
        // platformAction is null, which the constructor prevents.
        Object obj = this.platformAction;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String nameOf = ActionNames.nameOf(this.actionId);
        // The label replaces the name only when ActionNames reports ACTION_UNKNOWN and a label
        // exists; otherwise "ACTION_UNKNOWN" is appended as is.
        if (nameOf.equals("ACTION_UNKNOWN")) {
            Object obj = this.platformAction;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                nameOf = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        sb.append(nameOf);
        return sb.toString();
    }

    /**
     * Same as the id-only constructor, but records the argument class.
     */
    public AccessibilityAction(int i, Class cls) {
        this(null, i, null, null, cls);
    }

    public AccessibilityAction(Object obj, int i, CharSequence charSequence, AccessibilityViewCommand actionCondition, Class cls) {
        this.actionId = i;
        this.actionCondition = actionCondition;
        // A non-null obj is used as is, and the label is then ignored.
        if (obj == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(i, charSequence);
        } else {
            this.platformAction = obj;
        }
        this.actionClass = cls;
    }
}
