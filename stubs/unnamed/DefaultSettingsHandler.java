package unnamed;

// Stand-in for the library's default settings handler: ignores events.
public final class DefaultSettingsHandler extends SettingsHandler {
    @Override
    public void handle(HandlerEvent event) {
    }
}
