/*
 * Binds a form layout: a ScrollView root containing a header LinearLayout and sixteen TextViews.
 * bind fills valueText1 to valueText16 from ids rowText1 to rowText16, number for number. inflate
 * creates the view tree and calls bind. bind may also be used on an existing root. The lookups run
 * header first, then rows in ascending order, and the first missing view ends them with a
 * NullPointerException carrying its id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is not a public field, unlike the child views.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Looked up by R.id.headerLayout before any row, so its absence is reported first.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Despite the field prefix valueText, this is read from R.id.rowText1. The same pairing of N
     * to N holds for all sixteen fields.
     */
    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView valueText3;

    @NonNull
    public final TextView valueText4;

    @NonNull
    public final TextView valueText5;

    @NonNull
    public final TextView valueText6;

    @NonNull
    public final TextView valueText7;

    @NonNull
    public final TextView valueText8;

    @NonNull
    public final TextView valueText9;

    @NonNull
    public final TextView valueText10;

    @NonNull
    public final TextView valueText11;

    @NonNull
    public final TextView valueText12;

    @NonNull
    public final TextView valueText13;

    @NonNull
    public final TextView valueText14;

    @NonNull
    public final TextView valueText15;

    @NonNull
    public final TextView valueText16;

    /**
     * Called only from bind, with all views already non-null. The sixteen TextView parameters are
     * positional, so bind's argument list must keep the valueText1 to valueText16 order.
     */
    private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull LinearLayout headerLayout,
            @NonNull TextView valueText1, @NonNull TextView valueText2,
            @NonNull TextView valueText3, @NonNull TextView valueText4,
            @NonNull TextView valueText5, @NonNull TextView valueText6,
            @NonNull TextView valueText7, @NonNull TextView valueText8,
            @NonNull TextView valueText9, @NonNull TextView valueText10,
            @NonNull TextView valueText11, @NonNull TextView valueText12,
            @NonNull TextView valueText13, @NonNull TextView valueText14,
            @NonNull TextView valueText15, @NonNull TextView valueText16) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.valueText12 = valueText12;
        this.valueText13 = valueText13;
        this.valueText14 = valueText14;
        this.valueText15 = valueText15;
        this.valueText16 = valueText16;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates the form layout and binds it. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root and uses parent only for
        // layout parameters.
        View root = inflater.inflate(R.layout.scrollForm, parent, false);
        // Adding the view here instead of in inflate keeps root pointing at the layout root that
        // bind expects. A null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out to the throw. Since id is updated before
        // each lookup, the reported id is the first one that failed.
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // Rows are resolved one to sixteen. A layout missing several rows reports only the
            // lowest-numbered one.
            id = R.id.rowText1;
            TextView valueText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText1 == null) {
                break missingId;
            }

            id = R.id.rowText2;
            TextView valueText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText2 == null) {
                break missingId;
            }

            id = R.id.rowText3;
            TextView valueText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText3 == null) {
                break missingId;
            }

            id = R.id.rowText4;
            TextView valueText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText4 == null) {
                break missingId;
            }

            id = R.id.rowText5;
            TextView valueText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText5 == null) {
                break missingId;
            }

            id = R.id.rowText6;
            TextView valueText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText6 == null) {
                break missingId;
            }

            id = R.id.rowText7;
            TextView valueText7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText7 == null) {
                break missingId;
            }

            id = R.id.rowText8;
            TextView valueText8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText8 == null) {
                break missingId;
            }

            id = R.id.rowText9;
            TextView valueText9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText9 == null) {
                break missingId;
            }

            id = R.id.rowText10;
            TextView valueText10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText10 == null) {
                break missingId;
            }

            id = R.id.rowText11;
            TextView valueText11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText11 == null) {
                break missingId;
            }

            id = R.id.rowText12;
            TextView valueText12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText12 == null) {
                break missingId;
            }

            id = R.id.rowText13;
            TextView valueText13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText13 == null) {
                break missingId;
            }

            id = R.id.rowText14;
            TextView valueText14 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText14 == null) {
                break missingId;
            }

            id = R.id.rowText15;
            TextView valueText15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText15 == null) {
                break missingId;
            }

            // Final row lookup. Only after it succeeds does bind build the instance.
            id = R.id.rowText16;
            TextView valueText16 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText16 == null) {
                break missingId;
            }

            // A root of any type other than ScrollView throws ClassCastException here, after all
            // children were found.
            return new ScrollFormBinding((ScrollView) rootView, headerLayout, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8, valueText9, valueText10, valueText11, valueText12, valueText13, valueText14, valueText15, valueText16);
        }
        // Names the missing view by its resource name rather than its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
