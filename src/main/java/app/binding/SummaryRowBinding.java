/*
 * Binds the summaryRow layout, a ConstraintLayout with matching left and right sets of an icon, a
 * row and a text view. bind checks both icons, then both rows, then both texts. It stops at the
 * first missing view and throws a NullPointerException naming it. inflate inflates the layout and
 * passes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SummaryRowBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Found under R.id.summaryRowLeftIcon, the first view bind checks; if it is absent, none of
     * the other five are searched.
     */
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    /**
     * Found under R.id.summaryRowLeftRow, after both icons have been found.
     */
    public final LinearLayout leftRow;

    public final LinearLayout rightRow;

    public final TextView leftText;

    public final TextView rightText;

    private SummaryRowBinding(
        final ConstraintLayout root,
        final ImageView leftIcon,
        final ImageView rightIcon,
        final LinearLayout leftRow,
        final LinearLayout rightRow,
        final TextView leftText,
        final TextView rightText
    ) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SummaryRowBinding bind(final View rootView) {
        // Holds the ID of the lookup in progress; for example, if rightRow is missing, the throw
        // reports R.id.summaryRowRightRow, and the two text lookups are skipped.
        int id;
        id = R.id.summaryRowLeftIcon;
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = R.id.summaryRowRightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = R.id.summaryRowLeftRow;
                LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
                if (leftRow != null) {
                    id = R.id.summaryRowRightRow;
                    LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
                    if (rightRow != null) {
                        id = R.id.summaryRowLeftText;
                        TextView leftText = ViewBindings.findChildViewById(rootView, id);
                        if (leftText != null) {
                            id = R.id.summaryRowRightText;
                            TextView rightText = ViewBindings.findChildViewById(rootView, id);
                            if (rightText != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found.
                                return new SummaryRowBinding((ConstraintLayout) rootView, leftIcon, rightIcon, leftRow, rightRow, leftText, rightText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; because checks stop at the first failure,
        // later missing views are not reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SummaryRowBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // The parent gives layout params; when attach is true the view is added to it, so it must
        // not be null then.
        View root = inflater.inflate(R.layout.summaryRow, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
