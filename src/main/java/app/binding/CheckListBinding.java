/*
 * Binds a checklist layout rooted at a ConstraintLayout with ten required children: texts, a
 * divider, a container, two CheckManagerLayout views, a Group and a select-all checkbox. inflate
 * builds the layout and passes its root to bind. bind can also be called directly on a view that
 * is already inflated. bind resolves the ids in field order and stops at the first absent one,
 * throwing a NullPointerException that names it. All fields are final and set once by the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.selridex.uicomponents.widget.CheckManagerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

public final class CheckListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed only as View, so any widget carrying this id is accepted without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout checkContainer;

    @NonNull
    public final CheckManagerLayout primaryCheckManager;

    /**
     * A ConstraintLayout Group is a helper that applies visibility to the views it references. It
     * does not contain those views as children.
     */
    @NonNull
    public final Group checkGroup;

    @NonNull
    public final CheckManagerLayout secondaryCheckManager;

    @NonNull
    public final AppCompatCheckBox selectAllCheckBox;

    @NonNull
    public final TextView footerText;

    /**
     * The argument order must match bind's call. Several parameters share a type (TextView,
     * CheckManagerLayout), so a swap would still compile.
     */
    private CheckListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View divider, @NonNull TextView countText,
            @NonNull LinearLayout checkContainer, @NonNull CheckManagerLayout primaryCheckManager,
            @NonNull Group checkGroup, @NonNull CheckManagerLayout secondaryCheckManager,
            @NonNull AppCompatCheckBox selectAllCheckBox, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.countText = countText;
        this.checkContainer = checkContainer;
        this.primaryCheckManager = primaryCheckManager;
        this.checkGroup = checkGroup;
        this.secondaryCheckManager = secondaryCheckManager;
        this.selectAllCheckBox = selectAllCheckBox;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from the parent
        // without attaching. With true, inflate would return the parent instead of the layout
        // root.
        View root = inflater.inflate(R.layout.checkList, parent, false);
        // When this flag is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckListBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress. Breaking out leaves the failed id in place for
        // the error below.
        missingId: {
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.checkContainer;
            LinearLayout checkContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkContainer == null) {
                break missingId;
            }

            id = R.id.primaryCheckManager;
            // If the view with this id is some other type, this cast fails with
            // ClassCastException. A view of the wrong type is not reported as missing.
            CheckManagerLayout primaryCheckManager = (CheckManagerLayout) ViewBindings.findChildViewById(rootView, id);
            if (primaryCheckManager == null) {
                break missingId;
            }

            id = R.id.checkGroup;
            Group checkGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (checkGroup == null) {
                break missingId;
            }

            id = R.id.secondaryCheckManager;
            CheckManagerLayout secondaryCheckManager = (CheckManagerLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondaryCheckManager == null) {
                break missingId;
            }

            id = R.id.selectAllCheckBox;
            AppCompatCheckBox selectAllCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (selectAllCheckBox == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. This cast runs only after all ten lookups have
            // succeeded.
            return new CheckListBinding((ConstraintLayout) rootView, titleText, subtitleText, divider, countText, checkContainer, primaryCheckManager, checkGroup, secondaryCheckManager, selectAllCheckBox, footerText);
        }
        // Reached only by a break. The resource name of the failed id goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
