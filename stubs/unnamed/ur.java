// Stand-in for the emoji library's asset font loader.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.Executor;

/** Loads a font from the app's assets on the executor handed to it (g, under lock e). */
public final class ur extends bo {
    public final Context a;
    public final String b;
    public final Object e = new Object();
    public Executor g;

    public ur(Context context, String assetPath) {
        this.a = context;
        this.b = assetPath;
    }

    @Override
    public void g(ey callback) {
        Executor executor;
        synchronized (e) {
            executor = g;
        }
        executor.execute(() -> {
            Typeface typeface;
            try {
                typeface = Typeface.createFromAsset(a.getAssets(), b);
            } catch (Throwable error) {
                callback.F(error);
                return;
            }
            callback.G(typeface);
        });
    }
}
