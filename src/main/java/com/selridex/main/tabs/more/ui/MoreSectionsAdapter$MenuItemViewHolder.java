/*
 * Row holder implementing MenuItemView; its constructor passes null as the item view.
 */
package com.selridex.main.tabs.more.ui;

import androidx.recyclerview.widget.RecyclerView;

import ie.MenuItemView;

class MoreSectionsAdapter$MenuItemViewHolder extends RecyclerView.ViewHolder implements MenuItemView {
    protected MoreSectionsAdapter$MenuItemViewHolder() {
        super(null);
    }
}
