/*
 * Wraps a single MessagingBanner that is itself the root view; no child lookups are done.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.selridex.designcomponents.text.MessagingBanner;

import androidx.viewbinding.ViewBinding;

public final class MessagingBannerBinding2 implements ViewBinding {
  @NonNull
  private final MessagingBanner rootView;

  @NonNull
  public final MessagingBanner banner;

  private MessagingBannerBinding2(@NonNull MessagingBanner rootView,
      @NonNull MessagingBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @NonNull
  public MessagingBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingBannerBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner and the root are the same object. The cast throws ClassCastException if rootView is
    // not a MessagingBanner.
    MessagingBanner banner = (MessagingBanner) rootView;

    return new MessagingBannerBinding2((MessagingBanner) rootView, banner);
  }
}
