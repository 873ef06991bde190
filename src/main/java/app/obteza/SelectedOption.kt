package app.obteza

import java.io.Serializable

/** A delivery option for a railcard order: its id, title, description and price in pounds. */
data class SelectedOption(
    val id: Int,
    val title: String,
    val description: String,
    val price: Double,
) : Serializable
