/*
 * Maps a backend data envelope to display text by taking its widget. It falls back to an empty
 * value when either the data or its widget is null.
 */
package account.service

import app.api.model.ElneTraResponse
import com.selridex.net.models.SingleBackendData
import content.DisplayText

internal object BackendDataMapper :
    (SingleBackendData<ElneTraResponse>) -> DisplayText {
    override fun invoke(data: SingleBackendData<ElneTraResponse>): DisplayText =
        DisplayText(widget = data.data?.widget.orEmpty())
}
