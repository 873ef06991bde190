/*
 * Binds a detail layout: a ScrollView root holding a header LinearLayout and sixteen TextViews.
 * The text fields are named valueText1 to valueText16 but are resolved from ids rowText1 to
 * rowText16, each number matching. inflate builds the view tree and passes it to bind. bind looks
 * up the header and then the rows in ascending order; the first one absent stops it with a
 * NullPointerException naming that id.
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

public final class ScrollDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Found by R.id.headerLayout and looked up first, so a layout lacking it fails before any row
     * is checked.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Fields use the name valueText while ids use rowText. valueTextN is always bound from
     * rowTextN, so renaming either side needs the matching change in bind.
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
     * Private. bind is the only caller and passes seventeen views already checked for null.
     * Sixteen of them are TextViews, so the argument order must match the field order; a swap
     * would compile but show text in the wrong row.
     */
    private ScrollDetailsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout headerLayout,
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
     * Builds the layout tree and binds it. A null parent is allowed only when attachToParent is
     * false.
     */
    @NonNull
    public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.scrollDetails, parent, false);
        // Attaching is done here rather than by the inflater, so bind always receives the new
        // root. With a null parent this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below sets id first. A null result breaks out with id still naming that
        // view, and the message after the block reports it.
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // Row lookups start at 1 and go upward. The order only decides which id is reported
            // when several are missing.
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

            // rowText16 is the last lookup. A layout that has every other row but lacks this one
            // still fails.
            id = R.id.rowText16;
            TextView valueText16 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText16 == null) {
                break missingId;
            }

            // The root must be a ScrollView. This cast runs only after all seventeen children have
            // been found, so a wrong root type surfaces as ClassCastException.
            return new ScrollDetailsBinding((ScrollView) rootView, headerLayout, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8, valueText9, valueText10, valueText11, valueText12, valueText13, valueText14, valueText15, valueText16);
        }
        // Reached only by a break. The failed id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
