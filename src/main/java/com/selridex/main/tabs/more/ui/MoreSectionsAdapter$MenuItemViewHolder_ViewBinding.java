package com.selridex.main.tabs.more.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreSectionsAdapter$MenuItemViewHolder_ViewBinding implements Unbinder {
    public MoreSectionsAdapter$MenuItemViewHolder_ViewBinding(MoreSectionsAdapter$MenuItemViewHolder moreSectionsAdapter$MenuItemViewHolder, View view) {
        // The icon id comes from butterknife.R, not from the app's R class.
        Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
