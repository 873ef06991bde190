/*
 * A seats-and-extras row with a fixed icon, title and mandatory flag, whose description, price and
 * action can be changed.
 */
package app.revieworder

data class SeatsAndExtrasModel(val icon: Int,
                               val title: String,
                               var description: String,
                               var price: String,
                               var action: ReviewOrderAction,
                               val isMandatory: Boolean)
