/*
 * Gives typed access to the list item layout: one image, two LinearLayouts, a ProgressLayout, a
 * RecyclerView, five TextViews, and a nested DiagonalProgressBinding for an included footer.
 * inflate builds the layout and calls bind. bind looks up eleven children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dateText comes from the infoText id, titleText from primaryText, and statusText from
   * extraText. The field names describe how the views are used, not which ids they have.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final DiagonalProgressBinding footerSection;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from the progressFrame id and cast to ProgressLayout. A view of another class under that
   * id would make the cast throw.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * The private constructor receives the values in lookup order, and each one is stored in the
   * field with the same name.
   */
  private ListItemBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView, @NonNull final LinearLayout topLayout,
      @NonNull final LinearLayout bottomLayout, @NonNull final DiagonalProgressBinding footerSection,
      @NonNull final ProgressLayout progressLayout, @NonNull final RecyclerView itemList,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView dateText, @NonNull final TextView timeText,
      @NonNull final TextView statusText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.topLayout = topLayout;
    this.footerSection = footerSection;
    this.timeText = timeText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.progressLayout = progressLayout;
    this.itemList = itemList;
    this.bottomLayout = bottomLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // The parent supplies layout parameters, but the view is not attached yet; the flag below
    // decides that.
    View root = inflater.inflate(R.layout.listItem, parent, false);
    // Requires a non-null parent when attachParent is true, since addView is called on it
    // directly.
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.mainImage;
      // Lookups cover the descendants of rootView, and the cast requires the mainImage view to be
      // an ImageView.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.listTopLayout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.listBottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.footerSection;
      // The footer include is found as a plain View. It is passed to DiagonalProgressBinding.bind
      // before progressFrame is looked up.
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      DiagonalProgressBinding binding_footerSection = DiagonalProgressBinding.bind(footerSection);

      id = R.id.progressFrame;
      ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Uses the primaryText id, which DetailsBinding binds to its subtitleText field.
      id = R.id.primaryText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.listSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.listTimeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The nested footer binding is passed in place of the
      // included view.
      return new ListItemBinding2((ConstraintLayout) rootView, imageView, topLayout, bottomLayout,
          binding_footerSection, progressLayout, itemList, titleText, subtitleText, dateText,
          timeText, statusText);
    }
    // Example: if listTimeText were missing, nine lookups succeed and id holds R.id.listTimeText.
    // extraText is never searched for, and the message ends with id/listTimeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
