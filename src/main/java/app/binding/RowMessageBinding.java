/*
 * Binds a message row whose root is a RelativeLayout, keeping references to its action, title,
 * status, subtitle and time texts, an icon and a content LinearLayout. inflate creates the row
 * unattached, adds it to a parent only when asked, and passes its root to bind. bind finds the
 * seven children in order and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class RowMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionText;

  /**
   * Found under R.id.contentView, the same id CardDetailBinding2 looks up as an ImageView; each
   * lookup searches only below its own binding's root, so the two layouts are resolved separately.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Five parameters are TextView, so bind must pass them in this exact order; a swap compiles but
   * binds the wrong text.
   */
  private RowMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionText,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's own RelativeLayout because attachToRoot is false; bind casts it to
    // RelativeLayout at the end.
    View root = inflater.inflate(R.layout.rowMessage, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.messageActionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.messageTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.messageIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.messageStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.messageSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.messageTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new RowMessageBinding((RelativeLayout) rootView, actionText, titleText, contentLayout,
          iconImage, statusText, subtitleText, timeText);
    }
    // id holds the first id that failed: for example messageStatusText, if the action, title,
    // content and icon were found but the status text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
