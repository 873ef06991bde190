/*
 * Dagger-style component that fills the injected members of the date-time picker fragment.
 */
package app.presenter;

/**
 * Injects the change of journey's date and time picker dialog.
 */
public interface DateTimePickerComponent {
    void inject(DateTimePickerFragment fragment);
}
