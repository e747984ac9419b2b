package unnamed;

import android.content.res.TypedArray;

// Stand-in for ConstraintLayout's id lookup: a referenced id, else the plain int value.
public final class AttributeLookup {
    public static int lookupId(TypedArray array, int index, int defaultValue) {
        int id = array.getResourceId(index, defaultValue);
        return id != -1 ? id : array.getInt(index, -1);
    }
}
