// Stand-in for the emoji library's font provider configuration.
package unnamed;

/** The emoji font provider configuration: its metadata loader loads the font. */
public final class FontRequestEmojiCompatConfig {
    private final MetadataRepoLoader metadataLoader;

    public FontRequestEmojiCompatConfig(MetadataRepoLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }

    public MetadataRepoLoader getMetadataRepoLoader() {
        return metadataLoader;
    }
}
