package unnamed;

// Stand-in for a library event passed to SettingsHandler.handle.
public final class HandlerEvent {
}
