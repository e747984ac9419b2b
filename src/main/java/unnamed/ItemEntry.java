/*
 * An alert with fixed id and text. The list fields are mutable and start as null, false and 0
 * until list code sets them; PortraitData.parse fills only id and text.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** An alert of a portrait (id, text); as a list entry it also has the ordering fields OrderComparator 2 reads. */
public final class ItemEntry {
    public final String id;
    public final String text;
    public RecyclerView recycler;
    public boolean pinned;
    public int priority;
    public int position;

    public ItemEntry(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
