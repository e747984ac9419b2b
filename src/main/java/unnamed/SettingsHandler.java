/*
 * Base for handlers of HandlerEvent objects, with one shared default instance. applySettings only
 * rejects a null settings argument and otherwise does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsHandler {
    public static final DefaultSettingsHandler DEFAULT_HANDLER = new DefaultSettingsHandler();
    public abstract void handle(HandlerEvent event);

    public void applySettings(HandlerState state, HandlerSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
    }
}
