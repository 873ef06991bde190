/*
 * Binds the loadingList layout: a ConstraintLayout holding a progress bar, a ProgressLayout, a
 * RecyclerView and a LinearLayout container. inflate inflates it and passes it to bind. bind finds
 * each child by ID in turn and either returns a binding with all four set or throws, naming the
 * first view that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.firstgreatwestern.R;

public final class LoadingListBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final ProgressBar progressBar;

    /**
     * Found under R.id.progressLayout, the same ID that ProgressListBinding2 uses; each bind
     * searches only below its own root.
     */
    public final ProgressLayout progress;

    public final RecyclerView list;

    public final LinearLayout container;

    private LoadingListBinding(
        final ConstraintLayout root,
        final ProgressBar progressBar,
        final ProgressLayout progress,
        final RecyclerView list,
        final LinearLayout container
    ) {
        this.root = root;
        this.progressBar = progressBar;
        this.progress = progress;
        this.list = list;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoadingListBinding bind(final View rootView) {
        int id;
        id = R.id.loadingListProgressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.progressLayout;
            ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                // R.id.itemList is also used by DetailScrollBinding; the search stays under
                // rootView, so the two layouts do not clash.
                id = R.id.itemList;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.loadingListContainer;
                    LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        // The root cast runs last, so a root that is not a ConstraintLayout throws
                        // ClassCastException only once every child exists.
                        return new LoadingListBinding((ConstraintLayout) rootView, progressBar, progress, list, container);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LoadingListBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // The parent gives layout params only; it must be non-null when attach is true, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.loadingList, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
