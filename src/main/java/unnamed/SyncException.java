/*
 * A checked exception that carries only a message, with no cause.
 */
package unnamed;

// A refusal of the sync server (its "erro" text) or a missing push setup ("sem Firebase").
public final class SyncException extends Exception {
    public SyncException(String message) {
        super(message);
    }
}
