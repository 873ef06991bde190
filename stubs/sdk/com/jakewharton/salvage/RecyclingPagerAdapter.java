/*
 * Stand-in for Salvage's RecyclingPagerAdapter (com.jakewharton:salvage), which no registry this
 * project uses serves: just the members the app calls. A PagerAdapter whose pages come from
 * getView(position, convertView, container), like a list adapter's; a page taken off the pager is
 * kept per view type and handed back as convertView to the next page of that type.
 */
package com.jakewharton.salvage;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final SparseArray<ArrayDeque<View>> scrap = new SparseArray<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ArrayDeque<View> views = scrap.get(getItemViewType(position));
        View view = getView(position, views == null ? null : views.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int type = getItemViewType(position);
        if (type < 0 || type >= getViewTypeCount()) {
            return;
        }
        ArrayDeque<View> views = scrap.get(type);
        if (views == null) {
            views = new ArrayDeque<>();
            scrap.put(type, views);
        }
        views.push(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
