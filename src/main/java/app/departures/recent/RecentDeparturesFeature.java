/*
 * Declares one callback with no arguments and no result; each implementer decides what showing the
 * suggestion does.
 */
package app.departures.recent;

/**
 * Reports that a recently viewed departure board was opened again from the live times tab.
 */
public interface RecentDeparturesFeature {

    void showSuggestion();
}
