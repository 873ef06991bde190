/*
 * Binds the searchField layout, a FrameLayout root with an EditText input, an ImageView icon and
 * four TextViews. bind finds the six children by ID in a fixed order and returns a binding only
 * when all are present. inflate inflates the layout against the given parent and passes the result
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SearchFieldBinding implements ViewBinding {

    private final FrameLayout root;

    /**
     * Typed as EditText, so a view with this ID but another class fails inside bind rather than on
     * first use.
     */
    public final EditText input;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final TextView status;

    public final TextView detail;

    private SearchFieldBinding(
        final FrameLayout root,
        final EditText input,
        final ImageView icon,
        final TextView title,
        final TextView subtitle,
        final TextView status,
        final TextView detail
    ) {
        this.root = root;
        this.input = input;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.detail = detail;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static SearchFieldBinding bind(final View rootView) {
        // Set before every lookup, so the message names the first ID whose view is missing; for
        // example, with status absent it carries the name of R.id.searchFieldStatus.
        int id;
        id = R.id.searchFieldInput;
        EditText input = ViewBindings.findChildViewById(rootView, id);
        if (input != null) {
            id = R.id.searchFieldIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.searchFieldTitle;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.searchFieldSubtitle;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.id.searchFieldStatus;
                        TextView status = ViewBindings.findChildViewById(rootView, id);
                        if (status != null) {
                            id = R.id.searchFieldDetail;
                            TextView detail = ViewBindings.findChildViewById(rootView, id);
                            if (detail != null) {
                                // The FrameLayout cast of the root happens only after all six
                                // children were found.
                                return new SearchFieldBinding((FrameLayout) rootView, input, icon, title, subtitle, status, detail);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SearchFieldBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // attachToRoot is false, so adding the view is left to addView, which runs only when
        // attach is true.
        View root = inflater.inflate(R.layout.searchField, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
