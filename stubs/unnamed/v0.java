// Stand-in for androidx core ContentInfoCompat.Compat: the content-info accessors.
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface v0 {
    ClipData a();

    int e();

    ContentInfo i();

    int m();
}
