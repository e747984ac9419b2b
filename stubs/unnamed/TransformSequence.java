// Stand-in for kotlin.sequences.TransformingSequence: each element mapped by the function.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformSequence implements Iterable {
    public final Iterable source;
    public final Function1 transformer;

    public TransformSequence(Iterable source, Function1 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        Iterator inner = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return transformer.invoke(inner.next());
            }
        };
    }
}
