// Stand-in for kotlin.ResultKt: a result is the value itself, or a ResultFailure.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class ResultUtils {
    public static Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new ResultFailure(exception);
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
