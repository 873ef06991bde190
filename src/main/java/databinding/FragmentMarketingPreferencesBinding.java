/*
 * Binds fragment_marketing_preferences: title and subtitle text, three checkboxes, an error text
 * and two inner LinearLayouts. inflate creates the view tree and passes the root to bind. bind
 * looks up the eight children in declaration order and stops at the first one absent, throwing
 * with its resource name. A returned binding therefore always holds eight non-null views, fixed
 * for its lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_marketing_preferences layout.
 */
public final class FragmentMarketingPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CheckBox overAgeCheckbox;

  @NonNull
  public final CheckBox primaryCheckManager;

  @NonNull
  public final CheckBox secondaryCheckManager;

  @NonNull
  public final TextView errorTextView;

  /**
   * Both layout groups are found only by id, so their place in the hierarchy can change without
   * touching this class as long as the ids stay the same.
   */
  @NonNull
  public final LinearLayout checkGroup;

  @NonNull
  public final LinearLayout checkContainer;

  private FragmentMarketingPreferencesBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull CheckBox overAgeCheckbox, @NonNull CheckBox primaryCheckManager, @NonNull CheckBox secondaryCheckManager, @NonNull TextView errorTextView, @NonNull LinearLayout checkGroup, @NonNull LinearLayout checkContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.overAgeCheckbox = overAgeCheckbox;
    this.primaryCheckManager = primaryCheckManager;
    this.secondaryCheckManager = secondaryCheckManager;
    this.errorTextView = errorTextView;
    this.checkGroup = checkGroup;
    this.checkContainer = checkContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_marketing_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; if only errorTextView is absent, the first five lookups
    // succeed, id is R.id.errorTextView at the break, and the message names it.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.overAgeCheckbox;
      CheckBox overAgeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (overAgeCheckbox == null) {
        break missingId;
      }

      id = R.id.primaryCheckManager;
      CheckBox primaryCheckManager = ViewBindings.findChildViewById(rootView, id);
      if (primaryCheckManager == null) {
        break missingId;
      }

      id = R.id.secondaryCheckManager;
      CheckBox secondaryCheckManager = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCheckManager == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.checkGroup;
      // findChildViewById returns the view typed to the target; if the id belongs to a view of
      // another class, the assignment throws ClassCastException instead of breaking out.
      LinearLayout checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.checkContainer;
      LinearLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a LinearLayout.
      return new FragmentMarketingPreferencesBinding((LinearLayout) rootView, titleText, subtitleText, overAgeCheckbox, primaryCheckManager, secondaryCheckManager, errorTextView, checkGroup, checkContainer);
    }
    // Reached only through a break; getResourceName converts the failing id to its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
