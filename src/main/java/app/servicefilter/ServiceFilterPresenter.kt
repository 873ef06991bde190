/*
 * Mirrors a service-filter map between PreferencesManager and the default SharedPreferences around
 * a filter screen. attachView copies the stored map into SharedPreferences, where the screen edits
 * the values. onApply reads every configured key back into the map and stores it, while onCancel
 * leaves the map as it was.
 */
package app.servicefilter

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.config2.ResourceProvider
import app.styles.BasePresenter
import com.firstgreatwestern.R
import com.selridex.app.persistence.PreferencesManager

class ServiceFilterPresenter(
    context: Context,
    private val resources: ResourceProvider,
    private val preferences: PreferencesManager
) : BasePresenter<ServiceFilterScreen>(), ServiceFilterView {

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val filterKeys: Array<String> = resources.getStringArray(R.array.select_service_filter_keys)
    private val filterMap: HashMap<String, Boolean> = preferences.getServiceFilterMap()

    private fun saveFilters() {
        val sharedPreferencesEditor = sharedPreferences.edit()
        // With no stored filters, every key from the resource array is reset to false instead.
        if (filterMap.isNotEmpty()) {
            for ((key, value) in filterMap) {
                sharedPreferencesEditor.putBoolean(key, value)
            }
        } else {
            for (filterKey in filterKeys) {
                sharedPreferencesEditor.putBoolean(filterKey, false)
            }
        }
        sharedPreferencesEditor.apply()
    }

    private fun loadFilters() {
        for (filterKey in filterKeys) {
            // Keys absent from SharedPreferences are read as false.
            filterMap[filterKey] = sharedPreferences.getBoolean(filterKey, false)
        }
        preferences.setServiceFilterMap(filterMap)
    }

    override fun attachView(view: ServiceFilterScreen) {
        super<BasePresenter>.attachView(view)
        // This runs on each attach, so values a cancelled edit left in SharedPreferences are
        // overwritten by the stored map's values next time.
        saveFilters()
        view.setButtonText(resources.getString(R.string.select_service_filter_button_text))
    }

    override fun onApply() {
        loadFilters()
        view?.finishWithResult()
    }

    override fun onCancel() {
        view?.dismiss()
    }
}
