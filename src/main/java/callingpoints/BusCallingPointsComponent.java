/*
 * Has one injection method, which fills a BusCallingPointsFragment's @Inject fields.
 */
package callingpoints;

/**
 * Subcomponent of the bus calling points screen, made from {@link BusCallingPointsModule} by the
 * app component.
 */
public interface BusCallingPointsComponent {
    void inject(BusCallingPointsFragment fragment);
}
