/*
 * Feeds a spinner of delivery addresses. getView goes through bindView, and getDropDownView uses
 * the same row layout. Both build one label from the DeliveryPoint at the row's position plus the
 * street, locality and town held in the shared AddressData. Position 0 always shows a fixed prompt
 * instead of an address. The closed view shows the row icon, and the open list hides it.
 */
package app.garvoria.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.booking.AddressData
import app.booking.DeliveryPoint
import com.firstgreatwestern.R.layout as LayoutIds
import com.firstgreatwestern.R.id as ViewIds

/**
 * The constructor passes addresses with !!, so a null list throws as soon as the adapter is
 * created.
 */
internal class AddressAdapter(
    context: Context,
    private val addresses: ArrayList<DeliveryPoint>?,
    private var source: AddressData?
) : ArrayAdapter<DeliveryPoint>(context, 0, addresses!!) {

  private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
    // A recycled row is reused as it is, and every field written below overwrites whatever it last
    // showed.
    val rowView = convertView ?: LayoutInflater.from(context)
        .inflate(LayoutIds.spinnerItem, parent, false)

    // The address is looked up even for position 0, whose label ignores it.
    val address = addresses?.get(position)

    // Tidies the separators left behind by empty address parts
    rowView.findViewById<TextView>(ViewIds.spinnerItemText).text = (
        (
            if (position == 0) {
              "Please select your address"
            } else {
              // Only the first thoroughfare of the shared source is used for every row; an empty
              // list gives none.
              val thoroughfare = source?.thoroughfares?.firstOrNull()
              // Only an organisation name that exactly equals the empty string falls back to the
              // building name. Any other value is used as the first part of the label.
              val deliveryAddress = if (!address?.organisationName.equals("", false)) {
                address?.organisationName
              } else {
                address?.buildingName
              }
              "$deliveryAddress, " +
                  "${address?.buildingNumber} ${thoroughfare?.thoroughfareName} ${thoroughfare?.thoroughfareDescriptor}, " +
                  "${source?.dependentLocality}, " +
                  "${source?.town}"
            }
        ).removeSuffix(", ")
    ).replace(
        ", ,", ",", false
    )

    // In the closed spinner the icon stays visible, unlike the drop-down rows, which hide it.
    rowView.findViewById<ImageView>(ViewIds.spinnerItemIcon).visibility = View.VISIBLE
    return rowView
  }

  /**
   * A new source is only picked up when rows are next bound, because this adapter does not notify
   * the spinner itself.
   */
  fun setSource(source: AddressData?) {
    this.source = source
  }

  override fun getDropDownView(
      position: Int,
      convertView: View?,
      parent: ViewGroup
  ): View {

    val rowView = convertView ?: LayoutInflater.from(context)
        .inflate(LayoutIds.spinnerItem, parent, false)

    rowView.findViewById<ImageView>(ViewIds.spinnerItemIcon).visibility = View.GONE

    // Tidies the separators left behind by empty address parts
    rowView.findViewById<TextView>(ViewIds.spinnerItemText).text = (
        (
            if (position == 0) {
              "Please select your address"
            } else {
              // With building "Flat 2", number "5", street "High Street", an empty locality and
              // town "Bath", the text "Flat 2, 5 High Street, , Bath" becomes "Flat 2, 5 High
              // Street, Bath".
              val thoroughfare = source?.thoroughfares?.firstOrNull()
              val address = addresses?.get(position)
              val deliveryAddress = if (!address?.organisationName.equals("", false)) {
                address?.organisationName
              } else {
                address?.buildingName
              }
              "$deliveryAddress, " +
                  "${address?.buildingNumber} ${thoroughfare?.thoroughfareName} ${thoroughfare?.thoroughfareDescriptor}, " +
                  "${source?.dependentLocality}, " +
                  "${source?.town}"
            }
        ).removeSuffix(", ")
    ).replace(
        ", ,", ",", false
    )

    return rowView
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
      bindView(position, convertView, parent)
}
