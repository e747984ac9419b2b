/*
 * Handles clicks for MainActivity controls, choosing the behavior from an action code fixed at
 * construction. Codes 0 and 4 reload the current tab's WebView, 1 and 3 enter and leave
 * fullscreen, 2 builds and shows the main menu, and any other value opens the about dialog. The
 * menu rows read live state from the activity, its loader's update info, the server name table and
 * the shared preferences. Each row hands its clicks to a separate handler object that is built
 * with the activity and that row's own code.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import com.psevolution.paulinhoscripts.MainActivity;
import com.psevolution.paulinhoscripts.R;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several buttons; the same activity is paired with a different action
 * code for each.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int flag;
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                BrowserSession tab = mainActivity.currentTab;
                WebView webView;
                // With no current tab, or a tab whose WebView is not yet set, the click is
                // ignored.
                if (tab == null || (webView = tab.webView) == null) {
                    return;
                }
                webView.reload();
                return;
            case 1:
                flag = MainActivity.DEFAULT_FLAG;
                mainActivity.setFullscreen(true);
                return;
            // Builds a fresh menu on every click, so each row shows the state current at that
            // moment.
            case 2:
                LoaderHolder loaderHolder = mainActivity.loader;
                if (loaderHolder == null) {
                    // The loader must be assigned before the menu opens; this Kotlin call always
                    // throws, so the throw after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("carregador");
                    throw null;
                }
                UpdateInfo updateInfo = loaderHolder.updateInfo;
                // The bare domain is handed to the home row before the server row's subtitle is
                // decorated below.
                String domain = mainActivity.getDomain();
                String string3 = mainActivity.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                DialogBuilder dialogBuilder = new DialogBuilder(mainActivity, string3, mainActivity.menuSubtitle);
                String string4 = mainActivity.getString(R.string.menu_inicio);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                DialogBuilder.addItem$default(dialogBuilder, R.drawable.ic_house, string4, mainActivity.getString(R.string.menu_inicio_apoio), null, new HomeClickHandler(mainActivity, 0, domain), 24);
                String string5 = mainActivity.getString(R.string.menu_servidor);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                List servers = ServerNames.servers;
                // When the domain has a display name, the subtitle joins both, e.g. name "Main"
                // for "example.com" gives "Main  ·  example.com"; otherwise the bare domain is
                // shown.
                String str = (String) ((Map) ServerNames.namesByDomain).get(domain);
                if (str != null) {
                    domain = str + "  ·  " + domain;
                }
                DialogBuilder.addItem$default(dialogBuilder, R.drawable.ic_globe, string5, domain, NoopIcon.instance, new ServerClickHandler(mainActivity, 1), 16);
                String string6 = mainActivity.getString(R.string.menu_atualizar_pacote);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                String string7;
                // Shows the pending version when update info exists, else the fallback text; the
                // null test on getString only exists to allow the assignment inside the condition.
                if (updateInfo == null || (string7 = mainActivity.getString(R.string.menu_atualizar_pacote_apoio, updateInfo.version)) == null) {
                    string7 = mainActivity.getString(R.string.menu_atualizar_pacote_sem);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                }
                DialogBuilder.addItem$default(dialogBuilder, R.drawable.ic_refresh_cw, string6, string7, null, new ServerClickHandler(mainActivity, 2), 24);
                String string8 = mainActivity.getString(R.string.menu_tela_deitada);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                // Each toggle row starts checked from the activity's current state and passes
                // changes to a ScreenClickHandler with codes 0, 1 and 2 in turn.
                DialogBuilder.addItem$default(dialogBuilder, R.drawable.ic_rectangle_horizontal, string8, mainActivity.getString(R.string.menu_tela_deitada_apoio), new CheckableItem(mainActivity.isTabletLandscape(), new ScreenClickHandler(mainActivity, 0)), null, 48);
                String string9 = mainActivity.getString(R.string.menu_tela_cheia);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                DialogBuilder.addItem$default(dialogBuilder, R.drawable.ic_maximize, string9, mainActivity.getString(R.string.menu_tela_cheia_apoio), new CheckableItem(mainActivity.isFullscreen(), new ScreenClickHandler(mainActivity, 1)), null, 48);
                String string10 = mainActivity.getString(R.string.menu_tela_acesa);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                String string11 = mainActivity.getString(R.string.menu_tela_acesa_apoio);
                SharedPreferences sharedPreferences = mainActivity.prefs;
                if (sharedPreferences == null) {
                    // Preferences must be loaded before the menu opens, with the same
                    // always-throwing check as for the loader.
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The third toggle's state comes from the "telaAcesa" preference and reads as off
                // when the key is absent.
                DialogBuilder.addItem$default(dialogBuilder, R.drawable.ic_sun, string10, string11, new CheckableItem(sharedPreferences.getBoolean("telaAcesa", false), new ScreenClickHandler(mainActivity, 2)), null, 48);
                String string12 = mainActivity.getString(R.string.menu_sobre);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                DialogBuilder.addItem$default(dialogBuilder, R.drawable.ic_info, string12, mainActivity.getString(R.string.menu_sobre_apoio), NoopIcon.instance, new ServerClickHandler(mainActivity, 3), 16);
                // Shown only after every row has been added.
                dialogBuilder.show();
                return;
            case 3:
                flag = MainActivity.DEFAULT_FLAG;
                mainActivity.setFullscreen(false);
                return;
            // Same reload path as code 0, for a second control.
            case 4:
                BrowserSession tab2 = mainActivity.currentTab;
                WebView webView2;
                if (tab2 == null || (webView2 = tab2.webView) == null) {
                    return;
                }
                webView2.reload();
                return;
            // Every code outside 0 to 4 falls through to the about dialog.
            default:
                flag = MainActivity.DEFAULT_FLAG;
                mainActivity.showAboutDialog();
                return;
        }
    }
}
