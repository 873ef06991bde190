/*
 * ViewModel that exposes a SeasonUserDetail as read-only LiveData. setValue must run on the main
 * thread, and observers receive the latest detail.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.booking.model2.SeasonUserDetail

class SharedUserViewModel : ViewModel() {
    private val _seasonUserDetail = MutableLiveData<SeasonUserDetail>()
    val seasonUserDetail: LiveData<SeasonUserDetail> get() = _seasonUserDetail

    fun setUserDetail(detail: SeasonUserDetail) {
        _seasonUserDetail.setValue(detail)
    }

}
