/*
 * Maps each journey type to a string code from getJourneyType; for example, OPEN_RETURN gives
 * OpenReturn and SEASON gives Season.
 */
package journey;

public enum JourneyType2 {
    SINGLE("Single"), RETURN("Return"), OPEN_RETURN("OpenReturn"), SEASON("Season");

    private final String journeyType;

    JourneyType2(String journeyType) {
        this.journeyType = journeyType;
    }

    public final String getJourneyType() {
        return journeyType;
    }
}
