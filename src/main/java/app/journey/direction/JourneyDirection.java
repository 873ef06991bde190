/*
 * Three directions, each carrying a fixed int code from 1 to 3.
 */
package app.journey.direction;

public enum JourneyDirection {
    OUTWARD(1),
    RETURN(2),
    BOTH(3);

    private final int value;

    JourneyDirection(int value) {
        this.value = value;
    }
}
