/*
 * Lists the season lengths, each with a display label and a rank that getOrder returns: 1 for
 * weekly, 2 for monthly and 3 for annual.
 */
package app.cytania;

public enum SeasonPeriod {
    SEASON_WEEKLY("Weekly", 1),
    SEASON_MONTHLY("Monthly", 2),
    SEASON_ANNUAL("Annual", 3);

    private final String value;
    private final int order;

    SeasonPeriod(String value, int order) {
        this.value = value;
        this.order = order;
    }

    public final int getOrder() {
        return order;
    }
}
