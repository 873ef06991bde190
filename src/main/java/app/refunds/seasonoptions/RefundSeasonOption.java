/*
 * Four refund choices for a season ticket card. Each pairs a string resource id for its label with
 * a value string.
 */
package app.refunds.seasonoptions;

import com.firstgreatwestern.R;

public enum RefundSeasonOption {
    /**
     * NONE carries a null value, so callers of getValue must handle null.
     */
    NONE(R.string.refund_season_option_no_card, (String) null),
    RETURN(R.string.refund_season_option_return_card, "NearestStation"),
    LOST_STOLEN(R.string.refund_season_option_lost_stolen, "LostOrStolen"),
    DESTROY(R.string.refund_season_option_destroy, "Destroyed");

    private final int text;
    /**
     * This field is not final, but only the constructor assigns it.
     */
    private String value;

    private RefundSeasonOption(int text, String value) {
        this.text = text;
        this.value = value;
    }

    public final int getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }
}
