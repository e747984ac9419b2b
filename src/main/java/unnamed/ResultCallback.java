/*
 * Lets a loader hand back one result of any type once it is ready.
 */
package unnamed;

/** A one-value callback (onResult receives the result). */
public interface ResultCallback {
    void onResult(Object value);
}
