package app.text.regex;

import java.util.Iterator;

/**
 * The iterator of a SplitSequence. Only the signatures SplitSequence uses: no job reaches it, so
 * it does not iterate.
 */
public final class SplitIterator implements Iterator {
    public final SplitSequence sequence;

    public SplitIterator(SplitSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        throw new UnsupportedOperationException();
    }
}
