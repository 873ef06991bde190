/*
 * Rates are only replaced as a whole, through setRates. Each row shows the duration and price text
 * as given, with no formatting.
 */
package carparkadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R
import com.selridex.app.model.carparking.CarParkRate

/** A car park's tariffs: each row how long and what it costs. */
class TariffAdapter : RecyclerView.Adapter<TariffAdapter.ViewHolder>() {

    private var rates: List<CarParkRate> = emptyList()

    fun setRates(rates: List<CarParkRate>) {
        this.rates = rates
        // The whole list changes at once, so every row is rebound instead of diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = rates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_car_park_rate, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.duration.text = rates[position].duration
        holder.price.text = rates[position].price
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val duration: TextView = view.findViewById(R.id.rateDuration)
        val price: TextView = view.findViewById(R.id.ratePrice)
    }
}
