/*
 * Gives typed access to the views of the fragment_toc_filter layout. inflate builds the view tree
 * and hands its root to bind. bind looks up the label and the switch by id, then either returns a
 * binding that holds both or throws, naming the first one it could not find. Callers keep the
 * binding and read its public fields instead of repeating view lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_toc_filter layout.
 */
public final class FragmentTocFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tocOnlyLabel;

  @NonNull
  public final SwitchCompat tocOnlySwitch;

  private FragmentTocFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tocOnlyLabel, @NonNull SwitchCompat tocOnlySwitch) {
    this.rootView = rootView;
    this.tocOnlyLabel = tocOnlyLabel;
    this.tocOnlySwitch = tocOnlySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTocFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Attachment is done
    // separately below, so bind always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_toc_filter, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTocFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.id.tocOnlyLabel;
      TextView tocOnlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tocOnlyLabel == null) {
        break missingId;
      }

      id = R.id.tocOnlySwitch;
      SwitchCompat tocOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tocOnlySwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentTocFilterBinding((LinearLayout) rootView, tocOnlyLabel, tocOnlySwitch);
    }
    // Turns the numeric id into its resource name so the message identifies the view, for example
    // a layout lacking tocOnlySwitch reports that switch's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
