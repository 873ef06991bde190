/*
 * Binds ticket_summary: a ConstraintLayout root holding a title, an inner ConstraintLayout panel,
 * an amount and a note, with the three text fields as Material text views. bind looks up title,
 * panel, amount and note in that order and builds the binding only once all four are present.
 * Otherwise it throws, naming the first ID that came back null. inflate builds the tree without
 * attaching, adds the root when attachToParent is true and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class TicketSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView title;

    /**
     * A child ConstraintLayout found under summary_panel, held apart from the root that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final MaterialTextView amount;

    @NonNull
    public final MaterialTextView note;

    private TicketSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView title,
                                 @NonNull ConstraintLayout panel, @NonNull MaterialTextView amount,
                                 @NonNull MaterialTextView note) {
        this.rootView = rootView;
        this.title = title;
        this.panel = panel;
        this.amount = amount;
        this.note = note;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // false leaves attaching to the addView below, so the root is added at most once.
        View root = inflater.inflate(R.layout.ticket_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketSummaryBinding bind(@NonNull View rootView) {
        // id is reassigned before each search; if summary_amount is missing, title and panel
        // succeed, note is never searched, and the message names summary_amount.
        int id = R.id.summary_title;
        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.summary_panel;
            ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panel != null) {
                id = R.id.summary_amount;
                MaterialTextView amount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (amount != null) {
                    id = R.id.summary_note;
                    MaterialTextView note = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (note != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found; another root type throws ClassCastException here.
                        return new TicketSummaryBinding((ConstraintLayout) rootView, title, panel, amount, note);
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
