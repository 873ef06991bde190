/*
 * Binds a ViewFlipper root together with a loader, an error-or-empty panel with its text, and a
 * ticket details list found inside it. inflate builds it from R.layout.view_flipper_ticket_details
 * and passes it to bind. bind resolves the four children by id and exposes the root a second time
 * as flipper, so flipper and getRoot return the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class TicketDetailsFlipperBinding implements ViewBinding {
    /**
     * Held as ViewFlipper, so getRoot returns that type directly and callers need no cast.
     */
    @NonNull
    private final ViewFlipper rootView;

    @NonNull
    public final TextView errorOrEmptyText;

    @NonNull
    public final RelativeLayout errorOrEmptyView;

    @NonNull
    public final ProgressBar loaderView;

    @NonNull
    public final RecyclerView ticketDetailsRecyclerView;

    /**
     * Not a separate view: bind assigns the cast root here.
     */
    @NonNull
    public final ViewFlipper flipper;

    private TicketDetailsFlipperBinding(@NonNull ViewFlipper rootView,
            @NonNull TextView errorOrEmptyText, @NonNull RelativeLayout errorOrEmptyView,
            @NonNull ProgressBar loaderView, @NonNull RecyclerView ticketDetailsRecyclerView,
            @NonNull ViewFlipper flipper) {
        this.rootView = rootView;
        this.errorOrEmptyText = errorOrEmptyText;
        this.errorOrEmptyView = errorOrEmptyView;
        this.loaderView = loaderView;
        this.ticketDetailsRecyclerView = ticketDetailsRecyclerView;
        this.flipper = flipper;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketDetailsFlipperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.view_flipper_ticket_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketDetailsFlipperBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A break skips both the root cast and construction, leaving id at the lookup that failed.
        missingId: {
            id = R.id.errorOrEmptyText;
            TextView errorOrEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (errorOrEmptyText == null) {
                break missingId;
            }

            id = R.id.errorOrEmptyView;
            RelativeLayout errorOrEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (errorOrEmptyView == null) {
                break missingId;
            }

            id = R.id.loaderView;
            ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.ticketDetailsRecyclerView;
            RecyclerView ticketDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ticketDetailsRecyclerView == null) {
                break missingId;
            }

            // The cast runs after all four lookups. A non-ViewFlipper root is therefore caught
            // only when every child exists, and it throws ClassCastException rather than the
            // missing-view error.
            ViewFlipper flipper = (ViewFlipper) rootView;

            return new TicketDetailsFlipperBinding((ViewFlipper) rootView, errorOrEmptyText,
                    errorOrEmptyView, loaderView, ticketDetailsRecyclerView, flipper);
        }
        // For instance, a layout without loaderView yields a message ending in ":id/loaderView",
        // and the later ticketDetailsRecyclerView lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
