/*
 * Wraps an already inflated LinearLayout and exposes thirteen of its views as typed final fields,
 * so callers can reach them without their own lookups. The static bind method is the only way to
 * build an instance. It finds each child by id in a fixed order, passes them all to the private
 * constructor, and throws as soon as one lookup comes back empty. There is no inflate method here,
 * so callers must inflate the layout themselves and hand its root to bind. The fields are set once
 * and never reassigned, so a binding holds the same view objects for its whole life.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListDividerSurface;

public final class EVouchersBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot; it is the same object as rootLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addEVoucherBtn;

    @NonNull
    public final TextView addEvouvher;

    @NonNull
    public final TextView labelStartText;

    @NonNull
    public final TextView labeladdPin;

    @NonNull
    public final Button btnRedeem;

    @NonNull
    public final ListDividerSurface divider;

    @NonNull
    public final TextView labelActivateEvoucher;

    @NonNull
    public final LinearLayout eVouchersLayout;

    @NonNull
    public final EditText etAddPin;

    @NonNull
    public final EditText etVouchers;

    /**
     * Not looked up by id: bind casts the root itself into this field, so it and getRoot refer to
     * one view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView rvVouchers;

    @NonNull
    public final TextView tvStatus;

    /**
     * Parameters are positional and their order differs from the field declaration order. The call
     * in bind must list the views in exactly this sequence, or same-typed views such as the
     * TextViews would be swapped without any compile error.
     */
    private EVouchersBinding(@NonNull LinearLayout rootView, @NonNull ImageView addEVoucherBtn,
            @NonNull TextView addEvouvher, @NonNull Button btnRedeem,
            @NonNull ListDividerSurface divider, @NonNull LinearLayout eVouchersLayout,
            @NonNull EditText etAddPin, @NonNull EditText etVouchers,
            @NonNull TextView labelActivateEvoucher, @NonNull TextView labelStartText, @NonNull TextView labeladdPin,
            @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvVouchers,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.addEVoucherBtn = addEVoucherBtn;
        this.addEvouvher = addEvouvher;
        this.btnRedeem = btnRedeem;
        this.divider = divider;
        this.eVouchersLayout = eVouchersLayout;
        this.etAddPin = etAddPin;
        this.etVouchers = etVouchers;
        this.labelActivateEvoucher = labelActivateEvoucher;
        this.labelStartText = labelStartText;
        this.labeladdPin = labeladdPin;
        this.rootLayout = rootLayout;
        this.rvVouchers = rvVouchers;
        this.tvStatus = tvStatus;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Reports only the first missing view in lookup order. If both divider and tvStatus are
     * absent, the error names divider and the later lookups never run.
     */
    @NonNull
    public static EVouchersBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call, so the
        // code after the block is reached only on failure.
        missingId: {
            id = R.id.add_eVoucherBtn;
            ImageView addEVoucherBtn = ViewBindings.findChildViewById(rootView, id);
            if (addEVoucherBtn == null) {
                break missingId;
            }

            id = R.id.addEvouvher;
            TextView addEvouvher = ViewBindings.findChildViewById(rootView, id);
            if (addEvouvher == null) {
                break missingId;
            }

            id = R.id.btnRedeem;
            Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
            if (btnRedeem == null) {
                break missingId;
            }

            id = R.id.divider;
            ListDividerSurface divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.eVouchersLayout;
            LinearLayout eVouchersLayout = ViewBindings.findChildViewById(rootView, id);
            if (eVouchersLayout == null) {
                break missingId;
            }

            id = R.id.et_add_pin;
            EditText etAddPin = ViewBindings.findChildViewById(rootView, id);
            if (etAddPin == null) {
                break missingId;
            }

            id = R.id.et_vouchers;
            EditText etVouchers = ViewBindings.findChildViewById(rootView, id);
            if (etVouchers == null) {
                break missingId;
            }

            id = R.id.labelActivateEvoucher;
            TextView labelActivateEvoucher = ViewBindings.findChildViewById(rootView, id);
            if (labelActivateEvoucher == null) {
                break missingId;
            }

            id = R.id.labelStartText;
            TextView labelStartText = ViewBindings.findChildViewById(rootView, id);
            if (labelStartText == null) {
                break missingId;
            }

            id = R.id.labeladdPin;
            TextView labeladdPin = ViewBindings.findChildViewById(rootView, id);
            if (labeladdPin == null) {
                break missingId;
            }

            // The root is cast here, not searched for. A root that is not a LinearLayout fails at
            // this point with ClassCastException rather than the missing-view error, and only
            // after the ten earlier lookups succeed.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.rv_vouchers;
            RecyclerView rvVouchers = ViewBindings.findChildViewById(rootView, id);
            if (rvVouchers == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new EVouchersBinding((LinearLayout) rootView, addEVoucherBtn, addEvouvher,
                    btnRedeem, divider, eVouchersLayout, etAddPin, etVouchers,
                    labelActivateEvoucher, labelStartText, labeladdPin, rootLayout, rvVouchers,
                    tvStatus);
        }
        // Turns the numeric id into its full resource name. For example, if tvStatus is absent,
        // the message ends in the package name followed by ":id/tvStatus".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
