package w5;

/**
 * The container AppHelper.c() makes for kinds outside 2 to 9. No job reaches it; only the
 * constructor AppHelper calls.
 */
public final class m_2 {
    public m_2(boolean allowNullValues) {
    }
}
