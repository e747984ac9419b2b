package unnamed;

// Stand-in for a library message object passed to GameEventListener.
public final class GameMessage {
}
