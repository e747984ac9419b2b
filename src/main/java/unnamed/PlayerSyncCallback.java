/*
 * Handles the string result of a script run in a browser tab, parsed as JSON, and keeps per-tab
 * state in step with it. The result is dropped unless the session is still in the activity's open
 * tabs, its host still equals the domain given at construction, and the activity is not destroyed.
 * From the parsed object it shows a notification for each readable entry of "eventos", stores a
 * changed non-blank "jogador" value on the session and in SharedPreferences keyed by world, then
 * decides from "comandos" whether a companion memo tab should exist, opening or closing it. The
 * activity's prefs and panel must be set before a change reaches them, otherwise an
 * uninitialised-property exception is thrown.
 */
package unnamed;

import android.content.SharedPreferences;
import android.webkit.ValueCallback;

import com.psevolution.paulinhoscripts.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayerSyncCallback implements ValueCallback {
    public final MainActivity activity;
    public final BrowserSession session;
    public final String domain;

    public PlayerSyncCallback(MainActivity activity, BrowserSession tab, String domain) {
        this.activity = activity;
        this.session = tab;
        this.domain = domain;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String str = (String) value;
        MainActivity activity = this.activity;
        // A result arriving after its tab was closed changes nothing.
        if (!activity.openTabs.contains(this.session)) {
            return;
        }
        BrowserSession session = this.session;
        String world = session.world;
        if (Intrinsics.areEqual(session.host, this.domain) && !activity.destroyed) {
            JSONObject normalized2;
            if (str != null) {
                try {
                    // The text "null" is treated the same as no result.
                    if (str.equals("null")) {
                        str = null;
                    }
                    normalized2 = str != null ? new JSONObject(str) : null;
                } catch (Exception unused) {
                    // Any parse failure leaves the object null, which skips the whole update.
                    normalized2 = null;
                }
            } else {
                normalized2 = null;
            }
            if (normalized2 != null) {
                JSONArray arrayOpt = normalized2.optJSONArray("eventos");
                if (arrayOpt != null) {
                    int limit = arrayOpt.length();
                    for (int li = 0; li < limit; li++) {
                        // optJSONObject gives null for entries that are not objects, and entries
                        // parseAviso rejects with null show no notification.
                        AvisoData notificationEvent = AvisoReader.parseAviso(arrayOpt.optJSONObject(li));
                        if (notificationEvent != null) {
                            AvisoNotifier.INSTANCE.showWebNotification(activity, notificationEvent);
                        }
                    }
                }
                // optString returns an empty string for a missing key, which the blank check turns
                // into null, so a missing player never overwrites the stored one.
                String nullIfBlank = normalized2.optString("jogador");
                if (StringsKt.isBlank(nullIfBlank)) {
                    nullIfBlank = null;
                }
                // Only a changed name writes prefs and refreshes the world list and panel.
                if (nullIfBlank != null && !nullIfBlank.equals(session.player)) {
                    session.player = nullIfBlank;
                    SharedPreferences prefs2 = activity.prefs;
                    if (prefs2 != null) {
                        prefs2.edit().putString("jogador:" + world, nullIfBlank).apply();
                        MainActivity activity2 = this.activity;
                        activity2.refreshWorldList();
                        CommandPanel ap = activity2.panel;
                        if (ap != null) {
                            ap.refreshIfReady();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("painel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                }
                boolean hasMemo = session.memo != null;
                long since = session.lastSync;
                JSONObject commands = normalized2.optJSONObject("comandos");
                // n defaults to 0, proxima becomes null when missing or JSON null, and enviaAqui
                // defaults to true.
                CommandBatch batch = commands == null ? null : new CommandBatch(commands.optInt("n"), (!commands.isNull("proxima") && commands.has("proxima")) ? Long.valueOf(commands.optLong("proxima")) : null, commands.optBoolean("enviaAqui", true));
                long currentTimeMillis = System.currentTimeMillis();
                SchedulerDecision decision;
                // The memo tab stays open while a command for this tab is due within 30 minutes,
                // otherwise for at most 3 minutes after it was first kept open
                if (batch == null || !batch.sendHere || batch.pendingCount <= 0 || batch.nextTime == null || batch.nextTime - currentTimeMillis > 1800000L) {
                    if (!hasMemo) {
                        decision = new SchedulerDecision(false, 0L);
                    } else {
                        // A since of 0 marks the first call that keeps the memo tab open, so the
                        // window starts now. Example: with no due command, a memo tab first kept
                        // at time T stays until a call at T + 180000 ms or later closes it.
                        if (since == 0) {
                            since = currentTimeMillis;
                        }
                        if (currentTimeMillis - since >= 180000) {
                            decision = new SchedulerDecision(false, 0L);
                        } else {
                            decision = new SchedulerDecision(true, since);
                        }
                    }
                } else {
                    // A command for this tab due within 30 minutes, for example 1200000 ms ahead,
                    // keeps the tab with since reset to 0, so the 3-minute window restarts once
                    // commands stop.
                    decision = new SchedulerDecision(true, 0L);
                }
                // Stored so the next call measures the 3-minute window from the same start.
                session.lastSync = decision.since;
                // Active with no memo tab opens one; inactive with a memo tab closes it; the other
                // two combinations change nothing.
                if (!decision.active || session.memo != null) {
                    if (!decision.active && session.memo != null) {
                        BrowserSession browserSession = session.memo;
                        activity.closeTab(browserSession);
                        CommandPanel ap2 = activity.panel;
                        if (ap2 != null) {
                            ap2.refreshIfReady();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("painel");
                            throw null;
                        }
                    }
                } else {
                    MainActivity activity3 = this.activity;
                    BrowserSession memoTab = activity3.createTab(session, world, true);
                    memoTab.webView.loadUrl("https://" + this.domain + "/game.php?screen=memo");
                    // Recorded on the session so the next call sees the memo tab as existing.
                    session.memo = memoTab;
                    CommandPanel ap3 = activity.panel;
                    if (ap3 != null) {
                        ap3.refreshIfReady();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("painel");
                        throw null;
                    }
                }
            }
        }
    }
}
