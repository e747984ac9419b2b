// Stand-in for kotlin's MatchResult.groupValues: group 0..n of a match, "" for a group that did not take part.
package unnamed;

import java.util.AbstractList;

public final class MatchList extends AbstractList<String> {
    public final MatchSequence match;

    public MatchList(MatchSequence match) {
        this.match = match;
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = match.matcher.group(index);
        return group != null ? group : "";
    }
}
