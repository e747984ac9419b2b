/*
 * Indexes a list of action entries by grid position and keeps derived views of the unit table. The
 * constructor packs each entry's x and y into one integer key for findAt. It builds the grouping
 * map lazily on the first getGroup, and lists unit names in insertion order without "militia".
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CoordinateIndex
{
    public final ArrayList entries;
    public final HashMap attributes;
    public final LinkedHashMap units;
    public final long timestamp;
    public final HashMap entriesByPosition;
    public final Lazy groups;
    public final ArrayList unitNames;
    
    public CoordinateIndex(final String name, final ArrayList entries, final HashMap attributes, final LinkedHashMap units, final long timestamp) {
        this.entries = entries;
        this.attributes = attributes;
        this.units = units;
        this.timestamp = timestamp;
        final int n = 0;
        // Sized at twice the entry count so filling it never triggers a rehash. An entry at a
        // position already taken replaces the earlier one.
        final HashMap e = new HashMap(entries.size() * 2);
        for (int size = entries.size(), i = 0; i < size; ++i) {
            final ActionEntry actionEntry = (ActionEntry)entries.get(i);
            // key packs both coordinates into one number
            e.put(actionEntry.x * 1000 + actionEntry.y, actionEntry);
        }
        this.entriesByPosition = e;
        // LazyThreadSafetyMode.NONE computes the map on first access without locking, so that
        // first read must not happen from two threads at once.
        this.groups = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PayloadHolder(n, this));
        final ArrayList<Object> list2 = new ArrayList<Object>();
        for (final Object next : this.units.keySet()) {
            if (!Intrinsics.areEqual((String)next, "militia")) {
                list2.add(next);
            }
        }
        this.unitNames = list2;
    }
    
    public final List getGroup(final int i) {
        final List list = (List)((Map)this.groups.getValue()).get(i);
        // A group number missing from the map yields an empty list rather than null.
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }
    
    public final ActionEntry findAt(final Coordinates coordinates) {
        // Uses the same x*1000+y key as the constructor, so (12, 345) looks up 12345. Keys stay
        // distinct only while y lies within 0..999, and a position with no entry yields null.
        return (ActionEntry)this.entriesByPosition.get(coordinates.x * 1000 + coordinates.y);
    }
}
