/*
 * Wraps a regex matcher and its input text, building the list of matches on the first request and
 * handing back that cached list on later requests.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;

public final class MatchSequence {
    public MatchList matches;
    public final Matcher matcher;
    public final CharSequence input;

    public MatchSequence(Matcher matcher, CharSequence input) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.matcher = matcher;
        this.input = input;
    }

    public final List getMatches() {
        // Built once on first call; while the field stays set, later calls return the same
        // MatchList without rescanning.
        if (this.matches == null) {
            this.matches = new MatchList(this);
        }
        MatchList matchList = this.matches;
        Intrinsics.checkNotNull(matchList);
        return matchList;
    }
}
