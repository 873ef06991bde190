/*
 * Wraps a layout whose root is itself a PromoBanner, exposing the same view as both root and
 * banner. bind does no child lookups: it rejects a null view and casts the one it receives.
 * inflate follows the usual steps of inflating without attaching, optionally adding to parent,
 * then calling bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.banners.PromoBanner;

public final class SelvoDorBannerBinding implements ViewBinding {

    /**
     * The root {@link PromoBanner}.
     */
    private final PromoBanner root;

    public final PromoBanner banner;

    private SelvoDorBannerBinding(PromoBanner root, PromoBanner banner) {
        this.root = root;
        this.banner = banner;
    }

    @Override
    public PromoBanner getRoot() {
        return root;
    }

    public static SelvoDorBannerBinding bind(View view) {
        // There is no lookup whose failure would report the problem, so null is checked explicitly
        // and reported under the name rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The banner is the root view itself, not a child. A root of another type throws
        // ClassCastException here.
        PromoBanner banner = (PromoBanner) view;
        return new SelvoDorBannerBinding((PromoBanner) view, banner);
    }

    public static SelvoDorBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ticket_selection_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
