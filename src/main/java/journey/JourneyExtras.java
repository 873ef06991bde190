/*
 * Holds the outward and return bike counts of a journey; both start at 0 and change only through
 * their setters.
 */
package journey;

/**
 * The bike places chosen for a journey: outward (selectedBikeCount) and return (selectedBikeRCount).
 */
public class JourneyExtras {
    private int selectedBikeCount;
    private int selectedBikeRCount;

    public void setSelectedBikeCount(int selectedBikeCount) {
        this.selectedBikeCount = selectedBikeCount;
    }

    public void setSelectedBikeRCount(int selectedBikeRCount) {
        this.selectedBikeRCount = selectedBikeRCount;
    }
}
