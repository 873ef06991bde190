/*
 * Binds a terms panel under a LinearLayoutCompat root: an image button, an inner container and
 * five text views. The layout is inflated elsewhere and its root passed to bind, which finds each
 * view by ID in a fixed order and returns an immutable binding or throws naming the first absent
 * ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton termsButton;

  /**
   * Found by ID below the root, so it is a different view from rootView even though both are
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat termsContainer;

  @NonNull
  public final TextView termsContent;

  @NonNull
  public final TextView termsName;

  @NonNull
  public final TextView termsOnline;

  @NonNull
  public final TextView termsPhone;

  @NonNull
  public final TextView termsPurchased;

  private TermsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageButton termsButton,
      @NonNull LinearLayoutCompat termsContainer, @NonNull TextView termsContent,
      @NonNull TextView termsName, @NonNull TextView termsOnline, @NonNull TextView termsPhone,
      @NonNull TextView termsPurchased) {
    this.rootView = rootView;
    this.termsButton = termsButton;
    this.termsContainer = termsContainer;
    this.termsContent = termsContent;
    this.termsName = termsName;
    this.termsOnline = termsOnline;
    this.termsPhone = termsPhone;
    this.termsPurchased = termsPurchased;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.termsButton;
      ImageButton termsButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.termsContainer;
      LinearLayoutCompat termsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.termsContent;
      TextView termsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsContent == null) {
        break missingId;
      }

      id = R.id.termsName;
      TextView termsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsName == null) {
        break missingId;
      }

      id = R.id.termsOnline;
      TextView termsOnline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsOnline == null) {
        break missingId;
      }

      id = R.id.termsPhone;
      TextView termsPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsPhone == null) {
        break missingId;
      }

      id = R.id.termsPurchased;
      TextView termsPurchased = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsPurchased == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root cast throws
      // ClassCastException if the layout root is not a LinearLayoutCompat.
      return new TermsBinding((LinearLayoutCompat) rootView, termsButton, termsContainer,
          termsContent, termsName, termsOnline, termsPhone, termsPurchased);
    }
    // Example: with termsButton present and termsContainer absent, the break leaves id at
    // R.id.termsContainer and the message ends with id/termsContainer; the later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
