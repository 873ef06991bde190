/*
 * Holds the views of the ticket_carousel layout. These are the toolbar, a pager with its dots
 * indicator, a loader, content and empty containers, an add button, and an included save-to-pay
 * block that is bound through its own binding. The short inflate overload delegates to the full
 * one, which inflates unattached and passes the tree to bind. bind looks up each child in a fixed
 * order and stops at the first missing id, throwing with its resource name. The root itself is
 * also rootContainer, so both fields point at the same LinearLayout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.firstgreatwestern.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.ui.binding2.GoogleSaveToPayBinding;

/**
 * View binding of the ticket_carousel layout, rooted at the LinearLayout rootContainer.
 */
public final class TicketCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addGarvoriaButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final GoogleSaveToPayBinding googleSaveToPay;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private TicketCarouselBinding(@NonNull LinearLayout rootView, @NonNull Button addGarvoriaButton,
      @NonNull LinearLayout contentLayout, @NonNull DotsIndicator dotsIndicator,
      @NonNull LinearLayout emptyLayout, @NonNull GoogleSaveToPayBinding googleSaveToPay,
      @NonNull ProgressBar loader, @NonNull LinearLayout rootContainer, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addGarvoriaButton = addGarvoriaButton;
    this.contentLayout = contentLayout;
    this.dotsIndicator = dotsIndicator;
    this.emptyLayout = emptyLayout;
    this.googleSaveToPay = googleSaveToPay;
    this.loader = loader;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. attachToParent false keeps
    // addView from being called on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addGarvoriaButton;
      Button addGarvoriaButton = ViewBindings.findChildViewById(rootView, id);
      if (addGarvoriaButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The lookup returns the root view of the included layout. The field keeps the nested
      // binding built from that view, not the view itself.
      id = R.id.googleSaveToPay;
      View googleSaveToPay = ViewBindings.findChildViewById(rootView, id);
      if (googleSaveToPay == null) {
        break missingId;
      }
      GoogleSaveToPayBinding binding_googleSaveToPay = GoogleSaveToPayBinding.bind(googleSaveToPay);

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // rootContainer needs no lookup because it is the root view itself. It is cast here, before
      // the remaining checks, so a root that is not a LinearLayout throws ClassCastException
      // before toolbar and viewPager are looked up.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same object, so getRoot() and the rootContainer
      // field return the same view.
      return new TicketCarouselBinding((LinearLayout) rootView, addGarvoriaButton, contentLayout,
          dotsIndicator, emptyLayout, binding_googleSaveToPay, loader, rootContainer, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
