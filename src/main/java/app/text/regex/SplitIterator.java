/*
 * Wraps a SplitSequence in the Iterator interface and keeps that sequence in a final field.
 */
package app.text.regex;

import java.util.Iterator;

/**
 * The iterator of a SplitSequence. It does not iterate: hasNext and next throw
 * UnsupportedOperationException.
 */
public final class SplitIterator implements Iterator {
    /**
     * Set once in the constructor, so each iterator stays tied to one sequence.
     */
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
