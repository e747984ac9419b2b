package unnamed;

// Stand-in for library settings passed to SettingsHandler.applySettings.
public final class HandlerSettings {
}
