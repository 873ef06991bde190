/*
 * Injects the station search fragment's dependencies through this subcomponent.
 */
package app.stationsearch;

/**
 * Subcomponent of the station search screen, made from {@link di.AppModule} by the app component.
 */
public interface StationSearchComponent {
    void inject(StationSearchFragment fragment);
}
