/*
 * Filters the given villages by the query on their label and sorts the hits with OrderComparator
 * 3. The form and kind arguments are not kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The origin picker's search (kind 0): the player's villages whose name or coordinates hold the query, by name. */
public final class OriginSearch extends SearchListDialog.Source {
    public final List villages;

    public OriginSearch(AttackForm form, List villages, EmptyEntry screen, int kind) {
        super(screen);
        this.villages = villages;
        // The whole list shows on an empty query, so a short query never asks for more letters.
        key.target = villages;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Trimmed and lowercased with ROOT, so " Vila " searches for "vila"; an empty query is
        // contained in every label and keeps them all.
        String query = ((String) result).trim().toLowerCase(Locale.ROOT);
        ArrayList<ActionEntry> found = new ArrayList<>();
        for (Object item : villages) {
            ActionEntry village = (ActionEntry) item;
            if (village.label.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(village);
            }
        }
        found.sort(new OrderComparator(3));
        return found;
    }
}
