/*
 * Robolectric tests for view and framework helpers: accessibility action values, window-insets
 * animation dispatch down a view tree, visibility transitions that suppress parent layout, a popup
 * show and dismiss runnable with its touch listener, a guideline view, motion attribute parsing,
 * toolbar overflow and cascading menus, activity state saving, and the several targets
 * BridgeHandler wraps. Anything driven by time is advanced with idle(), which moves the main
 * looper's clock forward by a set number of milliseconds. Each test builds its own views; only the
 * application context is shared.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.*;
import android.view.accessibility.AccessibilityNodeProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.psevolution.paulinhoscripts.AppShellTest;
import com.psevolution.paulinhoscripts.MainActivity;
import com.psevolution.paulinhoscripts.R;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
  final Context ctx = RuntimeEnvironment.getApplication();
  /**
   * idle(0) runs only tasks already due, while larger values also fire delayed runnables and
   * animation frames.
   */
  static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
  /**
   * Builds an event at (x, 10); action 0 is ACTION_DOWN and 1 is ACTION_UP.
   */
  static MotionEvent ev(int action, float x) { return MotionEvent.obtain(0, 0, action, x, 10, 0); }
  /**
   * Returns a 50 ms animator with the listener attached but not started, so each test picks start,
   * cancel or reverse.
   */
  static ValueAnimator run(VisibilityTransitionListener l) {
    ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(50);
    a.addListener(l);
    return a;
  }

  @Test
  public void accessibilityActionIdsEqualityNames() {
    assertEquals(16, AccessibilityAction.ACTION_CLICK.getId());
    assertEquals(android.R.id.accessibilityActionScrollUp, AccessibilityAction.ACTION_SCROLL_UP.getId());
    // Equality and hashCode compare only the id, so an action built with another arguments class
    // still equals ACTION_CLICK.
    assertEquals(AccessibilityAction.ACTION_CLICK, new AccessibilityAction(16, AccessibilityViewCommand.SetTextArguments.class));
    assertEquals(AccessibilityAction.ACTION_CLICK.hashCode(), new AccessibilityAction(16).hashCode());
    assertNotEquals(AccessibilityAction.ACTION_CLICK, AccessibilityAction.ACTION_EXPAND);
    assertEquals("AccessibilityActionCompat: ACTION_CLICK", AccessibilityAction.ACTION_CLICK.toString());
    // toString uses the known action name, else the given label, else ACTION_UNKNOWN.
    assertEquals("AccessibilityActionCompat: Abrir", new AccessibilityAction(null, 777, "Abrir", null, null).toString());
    assertEquals("AccessibilityActionCompat: ACTION_UNKNOWN", new AccessibilityAction(778).toString());
  }

  @Test
  public void insetsRecordTranslateProgressReset() {
    FrameLayout root = new FrameLayout(ctx), branch = new FrameLayout(ctx);
    View inner = new View(ctx);
    root.addView(branch); branch.addView(inner);
    // Attaching root to an activity window gives the views real positions for the insets helpers.
    Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
    idle(0);
    InsetsViewCallback cb = new InsetsViewCallback(branch), cb2 = new InsetsViewCallback(inner);
    branch.setTag(R.id.tag_window_insets_animation_callback, new InsetsCallbackHolder(cb));
    inner.setTag(R.id.tag_window_insets_animation_callback, new InsetsCallbackHolder(cb2));
    inner.layout(0, 40, 10, 50);
    branch.layout(0, 300, 100, 400);
    WindowInsets in = new WindowInsets.Builder().build();
    // Recording stores each callback's start position and the insets instance it saw.
    InsetsAnimationHelper.recordInsetsPosition(root, in, false);
    assertEquals(0, cb2.startY);
    assertSame(in, cb2.insets);
    branch.layout(0, 100, 100, 200);
    WindowInsetsAnimationCompat anim = new WindowInsetsAnimationCompat(8, null, 100);
    // branch moved from top 300 to 100, so it is translated by 300 - 100 = 200 to stay where it
    // started.
    InsetsAnimationHelper.applyTranslation(root, anim);
    assertEquals(200f, branch.getTranslationY(), 0.01);
    inner.setTranslationY(5);
    anim.setFraction(0.5f);
    // At fraction 0.5 the translation shrinks to 200 * (1 - 0.5) = 100.
    InsetsAnimationHelper.dispatchProgress(root, new WindowInsetsCompat(in), Arrays.asList(anim));
    assertEquals(100f, branch.getTranslationY(), 0.01);
    InsetsAnimationHelper.resetTranslation(root);
    assertEquals(0f, branch.getTranslationY(), 0.01);
    // Reset clears branch's translation, while inner keeps the 5 set by hand above.
    assertEquals(5f, inner.getTranslationY(), 0.01);
    inner.setTag(R.id.tag_window_insets_animation_callback, "x");
    // A tag of the wrong type is treated as no callback.
    assertNull(InsetsAnimationHelper.getCallback(inner));
    inner.setTag(R.id.tag_on_apply_window_listener, "x");
    // With no usable listener tag, dispatch returns the insets unchanged.
    assertSame(in, InsetsAnimationHelper.dispatchApplyWindowInsets(inner, in));
  }

  @Test
  public void visibilityTransition() {
    FrameLayout parent = new FrameLayout(ctx);
    View v = new View(ctx), c = new View(ctx), r = new View(ctx);
    parent.addView(v); parent.addView(c); parent.addView(r);
    VisibilityTransitionListener l = new VisibilityTransitionListener(v, View.INVISIBLE);
    // Building the listener already suppresses the parent's layout.
    assertTrue(parent.isLayoutSuppressed());
    run(l).start(); idle(200);
    assertEquals(View.INVISIBLE, v.getVisibility());
    // When the animation ends, the target visibility is applied and suppression lifted.
    assertFalse(parent.isLayoutSuppressed());
    ValueAnimator b = run(new VisibilityTransitionListener(c, View.GONE));
    b.start(); b.cancel();
    // A cancelled run leaves the view visible but still lifts suppression.
    assertEquals(View.VISIBLE, c.getVisibility());
    assertFalse(parent.isLayoutSuppressed());
    r.setVisibility(View.INVISIBLE);
    VisibilityTransitionListener rl = new VisibilityTransitionListener(r, View.GONE);
    run(rl).reverse(); idle(200);
    // A reversed run leaves r visible with the parent still suppressed.
    assertEquals(View.VISIBLE, r.getVisibility());
    assertTrue(parent.isLayoutSuppressed());
    rl.onTransitionPause();
    // Pausing applies GONE and lifts suppression; resuming suppresses again.
    assertFalse(parent.isLayoutSuppressed());
    assertEquals(View.GONE, r.getVisibility());
    rl.onTransitionResume();
    assertTrue(parent.isLayoutSuppressed());
    Transition t = new Transition().addListener(rl);
    rl.onTransitionEnd(t);
    // Ending the transition removes the listener from it.
    assertTrue(t.listeners.isEmpty());
  }

  @Test
  public void popupShowFlagsAndDismissTask() {
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    TextView content = new TextView(ctx);
    act.setContentView(content);
    content.layout(0, 0, 100, 50);
    PopupHolder h = new PopupHolder(new PopupWindow(new View(ctx), 100, 50), content);
    // With animated set and anchorLaidOut given, mode 1 shows the popup and fades content from 0
    // to 1.
    h.animated = true; h.anchorLaidOut = content;
    new PopupRunnable(h, 1).run();
    assertTrue(h.popupWindow.isShowing());
    assertEquals(0f, content.getAlpha(), 0.01);
    assertNotNull(h.animator);
    idle(1000);
    assertEquals(1f, content.getAlpha(), 0.01);
    // Once the fade ends, alpha is 1 and the animator reference is cleared.
    assertNull(h.animator);
    h.pendingFlags = 1 | 2 | 4096; h.invalidatePosted = true;
    new PopupRunnable(h, 0).run();
    // Mode 0 dispatches the pending flags as the list [0, 108] and clears pendingFlags and
    // invalidatePosted.
    assertEquals(Arrays.asList(0, 108), h.dispatched);
    assertEquals(0, h.pendingFlags);
    assertFalse(h.invalidatePosted);
    PopupTouchListener t = new PopupTouchListener(0, h);
    // Mode 0 does not consume the touch, and neither the up event nor a down at x 150, beyond
    // content's 100 px width, dismisses the popup.
    assertFalse(t.onTouch(content, ev(0, 10)));
    t.onTouch(content, ev(1, 10));
    idle(300);
    assertTrue(h.popupWindow.isShowing());
    t.onTouch(content, ev(0, 150));
    idle(300);
    assertTrue(h.popupWindow.isShowing());
    t.onTouch(content, ev(0, 10));
    idle(300);
    // A down at x 10, inside content, dismisses it within 300 ms.
    assertFalse(h.popupWindow.isShowing());
    PopupHolder p = new PopupHolder(new PopupWindow(new View(ctx), 10, 10), content);
    content.setAlpha(0.3f);
    new PopupRunnable(p, 1).run();
    // Without animated, showing resets content alpha to 1 instead of fading.
    assertEquals(1f, content.getAlpha(), 0.01);
    CheckBox box = new CheckBox(ctx);
    PopupTouchListener g = new PopupTouchListener(1, new GestureDetector(ctx, new GestureDetector.SimpleOnGestureListener() {
      public boolean onDown(MotionEvent e) { return true; }
    }));
    assertFalse(g.onTouch(box, ev(0, 1)));
    box.setChecked(true);
    // Mode 1 consumes the down only while the CheckBox is checked.
    assertTrue(g.onTouch(box, ev(0, 1)));
  }

  @Test
  public void guidelineView() {
    GuidelineView g = new GuidelineView(ctx);
    g.setLayoutParams(new GuidelineParams(50, 50));
    g.setVisibility(View.VISIBLE);
    // Asking for VISIBLE is ignored; the view stays GONE.
    assertEquals(View.GONE, g.getVisibility());
    int e = View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY);
    g.measure(e, e);
    // It measures to 0 by 0 even under an exact 80 px spec.
    assertEquals(0, g.getMeasuredWidth() + g.getMeasuredHeight());
    g.layout(0, 0, 0, 0);
    assertFalse(g.isLayoutRequested());
    g.setGuidelineBegin(12); g.setGuidelineEnd(7); g.setGuidelinePercent(0.5f);
    GuidelineParams p = (GuidelineParams) g.getLayoutParams();
    assertEquals(12, p.guideBegin); assertEquals(7, p.guideEnd); assertEquals(0.5f, p.guidePercent, 0);
    // Each guideline setter writes into GuidelineParams and requests a new layout.
    assertTrue(g.isLayoutRequested());
  }

  @Test
  public void attributeReader() {
    AttributeReader r = new AttributeReader();
    r.speed = 9;
    r.readAttributes(ctx, Robolectric.buildAttributeSet().addAttribute(R.attr.motionPathRotate, "1.5").build());
    // motionPathRotate is read into scale, and speed keeps its earlier 9 because that attribute
    // was absent.
    assertEquals(1.5f, r.scale, 0.001); assertEquals(9f, r.speed, 0.001);
    r.readAttributes(ctx, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.motionStagger, "2.5")
        .addAttribute(R.attr.pathMotionArc, "flip")
        .addAttribute(R.attr.transitionEasing, "decelerate")
        .addAttribute(R.attr.animateRelativeTo, "@id/tag_on_apply_window_listener").build());
    // motionStagger sets speed, "flip" for pathMotionArc maps to count 3, and animateRelativeTo
    // stores the resource id in type.
    assertEquals(2.5f, r.speed, 0.001); assertEquals(3, r.count);
    assertEquals(R.id.tag_on_apply_window_listener, r.type);
  }

  @Test
  public void overflowMenuAndHover() {
    // calls counts prepare calls in [0] and item selections in [1]; handles sets what selection
    // returns.
    int[] calls = new int[2];
    boolean[] handles = {true};
    Toolbar bar = new Toolbar(ctx);
    bar.addMenuProvider(new MenuProvider(new MenuProvider.Host() {
      public void onPrepareMenu() { calls[0]++; }
      public boolean onMenuItemSelected() { calls[1]++; return handles[0]; }
    }));
    MenuBuilder menu = bar.getMenu();
    MenuItemImpl plain = menu.add(1, "a");
    SubMenuBuilder sub = menu.addSubMenu(2, "b");
    sub.add(3, "c");
    ActionMenuPresenter pr = (ActionMenuPresenter) bar.menuView.presenter;
    assertTrue(bar.showOverflowMenu());
    // Showing the overflow prepares the menu once; its popup is anchored at END and shares the
    // presenter's callback.
    assertEquals(1, calls[0]);
    OverflowMenuPopup pop = pr.overflowPopup;
    assertEquals(Gravity.END, pop.gravity);
    assertSame(pr.popupPresenterCallback, pop.popup.callback);
    assertTrue(pop.isShowing());
    menu.changeMenuMode();
    // Changing menu mode does not prepare the menu again.
    assertEquals(1, calls[0]);
    assertTrue(menu.dispatchMenuItemSelected(menu, plain));
    handles[0] = false;
    assertFalse(menu.dispatchMenuItemSelected(menu, plain));
    // Selection returns what the provider returns, and both dispatches reached it.
    assertEquals(2, calls[1]);
    assertFalse(bar.menuView.menuBuilderCallback.onMenuItemSelected(menu, plain));
    CascadingMenuPopup cascade = (CascadingMenuPopup) pop.popup;
    cascade.menuItemHoverListener.onItemHoverEnter(menu, sub.item);
    idle(150);
    // Leaving the item 150 ms after entering cancels the pending submenu, so only the root menu
    // shows.
    cascade.menuItemHoverListener.onItemHoverExit(menu, sub.item);
    idle(300);
    assertEquals(1, cascade.showingMenus.size());
    // Hover from a different menu opens nothing.
    cascade.menuItemHoverListener.onItemHoverEnter(new MenuBuilder(ctx), sub.item);
    idle(300);
    assertEquals(1, cascade.showingMenus.size());
    cascade.menuItemHoverListener.onItemHoverEnter(menu, sub.item);
    idle(250);
    // Staying on the submenu item for 250 ms opens it as a second cascading level.
    assertEquals(2, cascade.showingMenus.size());
    assertTrue(pr.hideOverflowMenu());
    // Hiding dismisses the popup and clears overflowPopup.
    assertNull(pr.overflowPopup);
    assertFalse(pop.isShowing());
    pr.overflowButton = new View(ctx);
    OverflowMenuPopup sp = new OverflowMenuPopup(pr, ctx, sub, null);
    // A submenu popup without its own anchor uses the overflow button.
    assertSame(pr.overflowButton, sp.anchorView);
    pr.actionButtonPopup = sp; sp.onDismiss();
    // Dismissing it clears actionButtonPopup.
    assertNull(pr.actionButtonPopup);
    sub.item.flags |= 32;
    // With flag bit 32 set on the item, no anchor is chosen.
    assertNull(new OverflowMenuPopup(pr, ctx, sub, null).anchorView);
  }

  @Test
  public void stateNotifierAndStateSaversOnSaveAndBack() {
    ActivityController<MainActivity> ac = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity a = ac.get();
    // Opening the file chooser registers the seletor_arquivos result launcher that state saving
    // records below.
    assertTrue(AppShellTest.chrome(a.currentTab).onShowFileChooser(a.currentTab.webView, v -> { }, AppShellTest.PICK_FILE));
    AttackForm form = new AttackForm(new EmptyEntry(a, a.panel.host, a.panel), new ListItem("br1", "x", "br", "p"), null);
    // Mode 4 opens the date picker under tag novo-comando-dia.
    new OrderFormClickListener(form, 4).onClick(null);
    MaterialDatePicker picker = a.getSupportFragmentManager().findFragmentByTag("novo-comando-dia");
    assertTrue(picker.started);
    // the form's day comes preselected; the calendar's listeners (StateNotifier 0) keep OK and the header in step
    assertTrue(picker.confirmButton.isEnabled());
    // StateNotifier mode 1 disables the calendar's selection, and OK goes disabled with it.
    new StateNotifier(1, picker.calendar).disableAll();
    assertFalse(picker.confirmButton.isEnabled());
    LocalDate day = form.date.plusDays(5);
    picker.calendar.select(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
    assertTrue(picker.confirmButton.isEnabled());
    // A new selection re-enables OK and sets the header to the US "MMM d, y" form of the day.
    assertEquals(DateTimeFormatter.ofPattern("MMM d, y", Locale.US).format(day), picker.headerSelectionText.getText().toString());
    Bundle out = new Bundle();
    ac.saveInstanceState(out);
    Bundle all = out.getBundle(BaseActivity.SAVED_STATE_KEY);
    Bundle res = all.getBundle("android:support:activity-result");
    // Saved state holds the one request code and the launched file chooser key.
    assertEquals("[1]", res.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS").toString());
    assertEquals("[seletor_arquivos]", res.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS").toString());
    assertEquals("[seletor_arquivos]", res.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS").toString());
    assertTrue(all.getBundle("android:support:lifecycle").isEmpty());
    assertFalse(picker.started);
    // Saving stopped the picker and left the lifecycle's last event at ON_STOP.
    assertSame(LifecycleEvent.ON_STOP, a.lifecycleRegistry.lastEvent);
    assertEquals("[novo-comando-dia]", all.getBundle("android:support:fragments").getStringArrayList("added").toString());
    assertTrue(a.getSupportFragmentManager().stateSaved);
    a.onBackPressed();
    // With state saved and nothing else to pop, back finishes the activity.
    assertTrue(a.isFinishing());
  }

  /**
   * Records invalidateOptionsMenu calls instead of rebuilding a menu.
   */
  public static class Screen extends ComponentActivity {
    boolean menuInvalidated;
    @Override public void invalidateOptionsMenu() { menuInvalidated = true; }
  }

  @Test
  public void uiRefresh() {
    Screen s = Robolectric.buildActivity(Screen.class).setup().get();
    new UiRefreshTask(s, 0).run();
    assertTrue(s.menuInvalidated);
    // Mode 0 invalidates the menu and does not finish the activity.
    assertFalse(s.isFinishing());
  }

  @Test
  public void bridgeKinds() throws Exception {
    ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("t", "olá"), ContentInfo.SOURCE_CLIPBOARD)
        .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
    // Wrapping ContentInfo delegates clip, flags and source to it and wraps its toString.
    BridgeHandler ci = new BridgeHandler(info);
    assertEquals("olá", ci.getClip().getItemAt(0).getText());
    assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, ci.getFlags());
    assertEquals(ContentInfo.SOURCE_CLIPBOARD, ci.getSource());
    assertSame(info, ci.getWrapped());
    assertEquals("ContentInfoCompat{" + info + "}", ci.toString());
    ThreadPoolExecutor pool = (ThreadPoolExecutor) new ActivityHolder().executor;
    assertEquals(0, pool.getCorePoolSize());
    // The holder's pool keeps no core threads and runs tasks on threads named as shown.
    assertEquals("OkHttp Dispatcher", pool.submit(() -> Thread.currentThread().getName()).get());
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    // deliver hands the message to the one listener whatever the origin.
    assertEquals(1, WebViewGlue.deliver(a.currentTab.webView, "{}", "https://x.example", true));
    assertTrue(Arrays.asList(WebViewGlueCommunicator.factory.getWebViewFeatures()).contains("MULTI_PROFILE"));
    assertNotNull(WebViewGlueCommunicator.factory.getStatics());
    assertNotNull(WebViewGlueCommunicator.factory.getWebkitToCompatConverter());
    BridgeHandler store = BridgeHandler.getProfileStoreInstance();
    // The profile store is a singleton, and profiles are named as requested.
    assertSame(store, BridgeHandler.getProfileStoreInstance());
    assertEquals("jogo", ((org.chromium.support_lib_boundary.ProfileBoundaryInterface) store.getOrCreateProfile("jogo").target).getName());
    AccessibilityNodeProvider np = (AccessibilityNodeProvider) new BridgeHandler(7).target;
    assertNull(np.createAccessibilityNodeInfo(0));
    // BridgeHandler(7) acts as a node provider with no nodes that refuses every action.
    assertFalse(np.performAction(0, 16, null));
  }

  @Test
  public void focusKeyboardAndBounds() {
    ActivityController<Activity> ac = Robolectric.buildActivity(Activity.class).setup();
    Activity act = ac.get();
    LinearLayout box = new LinearLayout(act);
    EditText edit = new EditText(act);
    TextView label = new TextView(act);
    box.addView(label); box.addView(edit);
    act.setContentView(box);
    InputMethodManager imm = act.getSystemService(InputMethodManager.class);
    new BridgeHandler(0, edit).focusEditor();
    idle(0);
    assertTrue(edit.isFocused());
    // Before the window has focus, the editor gets focus but the keyboard stays hidden.
    assertFalse(shadowOf(imm).isSoftInputVisible());
    ac.windowFocusChanged(true);
    new BridgeHandler(0, edit).focusEditor();
    idle(0);
    // After window focus the same call also shows the keyboard.
    assertTrue(shadowOf(imm).isSoftInputVisible());
    new BridgeHandler(0, edit).hideSoftInput();
    assertFalse(shadowOf(imm).isSoftInputVisible());
    new BridgeHandler(0, label).focusEditor();
    idle(0);
    // A non-editable TextView target also brings the keyboard up.
    assertTrue(shadowOf(imm).isSoftInputVisible());
    // A null target makes hideSoftInput a no-op rather than a failure.
    new BridgeHandler(0, (Object) null).hideSoftInput();
    RecyclerView rv = new RecyclerView(ctx);
    rv.setPadding(3, 0, 7, 0);
    RecyclerView.LayoutManager lm = new RecyclerView.LayoutManager() {
      public void fill(RecyclerView r) {}
      public int scrollBy(int x, int y) { return 0; }
      public void scrollToPosition(int p) {}
      public boolean isHorizontal() { return false; }
    };
    lm.mRecyclerView = rv; lm.mWidth = 100;
    View child = new View(ctx);
    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(10, 10);
    lp.mDecorInsets.set(0, 4, 0, 6); lp.topMargin = 2; lp.bottomMargin = 1;
    rv.addView(child, lp);
    child.layout(0, 20, 10, 50);
    BridgeHandler vb = new BridgeHandler(11, lm);
    // Parent end is width minus right padding, 100 - 7 = 93, and start is the left padding, 3.
    assertEquals(93, vb.getParentEnd());
    assertEquals(3, vb.getParentStart());
    assertSame(child, vb.getChildAt(0));
    // Child start is top minus decor top minus top margin, 20 - 4 - 2 = 14; end is bottom plus
    // decor bottom plus bottom margin, 50 + 6 + 1 = 57.
    assertEquals(14, vb.getChildStart(child));
    assertEquals(57, vb.getChildEnd(child));
  }
}
