/*
 * One section of the bus search results: a header row followed by one row per stored service,
 * built from the two layouts passed to BaseSectionAdapter. Binding a service row shows its line, a
 * formatted destination description, and the First Bus logo only for that operator group. It also
 * connects the row click to the section's listener. setOnServiceClickListener accepts only an
 * OnServiceClickListener, so the cast made on a click holds for any listener set through it.
 */
package app.bussearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.controller.LocationSelectionListener;
import com.selridex.app.model.search.BusRouteSearchData;
import com.selridex.app.model.search.BusRouteSearchDataAttributes;

import app.sections.BaseSectionAdapter;

import operators.OperatorGroup;

import java.util.ArrayList;
import java.util.List;

public class BusServicesSearchAdapter extends BaseSectionAdapter {

   /**
    * The section keeps its own copy of the services; setServices replaces the contents rather than
    * keeping a reference to the caller's list.
    */
   private final List<BusRouteSearchData> services = new ArrayList<>();

   public BusServicesSearchAdapter() {
      super(R.layout.item_header, R.layout.item_bus_service);
   }

   @Override
   public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

      headerViewHolder.headerText.setText(R.string.bus_services_header);
   }

   private void onServiceClicked(BusRouteSearchDataAttributes service, View item) {
      // When no listener is set, clicks are dropped.
      if (listener != null) {
         ((OnServiceClickListener) listener).onServiceClick(service);
      }
   }

   @Override
   public void bindServiceViewHolder(RecyclerView.ViewHolder holder, int position) {
      ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
      // position is used directly as an index into services, so it must lie between 0 and
      // getServiceCount() - 1.
      BusRouteSearchDataAttributes busService = services.get(position).getAttributes();

      serviceViewHolder.lineText.setText(busService.getLine());
      serviceViewHolder.descriptionText.setText(serviceViewHolder.descriptionText.getContext().getString(
               R.string.bus_services_destination_description,
               busService.getDestinationDescription()
      ));

      // Any operator group that fromValue does not map to FIRST_BUS hides the logo, so a recycled
      // row never keeps a logo from an earlier binding.
      if (OperatorGroup.fromValue(busService.getOperatorGroup()) == OperatorGroup.FIRST_BUS) {
         serviceViewHolder.firstBusLogo.setVisibility(View.VISIBLE);
      } else {
         serviceViewHolder.firstBusLogo.setVisibility(View.GONE);
      }

      // A new click listener is set on every bind, so a recycled holder always reports the service
      // it currently shows.
      serviceViewHolder.container.setOnClickListener(item -> onServiceClicked(busService, item));
   }

   @Override
   public RecyclerView.ViewHolder createHeaderViewHolder(View v) {
      return new HeaderViewHolder(v);
   }

   @Override
   public RecyclerView.ViewHolder createServiceViewHolder(View v) {
      return new ServiceViewHolder(v);
   }

   @Override
   public int getServiceCount() {
      return services.size();
   }

   @Override
   public void setOnServiceClickListener(LocationSelectionListener listener) {
      // Rejecting other listener types here stops the cast in onServiceClicked from failing later,
      // at click time.
      if (!(listener instanceof OnServiceClickListener)) {
         throw new IllegalArgumentException("OnBusServiceItemClickListener instance was expected");
      }
      super.setOnServiceClickListener(listener);
   }

   /**
    * Replaces the stored services; nothing here tells any adapter that the data changed.
    */
   public void setServices(List<BusRouteSearchData> services) {
      this.services.clear();
      this.services.addAll(services);
   }

   public class HeaderViewHolder extends RecyclerView.ViewHolder {
      TextView headerText;
      View container;

      public HeaderViewHolder(View headerView) {
         super(headerView);
         container = headerView.findViewById(R.id.containerLayout);
         headerText = headerView.findViewById(R.id.headerTextView);
         // The header background is set to white in code, whatever the layout declares.
         container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.white));
      }
   }

   public class ServiceViewHolder extends RecyclerView.ViewHolder {
      View container;
      TextView lineText;
      ImageView firstBusLogo;
      TextView descriptionText;

      public ServiceViewHolder(View serviceView) {
         super(serviceView);
         container = serviceView.findViewById(R.id.containerLayout);
         lineText = serviceView.findViewById(R.id.lineText);
         firstBusLogo = serviceView.findViewById(R.id.firstBusLogo);
         descriptionText = serviceView.findViewById(R.id.descriptionText);
      }
   }

   /**
    * Extends LocationSelectionListener so that it fits the base class's listener slot.
    */
   public interface OnServiceClickListener extends LocationSelectionListener {
      void onServiceClick(BusRouteSearchDataAttributes busRouteSearchDataAttributes);
   }
}
