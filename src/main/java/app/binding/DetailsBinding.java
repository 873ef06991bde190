/*
 * Gives typed access to the details layout: several LinearLayout sections, a NestedScrollView,
 * three RecyclerViews, a ProgressLayout, a FrameLayout and a group of TextViews. inflate builds
 * the layout and calls bind. bind looks up twenty-six children in a fixed order and throws a
 * NullPointerException naming the first absent id. Two of those children are roots of included
 * layouts. Their views are passed to CardImageBinding.bind and DiagonalProgressBinding.bind, so
 * those fields hold nested binding objects rather than views. Those nested binds run partway
 * through this sequence of lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several text fields do not match the ids they come from. subtitleText uses primaryText,
   * detailText uses infoText, and codeText uses extraText. Check the id in bind before relying on
   * a field's name.
   */
  @NonNull
  public final TextView dateText;

  /**
   * Bound from the progressFrame id as a FrameLayout. In ListItemBinding2 the same id name is cast
   * to ProgressLayout, because each binding looks in its own layout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Holds a nested binding, not a view. Its root is the view found under detailsHeaderSection, and
   * the included views are reached through the nested object's fields.
   */
  @NonNull
  public final CardImageBinding headerSection;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding built from the view with the footerSection id. ListItemBinding2 builds the
   * same kind of object from an id with the same name.
   */
  @NonNull
  public final DiagonalProgressBinding footerSection;

  @NonNull
  public final TextView priceText;

  /**
   * Bound from detailsProgressLayout, which is a different id from progressFrame. In this layout
   * the ProgressLayout and the FrameLayout are two separate views.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView timeText;

  /**
   * Parameter order follows the order of the lookups in bind, not the order of the field
   * declarations. The assignments pair values by name.
   */
  private DetailsBinding(@NonNull final ConstraintLayout rootView, @NonNull final LinearLayout sectionOne,
      @NonNull final LinearLayout sectionTwo, @NonNull final ProgressLayout progressLayout,
      @NonNull final CardImageBinding headerSection, @NonNull final LinearLayout sectionThree,
      @NonNull final DiagonalProgressBinding footerSection, @NonNull final NestedScrollView scrollView,
      @NonNull final LinearLayout containerLayout, @NonNull final FrameLayout frameLayout,
      @NonNull final RecyclerView firstList, @NonNull final RecyclerView secondList,
      @NonNull final LinearLayout thirdSection, @NonNull final RecyclerView thirdList,
      @NonNull final TextView statusText, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView dateText,
      @NonNull final TextView timeText, @NonNull final TextView priceText,
      @NonNull final TextView amountText, @NonNull final TextView noteText,
      @NonNull final TextView detailText, @NonNull final TextView codeText,
      @NonNull final TextView valueText, @NonNull final TextView labelText,
      @NonNull final LinearLayout footerLayout) {
    this.rootView = rootView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.progressLayout = progressLayout;
    this.headerSection = headerSection;
    this.sectionThree = sectionThree;
    this.footerSection = footerSection;
    this.scrollView = scrollView;
    this.containerLayout = containerLayout;
    this.frameLayout = frameLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdSection = thirdSection;
    this.thirdList = thirdList;
    this.statusText = statusText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.detailText = detailText;
    this.codeText = codeText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind. After inflate, that is the freshly inflated root.
    return rootView;
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachParent) {
    // Inflating against parent without attaching gives the root layout parameters that suit the
    // parent. The caller's flag then decides whether it is added.
    View root = inflater.inflate(R.layout.details, parent, false);
    // With attachParent true, parent must be non-null, because addView is called on it.
    if (attachParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. A failed lookup therefore leaves the inflated view inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Every failed lookup breaks to the code after this block with id set to the offending
    // resource. Reaching the return inside the block skips that code.
    missingId: {
      id = R.id.detailsSectionOne;
      // findChildViewById searches below rootView only, so an id on the root element itself would
      // never match. A matching view of another class fails the cast with ClassCastException.
      LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.detailsSectionTwo;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.detailsProgressLayout;
      ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.detailsHeaderSection;
      // Kept as a plain View because it is the root of an included layout. Only its presence is
      // checked here, not its class.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The nested bind runs before sectionThree and the later ids are checked. Anything it throws
      // surfaces before this method's own remaining checks.
      CardImageBinding binding_headerSection = CardImageBinding.bind(headerSection);

      id = R.id.detailsSectionThree;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.footerSection;
      // The unprefixed footerSection id is fetched as a plain View. Its class is left for the
      // nested binding to handle.
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      // Built in the middle of the sequence, after the header include. If a later lookup fails,
      // this nested object is simply discarded along with the others.
      DiagonalProgressBinding binding_footerSection = DiagonalProgressBinding.bind(footerSection);

      id = R.id.detailsScrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.detailsContainerLayout;
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.progressFrame;
      // The progressFrame view must be a FrameLayout, or a subclass of it, for this cast to
      // succeed.
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.detailsFirstList;
      RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.detailsSecondList;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.detailsThirdSection;
      LinearLayout thirdSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.detailsThirdList;
      RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.detailsStatusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detailsTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailsDateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detailsTimeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.detailsPriceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detailsAmountText;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.detailsNoteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.detailsValueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detailsLabelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.detailsFooterLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Both nested binding objects are passed in place of their root views. The layout root must
      // be a ConstraintLayout, or this cast throws after all twenty-six lookups have succeeded.
      return new DetailsBinding((ConstraintLayout) rootView, sectionOne, sectionTwo, progressLayout,
          binding_headerSection, sectionThree, binding_footerSection, scrollView, containerLayout,
          frameLayout, firstList, secondList, thirdSection, thirdList, statusText, titleText,
          subtitleText, dateText, timeText, priceText, amountText, noteText, detailText, codeText,
          valueText, labelText, footerLayout);
    }
    // Example: if the header include were absent, the first three lookups succeed and id stays at
    // R.id.detailsHeaderSection. CardImageBinding.bind never runs, and the message names
    // id/detailsHeaderSection.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial DetailsBinding is produced; the only outcomes are a full object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
