package coroutine.intrinsics;

public enum CoroutineSingletons {
    /**
     * Returned by getSuspendedMarker to mean the call suspended instead of producing a result.
     */
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(CoroutineSingletons.values());

}
