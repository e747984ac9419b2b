// Stand-in for the emoji library's metadata loader callback.
package unnamed;

/** Font load callback: onLoaded on success with the typeface, onFailed on failure. */
public abstract class MetadataRepoLoaderCallback {
    /**
     * EmojiCompat's onLoaded receives a MetadataRepo, not a typeface.
     */
    public abstract void onLoaded(Object typeface);

    public abstract void onFailed(Throwable error);
}
