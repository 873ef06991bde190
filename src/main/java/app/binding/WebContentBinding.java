/*
 * Gives typed access to the web content layout: two buttons, a CheckBox, a WebView, two
 * RecyclerViews, two inner ConstraintLayouts, a ProgressLayout, several text views, and a nested
 * IncludedBinding for an included section. inflate builds the layout and calls bind. bind looks up
 * fourteen children in a fixed order and binds the include partway through. It throws a
 * NullPointerException naming the first missing id.
 */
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
import com.firstgreatwestern.R;
import common.IncludedBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  /**
   * The view under webBadgeText must be an AppCompatTextView or a subclass, or the cast in bind
   * throws.
   */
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

  /**
   * Holds a nested binding built from the view found under webIncludedContent. The included views
   * are reached through this object.
   */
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

  /**
   * Found by id below the root, so this is a different view from the private rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The constructor only stores references; any setup of the WebView or the lists is left to
   * callers.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
    // The parent is used only to build layout parameters here. Attaching happens below if
    // requested.
    View root = inflater.inflate(R.layout.webContent, parent, false);
    // attachParent true needs a non-null parent, because addView is called on it.
    if (attachParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws with the inflated root already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static WebContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.webPrimaryButton;
      // Each lookup searches below rootView and casts to the expected class. A view of the wrong
      // class throws ClassCastException instead of the missing-view error.
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.webCheckBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.webTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webProgressLayout;
      ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.webSecondaryButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.webView;
      // Only the reference to the WebView is captured here.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webHeaderLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.webContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.webFirstList;
      RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.webSecondList;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.webBadgeText;
      AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.webIncludedContent;
      // Found as a plain View because it is an included layout's root. Only its presence is
      // checked.
      View includedContent = ViewBindings.findChildViewById(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      // Bound before footerText and hintText are looked up. A failure inside IncludedBinding.bind
      // therefore happens before those two checks.
      IncludedBinding binding_includedContent = IncludedBinding.bind(includedContent);

      id = R.id.webFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.webHintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The nested IncludedBinding is passed in place of the included view. The root must be a
      // ConstraintLayout, or this cast throws after all fourteen lookups.
      return new WebContentBinding((ConstraintLayout) rootView, primaryButton, checkBox, titleText,
          progressLayout, secondaryButton, webView, headerLayout, contentLayout, firstList,
          secondList, badgeText, binding_includedContent, footerText, hintText);
    }
    // Example: if webIncludedContent were absent, eleven lookups succeed and id holds
    // R.id.webIncludedContent. IncludedBinding.bind never runs, and the message ends with
    // id/webIncludedContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
