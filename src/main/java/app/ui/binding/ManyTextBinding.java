/*
 * Wraps a ConstraintLayout layout holding seven text views, three images and an inner container.
 * bind looks up all eleven children by ID in a fixed order (two texts then an image, three times,
 * then the seventh text and the container) and throws naming the first missing ID; inflate creates
 * the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class ManyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView text7;

  /**
   * Child container found by R.id.textContainer; it is a separate view from the root getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Arguments follow the lookup order in bind, which also matches the field order.
   */
  private ManyTextBinding(@NonNull ConstraintLayout root, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull ImageView image1, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull ImageView image2, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull ImageView image3, @NonNull TextView text7,
      @NonNull ConstraintLayout layout) {
    this.root = root;
    this.text1 = text1;
    this.text2 = text2;
    this.image1 = image1;
    this.text3 = text3;
    this.text4 = text4;
    this.image2 = image2;
    this.text5 = text5;
    this.text6 = text6;
    this.image3 = image3;
    this.text7 = text7;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ManyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true because addView is called on it;
    // inflating unattached still lets parent supply layout params.
    View root = inflater.inflate(R.layout.manyText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManyTextBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups sets id before searching, so a null breaks out with id at the
    // failing ID and later lookups are skipped.
    missingId: {
      id = R.id.firstText;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.seventhText;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // The container is looked up last, so when it and a text are both missing, the text's ID is
      // the one reported.
      id = R.id.textContainer;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type.
      return new ManyTextBinding((ConstraintLayout) rootView, text1, text2, image1, text3, text4,
          image2, text5, text6, image3, text7, layout);
    }
    // Example: with the first six views found and R.id.fifthText missing, the message names
    // fifthText and the last four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
