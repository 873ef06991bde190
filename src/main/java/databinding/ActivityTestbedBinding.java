package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import com.selridex.designcomponents.banners.Banner;
import com.selridex.designcomponents.banners.PromoBanner;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.selridex.designcomponents.graphicheaders.PrimaryLargeGraphicHeader;
import com.selridex.designcomponents.graphicheaders.PrimaryMediumGraphicHeader;
import com.selridex.designcomponents.headers.SubHeaderCheckboxView;
import com.selridex.designcomponents.listview.ListDividerChipView;
import com.selridex.designcomponents.listview.ListEmptyView;
import com.selridex.designcomponents.listview.ListItemSmallView;
import com.selridex.designcomponents.segmented.SegmentedControl;
import com.selridex.designcomponents.text.JourneyDescriptionView;
import com.selridex.designcomponents.text.MessagingBanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the activity_testbed layout: the test bed's design components under a FrameLayout root.
 */
public final class ActivityTestbedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final SegmentedControl segmentedControl;

  @NonNull
  public final Button checkedSegmentButton;

  @NonNull
  public final Button composeComponentsButton;

  @NonNull
  public final Button showEmptyListButton;

  @NonNull
  public final ListItemSmallView listItemFirst;

  @NonNull
  public final ListItemSmallView listItemSecond;

  @NonNull
  public final ListItemSmallView listItemThird;

  @NonNull
  public final ListItemSmallView actionLabelListItem;

  @NonNull
  public final ListItemSmallView actionLabelColorListItem;

  @NonNull
  public final TextView readMoreView;

  @NonNull
  public final PrimaryLargeGraphicHeader graphicHeader;

  @NonNull
  public final ListDividerChipView ticketLogoChip;

  @NonNull
  public final ListDividerChipView operatorChip;

  @NonNull
  public final PrimaryMediumGraphicHeader fillingInfoView;

  @NonNull
  public final JourneyDescriptionView journeyCard1;

  @NonNull
  public final JourneyDescriptionView journeyCard2;

  @NonNull
  public final JourneyDescriptionView journeyCard3;

  @NonNull
  public final JourneyDescriptionView journeyCard4;

  @NonNull
  public final JourneyDescriptionView journeyCard5;

  @NonNull
  public final Banner upgradeBanner;

  @NonNull
  public final PromoBanner promoBanner;

  @NonNull
  public final SubHeaderCheckboxView subHeaderCheckbox;

  @NonNull
  public final SubHeaderCheckboxView secondSubHeaderCheckbox;

  @NonNull
  public final PrimaryButton buttonContainer;

  @NonNull
  public final View disabledView;

  @NonNull
  public final PrimaryLargeGraphicHeader graphicBackgroundView;

  @NonNull
  public final MessagingBanner messagingBanner;

  @NonNull
  public final ListEmptyView emptyListView;

  private ActivityTestbedBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.contentLayout = (ScrollView) views[0];
    this.segmentedControl = (SegmentedControl) views[1];
    this.checkedSegmentButton = (Button) views[2];
    this.composeComponentsButton = (Button) views[3];
    this.showEmptyListButton = (Button) views[4];
    this.listItemFirst = (ListItemSmallView) views[5];
    this.listItemSecond = (ListItemSmallView) views[6];
    this.listItemThird = (ListItemSmallView) views[7];
    this.actionLabelListItem = (ListItemSmallView) views[8];
    this.actionLabelColorListItem = (ListItemSmallView) views[9];
    this.readMoreView = (TextView) views[10];
    this.graphicHeader = (PrimaryLargeGraphicHeader) views[11];
    this.ticketLogoChip = (ListDividerChipView) views[12];
    this.operatorChip = (ListDividerChipView) views[13];
    this.fillingInfoView = (PrimaryMediumGraphicHeader) views[14];
    this.journeyCard1 = (JourneyDescriptionView) views[15];
    this.journeyCard2 = (JourneyDescriptionView) views[16];
    this.journeyCard3 = (JourneyDescriptionView) views[17];
    this.journeyCard4 = (JourneyDescriptionView) views[18];
    this.journeyCard5 = (JourneyDescriptionView) views[19];
    this.upgradeBanner = (Banner) views[20];
    this.promoBanner = (PromoBanner) views[21];
    this.subHeaderCheckbox = (SubHeaderCheckboxView) views[22];
    this.secondSubHeaderCheckbox = (SubHeaderCheckboxView) views[23];
    this.buttonContainer = (PrimaryButton) views[24];
    this.disabledView = views[25];
    this.graphicBackgroundView = (PrimaryLargeGraphicHeader) views[26];
    this.messagingBanner = (MessagingBanner) views[27];
    this.emptyListView = (ListEmptyView) views[28];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_testbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id, in the order of the fields, and stops at the first one that is absent.
   */
  @NonNull
  public static ActivityTestbedBinding bind(@NonNull View rootView) {
    int[] ids = {
        R.id.contentLayout, R.id.segmentedControl, R.id.checkedSegmentButton, R.id.composeComponentsButton,
        R.id.showEmptyListButton, R.id.listItemFirst, R.id.listItemSecond, R.id.listItemThird,
        R.id.actionLabelListItem, R.id.actionLabelColorListItem, R.id.readMoreView, R.id.graphicHeader,
        R.id.ticketLogoChip, R.id.operatorChip, R.id.fillingInfoView, R.id.journeyCard1,
        R.id.journeyCard2, R.id.journeyCard3, R.id.journeyCard4, R.id.journeyCard5,
        R.id.upgradeBanner, R.id.promoBanner, R.id.subHeaderCheckbox, R.id.secondSubHeaderCheckbox,
        R.id.buttonContainer, R.id.disabledView, R.id.graphicBackgroundView, R.id.messagingBanner,
        R.id.emptyListView,
    };
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) {
        String missingId = rootView.getResources().getResourceName(ids[k]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ActivityTestbedBinding((FrameLayout) rootView, views);
  }
}
