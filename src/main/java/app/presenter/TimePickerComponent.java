/*
 * Dagger-style component that fills the injected members of the time picker dialog.
 */
package app.presenter;

/**
 * Injects the date and time picker dialog.
 */
public interface TimePickerComponent {
    void inject(TimePickerDialogFragment fragment);
}
