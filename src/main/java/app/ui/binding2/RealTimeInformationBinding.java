/*
 * Binds a real-time information screen rooted in a RelativeLayout. Its parts are a toolbar, a
 * title, a list inside its own container, a spinner, an error text with a retry image, a favourite
 * indicator, a leaving-option row and a showUnfiltered text. inflate creates the view from
 * R.layout.fragment_real_time_information and passes it to bind. bind looks up the eleven children
 * by id one after another, and calls the private constructor only when all are present. A failed
 * lookup stops the sequence at once and raises a NullPointerException naming the missing id, so
 * each call reports at most one problem.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

public final class RealTimeInformationBinding implements ViewBinding {
    /**
     * The outer RelativeLayout returned by getRoot. realTimeListContainer is also a
     * RelativeLayout, but it is found by id among the root's descendants rather than taken from
     * the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView errorMessageTryAgain;

    /**
     * Typed as the app's own view class, so the layout must declare that class under this id. A
     * different view type under the same id fails the typed assignment in bind with
     * ClassCastException.
     */
    @NonNull
    public final FavouriteView favouriteIndicator;

    @NonNull
    public final LinearLayout leavingOptionContainer;

    @NonNull
    public final TextView leavingOptionTextView;

    @NonNull
    public final TextView realTimeErrorTextView;

    @NonNull
    public final Toolbar realTimeInformationToolbar;

    @NonNull
    public final RecyclerView realTimeList;

    @NonNull
    public final RelativeLayout realTimeListContainer;

    @NonNull
    public final ProgressBar realTimeSpinner;

    @NonNull
    public final TextView realTimeTitle;

    @NonNull
    public final TextView showUnfiltered;

    /**
     * Arguments are positional, and eleven views of overlapping types, such as the four TextViews,
     * mean a misordered call in bind would still compile and bind the wrong views.
     */
    private RealTimeInformationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView errorMessageTryAgain, @NonNull FavouriteView favouriteIndicator,
            @NonNull LinearLayout leavingOptionContainer,
            @NonNull TextView leavingOptionTextView, @NonNull TextView realTimeErrorTextView,
            @NonNull Toolbar realTimeInformationToolbar, @NonNull RecyclerView realTimeList,
            @NonNull RelativeLayout realTimeListContainer, @NonNull ProgressBar realTimeSpinner,
            @NonNull TextView realTimeTitle, @NonNull TextView showUnfiltered) {
        this.rootView = rootView;
        this.errorMessageTryAgain = errorMessageTryAgain;
        this.favouriteIndicator = favouriteIndicator;
        this.leavingOptionContainer = leavingOptionContainer;
        this.leavingOptionTextView = leavingOptionTextView;
        this.realTimeErrorTextView = realTimeErrorTextView;
        this.realTimeInformationToolbar = realTimeInformationToolbar;
        this.realTimeList = realTimeList;
        this.realTimeListContainer = realTimeListContainer;
        this.realTimeSpinner = realTimeSpinner;
        this.realTimeTitle = realTimeTitle;
        this.showUnfiltered = showUnfiltered;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RealTimeInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only on request, so a true attachToParent with a null
        // parent throws from addView.
        View root = inflater.inflate(R.layout.fragment_real_time_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RealTimeInformationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in field order. For example, if realTimeList and showUnfiltered are both
        // missing, id is R.id.realTimeList at the break and only that name appears in the message.
        missingId: {
            id = R.id.errorMessageTryAgain;
            ImageView errorMessageTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageTryAgain == null) {
                break missingId;
            }

            id = R.id.favouriteIndicator;
            FavouriteView favouriteIndicator = ViewBindings.findChildViewById(rootView, id);
            if (favouriteIndicator == null) {
                break missingId;
            }

            id = R.id.leavingOptionContainer;
            LinearLayout leavingOptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (leavingOptionContainer == null) {
                break missingId;
            }

            id = R.id.leavingOptionTextView;
            TextView leavingOptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (leavingOptionTextView == null) {
                break missingId;
            }

            id = R.id.realTimeErrorTextView;
            TextView realTimeErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (realTimeErrorTextView == null) {
                break missingId;
            }

            id = R.id.realTimeInformationToolbar;
            Toolbar realTimeInformationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (realTimeInformationToolbar == null) {
                break missingId;
            }

            id = R.id.realTimeList;
            RecyclerView realTimeList = ViewBindings.findChildViewById(rootView, id);
            if (realTimeList == null) {
                break missingId;
            }

            id = R.id.realTimeListContainer;
            RelativeLayout realTimeListContainer = ViewBindings.findChildViewById(rootView, id);
            if (realTimeListContainer == null) {
                break missingId;
            }

            id = R.id.realTimeSpinner;
            ProgressBar realTimeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (realTimeSpinner == null) {
                break missingId;
            }

            id = R.id.realTimeTitle;
            TextView realTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (realTimeTitle == null) {
                break missingId;
            }

            id = R.id.showUnfiltered;
            TextView showUnfiltered = ViewBindings.findChildViewById(rootView, id);
            if (showUnfiltered == null) {
                break missingId;
            }

            // The root cast comes last, so a root of the wrong type is detected only after all
            // eleven children were found.
            return new RealTimeInformationBinding((RelativeLayout) rootView, errorMessageTryAgain,
                    favouriteIndicator, leavingOptionContainer, leavingOptionTextView,
                    realTimeErrorTextView, realTimeInformationToolbar, realTimeList,
                    realTimeListContainer, realTimeSpinner, realTimeTitle, showUnfiltered);
        }
        // getResourceName gives the package-qualified "type/name" form of the id, which is
        // appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
