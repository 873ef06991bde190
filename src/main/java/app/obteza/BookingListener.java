/*
 * Callback that receives the SelectedOption chosen by the user.
 */
package app.obteza;

public interface BookingListener {
    void onResult(SelectedOption selectedOption);
}
