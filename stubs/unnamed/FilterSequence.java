// Stand-in for kotlin.sequences.FilteringSequence: keeps the elements whose predicate answer equals sendWhen.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public final class FilterSequence implements Iterable {
    public final Iterable source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilterSequence(Iterable source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        Iterator inner = source.iterator();
        return new Iterator() {
            private Object pending;
            private boolean ready;

            @Override
            public boolean hasNext() {
                while (!ready && inner.hasNext()) {
                    Object item = inner.next();
                    if (((Boolean) predicate.invoke(item)) == sendWhen) {
                        pending = item;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                Object item = pending;
                pending = null;
                return item;
            }
        };
    }
}
