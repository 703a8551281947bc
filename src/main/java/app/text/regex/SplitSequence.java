/*
 * Lazy sequence of pieces of an input that holds the offset, the limit and a match-finding
 * function; each iterator call starts a new SplitIterator over this state.
 */
package app.text.regex;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class SplitSequence implements Sequence {
    public final CharSequence input;
    public final int limit;
    public final Function2 pattern;

    public SplitSequence(String input, int offset, int limit, MatchFinder pattern) {
        this.input = input;
        this.offset = offset;
        this.limit = limit;
        this.pattern = pattern;
    }

    public final int offset;

    @Override
    public Iterator iterator() {
        return new SplitIterator(this);
    }
}
