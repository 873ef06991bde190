/*
 * Binds the label_logo layout, whose single required child is a ListItemSmallView exposed as
 * labelLogo. inflate creates the tree and passes it to bind. bind resolves that one id and either
 * constructs the binding or throws, naming the id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.designcomponents.listview.ListItemSmallView;

import com.firstgreatwestern.R;

/**
 * View binding of the label_logo layout.
 */
public final class LabelLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemSmallView labelLogo;

  private LabelLogoBinding(@NonNull LinearLayout rootView, @NonNull ListItemSmallView labelLogo) {
    this.rootView = rootView;
    this.labelLogo = labelLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.label_logo, parent, false);
    // An attachToParent of true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelLogoBinding bind(@NonNull View rootView) {
    // The labeled block gives the lookup a single failure exit; with one child, id is always
    // R.id.labelLogo when that exit is taken.
    int id;
    missingId: {
      id = R.id.labelLogo;
      ListItemSmallView labelLogo = ViewBindings.findChildViewById(rootView, id);
      if (labelLogo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new LabelLogoBinding((LinearLayout) rootView, labelLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
