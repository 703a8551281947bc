package app.text.regex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class Regex implements Serializable {
    public final Pattern pattern;

    public Regex(String str) {
        Pattern compile = Pattern.compile(str);
        this.pattern = compile;
    }

    /**
     * Keeps trailing empty strings, unlike String.split. With pattern "," the input "a,,b," gives
     * ["a", "", "b", ""]. No match returns a one-element list holding the input.
     */
    public final List split(String str) {
        kotlin.text.StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = this.pattern.matcher(str);
        if (!matcher.find()) {
            return kotlin.collections.CollectionsKt.listOf(str.toString());
        }
        ArrayList arrayList = new ArrayList(10);
        int i = 0;
        do {
            arrayList.add(str.subSequence(i, matcher.start()).toString());
            i = matcher.end();
        } while (matcher.find());
        arrayList.add(str.subSequence(i, str.length()).toString());
        return arrayList;
    }

    @Override
    public String toString() {
        String pattern = this.pattern.toString();
        return pattern;
    }
}
