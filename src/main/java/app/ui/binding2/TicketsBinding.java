/*
 * Binds the fragment_tickets layout, a LinearLayout root with a TabLayout, a ViewPager and an
 * included toolbar layout wrapped in its own ToolbarBinding. inflate builds the layout and hands
 * its root to bind. bind looks up the three children in order and fails with a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.firstgreatwestern.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.toolbar.ToolbarBinding;

public final class TicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout ticketsTabLayout;

  @NonNull
  public final ViewPager ticketsViewPager;

  @NonNull
  public final ToolbarBinding toolbar;

  private TicketsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout ticketsTabLayout,
      @NonNull ViewPager ticketsViewPager, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ticketsTabLayout = ticketsTabLayout;
    this.ticketsViewPager = ticketsViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given, it only supplies layout parameters; addView below needs it to be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ticketsTabLayout;
      TabLayout ticketsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTabLayout == null) {
        break missingId;
      }

      id = R.id.ticketsViewPager;
      ViewPager ticketsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View under the id toolbar and then wrapped by
      // ToolbarBinding.bind; that call runs before this binding is built, so an exception from it
      // ends this bind as well.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new TicketsBinding((LinearLayout) rootView, ticketsTabLayout, ticketsViewPager,
          binding_toolbar);
    }
    // This line is reached only through a break, so id is ticketsTabLayout, ticketsViewPager or
    // toolbar, whichever was searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
