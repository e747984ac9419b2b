// Stand-in for the emoji library's font provider.
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** The emoji font provider: b is its loader. */
public final class yn {
    public static final String FONT_ASSET = "fonts/emoji.ttf";
    public final bo b;

    public yn(bo loader) {
        this.b = loader;
    }

    /** The provider when the app ships the font, else null (what ky.o answers). */
    public static yn create(Context context) {
        try (InputStream ignored = context.getAssets().open(FONT_ASSET)) {
            return new yn(new ur(context, FONT_ASSET));
        } catch (IOException missing) {
            return null;
        }
    }
}
