package departures.ui;

/**
 * Subcomponent of the live times tab, made from {@link modules.DeparturesFragmentModule} by the app
 * component.
 */
public interface DeparturesFragmentComponent {
    void inject(DeparturesFragment fragment);
}
