/*
 * Binds the single header text view of an account_link tree. inflate produces the root, and bind
 * checks that headerTv exists beneath it before building the binding.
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
 * View binding of the account_link layout.
 */
public final class AccountLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTv;

  private AccountLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so only layout parameters come from parent. A null parent
    // is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.account_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerTv;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null if the root is not a ViewGroup, which leads to the missing-ID exception
      // below.
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      return new AccountLinkBinding((LinearLayout) rootView, headerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
