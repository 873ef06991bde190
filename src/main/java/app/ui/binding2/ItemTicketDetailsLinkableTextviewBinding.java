/*
 * Binds the item_ticket_details_linkable_textview layout. inflate builds the tree and hands its
 * root to bind, which resolves two LinkableTextView children by separate ids. bind returns a
 * binding only if both exist and otherwise throws with the first missing id, linkableText checked
 * before linkableTextView.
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

import com.selridex.designcomponents.text.LinkableTextView;

import com.firstgreatwestern.R;

/**
 * View binding of the item_ticket_details_linkable_textview layout.
 */
public final class ItemTicketDetailsLinkableTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two fields share the LinkableTextView type but come from distinct ids, so they always refer to
   * different views.
   */
  @NonNull
  public final LinkableTextView linkableText;

  @NonNull
  public final LinkableTextView linkableTextView;

  private ItemTicketDetailsLinkableTextviewBinding(@NonNull LinearLayout rootView, @NonNull LinkableTextView linkableText, @NonNull LinkableTextView linkableTextView) {
    this.rootView = rootView;
    this.linkableText = linkableText;
    this.linkableTextView = linkableTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailsLinkableTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root; attachment is applied
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_details_linkable_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsLinkableTextviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the view that was
    // not found. If linkableText is absent, linkableTextView is never searched.
    missingId: {
      id = R.id.linkableText;
      LinkableTextView linkableText = ViewBindings.findChildViewById(rootView, id);
      if (linkableText == null) {
        break missingId;
      }

      id = R.id.linkableTextView;
      LinkableTextView linkableTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkableTextView == null) {
        break missingId;
      }

      // Only reached when both views are found; the root must be a LinearLayout for this cast to
      // succeed.
      return new ItemTicketDetailsLinkableTextviewBinding((LinearLayout) rootView, linkableText, linkableTextView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
