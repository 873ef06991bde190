/*
 * Wraps a header layout whose root is itself an AlertView and exposes it both as the root and as
 * alertView. The inflate overloads create the layout and pass it to bind, which only checks for
 * null and casts.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;
import com.selridex.app.ui.alert.AlertView;

import androidx.viewbinding.ViewBinding;

public final class RealTimeTrainAlertHeaderBinding implements ViewBinding {
  @NonNull
  private final AlertView rootView;

  @NonNull
  public final AlertView alertView;

  private RealTimeTrainAlertHeaderBinding(@NonNull AlertView rootView) {
    this.rootView = rootView;
    // Both fields refer to the same object, so a change made through alertView also shows on the
    // root.
    this.alertView = rootView;
  }

  @NonNull
  public AlertView getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeTrainAlertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealTimeTrainAlertHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_real_time_train_alert_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeTrainAlertHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RealTimeTrainAlertHeaderBinding((AlertView) rootView);
  }
}
