/*
 * Feeds a spinner of countries, with each row showing the description of the GetCountriesList at
 * its position. getView fills the row layout through bindView with the icon shown, and
 * getDropDownView fills the same layout with the icon hidden. No prompt row is added, so position
 * 0 is the first country.
 */
package app.garvoria.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.booking.GetCountriesList
import com.firstgreatwestern.R.layout as LayoutIds
import com.firstgreatwestern.R.id as ViewIds

internal class SimpleOptionAdapter(
    context: Context,
    private val countries: ArrayList<GetCountriesList>
) : ArrayAdapter<GetCountriesList>(context, 0, countries) {

  private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
    val rowView = convertView ?: LayoutInflater.from(context)
        .inflate(LayoutIds.spinnerItem, parent, false)

    // The position indexes the list directly, so it must be within its bounds.
    val country = countries[position]
    rowView.findViewById<TextView>(ViewIds.spinnerItemText).text = country.description
    rowView.findViewById<ImageView>(ViewIds.spinnerItemIcon).visibility = View.VISIBLE
    return rowView
  }

  override fun getDropDownView(
      position: Int,
      convertView: View?,
      parent: ViewGroup
  ): View {

    val rowView = convertView ?: LayoutInflater.from(context)
        .inflate(LayoutIds.spinnerItem, parent, false)

    rowView.findViewById<ImageView>(ViewIds.spinnerItemIcon).visibility = View.GONE

    rowView.findViewById<TextView>(ViewIds.spinnerItemText).text = countries[position].description

    return rowView
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
      bindView(position, convertView, parent)
}
