/*
 * Binds the travel_card_content layout: a LinearLayout root with a RecyclerView and a footer that
 * is an included layout exposed through its own ButtonBinding. bind finds the list, then finds the
 * footer's root view and binds it with ButtonBinding.bind. The footer's children are therefore
 * resolved by that class rather than here.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ButtonBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the travel_card_content layout.
 */
public final class TravelCardContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView travelcardList;

  /**
   * Unlike the other fields, this holds a nested binding, so callers reach the footer's views one
   * level down through it.
   */
  @NonNull
  public final ButtonBinding footer;

  private TravelCardContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView travelcardList, @NonNull ButtonBinding footer) {
    this.rootView = rootView;
    this.travelcardList = travelcardList;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelCardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelCardContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.travelcardList;
      RecyclerView travelcardList = ViewBindings.findChildViewById(rootView, id);
      if (travelcardList == null) {
        break missingId;
      }

      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Runs only after the footer root is confirmed non-null. Anything ButtonBinding.bind throws
      // is not caught here, so it propagates without passing through the missing-id message below.
      ButtonBinding footer = ButtonBinding.bind(footerView);

      return new TravelCardContentBinding((LinearLayout) rootView, travelcardList, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
