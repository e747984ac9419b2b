/*
 * Function object standing for MatchSequence.next. invoke takes a MatchSequence and returns the
 * match after its current one, searching with a new matcher from the same pattern over the same
 * input. It returns null once the search start passes the end of the input.
 */
package unnamed;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MatchNextFunction extends FunctionReferenceImpl implements Function1
{
    /**
     * Shared instance with arity 1 and no bound receiver, so the sequence arrives as the argument.
     */
    public static final MatchNextFunction NEXT=new MatchNextFunction(1,CallableReference.NO_RECEIVER,MatchSequence.class,"next","next()Lkotlin/text/MatchResult;");
    
    public MatchNextFunction(final int arity, final Object receiver, final Class owner, final String name, final String signature)
    {
        super(arity,receiver,owner,name,signature,0);
    }
    
    @Override
    public final Object invoke(final Object value) {
        final MatchSequence sequence=(MatchSequence)value;
        Intrinsics.checkNotNullParameter(sequence,"p0");
        final CharSequence input = sequence.input;
        final Matcher matcher = sequence.matcher;
        // an empty match moves one character further so the search advances
        int start;
        if (matcher.end() == matcher.start()) {
            start = 1;
        }
        else {
            start = 0;
        }
        start+=matcher.end();
        // Example: input "ab" with an empty match at 2 gives start 3, which exceeds length 2, so
        // null ends the sequence.
        if (start <= input.length()) {
            final Matcher matcher2 = matcher.pattern().matcher(input);
            Intrinsics.checkNotNullExpressionValue(matcher2, "matcher(...)");
            return LangUtils.matchFrom(matcher2, start, input);
        }
        return null;
    }
}
