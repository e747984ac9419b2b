package unnamed;

// Stand-in for a library state passed to SettingsHandler.applySettings.
public final class HandlerState {
}
