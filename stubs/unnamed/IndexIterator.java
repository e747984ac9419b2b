// Stand-in for kotlin.ranges.IntProgressionIterator; hasNext is a field the callers read.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator<Integer> {
    private final int last;
    private final int step;
    private int next;
    public boolean hasNext;

    public IndexIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.hasNext = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (step > 0 ? (long) value + step > last : (long) value + step < last) {
            hasNext = false;
        } else {
            next = value + step;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
