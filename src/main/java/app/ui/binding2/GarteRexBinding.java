/*
 * Binds the fragment_bus_tickets layout, whose root is a LinearLayout, to typed fields for an
 * image button, a plain button and a toolbar. inflate builds the view tree and hands it to bind.
 * bind checks the three children in order, throws with the first missing id, and reaches the
 * private constructor only when all three are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class GarteRexBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton googlePlayButton;

    @NonNull
    public final Button ticketAppButton;

    @NonNull
    public final Toolbar toolbar;

    private GarteRexBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton googlePlayButton, @NonNull Button ticketAppButton,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.googlePlayButton = googlePlayButton;
        this.ticketAppButton = ticketAppButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GarteRexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view; attaching is then done by hand. When attachToParent is
        // true, parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_bus_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is googlePlayButton, ticketAppButton, then toolbar. If ticketAppButton and
     * toolbar are both missing, only ticketAppButton is named.
     */
    @NonNull
    public static GarteRexBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.googlePlayButton;
            ImageButton googlePlayButton = ViewBindings.findChildViewById(rootView, id);
            if (googlePlayButton == null) {
                break missingId;
            }

            id = R.id.ticketAppButton;
            Button ticketAppButton = ViewBindings.findChildViewById(rootView, id);
            if (ticketAppButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only after all three children are found.
            return new GarteRexBinding((LinearLayout) rootView, googlePlayButton, ticketAppButton,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
