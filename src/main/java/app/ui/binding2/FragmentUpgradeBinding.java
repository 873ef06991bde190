/*
 * Binds the upgrade fragment's ConstraintLayout tree into twenty public typed fields. These cover
 * its button, dividers, headers, exit icon, outward and return journey controls, scroll view and
 * three nested bindings for included layouts. inflate creates the tree from the layout resource
 * and passes it to bind. bind looks up each view in a fixed order and stops at the first one
 * absent, throwing with its resource name. Only a fully resolved tree produces an instance, which
 * then exposes its root through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.buttons.PrimaryButtonSurface;
import com.selridex.designcomponents.graphicheaders.SecondaryLargeGraphicHeader;
import com.selridex.designcomponents.headers.SubHeaderCheckboxView;
import com.selridex.designcomponents.headers.SubHeaderSingleLine;
import com.selridex.designcomponents.headers.SubHeaderSingleLineSurface;
import com.selridex.designcomponents.listview.ListDividerSurface;
import com.selridex.designcomponents.listview.ListSummaryCompactView;
import app.ui.binding.ExtraInfoLayoutBinding;

public final class FragmentUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonSurface btnAction;

  @NonNull
  public final ListDividerSurface dividerNormal1;

  @NonNull
  public final ListDividerSurface dividerNormal2;

  @NonNull
  public final ListDividerSurface dividerNormal3;

  @NonNull
  public final ListDividerSurface dividerThick;

  @NonNull
  public final LinearLayout extraInfo;

  /**
   * Unlike the plain view fields, the three extraInfoLayout fields hold bindings of an included
   * layout, so their inner views are reached through each binding rather than looked up here.
   */
  @NonNull
  public final ExtraInfoLayoutBinding extraInfoLayout1;

  @NonNull
  public final ExtraInfoLayoutBinding extraInfoLayout2;

  @NonNull
  public final ExtraInfoLayoutBinding extraInfoLayout3;

  @NonNull
  public final SecondaryLargeGraphicHeader graphicHeader;

  @NonNull
  public final ImageView iconExit;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * outwardJourney and returnJourney each act as a handle for a whole section rather than a
   * visible widget.
   */
  @NonNull
  public final Group outwardJourney;

  @NonNull
  public final SubHeaderCheckboxView outwardJourneyCheckbox;

  @NonNull
  public final ListSummaryCompactView outwardJourneyDisabledMessage;

  @NonNull
  public final Group returnJourney;

  @NonNull
  public final SubHeaderCheckboxView returnJourneyCheckbox;

  @NonNull
  public final ListSummaryCompactView returnJourneyDisabledMessage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SubHeaderSingleLine subHeader;

  @NonNull
  public final SubHeaderSingleLineSurface title;

  /**
   * Private, so the only route to an instance is bind, which has already null-checked every
   * argument before calling it.
   */
  private FragmentUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonSurface btnAction, @NonNull ListDividerSurface dividerNormal1,
      @NonNull ListDividerSurface dividerNormal2, @NonNull ListDividerSurface dividerNormal3,
      @NonNull ListDividerSurface dividerThick, @NonNull LinearLayout extraInfo,
      @NonNull ExtraInfoLayoutBinding extraInfoLayout1,
      @NonNull ExtraInfoLayoutBinding extraInfoLayout2,
      @NonNull ExtraInfoLayoutBinding extraInfoLayout3,
      @NonNull SecondaryLargeGraphicHeader graphicHeader, @NonNull ImageView iconExit,
      @NonNull Group outwardJourney, @NonNull SubHeaderCheckboxView outwardJourneyCheckbox,
      @NonNull ListSummaryCompactView outwardJourneyDisabledMessage, @NonNull Group returnJourney,
      @NonNull SubHeaderCheckboxView returnJourneyCheckbox,
      @NonNull ListSummaryCompactView returnJourneyDisabledMessage,
      @NonNull NestedScrollView scrollView, @NonNull SubHeaderSingleLine subHeader,
      @NonNull SubHeaderSingleLineSurface title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.dividerNormal1 = dividerNormal1;
    this.dividerNormal2 = dividerNormal2;
    this.dividerNormal3 = dividerNormal3;
    this.dividerThick = dividerThick;
    this.extraInfo = extraInfo;
    this.extraInfoLayout1 = extraInfoLayout1;
    this.extraInfoLayout2 = extraInfoLayout2;
    this.extraInfoLayout3 = extraInfoLayout3;
    this.graphicHeader = graphicHeader;
    this.iconExit = iconExit;
    this.outwardJourney = outwardJourney;
    this.outwardJourneyCheckbox = outwardJourneyCheckbox;
    this.outwardJourneyDisabledMessage = outwardJourneyDisabledMessage;
    this.returnJourney = returnJourney;
    this.returnJourneyCheckbox = returnJourneyCheckbox;
    this.returnJourneyDisabledMessage = returnJourneyDisabledMessage;
    this.scrollView = scrollView;
    this.subHeader = subHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View because bind already cast it, so callers get
    // layout-specific methods without casting again.
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the root's layout params come from that
    // parent. Adding happens manually afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upgrade, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing id, the inflated
      // tree has already been placed in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Lookups run in field declaration order, so when several views are missing the exception
    // names the first in that order. For example, with both dividerThick and title absent, it
    // reports dividerThick because the break happens there before title is tried.
    missingId: {
      id = R.id.btnAction;
      PrimaryButtonSurface btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.dividerNormal1;
      ListDividerSurface dividerNormal1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerNormal1 == null) {
        break missingId;
      }

      id = R.id.dividerNormal2;
      ListDividerSurface dividerNormal2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerNormal2 == null) {
        break missingId;
      }

      id = R.id.dividerNormal3;
      ListDividerSurface dividerNormal3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerNormal3 == null) {
        break missingId;
      }

      id = R.id.dividerThick;
      ListDividerSurface dividerThick = ViewBindings.findChildViewById(rootView, id);
      if (dividerThick == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      LinearLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.extraInfoLayout1;
      // Included layouts are fetched as plain View, since here only the include's own id is known,
      // then handed to ExtraInfoLayoutBinding.bind to build the nested binding.
      View extraInfoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout1 == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the following lookups. The
      // trailing underscore keeps the binding apart from the raw view variable, which is not
      // stored.
      ExtraInfoLayoutBinding extraInfoLayout1_ = ExtraInfoLayoutBinding.bind(extraInfoLayout1);

      id = R.id.extraInfoLayout2;
      View extraInfoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout2 == null) {
        break missingId;
      }
      ExtraInfoLayoutBinding extraInfoLayout2_ = ExtraInfoLayoutBinding.bind(extraInfoLayout2);

      id = R.id.extraInfoLayout3;
      View extraInfoLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout3 == null) {
        break missingId;
      }
      ExtraInfoLayoutBinding extraInfoLayout3_ = ExtraInfoLayoutBinding.bind(extraInfoLayout3);

      id = R.id.graphicHeader;
      SecondaryLargeGraphicHeader graphicHeader = ViewBindings.findChildViewById(rootView, id);
      if (graphicHeader == null) {
        break missingId;
      }

      id = R.id.iconExit;
      ImageView iconExit = ViewBindings.findChildViewById(rootView, id);
      if (iconExit == null) {
        break missingId;
      }

      // A Group is itself a View in the tree, so it is found by id and null-checked exactly like
      // the visible children.
      id = R.id.outwardJourney;
      Group outwardJourney = ViewBindings.findChildViewById(rootView, id);
      if (outwardJourney == null) {
        break missingId;
      }

      id = R.id.outwardJourneyCheckbox;
      SubHeaderCheckboxView outwardJourneyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (outwardJourneyCheckbox == null) {
        break missingId;
      }

      id = R.id.outwardJourneyDisabledMessage;
      ListSummaryCompactView outwardJourneyDisabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (outwardJourneyDisabledMessage == null) {
        break missingId;
      }

      id = R.id.returnJourney;
      Group returnJourney = ViewBindings.findChildViewById(rootView, id);
      if (returnJourney == null) {
        break missingId;
      }

      id = R.id.returnJourneyCheckbox;
      SubHeaderCheckboxView returnJourneyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (returnJourneyCheckbox == null) {
        break missingId;
      }

      id = R.id.returnJourneyDisabledMessage;
      ListSummaryCompactView returnJourneyDisabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (returnJourneyDisabledMessage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subHeader;
      SubHeaderSingleLine subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.title;
      SubHeaderSingleLineSurface title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here even when every child lookup succeeded.
      return new FragmentUpgradeBinding((ConstraintLayout) rootView, btnAction, dividerNormal1,
          dividerNormal2, dividerNormal3, dividerThick, extraInfo, extraInfoLayout1_,
          extraInfoLayout2_, extraInfoLayout3_, graphicHeader, iconExit, outwardJourney,
          outwardJourneyCheckbox, outwardJourneyDisabledMessage, returnJourney, returnJourneyCheckbox,
          returnJourneyDisabledMessage, scrollView, subHeader, title);
    }
    // getResourceName yields a name of the form package:id/entry, so the message identifies the
    // missing view by name instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
