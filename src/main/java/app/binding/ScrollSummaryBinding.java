/*
 * Binds a summary layout: a ScrollView root with a header LinearLayout and eleven TextViews. The
 * field numbers do not follow the ids: bind reads rowText1, 2, 4, 5, 7, 9, 11, 12, 13, 14 and 15
 * into valueText1 to valueText11, in that order. inflate builds the layout and calls bind, which
 * stops at the first absent id and throws naming it.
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

public final class ScrollSummaryBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * valueText1 and valueText2 match rowText1 and rowText2. From valueText3 on, the field number
     * and the id number diverge.
     */
    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    /**
     * Bound from R.id.rowText4, not rowText3.
     */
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

    /**
     * Only bind calls this. The eleven TextViews are positional, so their order must follow the
     * field numbering, not the row ids.
     */
    private ScrollSummaryBinding(@NonNull ScrollView rootView, @NonNull LinearLayout headerLayout,
            @NonNull TextView valueText1, @NonNull TextView valueText2,
            @NonNull TextView valueText3, @NonNull TextView valueText4,
            @NonNull TextView valueText5, @NonNull TextView valueText6,
            @NonNull TextView valueText7, @NonNull TextView valueText8,
            @NonNull TextView valueText9, @NonNull TextView valueText10,
            @NonNull TextView valueText11) {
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
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates the summary layout and binds it. When attachToParent is true, parent must be
     * non-null.
     */
    @NonNull
    public static ScrollSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not the parent.
        View root = inflater.inflate(R.layout.scrollSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollSummaryBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup lands on the throw, and id still holds the id that returned no
        // view.
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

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

            // Third field, fourth row id. rowText3 is never looked up, so a layout without it
            // still binds.
            id = R.id.rowText4;
            TextView valueText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText3 == null) {
                break missingId;
            }

            id = R.id.rowText5;
            TextView valueText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText4 == null) {
                break missingId;
            }

            // valueText5 takes rowText7. rowText6 is skipped here, as are rowText8 and rowText10
            // below.
            id = R.id.rowText7;
            TextView valueText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText5 == null) {
                break missingId;
            }

            id = R.id.rowText9;
            TextView valueText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText6 == null) {
                break missingId;
            }

            // From here valueText7 to valueText11 take rowText11 to rowText15, an offset of four:
            // for example, valueText9 is read from rowText13. rowText16 is not read.
            id = R.id.rowText11;
            TextView valueText7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText7 == null) {
                break missingId;
            }

            id = R.id.rowText12;
            TextView valueText8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText8 == null) {
                break missingId;
            }

            id = R.id.rowText13;
            TextView valueText9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText9 == null) {
                break missingId;
            }

            id = R.id.rowText14;
            TextView valueText10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText10 == null) {
                break missingId;
            }

            id = R.id.rowText15;
            TextView valueText11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText11 == null) {
                break missingId;
            }

            // The root must be a ScrollView. This cast runs only after all twelve lookups have
            // succeeded.
            return new ScrollSummaryBinding((ScrollView) rootView, headerLayout, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8, valueText9, valueText10, valueText11);
        }
        // Only the first missing id is reported, turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
