/*
 * Checks that the given view holds an ImageView with id icon without storing it, then throws a
 * NullPointerException through throw null; unbind always throws IllegalStateException.
 */
package com.selridex.main.tabs.more.ui;

import android.view.View;
import android.widget.ImageView;

import com.firstgreatwestern.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreSectionsAdapter$MenuItemViewHolder_ViewBinding implements Unbinder {
    public MoreSectionsAdapter$MenuItemViewHolder_ViewBinding(MoreSectionsAdapter$MenuItemViewHolder moreSectionsAdapter$MenuItemViewHolder, View view) {
        Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
