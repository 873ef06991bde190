/*
 * Binds each row by position from the last list given to setCarParks. A tap sends the listener
 * that car park's siteId and name.
 */
package carparkadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R
import com.selridex.app.model.carparking.CarParkSearchResult

/** The car parks found: each row their name and station; a tap opens it. */
class CarParkSearchAdapter(private val listener: CarParkSearchListener) : RecyclerView.Adapter<CarParkSearchAdapter.ViewHolder>() {

    private var carParks: List<CarParkSearchResult> = emptyList()

    fun setCarParks(carParks: List<CarParkSearchResult>) {
        // Replaces the whole list, keeping the list object as given rather than copying it.
        this.carParks = carParks
    }

    override fun getItemCount() = carParks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_car_park_search, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val carPark = carParks[position]
        holder.name.text = carPark.attributes.name
        holder.station.text = carPark.attributes.stationName
        // The listener is set again on every bind, so a recycled row reports the car park it now
        // shows, not an earlier one.
        holder.itemView.setOnClickListener { listener.onCarParkClick(carPark.siteId, carPark.attributes.name) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.carParkName)
        val station: TextView = view.findViewById(R.id.carParkStation)
    }
}
