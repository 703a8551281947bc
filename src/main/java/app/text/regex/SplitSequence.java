package app.text.regex;

import java.util.Iterator;

import functions.TwoArgFunction;
import sequences.LazySequence;

public final class SplitSequence implements LazySequence {
    public final CharSequence input;
    public final int limit;
    public final TwoArgFunction pattern;

    public SplitSequence(String str, int i, int i2, MatchFinder matchFinder) {
        this.input = str;
        this.offset = i;
        this.limit = i2;
        this.pattern = matchFinder;
    }

    public final int offset;

    @Override
    public Iterator iterator() {
        // Each call starts a new SplitIterator over the same input, offset, limit and pattern.
        return new SplitIterator(this);
    }
}
