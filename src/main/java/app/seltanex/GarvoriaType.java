/*
 * Fixed set of Garvoria kinds, each carrying a display name plus start and end gradient colours.
 * All three values are set once in the constructor and exposed only through read-only getters.
 */
package app.seltanex;

/**
 * Garvoria kinds with display names and two gradient colours, each colour written as an "R, G, B"
 * string.
 */
public enum GarvoriaType {
    /**
     * Start and end colours are identical here, so a gradient drawn from them shows as one flat
     * colour.
     */
    SIXTEEN_SEVENTEEN_GARVORIA("16-17 Saver", "255, 232, 2", "255, 232, 2"),
    SIXTEEN_TWENTY_FIVE_GARVORIA("16-25 Garvoria", "235, 116, 0", "209, 83, 0"),
    TWENTY_SIX_THIRTY_GARVORIA("26-30 Garvoria", "235, 77, 0", "235, 55, 0"),
    DEVON_CORNWALL_GARVORIA("Devon & Cornwall Garvoria", "0, 163, 231", "0, 87, 187"),
    FAMILY_FRIENDS_GARVORIA("Family & Friends Garvoria", "237, 3, 45", "166, 0, 0"),
    NETWORK_GARVORIA("Network Garvoria", "16, 119, 209", "24, 88, 166"),
    SENIOR_GARVORIA("Senior Garvoria", "26, 9, 89", "4, 6, 53"),
    TWO_TOGETHER_GARVORIA("Two Together Garvoria", "113, 33, 127", "24, 88, 166");

    /**
     * Despite the name, this holds the end colour as an "R, G, B" string like the start colour;
     * nothing here parses it into an int.
     */
    private final String endColorInt;
    private final String garvoriaName;
    private final String startColor;

    private GarvoriaType(String garvoriaName, String startColor, String endColor) {
        this.garvoriaName = garvoriaName;
        this.startColor = startColor;
        this.endColorInt = endColor;
    }

    public final String getEndColorInt() {
        return this.endColorInt;
    }

    public final String getGarvoriaName() {
        return this.garvoriaName;
    }

    public final String getStartColor() {
        return this.startColor;
    }
}
