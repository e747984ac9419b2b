/*
 * Reads styled XML attributes for one view element into four public fields. readAttributes
 * resolves the set against StyleableIds.READER_ATTRS, and ATTR_INDEX_MAP turns the styleable index
 * of each attribute that is present into a case number that picks which field to read. The
 * TypedArray is recycled once the loop ends.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class AttributeReader
{
    /**
     * Keys are styleable indices and values are case numbers in readAttributes. An index absent
     * from the map gets 0 from get and falls to default. For example, index 4 maps to 2, so it is
     * read into count.
     */
    public static final SparseIntArray ATTR_INDEX_MAP;
    public int count;
    public float scale;
    public int type;
    public float speed;
    
    static {
        (ATTR_INDEX_MAP = new SparseIntArray()).append(2, 1);
        AttributeReader.ATTR_INDEX_MAP.append(4, 2);
        AttributeReader.ATTR_INDEX_MAP.append(5, 3);
        AttributeReader.ATTR_INDEX_MAP.append(1, 4);
        AttributeReader.ATTR_INDEX_MAP.append(0, 5);
        AttributeReader.ATTR_INDEX_MAP.append(3, 6);
    }
    
    public final void readAttributes(final Context context, final AttributeSet set) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, StyleableIds.READER_ATTRS);
        // getIndexCount covers only attributes actually set, so a field keeps its prior value when
        // its attribute is absent. Each read also passes the current field as the fallback.
        for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
            final int index = obtainStyledAttributes.getIndex(i);
            switch (AttributeReader.ATTR_INDEX_MAP.get(index)) {
                default: {
                    break;
                }
                case 1: {
                    this.scale = obtainStyledAttributes.getFloat(index, this.scale);
                    break;
                }
                case 2: {
                    this.count = obtainStyledAttributes.getInt(index, this.count);
                    break;
                }
                case 3: {
                    // A string is taken as it is. Otherwise the integer indexes
                    // Easing.NAMED_EASING, and an out-of-range value throws.
                    if (obtainStyledAttributes.peekValue(index).type == TypedValue.TYPE_STRING) {
                        final String string = obtainStyledAttributes.getString(index);
                    }
                    else {
                        final String s = Easing.NAMED_EASING[obtainStyledAttributes.getInteger(index, 0)];
                    }
                    break;
                }
                case 4: {
                    final int int1 = obtainStyledAttributes.getInt(index, 0);
                    break;
                }
                case 5: {
                    this.type = AttributeLookup.lookupId(obtainStyledAttributes, index, this.type);
                    break;
                }
                case 6: {
                    this.speed = obtainStyledAttributes.getFloat(index, this.speed);
                    break;
                }
            }
        }
        // The TypedArray must not be read after recycle, so this call stays after the loop.
        obtainStyledAttributes.recycle();
    }
}
