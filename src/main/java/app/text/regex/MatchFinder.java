package app.text.regex;

import kotlin.jvm.functions.Function2;

/**
 * The next-delimiter finder of a SplitSequence (a Kotlin (CharSequence, Int) function). No member
 * of its own.
 */
public interface MatchFinder extends Function2 {
}
