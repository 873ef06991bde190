/*
 * A list section of bus routes: one header row with fixed text, then one row per
 * BusRouteSearchData, using the header and item layouts passed to ListSection. setItems replaces
 * the rows and getContentCount reports how many there are. onBindItem fills each row's line,
 * destination text and First Bus logo visibility, and attaches a click listener. That listener
 * forwards the row's attributes to the section listener, which setListener requires to be an
 * OnBusServiceItemClickListener.
 */
package com.selridex.main.tabs.busservices.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.search.BusRouteSearchData;
import com.selridex.app.model.search.BusRouteSearchDataAttributes;

import java.util.ArrayList;
import java.util.List;

import searchlisteners.LocationSearchListener;

import operators.OperatorGroup;

import sections.ListSection;

public class BusServicesSection extends ListSection {

    /**
     * Owned by the section: setItems copies elements in, so later changes to the caller's list do
     * not reach it.
     */
    private final List<BusRouteSearchData> items = new ArrayList<>();

    public BusServicesSection() {
        // Header layout first, then the item layout used for each row.
        super(R.layout.item_header, R.layout.item_bus_service);
    }

    @Override
    public void setListener(LocationSearchListener listener) {
        // instanceof is false for null, so a null listener also throws IllegalArgumentException.
        // Any listener that gets stored can therefore be safely cast in onItemClicked.
        if (!(listener instanceof OnBusServiceItemClickListener)) {
            throw new IllegalArgumentException("OnBusServiceItemClickListener instance was expected");
        }
        super.setListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(View emptyView) {
        return new HeaderViewHolder(emptyView);
    }

    @Override
    public void onBindHeader(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        // The header text is the same whatever the position.
        headerHolder.header.setText(R.string.bus_services_header);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(View itemView) {
        return new BusServiceViewHolder(itemView);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        BusServiceViewHolder busServiceViewHolder = (BusServiceViewHolder) holder;
        // position indexes items directly, so it must be below getContentCount or get throws
        // IndexOutOfBoundsException.
        BusRouteSearchData item = items.get(position);
        BusRouteSearchDataAttributes attributes = item.getAttributes();
        busServiceViewHolder.lineText.setText(attributes.getLine());
        // The destination text is formatted into the string resource's placeholder.
        busServiceViewHolder.descriptionText.setText(busServiceViewHolder.descriptionText.getContext().getString(R.string.bus_services_destination_description,
                attributes.getDestinationDescription()));
        // Both branches set visibility because holders are reused: without the GONE branch, a row
        // recycled from a First Bus route would keep showing the logo.
        OperatorGroup firstBus = OperatorGroup.fromValue(attributes.getOperatorGroup());
        if (firstBus == OperatorGroup.FIRST_BUS) {
            busServiceViewHolder.firstBusLogo.setVisibility(View.VISIBLE);
        } else {
            busServiceViewHolder.firstBusLogo.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this row's attributes, so a recycled row
        // reports its current route.
        View.OnClickListener clickListener = view -> onItemClicked(attributes, view);
        busServiceViewHolder.containerLayout.setOnClickListener(clickListener);
    }

    private void onItemClicked(BusRouteSearchDataAttributes attributes, View view) {
        // listener is the parent's field; before setListener it is null and the tap is ignored.
        if (listener != null) {
            ((OnBusServiceItemClickListener)listener).onBusServiceClicked(attributes);
        }
    }

    @Override
    public int getContentCount() {
        return items.size();
    }

    public void setItems(List<BusRouteSearchData> items) {
        // Clear then addAll replaces the contents; a null list makes addAll throw
        // NullPointerException after the clear.
        this.items.clear();
        this.items.addAll(items);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headerTextView) TextView header;
        @BindView(R.id.containerLayout) View containerLayout;

        public HeaderViewHolder(View emptyView) {
            super(emptyView);
            ButterKnife.bind(this, emptyView);
            // Colours the header background white, which needs the binding above to have filled
            // containerLayout.
            containerLayout.setBackgroundColor(ContextCompat.getColor(containerLayout.getContext(), R.color.white));
        }
    }

    public class BusServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.containerLayout) View containerLayout;
        @BindView(R.id.lineText) TextView lineText;
        @BindView(R.id.firstBusLogo) ImageView firstBusLogo;
        @BindView(R.id.descriptionText) TextView descriptionText;

        public BusServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Extends LocationSearchListener so instances fit the parameter type of setListener.
     */
    public interface OnBusServiceItemClickListener extends LocationSearchListener {
        void onBusServiceClicked(BusRouteSearchDataAttributes attributes);
    }
}
