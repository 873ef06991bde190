/*
 * Binds the ticket-loaded layout, which is inflated straight into a parent the caller supplies, to
 * typed references for a button, an image and a title. inflate adds the layout's views to parent
 * and then binds parent itself, so getRoot returns that parent rather than a view created here.
 * bind checks the three children in order and throws on the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadedTicketBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button openMyTicketsBtn;

  @NonNull
  public final ImageView ticketLoadedImage;

  @NonNull
  public final TextView ticketLoadedTitle;

  private LoadedTicketBinding(@NonNull View rootView, @NonNull Button openMyTicketsBtn,
      @NonNull ImageView ticketLoadedImage, @NonNull TextView ticketLoadedTitle) {
    this.rootView = rootView;
    this.openMyTicketsBtn = openMyTicketsBtn;
    this.ticketLoadedImage = ticketLoadedImage;
    this.ticketLoadedTitle = ticketLoadedTitle;
  }

  @NonNull
  public static LoadedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views go directly into it. This check reports a null
    // argument by name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent. Its return value is not
    // needed, because bind then searches parent for the children.
    inflater.inflate(R.layout.view_loaded_ticket_to_smartcard, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadedTicketBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.openMyTicketsBtn;
      Button openMyTicketsBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openMyTicketsBtn == null) {
        break missingId;
      }

      id = R.id.ticketLoadedImage;
      ImageView ticketLoadedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketLoadedImage == null) {
        break missingId;
      }

      id = R.id.ticketLoadedTitle;
      TextView ticketLoadedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketLoadedTitle == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view that contains the three ids
      // can be bound.
      return new LoadedTicketBinding(rootView, openMyTicketsBtn, ticketLoadedImage,
          ticketLoadedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
