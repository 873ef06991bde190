/*
 * Holds the title and content text views of the view_ticket_detail layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind looks up
 * ticketDetailContent, then ticketDetailTitle, and throws a NullPointerException naming whichever
 * is missing first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketDetailBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketDetailContent;

  @NonNull
  public final TextView ticketDetailTitle;

  private TicketDetailBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView ticketDetailContent, @NonNull TextView ticketDetailTitle) {
    this.rootView = rootView;
    this.ticketDetailContent = ticketDetailContent;
    this.ticketDetailTitle = ticketDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; attachToParent true then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.view_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // If both children are missing, id still holds ticketDetailContent at the break, so the error
    // names only that one.
    missingId: {
      id = R.id.ticketDetailContent;
      TextView ticketDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailContent == null) {
        break missingId;
      }

      id = R.id.ticketDetailTitle;
      TextView ticketDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTitle == null) {
        break missingId;
      }

      return new TicketDetailBinding2((LinearLayout) rootView, ticketDetailContent,
          ticketDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
