package app.locations;

import app.search.SearchQueryObserver;

/** The search-text source of the location search screen: it passes what is typed on as queries. */
public class LocationRepository extends SearchQueryObserver {
}
