/*
 * Shows a centred price header in the rail app theme: a bold price line, then up to two smaller
 * body-text lines.
 */
package ui.reviewyourorder.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme
import app.theme2.RailAppTheme

@Composable
fun HeaderPriceContent(priceText: String, subText: String?, extraText: String?) {
	RailAppTheme {
		Column(
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				text = priceText,
				style = AppTheme.typography.HeaderTextStyle.copy(
					color = AppTheme.colors.SecondaryColor,
					fontWeight = FontWeight.Bold
				),
			)
			
			// Each optional line is dropped when it is null. An empty string still adds a Text
			// that shows nothing.
			subText?.let {
				Text(
					text = it,
					style = AppTheme.typography.BodySmall.copy(
						color = AppTheme.colors.PrimaryText,
						fontWeight = FontWeight.Normal
					)
				)
			}
			extraText?.let {
				Text(
					text = it,
					style = AppTheme.typography.BodySmall.copy(
						color = AppTheme.colors.PrimaryText,
						fontWeight = FontWeight.Normal
					)
				)
			}
		}
	}
}
