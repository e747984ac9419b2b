// Stand-in for kotlin.jvm.internal.CallableReference's NO_RECEIVER marker.
package unnamed;

public final class CallableRefs {
    public static final Object NO_RECEIVER = new Object();
}
