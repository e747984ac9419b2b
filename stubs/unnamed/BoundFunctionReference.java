// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl: a reference to a named function.
package unnamed;

public abstract class BoundFunctionReference {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
