/*
 * Finds target villages in the world's CoordinateIndex. A query that parses as coordinates returns
 * at most the one village at that spot. Otherwise it returns the villages whose names contain the
 * query, ignoring case, sorted by distance from the form's origin, or by OrderComparator 4 when
 * there is no origin, and capped at MAX_ROWS.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The target picker's search over all the world's villages: coordinates find the village there,
 * two or more letters find names holding them, nearest to the origin first. The origin (from the
 * form, when it holds coordinates) is kept in the shared holder for the row labels.
 */
public final class TargetSearch extends SearchListDialog.Source {
    public static final int MAX_ROWS = 50;

    public final ValueHolder origin;
    public final CoordinateIndex index;

    public TargetSearch(AttackForm form, ValueHolder origin, EmptyEntry screen, CoordinateIndex index) {
        super(screen);
        this.origin = origin;
        this.index = index;
        // Read once, when the picker is built; later edits to the origin field do not change it.
        origin.value = InputParser.parsePoint(AttackForm.readText(form.originLayout));
    }

    @Override
    public Object invokeSuspend(Object result) {
        String query = ((String) result).trim();
        ArrayList<ActionEntry> found = new ArrayList<>();
        Coordinates point = InputParser.parsePoint(query);
        // Set before any return, so the empty text can name the coordinates searched; it is null
        // for a name search.
        key.target = point;
        if (point != null) {
            ActionEntry village = index.findAt(point);
            if (village != null) {
                found.add(village);
            }
            return found;
        }
        // A blank or one-letter query returns an empty list.
        if (query.length() < 2) {
            return found;
        }
        String lower = query.toLowerCase(Locale.ROOT);
        for (Object item : index.entries) {
            ActionEntry village = (ActionEntry) item;
            if (village.name.toLowerCase(Locale.ROOT).contains(lower)) {
                found.add(village);
            }
        }
        Coordinates from = (Coordinates) origin.value;
        if (from == null) {
            found.sort(new OrderComparator(4));
        } else {
            found.sort((a, b) -> Double.compare(InputParser.distance(from, a.getTarget()), InputParser.distance(from, b.getTarget())));
        }
        // Copies the first 50 into a new list instead of returning a view of the full one.
        return found.size() > MAX_ROWS ? new ArrayList<>(found.subList(0, MAX_ROWS)) : found;
    }
}
