package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.uicomponents.progress.ProgressLayout;
import app.myaccount.injection.LayoutIds;
import app.myaccount.injection.ViewIds;
import shared.IncludedBinding;

/**
 * Holds the views of the web content layout. Every field is looked up once in bind(), so a view
 * that is missing fails at binding time rather than at first use.
 */
public final class WebContentBinding implements n4.a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final IncludedBinding includedContent;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Parameters arrive in bind()'s lookup order, not field order. Many share a type, so swapping
   * two TextViews or Buttons at the call site still compiles but wires the wrong view.
   */
  private WebContentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button primaryButton, @NonNull final CheckBox checkBox,
      @NonNull final TextView titleText, @NonNull final ProgressLayout progressLayout,
      @NonNull final Button secondaryButton, @NonNull final WebView webView,
      @NonNull final ConstraintLayout headerLayout, @NonNull final ConstraintLayout contentLayout,
      @NonNull final RecyclerView firstList, @NonNull final RecyclerView secondList,
      @NonNull final AppCompatTextView badgeText, @NonNull final IncludedBinding includedContent,
      @NonNull final TextView footerText, @NonNull final TextView hintText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.progressLayout = progressLayout;
    this.secondaryButton = secondaryButton;
    this.webView = webView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.badgeText = badgeText;
    this.includedContent = includedContent;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
    // Passing false leaves the inflater unattached, so the view is added at most once, by the
    // explicit addView below.
    View root = inflater.inflate(LayoutIds.webContent, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each failed lookup breaks out with id still set, so only the first missing view in this
    // order is reported.
    missingId: {
      id = ViewIds.webPrimaryButton;
      Button primaryButton = (Button) n4.b_2.a(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.webCheckBox;
      CheckBox checkBox = (CheckBox) n4.b_2.a(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.webTitleText;
      TextView titleText = (TextView) n4.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.webProgressLayout;
      ProgressLayout progressLayout = (ProgressLayout) n4.b_2.a(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds.webSecondaryButton;
      Button secondaryButton = (Button) n4.b_2.a(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = (WebView) n4.b_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.webHeaderLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) n4.b_2.a(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.webContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) n4.b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.webFirstList;
      RecyclerView firstList = (RecyclerView) n4.b_2.a(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ViewIds.webSecondList;
      RecyclerView secondList = (RecyclerView) n4.b_2.a(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ViewIds.webBadgeText;
      AppCompatTextView badgeText = (AppCompatTextView) n4.b_2.a(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ViewIds.webIncludedContent;
      // The included layout is looked up as a plain View and wrapped by its own binding. That
      // binding may throw for views missing inside it.
      View includedContent = n4.b_2.a(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      IncludedBinding binding_includedContent = IncludedBinding.bind(includedContent);

      id = ViewIds.webFooterText;
      TextView footerText = (TextView) n4.b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.webHintText;
      TextView hintText = (TextView) n4.b_2.a(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new WebContentBinding((ConstraintLayout) rootView, primaryButton, checkBox, titleText,
          progressLayout, secondaryButton, webView, headerLayout, contentLayout, firstList,
          secondList, badgeText, binding_includedContent, footerText, hintText);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource, which
    // would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
