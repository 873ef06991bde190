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

import app.myaccount.injection.LayoutIds;
import app.myaccount.injection.ViewIds;

/**
 * Holds the views of the summary layout. Its bodyLayout is the root view itself, not a child.
 */
public final class SummaryBinding implements n4.a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * rootView and bodyLayout both receive the same object from bind().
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
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // With attachParent false the caller adds the view itself. With true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.summary, parent, false);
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
      id = ViewIds.summaryHeaderLayout;
      LinearLayout headerLayout = (LinearLayout) n4.b_2.a(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.summaryIconImage;
      ImageView iconImage = (ImageView) n4.b_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup here: the root serves as the body, so this step can never take the missing-view
      // exit.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = ViewIds.summaryTitleText;
      TextView titleText = (TextView) n4.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.summarySubtitleText;
      TextView subtitleText = (TextView) n4.b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.summaryValueText;
      TextView valueText = (TextView) n4.b_2.a(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.summaryCaptionText;
      TextView captionText = (TextView) n4.b_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed twice, as rootView and as bodyLayout.
      return new SummaryBinding(bodyLayout, headerLayout, iconImage,
          bodyLayout, titleText, subtitleText, valueText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
