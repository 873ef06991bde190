/*
 * Binds the fare_summary merge layout, which has no root of its own: its four text views and its
 * icon are added to the caller's parent, and that parent becomes the binding's root. inflate
 * attaches the merged views to parent and then calls bind on parent. bind finds title, subtitle,
 * amount, total and icon in that order and throws as soon as one is missing. getRoot therefore
 * returns the caller's group, not a view created by this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class FareSummaryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView total;

    @NonNull
    public final ImageView icon;

    private FareSummaryBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView subtitle,
                               @NonNull TextView amount, @NonNull TextView total, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.total = total;
        this.icon = icon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    // The layout is a <merge>, so it is inflated straight into the parent and bound from there.
    @NonNull
    public static FareSummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Without this check a null parent would fail inside the inflater; here the exception
        // names the parameter instead.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the merged children to parent directly, which a merge layout
        // requires.
        inflater.inflate(R.layout.fare_summary, parent);
        return bind(parent);
    }

    @NonNull
    public static FareSummaryBinding bind(@NonNull View rootView) {
        // Each assignment to id comes before its lookup, so on failure id names exactly the
        // missing view; for example, with fare_total absent, the first three lookups succeed and
        // the message names fare_total.
        int id = R.id.fare_title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.fare_subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.fare_amount;
                TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (amount != null) {
                    id = R.id.fare_total;
                    TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (total != null) {
                        id = R.id.fare_icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (icon != null) {
                            // rootView is stored uncast as a plain View, so any parent type works,
                            // unlike the bindings that cast their root to a specific layout class.
                            return new FareSummaryBinding(rootView, title, subtitle, amount, total, icon);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
