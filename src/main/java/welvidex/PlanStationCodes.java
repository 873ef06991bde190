/*
 * Holds a fixed two-item list of station code strings, built with Kotlin's listOf and returned
 * through a raw-typed getter.
 */
package welvidex;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PlanStationCodes
{
    public static final List getCodes() {
        return codes;
    }

    private static final List<String> codes = CollectionsKt.listOf(new String[] { "LON", "REA" });

}
