// Stand-in for the emoji library's metadata loader.
package unnamed;

/** A font loader: load starts loading and reports to the callback. */
public abstract class MetadataRepoLoader {
    public abstract void load(MetadataRepoLoaderCallback callback);
}
