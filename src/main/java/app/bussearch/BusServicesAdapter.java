/*
 * RecyclerView adapter that shows the rows of a BusServicesDataSource and adds one footer row
 * after them. The data source supplies view types, holders and binding for every position except
 * the last. The last position is the footer, which has its own layout and background. addItem and
 * clearItems change the data source's sections and then redraw the whole list.
 */
package app.bussearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;

import app.sections.BaseSectionAdapter;
import datasource.BusServicesDataSource;

public class BusServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * Must differ from every view type the data source returns, or onCreateViewHolder would build a
    * footer holder for a data row.
    */
   private static final int FOOTER_VIEW_TYPE = 101;

   private BusServicesDataSource dataSource;
   private Context context;

   public BusServicesAdapter(BusServicesDataSource dataSource, Context context) {
      this.dataSource = dataSource;
      this.context = context;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if(FOOTER_VIEW_TYPE != viewType){
         return dataSource.onCreateViewHolder(parent, viewType);
      }
      View itemView = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.item_bus_services_footer, parent, false);

      itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bus_services_background));
      return new FooterViewHolder(itemView);
   }

   public void addItem(BaseSectionAdapter section) {
      dataSource.addSection(section);
      notifyDataSetChanged();
   }

   public void clearItems(){
      dataSource.clearSections();
      notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The last position is the footer and has nothing to bind. With 3 data rows the count is 4,
      // so positions 0 to 2 go to the data source and position 3 is skipped.
      if(position != getItemCount()-1) {
         dataSource.onBindViewHolder(holder, position);
      }
   }

   // One extra row for the footer, only when there is content
   @Override
   public int getItemCount() {
      if(dataSource.getItemCount() != 0){
         return dataSource.getItemCount() + 1;
      }
      return 0;
   }

   @Override
   public int getItemViewType(int position) {
      if(position != getItemCount()-1) {
         return dataSource.getItemViewType(position);
      }
      return FOOTER_VIEW_TYPE;
   }

   private static class FooterViewHolder extends RecyclerView.ViewHolder {

      public FooterViewHolder(View itemView) {
         super(itemView);
      }
   }
}
