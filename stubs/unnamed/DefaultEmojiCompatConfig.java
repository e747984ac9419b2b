// Stand-in for the emoji library's default configuration: finds the font provider (null when none).
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class DefaultEmojiCompatConfig {
    public static final String FONT_ASSET = "fonts/emoji.ttf";

    /** The provider configuration when the app ships the font, else null. */
    public static FontRequestEmojiCompatConfig create(Context context) {
        // Checks a bundled asset; the library queries installed font providers instead.
        try (InputStream ignored = context.getAssets().open(FONT_ASSET)) {
            return new FontRequestEmojiCompatConfig(new FontRequestMetadataLoader(context, FONT_ASSET));
        } catch (IOException missing) {
            return null;
        }
    }
}
