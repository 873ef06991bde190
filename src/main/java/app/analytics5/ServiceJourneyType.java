/*
 * Tags the outbound and return service lists with a numeric-string id, exposed by getId, and a
 * list name stored alongside it.
 */
package app.analytics5;

public enum ServiceJourneyType {

    SERVICES_OUTBOUND("10", "service_outbound"),
    SERVICES_RETURN("11", "service_return");

    private final String id;
    private final String listName;

    ServiceJourneyType(String id, String listName) {
        this.id = id;
        this.listName = listName;
    }

    public final String getId() {
        return id;
    }
}
