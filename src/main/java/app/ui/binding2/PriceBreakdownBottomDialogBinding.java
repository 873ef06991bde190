/*
 * Gives the price breakdown bottom dialog typed access to its views, rooted in a FrameLayout.
 * inflate produces the layout root and passes it to bind. bind resolves the required children one
 * by one in a fixed order and either hands all of them to the private constructor or throws a
 * NullPointerException naming the first id it could not find. The three RecyclerView fields hold
 * the lists, and the text views hold prices; nothing in the binding fills or clears any of them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_price_breakdown_bottom_dialog: outward, return and garvoria lists, price
 * text views, and an e-voucher row. All 22 children are required, so hiding the return section
 * must be done with visibility, not by removing those views from the layout.
 */
public final class PriceBreakdownBottomDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout, and an ancestor of
   * every field below, since each is found by searching under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView breakdownOutwardRv;

  @NonNull
  public final RecyclerView breakdownReturnRv;

  /**
   * Two plain View dividers; as with every field, bind requires both to exist even if a screen
   * never shows them.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  /**
   * Named differently from its id: the layout defines it as evoucherll, and that id is the one
   * bind searches for.
   */
  @NonNull
  public final LinearLayout evoucherLayout;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout linearReturn;

  /**
   * outwardPriceView and returnPriceView are LinearLayoutCompat, not LinearLayout; the layout's
   * element type must match or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat outwardPriceView;

  /**
   * The list whose id is garvoria_recycler_view; like the other two lists, it gets no adapter or
   * layout manager from this class.
   */
  @NonNull
  public final RecyclerView garvoriaRecyclerView;

  @NonNull
  public final LinearLayoutCompat returnPriceView;

  @NonNull
  public final TextView tvOutward;

  @NonNull
  public final TextView tvOutwardPrice;

  /**
   * The discounted outward price is a separate view from tvOutwardPrice, so showing both prices
   * means setting two fields; the return prices are split the same way.
   */
  @NonNull
  public final TextView tvOutwardPriceDiscounted;

  @NonNull
  public final TextView tvPriceDetails;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvReturnPrice;

  @NonNull
  public final TextView tvReturnPriceDiscounted;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * tvevoucherAmount and tvevoucherType keep their lower-case spelling, matching their ids
   * exactly.
   */
  @NonNull
  public final TextView tvevoucherAmount;

  @NonNull
  public final TextView tvevoucherType;

  private PriceBreakdownBottomDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView breakdownOutwardRv, @NonNull RecyclerView breakdownReturnRv,
      @NonNull View dividerLine1, @NonNull View dividerLine2,
      @NonNull LinearLayout evoucherLayout, @NonNull AppCompatImageView headerIcon,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout linearReturn,
      @NonNull LinearLayoutCompat outwardPriceView, @NonNull RecyclerView garvoriaRecyclerView,
      @NonNull LinearLayoutCompat returnPriceView, @NonNull TextView tvOutward,
      @NonNull TextView tvOutwardPrice, @NonNull TextView tvOutwardPriceDiscounted,
      @NonNull TextView tvPriceDetails, @NonNull TextView tvReturn, @NonNull TextView tvReturnPrice,
      @NonNull TextView tvReturnPriceDiscounted, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvevoucherAmount,
      @NonNull TextView tvevoucherType) {
    this.rootView = rootView;
    this.breakdownOutwardRv = breakdownOutwardRv;
    this.breakdownReturnRv = breakdownReturnRv;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.evoucherLayout = evoucherLayout;
    this.headerIcon = headerIcon;
    this.ivClose = ivClose;
    this.linearReturn = linearReturn;
    this.outwardPriceView = outwardPriceView;
    this.garvoriaRecyclerView = garvoriaRecyclerView;
    this.returnPriceView = returnPriceView;
    this.tvOutward = tvOutward;
    this.tvOutwardPrice = tvOutwardPrice;
    this.tvOutwardPriceDiscounted = tvOutwardPriceDiscounted;
    this.tvPriceDetails = tvPriceDetails;
    this.tvReturn = tvReturn;
    this.tvReturnPrice = tvReturnPrice;
    this.tvReturnPriceDiscounted = tvReturnPriceDiscounted;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvevoucherAmount = tvevoucherAmount;
    this.tvevoucherType = tvevoucherType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBreakdownBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the FrameLayout root instead of parent; parent only
    // lends layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_price_breakdown_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBreakdownBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves the id of the first
    // absent view. For example, a layout without divider_line_2 passes the first three lookups and
    // breaks with id equal to R.id.divider_line_2, and the error names that resource.
    missingId: {
      id = R.id.breakdown_outward_rv;
      // findChildViewById searches below rootView, and its generic return type lets each result
      // land directly in a typed local; a child of the wrong class fails with ClassCastException
      // at that assignment instead of reaching the null check.
      RecyclerView breakdownOutwardRv = ViewBindings.findChildViewById(rootView, id);
      if (breakdownOutwardRv == null) {
        break missingId;
      }

      id = R.id.breakdown_return_rv;
      RecyclerView breakdownReturnRv = ViewBindings.findChildViewById(rootView, id);
      if (breakdownReturnRv == null) {
        break missingId;
      }

      id = R.id.divider_line_1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.divider_line_2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.evoucherll;
      LinearLayout evoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (evoucherLayout == null) {
        break missingId;
      }

      id = R.id.header_icon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearReturn;
      LinearLayout linearReturn = ViewBindings.findChildViewById(rootView, id);
      if (linearReturn == null) {
        break missingId;
      }

      id = R.id.outward_price_view;
      LinearLayoutCompat outwardPriceView = ViewBindings.findChildViewById(rootView, id);
      if (outwardPriceView == null) {
        break missingId;
      }

      id = R.id.garvoria_recycler_view;
      RecyclerView garvoriaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaRecyclerView == null) {
        break missingId;
      }

      id = R.id.return_price_view;
      LinearLayoutCompat returnPriceView = ViewBindings.findChildViewById(rootView, id);
      if (returnPriceView == null) {
        break missingId;
      }

      id = R.id.tvOutward;
      TextView tvOutward = ViewBindings.findChildViewById(rootView, id);
      if (tvOutward == null) {
        break missingId;
      }

      id = R.id.tvOutwardPrice;
      TextView tvOutwardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOutwardPrice == null) {
        break missingId;
      }

      id = R.id.tvOutwardPriceDiscounted;
      TextView tvOutwardPriceDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (tvOutwardPriceDiscounted == null) {
        break missingId;
      }

      id = R.id.tvPriceDetails;
      TextView tvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvReturnPrice;
      TextView tvReturnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPrice == null) {
        break missingId;
      }

      id = R.id.tvReturnPriceDiscounted;
      TextView tvReturnPriceDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPriceDiscounted == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvevoucherAmount;
      TextView tvevoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvevoucherAmount == null) {
        break missingId;
      }

      id = R.id.tvevoucherType;
      TextView tvevoucherType = ViewBindings.findChildViewById(rootView, id);
      if (tvevoucherType == null) {
        break missingId;
      }

      // Reached only after all checks pass. The arguments must follow the constructor's parameter
      // order, since many share a type (for example tvReturnPrice and tvReturnPriceDiscounted) and
      // a swap would still compile.
      return new PriceBreakdownBottomDialogBinding((FrameLayout) rootView, breakdownOutwardRv,
          breakdownReturnRv, dividerLine1, dividerLine2, evoucherLayout, headerIcon, ivClose,
          linearReturn, outwardPriceView, garvoriaRecyclerView, returnPriceView, tvOutward,
          tvOutwardPrice, tvOutwardPriceDiscounted, tvPriceDetails, tvReturn, tvReturnPrice,
          tvReturnPriceDiscounted, tvTotal, tvTotalPrice, tvevoucherAmount, tvevoucherType);
    }
    // The failing id is turned into its full package:type/entry resource name, so the message
    // shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
