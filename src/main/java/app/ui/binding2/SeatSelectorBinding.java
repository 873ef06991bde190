/*
 * Wraps a SeatSelectorView that is itself the layout root, so getRoot and seatSelector return the
 * same object and no child lookup is done.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selridex.feature.calrenia.view.SeatSelectorView;

public final class SeatSelectorBinding implements ViewBinding {
  @NonNull
  private final SeatSelectorView rootView;

  @NonNull
  public final SeatSelectorView seatSelector;

  private SeatSelectorBinding(@NonNull SeatSelectorView rootView,
      @NonNull SeatSelectorView seatSelector) {
    this.rootView = rootView;
    this.seatSelector = seatSelector;
  }

  @Override
  @NonNull
  public SeatSelectorView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatSelectorBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a root of any other type fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SeatSelectorView seatSelector = (SeatSelectorView) rootView;

    return new SeatSelectorBinding((SeatSelectorView) rootView, seatSelector);
  }
}
