/*
 * Binds a list layout whose root is a SwipeRefreshLayout holding a progress bar, an empty-state
 * layout, a RecyclerView and an included footer. inflate creates the layout and delegates to bind.
 * bind finds each child under the root, wraps the footer in its own IncludedBinding, and throws
 * naming the first id it cannot find. swipeLayout is not looked up: it is the root itself, so
 * getRoot and swipeLayout return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import common.IncludedBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * A nested binding for the included footer. Its views are reached through this object, not as
     * fields of this class.
     */
    @NonNull
    public final IncludedBinding footerBinding;

    private RefreshListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout emptyLayout,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull IncludedBinding footerBinding) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.footerBinding = footerBinding;
    }

    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent supplies only layout parameters. The root
        // is attached by hand below only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.refreshList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps to the error path with id still holding the lookup that failed.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Cast from the root without a lookup. A root of another type throws
            // ClassCastException, not the missing-view error.
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

            // The include is found by R.id.footer, so the field name footerBinding differs from
            // the id.
            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // Reached only with a non-null footerView. Looking up the footer's own children is
            // left to IncludedBinding.bind.
            IncludedBinding footerBinding = IncludedBinding.bind(footerView);

            // rootView is passed twice, as the root and as swipeLayout, after the same cast.
            return new RefreshListBinding((SwipeRefreshLayout) rootView, progressBar, emptyLayout, recyclerView, swipeLayout, footerBinding);
        }
        // Converts the failed id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
