/*
 * Binds the receipt layout: a ScrollView root holding a LinearLayout container and fourteen
 * TextViews for receipt lines. bind finds the container first, then the lines in order from
 * lineOne to lineFourteen, with one nested check per view. It builds the binding only when all
 * fifteen lookups succeed. At the first null it drops out of the nesting and throws with that
 * view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ReceiptBinding implements ViewBinding {

    /**
     * This is rootView itself, not a looked-up child; getRoot returns it typed as ScrollView.
     */
    private final ScrollView root;

    /**
     * Found under R.id.receiptContainer and checked before any line, so a missing container is
     * reported first.
     */
    public final LinearLayout container;

    /**
     * lineOne through lineFourteen each map to the receipt ID with the matching word; for example,
     * lineSeven comes from R.id.receiptLineSeven.
     */
    public final TextView lineOne;

    public final TextView lineTwo;

    public final TextView lineThree;

    public final TextView lineFour;

    public final TextView lineFive;

    public final TextView lineSix;

    public final TextView lineSeven;

    public final TextView lineEight;

    public final TextView lineNine;

    public final TextView lineTen;

    public final TextView lineEleven;

    public final TextView lineTwelve;

    public final TextView lineThirteen;

    public final TextView lineFourteen;

    /**
     * Private, so instances come only from bind, which passes the constructor fifteen looked-up
     * views that it has already checked are non-null.
     */
    private ReceiptBinding(
        final ScrollView root,
        final LinearLayout container,
        final TextView lineOne,
        final TextView lineTwo,
        final TextView lineThree,
        final TextView lineFour,
        final TextView lineFive,
        final TextView lineSix,
        final TextView lineSeven,
        final TextView lineEight,
        final TextView lineNine,
        final TextView lineTen,
        final TextView lineEleven,
        final TextView lineTwelve,
        final TextView lineThirteen,
        final TextView lineFourteen
    ) {
        this.root = root;
        this.container = container;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
        this.lineFour = lineFour;
        this.lineFive = lineFive;
        this.lineSix = lineSix;
        this.lineSeven = lineSeven;
        this.lineEight = lineEight;
        this.lineNine = lineNine;
        this.lineTen = lineTen;
        this.lineEleven = lineEleven;
        this.lineTwelve = lineTwelve;
        this.lineThirteen = lineThirteen;
        this.lineFourteen = lineFourteen;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ReceiptBinding bind(final View rootView) {
        // Tracks the ID being checked; for example, if lineNine is absent, id is
        // R.id.receiptLineNine when the throw runs, and lineTen through lineFourteen are never
        // searched.
        int id;
        id = R.id.receiptContainer;
        // The result is cast to the variable's type, so a view with this ID that is not a
        // LinearLayout throws ClassCastException instead of the missing-view error.
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.receiptLineOne;
            TextView lineOne = ViewBindings.findChildViewById(rootView, id);
            if (lineOne != null) {
                id = R.id.receiptLineTwo;
                TextView lineTwo = ViewBindings.findChildViewById(rootView, id);
                if (lineTwo != null) {
                    id = R.id.receiptLineThree;
                    TextView lineThree = ViewBindings.findChildViewById(rootView, id);
                    if (lineThree != null) {
                        id = R.id.receiptLineFour;
                        TextView lineFour = ViewBindings.findChildViewById(rootView, id);
                        if (lineFour != null) {
                            id = R.id.receiptLineFive;
                            TextView lineFive = ViewBindings.findChildViewById(rootView, id);
                            if (lineFive != null) {
                                id = R.id.receiptLineSix;
                                TextView lineSix = ViewBindings.findChildViewById(rootView, id);
                                if (lineSix != null) {
                                    id = R.id.receiptLineSeven;
                                    TextView lineSeven = ViewBindings.findChildViewById(rootView, id);
                                    if (lineSeven != null) {
                                        id = R.id.receiptLineEight;
                                        TextView lineEight = ViewBindings.findChildViewById(rootView, id);
                                        if (lineEight != null) {
                                            id = R.id.receiptLineNine;
                                            TextView lineNine = ViewBindings.findChildViewById(rootView, id);
                                            if (lineNine != null) {
                                                id = R.id.receiptLineTen;
                                                TextView lineTen = ViewBindings.findChildViewById(rootView, id);
                                                if (lineTen != null) {
                                                    id = R.id.receiptLineEleven;
                                                    TextView lineEleven = ViewBindings.findChildViewById(rootView, id);
                                                    if (lineEleven != null) {
                                                        id = R.id.receiptLineTwelve;
                                                        TextView lineTwelve = ViewBindings.findChildViewById(rootView, id);
                                                        if (lineTwelve != null) {
                                                            id = R.id.receiptLineThirteen;
                                                            TextView lineThirteen = ViewBindings.findChildViewById(rootView, id);
                                                            if (lineThirteen != null) {
                                                                id = R.id.receiptLineFourteen;
                                                                TextView lineFourteen = ViewBindings.findChildViewById(rootView, id);
                                                                if (lineFourteen != null) {
                                                                    // The root cast comes after all lookups, so a root
                                                                    // that is not a ScrollView fails with
                                                                    // ClassCastException only when every child exists.
                                                                    return new ReceiptBinding((ScrollView) rootView, container, lineOne, lineTwo, lineThree, lineFour, lineFive, lineSix, lineSeven, lineEight, lineNine, lineTen, lineEleven, lineTwelve, lineThirteen, lineFourteen);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this line only through a failed null check; getResourceName turns the
        // int ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ReceiptBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // The parent supplies layout params without receiving the view; when attach is true the
        // view is added to it, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.receipt, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
