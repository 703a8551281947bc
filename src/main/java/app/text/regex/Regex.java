/*
 * Wraps a compiled pattern and splits text around its matches.
 */
package app.text.regex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern pattern;

    public Regex(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /**
     * Splits around every match with no limit and keeps empty pieces, so "a,b," split on "," gives
     * [a, b, ""]; with no match, the whole input comes back as a single item.
     */
    public final List split(String input) {
        // Checks that the limit, fixed at zero here, is not negative.
        kotlin.text.StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = this.pattern.matcher(input);
        if (!matcher.find()) {
            return kotlin.collections.CollectionsKt.listOf(input.toString());
        }
        ArrayList parts = new ArrayList(10);
        int start = 0;
        do {
            parts.add(input.subSequence(start, matcher.start()).toString());
            start = matcher.end();
        } while (matcher.find());
        parts.add(input.subSequence(start, input.length()).toString());
        return parts;
    }

    @Override
    public String toString() {
        return this.pattern.toString();
    }
}
