// Stand-in for the emoji library's font request loader (here the font comes from the app's assets).
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.Executor;

/** Loads a font from the app's assets on the executor handed to it (set under lock). */
public final class FontRequestMetadataLoader extends MetadataRepoLoader {
    public final Context context;
    public final String assetPath;
    public final Object lock = new Object();
    public Executor executor;

    public FontRequestMetadataLoader(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    public void load(MetadataRepoLoaderCallback callback) {
        Executor executor;
        synchronized (lock) {
            executor = this.executor;
        }
        // With no executor set this stub fails here, while the library makes its own background
        // executor.
        executor.execute(() -> {
            Typeface typeface;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (Throwable error) {
                callback.onFailed(error);
                return;
            }
            callback.onLoaded(typeface);
        });
    }
}
