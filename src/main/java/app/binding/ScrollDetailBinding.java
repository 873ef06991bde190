/*
 * Binds a scrolling detail layout: a ScrollView root holding a LinearLayout container and sixteen
 * numbered TextViews. inflate builds the layout unattached, optionally adds it to a parent, and
 * hands the root to bind. bind checks the container first and then detailText1 through
 * detailText16 in numeric order, building the binding only when all seventeen are found; the first
 * gap becomes the resource name in a NullPointerException. The fields are declared in string order
 * (1, 10 to 16, 2 to 9), but the constructor and bind use numeric order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText10;

  @NonNull
  public final TextView detailText11;

  @NonNull
  public final TextView detailText12;

  @NonNull
  public final TextView detailText13;

  @NonNull
  public final TextView detailText14;

  @NonNull
  public final TextView detailText15;

  @NonNull
  public final TextView detailText16;

  /**
   * The container is a separate field; the sixteen texts are looked up from the root, not through
   * this container, so a text placed elsewhere under the root is still found.
   */
  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView detailText5;

  @NonNull
  public final TextView detailText6;

  @NonNull
  public final TextView detailText7;

  @NonNull
  public final TextView detailText8;

  @NonNull
  public final TextView detailText9;

  /**
   * Sixteen TextView parameters in a row mean the argument order in bind is the only thing tying
   * detailTextN to R.id.detailTextN; shifting one compiles and mislabels every later field.
   */
  private ScrollDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout detailsContainer, @NonNull TextView detailText1,
      @NonNull TextView detailText2, @NonNull TextView detailText3, @NonNull TextView detailText4,
      @NonNull TextView detailText5, @NonNull TextView detailText6, @NonNull TextView detailText7,
      @NonNull TextView detailText8, @NonNull TextView detailText9, @NonNull TextView detailText10,
      @NonNull TextView detailText11, @NonNull TextView detailText12, @NonNull TextView detailText13,
      @NonNull TextView detailText14, @NonNull TextView detailText15,
      @NonNull TextView detailText16) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailText16 = detailText16;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ScrollView itself, which bind casts; passing parent still
    // lets the root take its layout parameters.
    View root = inflater.inflate(R.layout.scrollDetail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked before any text, so a layout missing both the container and a text reports the
      // container.
      id = R.id.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      // From here the ids run 1 to 16 in numeric order, and id is overwritten at each step.
      id = R.id.detailText1;
      TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.detailText2;
      TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.detailText3;
      TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.detailText4;
      TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.detailText5;
      TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.detailText6;
      TextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.detailText7;
      TextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.detailText8;
      TextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.detailText9;
      TextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = R.id.detailText10;
      TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = R.id.detailText11;
      TextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.detailText12;
      TextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      id = R.id.detailText13;
      TextView detailText13 = ViewBindings.findChildViewById(rootView, id);
      if (detailText13 == null) {
        break missingId;
      }

      id = R.id.detailText14;
      TextView detailText14 = ViewBindings.findChildViewById(rootView, id);
      if (detailText14 == null) {
        break missingId;
      }

      id = R.id.detailText15;
      TextView detailText15 = ViewBindings.findChildViewById(rootView, id);
      if (detailText15 == null) {
        break missingId;
      }

      id = R.id.detailText16;
      TextView detailText16 = ViewBindings.findChildViewById(rootView, id);
      if (detailText16 == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast throws ClassCastException if the root is not a
      // ScrollView, which is the type getRoot() returns.
      return new ScrollDetailBinding((ScrollView) rootView, detailsContainer, detailText1,
          detailText2, detailText3, detailText4, detailText5, detailText6, detailText7, detailText8,
          detailText9, detailText10, detailText11, detailText12, detailText13, detailText14,
          detailText15, detailText16);
    }
    // Example: with detailText1 to detailText8 present and detailText9 absent, the last assignment
    // before the break set id to R.id.detailText9, so the message names detailText9 even if later
    // texts are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
