/*
 * Binds a LinearLayout holding a TabLayout and a ViewPager, either inflated from
 * R.layout.view_train_real_time_information_tabs or wrapped from an existing root. bind resolves
 * the tab layout first and the pager second, and throws with the id of the first one not found.
 * Otherwise it stores both together with the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.firstgreatwestern.R;
import com.google.android.material.tabs.TabLayout;

public final class RealTimeTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout trainRealTimeTabLayout;

    @NonNull
    public final ViewPager viewPager;

    private RealTimeTabsBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout trainRealTimeTabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.trainRealTimeTabLayout = trainRealTimeTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RealTimeTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. Adding to it is left to the next step, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_train_real_time_information_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RealTimeTabsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // id is reassigned before every lookup, so the error path after the block always names the
        // latest attempt.
        missingId: {
            id = R.id.trainRealTimeTabLayout;
            TabLayout trainRealTimeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (trainRealTimeTabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both lookups
            // succeed.
            return new RealTimeTabsBinding((LinearLayout) rootView, trainRealTimeTabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
