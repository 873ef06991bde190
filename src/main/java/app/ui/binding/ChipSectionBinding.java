/*
 * Binds the chip_section merge layout, whose chip and divider become children of the caller's
 * parent rather than of a root of their own. inflate adds the merged views into the parent and
 * then binds from that same parent, so getRoot returns the caller's group. bind looks up the chip
 * first and then the divider, and throws naming whichever ID was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

import com.google.android.material.chip.Chip;

public final class ChipSectionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Chip chip;

    @NonNull
    public final View divider;

    private ChipSectionBinding(@NonNull View rootView, @NonNull Chip chip, @NonNull View divider) {
        this.rootView = rootView;
        this.chip = chip;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    // The layout is a <merge>, so it is inflated straight into the parent and bound from there.
    @NonNull
    public static ChipSectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop a null argument at run time, so this check fails early with
        // the parameter name instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument overload attaches to parent, which a merge layout needs because it has
        // no root of its own.
        inflater.inflate(R.layout.chip_section, parent);
        return bind(parent);
    }

    @NonNull
    public static ChipSectionBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the failure path reports the view that was not found; if
        // only the divider is missing, the message names section_divider.
        int id = R.id.section_chip;
        Chip chip = (Chip) ViewBindings.findChildViewById(rootView, id);
        if (chip != null) {
            id = R.id.section_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                return new ChipSectionBinding(rootView, chip, divider);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
