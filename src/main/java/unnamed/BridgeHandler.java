package unnamed;

import android.content.ClipData;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.psevolution.paulinhoscripts.MainActivity;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Request;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// "kind" selects which wrapped object "target" holds and which behaviour applies.
public class BridgeHandler implements ContentInfoCompat.Compat, MenuBuilder.Callback, OnApplyWindowInsetsListener, WebMessageListenerBoundaryInterface, OnCancelListener, ViewBoundsCheck.Callback, WebViewProviderFactory, AccessibilityViewCommand, MenuItemHoverListener, Supplier {
    /**
     * Shared by every BridgeHandler; in this class only getProfileStoreInstance() assigns it,
     * holding the kind 21 profile-store wrapper once it exists.
     */
    public static BridgeHandler instance;
    /**
     * Chosen once per object by its constructor; onApplyWindowInsets, onMenuModeChange,
     * onMenuItemSelected, toString and the int constructor switch on it, and kinds 2, 4, 8, 9, 12,
     * 13, 19, 20, 21, 26 and 28 appear in this class.
     */
    public final int kind;
    /**
     * Not final: the (int, boolean) constructor leaves it null, and onPostMessage assigns it after
     * construction for each kind 28 port wrapper.
     */
    public Object target;

    public BridgeHandler(ContentInfo contentInfo) {
        this.kind = 9;
        // Calling getClass() on a null reference throws NullPointerException, so a null
        // ContentInfo is rejected before it is stored.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Only the exact string "1" counts; "true" under either key gives false. The replace turns
     * "gcm.n.e" into "gcm.notification.e", so both the short and the long form of the key are
     * checked.
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Six is the length of "gcm.n.", so "gcm.n.title" becomes "title"; keys with the long
     * "gcm.notification." form or no prefix come back unchanged. Used only to shorten keys in log
     * messages.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * Throws when WebViewFeatureInternal.MULTI_PROFILE.isSupported() is false. Otherwise the kind 21
     * wrapper is created on first use and the same instance is returned afterwards.
     */
    public static BridgeHandler getProfileStoreInstance() {
        if (!WebViewFeatureInternal.MULTI_PROFILE.isSupported()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        if (instance == null) {
            // Stores whatever the glue factory's getProfileStore() returns; getOrCreateProfile()
            // later casts that object to ProfileStoreBoundaryInterface.
            instance = new BridgeHandler(21, WebViewGlueCommunicator.factory.getProfileStore());
        }
        return instance;
    }

    @Override
    public boolean perform(View view) {
        // Here target must be the SwipeDismissBehavior; returning false reports the accessibility
        // action as not performed, and the view is left untouched.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        int dismissToLeft = 0;
        WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int direction = swipeDismissBehavior.swipeDirection;
        // Direction 0 under right-to-left layout, or direction 1 under left-to-right layout, moves
        // the view left; any other combination moves it right.
        if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
            dismissToLeft = 1;
        }
        int width = view.getWidth();
        if (dismissToLeft != 0) {
            width = -width;
        }
        // The view is shifted by its full width, for example 300 px becomes -300 when moving left,
        // and then made fully transparent, so it is off its slot and invisible before the listener
        // hears of the dismissal.
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        ChipDelegateHolder chipDelegateHolder = swipeDismissBehavior.listener;
        if (chipDelegateHolder != null) {
            chipDelegateHolder.onDismissed(view);
        }
        return true;
    }

    /**
     * Reads no field of the handler; the view's layout params must be RecyclerView.LayoutParams or
     * the casts throw.
     */
    @Override
    public int getChildEnd(View view) {
        // Bottom edge extended by the bottom of the decoration insets in the layout params and by the bottom
        // margin.
        return view.getBottom() + ((RecyclerView.LayoutParams) view.getLayoutParams()).mDecorInsets.bottom + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    /**
     * getClip, getFlags, getSource and getWrapped all delegate to the ContentInfo stored by the
     * kind 9 constructor.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getParentEnd() {
        // Parent end is the layout manager's width minus its right padding, for example 1080 - 16
        // = 1064; together with getParentStart() it bounds the visible range for ViewBoundsCheck.
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.mWidth - layoutManager.getPaddingRight();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public View getChildAt(int i) {
        // Index i is passed straight to the layout manager, so its range is the layout manager's
        // child count.
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    /**
     * Kind 8 builds a RealConnectionPool around TaskRunner.INSTANCE; every other kind gets an
     * AccessibilityNodeProviderApi19 bound to this handler.
     */
    public BridgeHandler(int i) {
        this.kind = i;
        switch (i) {
            case 8:
                // The argument is a constant enum value, so this check has nothing to reject.
                Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                this.target = new RealConnectionPool(TaskRunner.INSTANCE);
                return;
            default:
                // The provider receives this handler while the constructor is still running; kind
                // is already assigned at that point.
                this.target = new AccessibilityNodeProviderApi19(this);
                return;
        }
    }

    public BridgeHandler(Bundle bundle) {
        this.kind = 19;
        // Copies the incoming Bundle's mappings, so later puts or removes on the caller's Bundle
        // do not change what getString and the other readers see.
        this.target = new Bundle(bundle);
    }

    /**
     * The boolean only selects this overload and is ignored; target stays null until the caller
     * assigns it.
     */
    public BridgeHandler(int i, boolean marker) {
        this.kind = i;
    }

    public BridgeHandler(NamedThreadFactory threadFactory) {
        this.kind = 26;
        // No core threads, no thread limit and a SynchronousQueue: each task is handed to an idle
        // thread or starts a new one, and threads idle for 60 seconds end.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    @Override
    public int getParentStart() {
        // Parent start is just the left padding; it pairs with getParentEnd().
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingMenuPopup) this.target).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        // Target is the CascadingMenuPopup whose hover handler and list of showing menus are used
        // below.
        CascadingMenuPopup popup = (CascadingMenuPopup) this.target;
        Handler handler = popup.subMenuHoverHandler;
        // A null token removes every pending callback and message, so a hover in any menu cancels
        // a submenu open that is still waiting from an earlier hover.
        handler.removeCallbacksAndMessages(null);
        ArrayList menus = popup.showingMenus;
        int size = menus.size();
        int index = -1;
        // Looks up the hovered menu by identity among the showing menus; a menu that is not
        // showing leaves index at -1 and nothing is posted.
        for (int position = 0; position < size; position++) {
            if (menu == ((CascadingMenuInfo) menus.get(position)).menu) {
                index = position;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // The runnable receives the menu after the hovered one, or null when the hovered menu is
        // last: with showing menus [A, B, C], hovering in B passes C and hovering in C passes
        // null.
        CascadingMenuInfo next = nextIndex < menus.size() ? (CascadingMenuInfo) menus.get(nextIndex) : null;
        // The menu doubles as the token, so onItemHoverExit() can cancel this post before its 200 ms
        // delay ends.
        handler.postAtTime(new SubMenuHoverRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    public boolean evaluateScript(String profile, String player, String script, ReadyCallback done) {
        Intrinsics.checkNotNullParameter(player, "jogador");
        Intrinsics.checkNotNullParameter(script, "js");
        // Target must be the MainActivity; the tab is found by profile and player.
        MainActivity activity = (MainActivity) this.target;
        BrowserSession browserSession = activity.findTab(profile, player);
        if (browserSession != null) {
            // A tab that has not finished loading, or an activity already destroyed, counts as no
            // tab.
            if (!browserSession.loaded || activity.destroyed) {
                browserSession = null;
            }
            if (browserSession != null) {
                // Returns true once the script is handed to the WebView; done is wrapped in
                // ScriptResultCallback for the result, and when false is returned this method
                // never invokes done.
                browserSession.webView.evaluateJavascript(script, new ScriptResultCallback(done));
                return true;
            }
        }
        return false;
    }

    public Bundle getAnalyticsParams() {
        Bundle params = (Bundle) this.target;
        // Removal works on a copy while iterating the original's key set, so the loop never
        // changes the set it is walking.
        Bundle bundle = new Bundle(params);
        for (String key : params.keySet()) {
            // Keeps keys starting with "google.c.a." and the key "from" and drops every other key:
            // {"google.c.a.e":"1","from":"x","gcm.n.title":"T"} becomes
            // {"google.c.a.e":"1","from":"x"}.
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    public boolean performAction(int id, int action, Bundle arguments) {
        // Always false, so no action is reported as handled.
        return false;
    }

    public void focusEditor() {
        View view;
        View view2 = (View) this.target;
        // Target is the view to start from; a null target does nothing.
        if (view2 == null) {
            return;
        }
        // A text-editor view, or one in edit mode, takes focus itself; otherwise the view that
        // already holds focus in the window is used.
        if (view2.isInEditMode() || view2.onCheckIsTextEditor()) {
            view2.requestFocus();
            view = view2;
        } else {
            view = view2.getRootView().findFocus();
        }
        if (view == null) {
            // With no focused view, the window's content view is the fallback.
            view = view2.getRootView().findViewById(android.R.id.content);
        }
        // The keyboard request is skipped unless the chosen view's window has focus.
        if (view == null || !view.hasWindowFocus()) {
            return;
        }
        // Posting defers the show-soft-input request to a later pass of the view's message queue
        // instead of running it during this call.
        view.post(new ShowSoftInputRunnable(view, 1));
    }

    public AccessibilityNodeInfoCompat findTab(int i) {
        // Always returns null, as does findTabAt().
        return null;
    }

    public AccessibilityNodeInfoCompat findTabAt(int i) {
        return null;
    }

    @Override
    public String[] getWebViewFeatures() {
        // Target here is the raw WebViewProviderFactoryBoundaryInterface; its feature list is
        // returned as given.
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public Object get() {
        // Hands out target itself, whatever kind this handler is.
        return this.target;
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        // Each factory method below calls the raw factory and then converts the returned object
        // with BoundaryInterfaceReflectionUtil.castToSuppLibClass into the named support-library
        // interface.
        return (ProfileStoreBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        // A fixed pair of feature names, independent of kind and target.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public int getChildStart(View view) {
        // Top edge pulled up by the top of the decoration insets in the layout params and by the top margin;
        // the mirror of getChildEnd().
        return view.getTop() - ((RecyclerView.LayoutParams) view.getLayoutParams()).mDecorInsets.top - ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Both branches return the insets unchanged, so this listener never consumes them for
        // later listeners.
        switch (this.kind) {
            case 4: {
                // Kind 4: target is an InsetsPaddingTarget.
                InsetsPaddingTarget insetsTarget = (InsetsPaddingTarget) this.target;
                // Kind 4 copies three inset values into the target and then calls updatePadding() to apply
                // them.
                insetsTarget.extraLeftInset = insets.getSystemWindowInsetLeft();
                insetsTarget.extraRightInset = insets.getSystemWindowInsetRight();
                insetsTarget.extraBottomInset = insets.getSystemWindowInsetBottom();
                insetsTarget.updatePadding();
                return insets;
            }
            default: {
                WindowInsetsCompat.Impl impl = insets.mImpl;
                // Every kind other than 4 treats target as the CoordinatorLayout whose insets are
                // being applied.
                CoordinatorLayout layout = (CoordinatorLayout) this.target;
                // Insets equal to the last ones applied skip all work, including the requestLayout
                // call, so repeated dispatch of the same insets costs nothing.
                if (!Objects.equals(layout.mLastInsets, insets)) {
                    layout.mLastInsets = insets;
                    // Only a top system-window inset above zero turns on the status bar
                    // background.
                    boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
                    layout.mDrawStatusBarBackground = hasTopInset;
                    // Drawing is turned off only when there is no top inset and no background, for
                    // example a top inset of 0 with no background gives setWillNotDraw(true).
                    layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = layout.getChildAt(i);
                            if (child.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // A relayout is requested for any insets that differ from the last ones.
                    layout.requestLayout();
                }
                return insets;
            }
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Kind 2 sends the mode change on to the ActionMenuView's callback when one is set; every
        // other kind treats target as a Toolbar.
        switch (this.kind) {
            case 2: {
                MenuBuilder.Callback callback = ((ActionMenuView) this.target).menuBuilderCallback;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;
            }
            default: {
                Toolbar toolbar = (Toolbar) this.target;
                BaseMenuPresenter presenter = toolbar.menuView.presenter;
                // Providers are notified only when there is no presenter or its overflow menu is not showing.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    for (MenuProvider provider : toolbar.menuHostHelper.menuProviders) {
                        provider.host.onPrepareMenu();
                    }
                }
                return;
            }
        }
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public void onPostMessage(WebView view, InvocationHandler messageBoundaryInterface, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyBoundaryInterface) {
        // The whole handler runs inside one try: runtime exceptions pass through unchanged and
        // checked ones, such as JSONException from put, are wrapped in RuntimeException.
        try {
            WebMessageCompat payload;
            WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, messageBoundaryInterface);
            InvocationHandler[] portsBoundaryInterface = webMessageBoundaryInterface.getPorts();
            BridgeHandler[] ports = new BridgeHandler[portsBoundaryInterface.length];
            for (int i = 0; i < portsBoundaryInterface.length; i++) {
                InvocationHandler invocationHandler = portsBoundaryInterface[i];
                BridgeHandler bridgeHandler = new BridgeHandler(28, false);
                bridgeHandler.target = (WebMessagePortBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, invocationHandler);
                ports[i] = bridgeHandler;
            }
            // With array-buffer support the payload type decides: 0 gives a string message, 1 an
            // array-buffer message and any other type null; without that support the legacy string
            // data is used.
            if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupported()) {
                WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
                int type = webMessagePayloadBoundaryInterface.getType();
                if (type == 0) {
                    payload = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsString());
                } else {
                    payload = type != 1 ? null : new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                }
            } else {
                payload = new WebMessageCompat(webMessageBoundaryInterface.getData());
            }
            // A null payload, from an unknown type, ends handling with no reply.
            if (payload != null) {
                IsomorphicObjectBoundaryInterface isomorphicObjectBoundaryInterface = (JsReplyProxyBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxyBoundaryInterface);
                // Reply proxy for this message, created with a PeerCreator of kind 2 through
                // getOrCreatePeer; bridge replies for the message go through this object.
                JavaScriptReplyProxy replyProxy = (JavaScriptReplyProxy) isomorphicObjectBoundaryInterface.getOrCreatePeer(new PeerCreator(2, isomorphicObjectBoundaryInterface));
                WebBridge bridge = (WebBridge) this.target;
                // Target must be the WebBridge; getClass() rejects a null one with
                // NullPointerException.
                bridge.getClass();
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(sourceOrigin, "sourceOrigin");
                Intrinsics.checkNotNullParameter(replyProxy, "replyProxy");
                // Only messages from the main frame over https whose host passes
                // ServerNames.isAllowedHost go further; all others are ignored without a reply.
                if (isMainFrame && Intrinsics.areEqual(sourceOrigin.getScheme(), "https") && ServerNames.isAllowedHost(sourceOrigin.getHost())) {
                    String data;
                    try {
                        // An IllegalStateException here, thrown by getData() on this payload,
                        // drops the message.
                        data = payload.getData();
                    } catch (IllegalStateException e) {
                        return;
                    }
                    // Text longer than 1048576 UTF-16 characters (1024 × 1024) is dropped, as is
                    // null data.
                    if (data == null || data.length() > 1048576) {
                        return;
                    }
                    JSONObject message;
                    try {
                        // The text must be a JSON object; arrays, scalars and malformed text are
                        // dropped.
                        message = new JSONObject(data);
                    } catch (Exception e) {
                        return;
                    }
                    ((HashMap) bridge.replyProxies).put(view, replyProxy);
                    // By this point the reply proxy has been recorded for this WebView in
                    // bridge.replyProxies, replacing any earlier one, before the type is looked
                    // at.
                    String type = message.optString("t");
                    if (type != null) {
                        switch (type) {
                            case "gravar": {
                                // Store: key and value must pass BridgeRules; the rest of the
                                // check runs under the vault's lock so the size limit and the
                                // write stay consistent.
                                ActivityHolder vault = bridge.vault;
                                String key = message.optString("k");
                                Intrinsics.checkNotNullExpressionValue(key, "optString(...)");
                                Object value = message.opt("v");
                                synchronized (vault) {
                                    if (!BridgeRules.isValidKey(key) || !BridgeRules.isValidValue(value)) {
                                        return;
                                    }
                                    LinkedHashMap entries = (LinkedHashMap) vault.items;
                                    // At most 4000 distinct keys: with 4000 entries, a new key is
                                    // dropped while an existing key can still be overwritten.
                                    if (!entries.containsKey(key) && entries.size() >= 4000) {
                                        return;
                                    }
                                    // Writing a value equal to the stored one changes nothing,
                                    // schedules nothing and sends no change notice.
                                    if (Intrinsics.areEqual(entries.get(key), value)) {
                                        return;
                                    }
                                    Intrinsics.checkNotNull(value);
                                    entries.put(key, value);
                                    // Only the write that flips the pending flag from false to
                                    // true submits a task to the vault's executor; while the flag
                                    // stays true, later writes only update the map.
                                    if (((AtomicBoolean) vault.pending).compareAndSet(false, true)) {
                                        ((ExecutorService) vault.executor).execute(new TaskRunnable(3, vault));
                                    }
                                }
                                // Called after the lock is released and only when the map really
                                // changed.
                                bridge.onVaultChanged(view);
                                return;
                            }
                            case "inicio": {
                                // Snapshot reply shaped {"t":"cofre","v":{...}}; the map is copied
                                // under the lock so send() runs without holding it.
                                JSONObject reply = new JSONObject().put("t", "cofre");
                                ActivityHolder vault = bridge.vault;
                                JSONObject values;
                                synchronized (vault) {
                                    values = new JSONObject((LinkedHashMap) vault.items);
                                }
                                JSONObject filledReply = reply.put("v", values);
                                Intrinsics.checkNotNullExpressionValue(filledReply, "put(...)");
                                bridge.send(replyProxy, filledReply);
                                return;
                            }
                            case "http": {
                                // The request id must come through as an Integer; any other id
                                // gets no reply at all, since replyCallback is not yet created.
                                Object id = message.opt("id");
                                Integer num = id instanceof Integer ? (Integer) id : null;
                                if (num == null) {
                                    break;
                                }
                                int intValue = num.intValue();
                                SyncLock httpClient = bridge.httpClient;
                                // A null host list from the loader means no host can be checked,
                                // so an error reply goes back and no request is made.
                                List<String> allowedHosts = (List<String>) bridge.hostListLoader.load();
                                CookieManager cookieManager = bridge.cookieManagerProvider.forWebView(view);
                                HttpReplyCallback replyCallback = new HttpReplyCallback(bridge, replyProxy, intValue);
                                if (allowedHosts == null) {
                                    replyCallback.complete(SyncLock.errorResponse("sem o loader do pacote", false));
                                    break;
                                }
                                // Header values are taken with optString, so non-string JSON
                                // values become their string form; key order is kept.
                                LinkedHashMap<String, String> headers = new LinkedHashMap<>();
                                JSONObject headersObject = message.optJSONObject("cabecalhos");
                                if (headersObject != null) {
                                    Iterator<String> keys = headersObject.keys();
                                    Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
                                    while (keys.hasNext()) {
                                        String name = keys.next();
                                        headers.put(name, headersObject.optString(name));
                                    }
                                }
                                String methodName = message.optString("metodo");
                                // An empty method or URL string counts as absent; org.json's
                                // optString gives "" for a missing field.
                                if (methodName.length() == 0) {
                                    methodName = null;
                                }
                                String url = message.optString("url");
                                if (url.length() == 0) {
                                    url = null;
                                }
                                // A missing body or JSON null gives a null body; any other value
                                // becomes its string form.
                                String body = (message.has("corpo") && !message.isNull("corpo")) ? message.optString("corpo") : null;
                                Object timeoutValue = message.opt("prazoMs");
                                // Only numeric prazoMs is used; a string there counts as absent,
                                // which later means 30000 ms.
                                Number timeout = timeoutValue instanceof Number ? (Number) timeoutValue : null;
                                boolean anonymous = message.optBoolean("anonimo");
                                boolean noCache = message.optBoolean("semCache");
                                Object result;
                                // This labeled block leaves result holding either an
                                // HttpRequestSpec or a failure from ResultUtils.createFailure.
                                parse:
                                {
                                    // A missing URL, or one the builder could not parse, falls
                                    // through to the "pedido sem url" failure below.
                                    if (url != null) {
                                        HttpUrl parsedUrl = null;
                                        try {
                                            HttpUrlBuilder urlBuilder = new HttpUrlBuilder();
                                            urlBuilder.parse(null, url);
                                            parsedUrl = urlBuilder.build();
                                        } catch (IllegalArgumentException e) {
                                            // an unparsable URL leaves parsedUrl null
                                        }
                                        if (parsedUrl != null) {
                                            if (parsedUrl.isHttps()) {
                                                // Host matching is case-insensitive and allows
                                                // subdomains: with "example.com" allowed,
                                                // "api.example.com" and "example.com" match but
                                                // "badexample.com" does not.
                                                String host = parsedUrl.host().toLowerCase(Locale.ROOT);
                                                Intrinsics.checkNotNullExpressionValue(host, "toLowerCase(...)");
                                                for (String allowed : allowedHosts) {
                                                    if (!host.equals(allowed) && !host.endsWith("." + allowed)) {
                                                        continue;
                                                    }
                                                    String method;
                                                    // The method is uppercased, so "post" becomes
                                                    // "POST"; a method outside
                                                    // BridgeRules.allowedMethods, or none at all,
                                                    // becomes "GET".
                                                    if (methodName != null) {
                                                        method = methodName.toUpperCase(Locale.ROOT);
                                                        Intrinsics.checkNotNullExpressionValue(method, "toUpperCase(...)");
                                                        if (!BridgeRules.allowedMethods.contains(method)) {
                                                            method = "GET";
                                                        }
                                                    } else {
                                                        method = "GET";
                                                    }
                                                    // A header is dropped when headerNameFilter finds a
                                                    // match anywhere in its name, or when its lowercase
                                                    // name is in blockedHeaders; kept headers keep the
                                                    // name as sent.
                                                    LinkedHashMap<String, String> filteredHeaders = new LinkedHashMap<>();
                                                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                                                        String headerName = entry.getKey();
                                                        Intrinsics.checkNotNullParameter(headerName, "input");
                                                        if (!((Pattern) BridgeRules.headerNameFilter.pattern).matcher(headerName).find()) {
                                                            String lowerName = headerName.toLowerCase(Locale.ROOT);
                                                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                                                            if (!BridgeRules.blockedHeaders.contains(lowerName)) {
                                                                filteredHeaders.put(entry.getKey(), entry.getValue());
                                                            }
                                                        }
                                                    }
                                                    // An absent, zero or NaN timeout means 30000 ms. Any
                                                    // value is passed to RangesKt.coerceIn with 1000 and 60000 as
                                                    // bounds, and the cast to long drops any fraction,
                                                    // so 1500.7 becomes 1500.
                                                    double doubleValue = timeout != null ? timeout.doubleValue() : 0.0;
                                                    // Examples: 500 becomes 1000, 90000 becomes 60000,
                                                    // -5 becomes 1000, and absent becomes 30000.
                                                    long timeoutMs = (long) RangesKt.coerceIn(doubleValue == 0.0 || Double.isNaN(doubleValue) ? 30000.0 : doubleValue, 1000.0, 60000.0);
                                                    // The first matching allowed host ends the search;
                                                    // the spec carries the anonymous and no-cache flags
                                                    // on to request building.
                                                    result = new HttpRequestSpec(method, parsedUrl, filteredHeaders, body, timeoutMs, anonymous, noCache);
                                                    break parse;
                                                }
                                            }
                                            // Reached when the URL parsed but either isHttps() is
                                            // false or no allowed host matched.
                                            result = ResultUtils.createFailure(new IllegalArgumentException("host fora do @connect"));
                                            break parse;
                                        }
                                    }
                                    // Shared end for a missing URL and for one that did not parse.
                                    result = ResultUtils.createFailure(new IllegalArgumentException("pedido sem url"));
                                }
                                // A null throwable means result is the spec; otherwise its message
                                // is sent back as an error.
                                Throwable failure = ResultUtils.exceptionOrNull(result);
                                if (failure == null) {
                                    HttpRequestSpec spec = (HttpRequestSpec) result;
                                    Request request;
                                    try {
                                        // An IllegalArgumentException from building the request is
                                        // reported as an invalid header, not thrown.
                                        request = httpClient.buildRequest(spec);
                                    } catch (IllegalArgumentException e) {
                                        replyCallback.complete(SyncLock.errorResponse("cabe\u00e7alho inv\u00e1lido", false));
                                        break;
                                    }
                                    // Each request gets its own client built from the shared one,
                                    // so its timeout and cookie jar do not change other requests.
                                    HttpClientBuilder clientBuilder = ((HttpClient) httpClient.client).newBuilder();
                                    clientBuilder.timeout(spec.timeoutMs, TimeUnit.MILLISECONDS);
                                    // Anonymous requests use CookieJar.NO_COOKIES; all others get a
                                    // ChipDelegateHolder built on the cookie manager of the
                                    // calling WebView.
                                    clientBuilder.cookieJar = spec.anonymous ? CookieJar.NO_COOKIES : new ChipDelegateHolder(cookieManager);
                                    HttpClient client = new HttpClient(clientBuilder);
                                    HttpCall call = new HttpCall(client, request);
                                    // Wraps the reply callback together with the shared client
                                    // holder; this is the callback the queued call reports to.
                                    SyncLock callCallback = new SyncLock(replyCallback, 20, httpClient);
                                    // The executed flag lets a call be queued once; a second
                                    // attempt throws.
                                    if (!call.executed.compareAndSet(false, true)) {
                                        throw new IllegalStateException("Already Executed");
                                    }
                                    call.callStackTrace = Platform.get().getStackTraceForCloseable();
                                    ActivityHolder dispatcher = client.dispatcher;
                                    AsyncCall asyncCall = new AsyncCall(call, callCallback);
                                    // Under the dispatcher's lock the call is queued and then
                                    // takes the per-host counter of an existing call to the same
                                    // host, searching running calls first, then queued calls from
                                    // oldest to newest.
                                    synchronized (dispatcher) {
                                        ((ArrayDeque) dispatcher.pending).add(asyncCall);
                                        String requestHost = request.url().host();
                                        // share the per-host counter with a running or queued call to the same host
                                        AsyncCall existing = null;
                                        for (Object running : (ArrayDeque) dispatcher.items) {
                                            if (Intrinsics.areEqual(((AsyncCall) running).call.originalRequest.url().host(), requestHost)) {
                                                existing = (AsyncCall) running;
                                                break;
                                            }
                                        }
                                        if (existing == null) {
                                            for (Object queued : (ArrayDeque) dispatcher.pending) {
                                                if (Intrinsics.areEqual(((AsyncCall) queued).call.originalRequest.url().host(), requestHost)) {
                                                    existing = (AsyncCall) queued;
                                                    break;
                                                }
                                            }
                                        }
                                        if (existing != null) {
                                            asyncCall.callsPerHost = existing.callsPerHost;
                                        }
                                    }
                                    // Called after the lock is released; it moves queued calls
                                    // into execution.
                                    dispatcher.runPending();
                                    break;
                                }
                                String failureMessage = failure.getMessage();
                                // A failure without a message is reported as "pedido recusado".
                                replyCallback.complete(SyncLock.errorResponse(failureMessage == null ? "pedido recusado" : failureMessage, false));
                                break;
                            }
                            case "remover": {
                                // Remove: the value check is not needed here, since only a key is
                                // given.
                                ActivityHolder vault = bridge.vault;
                                String key = message.optString("k");
                                Intrinsics.checkNotNullExpressionValue(key, "optString(...)");
                                synchronized (vault) {
                                    // Stored values are never null, so a null result means the key
                                    // was absent; then nothing is saved and no change is
                                    // announced.
                                    if (((LinkedHashMap) vault.items).remove(key) == null) {
                                        return;
                                    }
                                    // Same single-task scheduling through the pending flag as in
                                    // the store case above.
                                    if (((AtomicBoolean) vault.pending).compareAndSet(false, true)) {
                                        ((ExecutorService) vault.executor).execute(new TaskRunnable(3, vault));
                                    }
                                }
                                bridge.onVaultChanged(view);
                                return;
                            }
                            // Unknown message types are ignored without a reply.
                            default:
                                break;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // Runtime exceptions leave unchanged.
            throw e;
        } catch (Exception e) {
            // the listener interface declares no checked exceptions
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCancel() {
        ((CancellableOperation) this.target).cancel();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Kind 2 returns true as soon as any provider's host handles the item; every other kind returns
        // false.
        switch (this.kind) {
            case 2: {
                // The listener is cast to ToolbarMenuItemClickListener, and its toolbar's menu
                // providers are asked in list order until one handles the item.
                ActionMenuView.OnMenuItemClickListener listener = ((ActionMenuView) this.target).onMenuItemClickListener;
                if (listener != null) {
                    Iterator it = ((ToolbarMenuItemClickListener) listener).toolbar.menuHostHelper.menuProviders.iterator();
                    while (it.hasNext()) {
                        if (((MenuProvider) it.next()).host.onMenuItemSelected()) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            default:
                ((Toolbar) this.target).getClass();
                return false;
        }
    }

    public void hideSoftInput() {
        // Target is the view whose window token is used; a null target does nothing.
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showMessage(String text) {
        // Target must be the MainActivity; the text is shown through its snackbar helper and a
        // null text is rejected first.
        Intrinsics.checkNotNullParameter(text, "texto");
        ((MainActivity) this.target).showSnackbar(text);
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // True for "1" or any case of "true", so "TRUE" gives true and "yes" gives false; a
        // missing key gives null, which parseBoolean treats as false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    @Override
    public String toString() {
        // Only kind 9 gets a custom string, built from the ContentInfo's own toString; other kinds
        // use Object.toString().
        switch (this.kind) {
            case 9:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        // A missing or empty value gives null without logging; only text that is there but not an
        // int is logged.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // For key "gcm.n.badge" with value "abc" the log reads "Couldn't parse value of
                // badge(abc) into an int", and null is returned.
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    public JSONArray getJSONArray(String key) {
        String value = getString(key);
        // Same rule as getInteger: empty gives null quietly and malformed JSON is logged before
        // returning null.
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + value + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    /**
     * Throws when WebViewFeatureInternal.MULTI_PROFILE.isSupported() is false; each call returns a new
     * kind 20 wrapper.
     */
    public BridgeHandler getOrCreateProfile(String name) {
        if (!WebViewFeatureInternal.MULTI_PROFILE.isSupported()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        // Unlike the profile-store wrapper, the kind 20 profile wrapper is not cached, so each
        // call builds a new object around the store's result.
        return new BridgeHandler(20,
                (ProfileBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileBoundaryInterface.class,
                        ((ProfileStoreBoundaryInterface) this.target).getOrCreateProfile(name)));
    }

    public String getLocalizedString(Resources resources, String packageName, String key) {
        // A direct value wins; localization keys are consulted only when it is missing or empty.
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // The "_loc_key" lookup goes through getString, so it also accepts the long
        // "gcm.notification." prefix.
        String locKey = getString(key.concat("_loc_key"));
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // The string resource is looked up by name in the given package; 0 means no such resource,
        // which is logged and gives null.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams",
                    stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        // Example: "gcm.n.title" missing, "gcm.n.title_loc_key" = "unread" naming "%1$s new", and
        // "gcm.n.title_loc_args" = [3], so the result is "3 new".
        JSONArray array = getJSONArray(key.concat("_loc_args"));
        String[] args;
        if (array == null) {
            args = null;
        } else {
            int length = array.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns non-string array items into text, for example 3 becomes "3".
                args[i] = array.optString(i);
            }
        }
        if (args == null) {
            // Without an args array, unformatted resource text is returned.
            return resources.getString(identifier);
        }
        try {
            // Too few arguments throw MissingFormatArgumentException, which is logged and gives
            // null instead of partial text.
            return resources.getString(identifier, (Object[]) args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams",
                    "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.",
                    e);
            return null;
        }
    }

    public String getString(String key) {
        // Target must be the kind 19 Bundle copy.
        BaseBundle params = (Bundle) this.target;
        // The long "gcm.notification." form is tried only when the exact key is missing and starts
        // with "gcm.n.": "gcm.n.body" missing with "gcm.notification.body" present reads the
        // latter.
        if (!params.containsKey(key) && key.startsWith("gcm.n.")) {
            String alternateKey;
            if (!key.startsWith("gcm.n.")) {
                alternateKey = key;
            } else {
                alternateKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (params.containsKey(alternateKey)) {
                key = alternateKey;
            }
        }
        // When neither form is present the original key is read, which gives null.
        return params.getString(key);
    }

    public BridgeHandler(TextView textView) {
        this.kind = 13;
        // Kind 13 stores a new TextViewHelper for the view, not the view itself.
        this.target = new TextViewHelper(textView);
    }

    public BridgeHandler(int kind, Object target) {
        // Generic form used for wrappers whose target is ready at construction, such as the kind
        // 20 and kind 21 wrappers.
        this.kind = kind;
        this.target = target;
    }

    public BridgeHandler(EditText editText) {
        this.kind = 12;
        // Kind 12 stores a SyncLock built from the EditText with 11 as its second argument.
        this.target = new SyncLock(editText, 11);
    }
}
