/*
 * One Comparator class whose constructor argument picks which of thirteen orderings compare
 * applies, covering strings, views, entries and timestamped records. compare casts both arguments
 * to the type that branch expects, so a comparator must be used only on elements matching its
 * kind. No state is kept beyond the kind, so one instance can be reused across sorts.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderComparator implements Comparator {

    /**
     * Branch selector: 0 to 11 pick a case, any other value falls to ordering views by their top
     * edge.
     */
    public final int kind;

    public OrderComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        int kind = this.kind;
        final Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        switch (kind) {
            case 0:
                String left = (String) a;
                String right = (String) b;
                Intrinsics.checkNotNullParameter(left, "a");
                Intrinsics.checkNotNullParameter(right, "b");
                int min = Math.min(left.length(), right.length());
                // Compara a partir do quinto caractere.
                for (int startIndex = 4; startIndex < min; startIndex++) {
                    char charLeft = left.charAt(startIndex);
                    char charRight = right.charAt(startIndex);
                    if (charLeft != charRight) {
                        // Example: "abcdX" versus "abcdA" reaches index 4, 'X' (88) against 'A'
                        // (65), and returns 1.
                        if (Intrinsics.compare(charLeft, charRight) >= 0) {
                            return 1;
                        }
                        return -1;
                    }
                }
                int lengthLeft = left.length();
                int lengthRight = right.length();
                if (lengthLeft == lengthRight) {
                    return 0;
                }
                // With a shared compared part, the shorter string comes first.
                return lengthLeft < lengthRight ? -1 : 1;
            case 1:
                View viewA = (View) a;
                View viewB = (View) b;
                WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                // Higher Z sorts first, so the view drawn on top leads the list.
                float zA = ViewCompat.getZ(viewA);
                float zB = ViewCompat.getZ(viewB);
                if (zA > zB) {
                    return -1;
                }
                return zA < zB ? 1 : 0;
            case 2:
                ItemEntry entryA = (ItemEntry) a;
                ItemEntry entryB = (ItemEntry) b;
                RecyclerView recycler = entryA.recycler;
                boolean noRecycler = recycler == null;
                // Entries with a recycler come before those without.
                if (noRecycler != (entryB.recycler == null)) {
                    return noRecycler ? 1 : -1;
                }
                boolean pinned = entryA.pinned;
                // Pinned entries come next, ahead of unpinned ones.
                if (pinned != entryB.pinned) {
                    return pinned ? -1 : 1;
                }
                // Operands are reversed so higher priority comes first: priorities 5 and 2 give
                // -3, putting the 5 first.
                int byPriority = entryB.priority - entryA.priority;
                if (byPriority != 0) {
                    return byPriority;
                }
                // Ties on priority keep ascending position order.
                int byPosition = entryA.position - entryB.position;
                if (byPosition != 0) {
                    return byPosition;
                }
                return 0;
            case 3:
                // Cases 3 and 4 both sort labels ignoring case, so "apple" precedes "Banana".
                return comparator.compare(((ActionEntry) a).label, ((ActionEntry) b).label);
            case 4:
                return comparator.compare(((ActionEntry) a).label, ((ActionEntry) b).label);
            case 5:
                // Elements are pairs; only the second value's sortKey decides the order.
                return ComparisonsKt.compareValues(((AgendaCommand) ((Pair) a).getSecond()).sortKey, ((AgendaCommand) ((Pair) b).getSecond()).sortKey);
            case 6:
                return ComparisonsKt.compareValues(((ListItem) a).sortKey(), ((ListItem) b).sortKey());
            case 7:
                return ComparisonsKt.compareValues(((AgendaCommand) a).sortKey, ((AgendaCommand) b).sortKey);
            case 8:
                Ranked rankedA = (Ranked) a;
                Ranked rankedB = (Ranked) b;
                return rankedA.rank - rankedB.rank;
            case 9:
                return ComparisonsKt.compareValues(((EventRecord) a).timestamp, ((EventRecord) b).timestamp);
            case 10:
                // b and a are swapped, so newer timestamps come first; case 11 does the same.
                return ComparisonsKt.compareValues(((PortraitData) b).timestamp, ((PortraitData) a).timestamp);
            case 11:
                return ComparisonsKt.compareValues(((PortraitData) b).timestamp, ((PortraitData) a).timestamp);
            default:
                View firstView = (View) a;
                View secondView = (View) b;
                // Views with a smaller top, higher on screen, come first.
                return firstView.getTop() - secondView.getTop();
        }
    }
}
