/*
 * Receives callbacks for game errors, messages, starting and stopping.
 */
package unnamed;

public interface GameEventListener {
    void onError(GameMessage gameMessage);

    void onMessage(GameMessage gameMessage);

    void onStart();

    void onStop();
}
