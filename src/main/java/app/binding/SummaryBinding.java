/*
 * Gives typed access to the summary layout: a header LinearLayout, an icon and four TextViews,
 * plus the root itself. bind looks up six children in order and throws a NullPointerException
 * naming the first missing id. Otherwise it builds the object with the root passed twice, once as
 * the private root and once as bodyLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView subtitleText;

  /**
   * bodyLayout is the root view itself, the same object that getRoot returns. Changes made through
   * either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Receives the root twice: once as rootView and once as bodyLayout.
   */
  private SummaryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout headerLayout, @NonNull final ImageView iconImage,
      @NonNull final ConstraintLayout bodyLayout, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView valueText,
      @NonNull final TextView captionText) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Inflates against the parent for layout parameters without attaching, then binds.
    View root = inflater.inflate(R.layout.summary, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.summaryHeaderLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.summaryIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below
      // rootView and would never return the root itself. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the title text is checked.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = R.id.summaryTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summarySubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.summaryValueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.summaryCaptionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The same reference fills both the root and the bodyLayout parameters, so the two fields
      // cannot differ.
      return new SummaryBinding(bodyLayout, headerLayout, iconImage,
          bodyLayout, titleText, subtitleText, valueText, captionText);
    }
    // Example: if summaryValueText were missing, the header, icon, title and subtitle lookups
    // succeed and id holds R.id.summaryValueText. The caption is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
