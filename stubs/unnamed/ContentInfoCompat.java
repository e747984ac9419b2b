// Stand-in for androidx core ContentInfoCompat: its Compat interface, the content-info accessors.
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    public interface Compat {
        ClipData getClip();

        int getFlags();

        ContentInfo getWrapped();

        int getSource();
    }
}
