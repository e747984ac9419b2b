// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl: only its constructor is called.
package unnamed;

public abstract class BoundFunctionReference {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature) {
    }
}
