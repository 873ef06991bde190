/*
 * Binds the activity_search_location layout, a LinearLayout root, into typed fields, two of which
 * are nested bindings for included sub-layouts. inflate creates the view tree and passes it to
 * bind. bind finds each child in a fixed order and wraps the views under modalSearchField and
 * poweredByView with those classes' own bind methods. It calls the private constructor only when
 * every lookup succeeds, and any missing child ends the search with an exception naming its
 * resource id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SearchLocationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView currentLocationLayout;

    @NonNull
    public final TextView currentLocationTextView;

    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CardView locationsCardView;

    @NonNull
    public final TextView locationsNoResultsMessage;

    @NonNull
    public final RecyclerView locationsRecyclerView;

    /**
     * Holds a nested binding built from the view under the id modalSearchField, not the view
     * itself, so the included layout's children are reached through this object's fields.
     */
    @NonNull
    public final ModalSearchFieldBinding modalSearchField;

    /**
     * Built from the view with the id poweredByView; the field name drops the View suffix of that
     * id.
     */
    @NonNull
    public final PoweredByBinding poweredBy;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar searchLocationToolbar;

    private SearchLocationBinding(@NonNull LinearLayout rootView,
            @NonNull CardView currentLocationLayout,
            @NonNull TextView currentLocationTextView, @NonNull ImageView imageViewLogo,
            @NonNull LinearLayout container, @NonNull CardView locationsCardView,
            @NonNull TextView locationsNoResultsMessage,
            @NonNull RecyclerView locationsRecyclerView,
            @NonNull ModalSearchFieldBinding modalSearchField, @NonNull PoweredByBinding poweredBy,
            @NonNull ProgressBar progressBar, @NonNull Toolbar searchLocationToolbar) {
        this.rootView = rootView;
        this.currentLocationLayout = currentLocationLayout;
        this.currentLocationTextView = currentLocationTextView;
        this.imageViewLogo = imageViewLogo;
        this.container = container;
        this.locationsCardView = locationsCardView;
        this.locationsNoResultsMessage = locationsNoResultsMessage;
        this.locationsRecyclerView = locationsRecyclerView;
        this.modalSearchField = modalSearchField;
        this.poweredBy = poweredBy;
        this.progressBar = progressBar;
        this.searchLocationToolbar = searchLocationToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching, so the root's layout_ attributes get
     * no parent to turn them into layout params.
     */
    @NonNull
    public static SearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attach set to false, the inflater derives layout params from the
        // parent but does not add the view; attaching is done by hand below. When attachToParent
        // is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if locationsRecyclerView and progressBar are both absent, the sixth lookup fails,
     * the block breaks with id set to locationsRecyclerView, and progressBar is never checked.
     */
    @NonNull
    public static SearchLocationBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.currentLocationLayout;
            CardView currentLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationLayout == null) {
                break missingId;
            }

            id = R.id.currentLocationTextView;
            TextView currentLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationTextView == null) {
                break missingId;
            }

            id = R.id.imageViewLogo;
            ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            // The root view itself is also exposed as the container.
            LinearLayout container = (LinearLayout) rootView;

            // The cast above runs after three lookups succeed. A root that is not a LinearLayout
            // therefore throws ClassCastException at that point, before the location card is
            // searched.
            id = R.id.locationsCardView;
            CardView locationsCardView = ViewBindings.findChildViewById(rootView, id);
            if (locationsCardView == null) {
                break missingId;
            }

            id = R.id.locationsNoResultsMessage;
            TextView locationsNoResultsMessage = ViewBindings.findChildViewById(rootView, id);
            if (locationsNoResultsMessage == null) {
                break missingId;
            }

            id = R.id.locationsRecyclerView;
            RecyclerView locationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (locationsRecyclerView == null) {
                break missingId;
            }

            // The included view is found as a plain View and checked for null here. Only then is
            // it handed to ModalSearchFieldBinding.bind to map its own children.
            id = R.id.modalSearchField;
            View modalSearchField = ViewBindings.findChildViewById(rootView, id);
            if (modalSearchField == null) {
                break missingId;
            }
            // Runs before the later lookups, so an exception from this nested bind surfaces before
            // poweredByView, progressBar or the toolbar are checked.
            ModalSearchFieldBinding binding_modalSearchField = ModalSearchFieldBinding.bind(modalSearchField);

            id = R.id.poweredByView;
            View poweredByView = ViewBindings.findChildViewById(rootView, id);
            if (poweredByView == null) {
                break missingId;
            }
            // Same two-step pattern as modalSearchField: a null check on the plain view, then the
            // nested bind on the found view.
            PoweredByBinding binding_poweredBy = PoweredByBinding.bind(poweredByView);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.searchLocationToolbar;
            Toolbar searchLocationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchLocationToolbar == null) {
                break missingId;
            }

            // The nested bindings go to the constructor, not their root views, to match the field
            // types.
            return new SearchLocationBinding((LinearLayout) rootView, currentLocationLayout,
                    currentLocationTextView, imageViewLogo, container, locationsCardView,
                    locationsNoResultsMessage, locationsRecyclerView, binding_modalSearchField,
                    binding_poweredBy, progressBar, searchLocationToolbar);
        }
        // Reached only by a break. id names the view whose lookup came back null, including the
        // two included-layout roots.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
