/*
 * Rebases a theme through Resources.Theme.rebase, which reapplies its styles against its
 * resources' current configuration.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ThemeCompat
{
    public static void rebaseTheme(final Resources.Theme theme) {
        theme.rebase();
    }
}
