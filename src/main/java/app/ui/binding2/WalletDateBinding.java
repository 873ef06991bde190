/*
 * Binds the wallet_date layout, a LinearLayout root that holds one text view for the date. inflate
 * builds the layout detached, attaches it to the parent only on request and hands the root to
 * bind. bind finds dateText by id, or throws a NullPointerException naming the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the wallet_date layout.
 */
public final class WalletDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  private WalletDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDateBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only separates success from failure. Success returns
    // inside the block; failure falls through to the exception.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind must be given a view whose root
      // is a LinearLayout.
      return new WalletDateBinding((LinearLayout) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
