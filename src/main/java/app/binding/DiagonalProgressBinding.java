/*
 * Binds the views of the diagonal_progress layout to typed final fields. inflate creates the tree,
 * bind finds every required child in a fixed order and hands them to the private constructor, and
 * getRoot returns the top ConstraintLayout. Unlike every other field, contentLayout is not
 * searched for: it is the root view itself, so it and root always refer to the same object. A
 * missing id makes bind throw with the name of the first absent view, and no binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.myaccount.util.DiagonalProgressBarView;
import com.firstgreatwestern.R;

public final class DiagonalProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DiagonalProgressBarView diagonalProgress;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final RelativeLayout bottomRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView detailText5;

  @NonNull
  public final TextView detailText6;

  @NonNull
  public final TextView detailText7;

  @NonNull
  public final TextView detailText8;

  @NonNull
  public final TextView detailText9;

  /**
   * Private so that only bind constructs instances, after each looked-up view has been checked
   * non-null.
   */
  private DiagonalProgressBinding(@NonNull ConstraintLayout root,
      @NonNull DiagonalProgressBarView diagonalProgress, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull CardView card, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull RelativeLayout bottomRow, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView detailText1, @NonNull TextView detailText2, @NonNull TextView detailText3,
      @NonNull TextView detailText4, @NonNull TextView detailText5, @NonNull TextView detailText6,
      @NonNull TextView detailText7, @NonNull TextView detailText8, @NonNull TextView detailText9) {
    this.root = root;
    this.diagonalProgress = diagonalProgress;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.card = card;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.bottomRow = bottomRow;
    this.contentLayout = contentLayout;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiagonalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching happens
    // separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diagonal_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached paths reach the same bind checks.
    return bind(root);
  }

  @NonNull
  public static DiagonalProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so it still names the absent view on a break. For example, with
    // diagonal_progress, icon_left and icon_right present but card absent, the break leaves id
    // equal to R.id.card and the message names card.
    missingId: {
      id = R.id.diagonal_progress;
      // The generic lookup casts to DiagonalProgressBarView at assignment, so a different view
      // class under this id throws ClassCastException instead of being treated as missing.
      DiagonalProgressBarView diagonalProgress = ViewBindings.findChildViewById(rootView, id);
      if (diagonalProgress == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      RelativeLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      // This cast runs midway through the checks, so if the root is not a ConstraintLayout a
      // ClassCastException is thrown here, before any detail text is looked up, even when some of
      // those are also absent.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The nine detail texts are checked in numeric order, so when several are absent the message
      // names the lowest-numbered one.
      id = R.id.detail_text1;
      TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.detail_text2;
      TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.detail_text3;
      TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.detail_text4;
      TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.detail_text5;
      TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.detail_text6;
      TextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.detail_text7;
      TextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.detail_text8;
      TextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.detail_text9;
      TextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      // The root is cast again for the root field; the object is the same one already held in
      // contentLayout.
      return new DiagonalProgressBinding((ConstraintLayout) rootView, diagonalProgress, iconLeft,
          iconRight, card, rowOne, rowTwo, rowThree, bottomRow, contentLayout, detailText1,
          detailText2, detailText3, detailText4, detailText5, detailText6, detailText7, detailText8,
          detailText9);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
