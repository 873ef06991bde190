/*
 * Row holder that binds its header text and parent layout from the item view through ButterKnife,
 * and lets callers put a group name into the header.
 */
package com.selridex.app.ui.adapter.expandablerecycleradapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;

import viewholder.SlideViewHolder;

public class CustomViewHolder extends SlideViewHolder {
    @BindView(R.id.txtHeader)
    public TextView txtGroupName;
    @BindView(R.id.parent_layout)
    public LinearLayout parentLinearLayout;

    public CustomViewHolder(View itemView) {
        super(itemView);
        // Must run in the constructor before setGroupName is used, because it is what fills
        // txtGroupName from itemView.
        ButterKnife.bind(this, itemView);
    }

    public void setGroupName(String name) {
        txtGroupName.setText(name);
    }
}
