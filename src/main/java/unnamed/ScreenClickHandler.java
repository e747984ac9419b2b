/*
 * Passes a menu switch's new checked state to the activity, choosing the action by kind.
 */
package unnamed;

import android.widget.CompoundButton;

import com.psevolution.paulinhoscripts.MainActivity;

/**
 * The menu's screen switches, each remembered in the prefs: kind 0 landscape, 1 fullscreen, 2 keep
 * the screen on ("telaAcesa").
 */
public final class ScreenClickHandler implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int kind;

    public ScreenClickHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The pref is written before the screen settings are applied again, so
                // applyScreenPrefs reads the new value.
                activity.prefs.edit().putBoolean(MainActivity.PREF_LANDSCAPE, checked).apply();
                activity.applyScreenPrefs();
                return;
            case 1:
                // Fullscreen goes straight to setFullscreen; nothing is written to the prefs here.
                activity.setFullscreen(checked);
                return;
            // Every kind other than 0 and 1 lands here, so kind 2 and any unknown kind both toggle
            // keep-on.
            default:
                activity.prefs.edit().putBoolean(MainActivity.PREF_KEEP_ON, checked).apply();
                activity.applyScreenPrefs();
        }
    }
}
