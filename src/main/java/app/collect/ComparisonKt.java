/*
 * Static helpers that forward comparison and comparator requests to Ordering and float max/min to
 * Floats, returning their results unchanged and keeping no state.
 */
package app.collect;

import java.util.Comparator;

public final class ComparisonKt extends BaseOrdering {
    public static int compare(Comparable a, Comparable b) {
        return Ordering.compare(a, b);
    }

    public static Comparator natural() {
        return Ordering.natural();
    }

    public static Comparator fromComparator(Comparator comparator) {
        return Ordering.fromComparator(comparator);
    }

    public static Comparator arbitrary() {
        return Ordering.arbitrary();
    }

    /**
     * The first value is a separate parameter, so a call always passes at least one float even
     * when rest is empty.
     */
    public static float max(float first, float...  rest){
        return Floats.max(first, rest);
    }

    public static float min(float first, float...  rest){
        return Floats.min(first, rest);
    }
}
