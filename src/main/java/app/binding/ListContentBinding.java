/*
 * Gives typed access to the list_content layout, a ConstraintLayout holding a progress bar, a
 * RecyclerView, two message texts and a header. bind resolves each child by id and hands the
 * header view to ToolbarItemBinding.bind, so the header is exposed as its own binding rather than
 * as a raw view. inflate only creates the view tree, optionally attaches it, and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ListContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView resultsList;

    /**
     * Holds the nested binding for the header view rather than the view itself; the header's own
     * children are reached through this object.
     */
    @NonNull
    public final ToolbarItemBinding headerPanel;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView errorText;

    private ListContentBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView resultsList, @NonNull ToolbarItemBinding headerPanel,
            @NonNull TextView emptyText, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.loadingBar = loadingBar;
        this.resultsList = resultsList;
        this.headerPanel = headerPanel;
        this.emptyText = emptyText;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListContentBinding bind(@NonNull View rootView) {
        int id;
missingId: {
            // ButtonPanelBinding2 uses R.id.progress for a different view class; here the view
            // must be a ProgressBar, and the search covers only this root.
            id = R.id.progress;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.results_list;
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }

            id = R.id.header_panel;
            // Read as a plain View because it is only passed on to ToolbarItemBinding.bind below.
            View headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }
            // Runs before the empty_text and error_text lookups. If this nested bind throws, the
            // exception leaves this method before those two are checked and does not become the
            // missing-id message.
            ToolbarItemBinding headerBinding = ToolbarItemBinding.bind(headerPanel);

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five children are found.
            return new ListContentBinding((ConstraintLayout) rootView, loadingBar, resultsList, headerBinding, emptyText, errorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attaching happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the view already in parent.
        return bind(root);
    }
}
