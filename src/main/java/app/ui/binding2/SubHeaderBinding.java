/*
 * Binds a layout whose root is itself a SubHeaderSurface, exposing that one view both as the root
 * and as the subHeader field; there are no children to look up.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.selridex.designcomponents.headers.SubHeaderSurface;
import androidx.viewbinding.ViewBinding;

public final class SubHeaderBinding implements ViewBinding {
  @NonNull
  private final SubHeaderSurface rootView;

  @NonNull
  public final SubHeaderSurface subHeader;

  private SubHeaderBinding(@NonNull SubHeaderSurface rootView,
      @NonNull SubHeaderSurface subHeader) {
    this.rootView = rootView;
    this.subHeader = subHeader;
  }

  @NonNull
  public SubHeaderSurface getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHeaderBinding bind(@NonNull View rootView) {
    // Needed because no lookup touches rootView; casting null succeeds, so without it a binding
    // with null views would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // subHeader and rootView are the same object, cast from the passed view; a view of another
    // type throws ClassCastException.
    SubHeaderSurface subHeader = (SubHeaderSurface) rootView;

    return new SubHeaderBinding((SubHeaderSurface) rootView, subHeader);
  }
}
