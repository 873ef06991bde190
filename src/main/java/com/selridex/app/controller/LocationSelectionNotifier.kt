/*
 * Keeps the latest start and end texts in LiveData that observers can read but not change.
 * postValue lets any thread set them, and when several posts come before delivery, observers get
 * only the last one.
 */
package com.selridex.app.controller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

/**
 * Holds the start and end location texts that a screen sets, for the screens that observe them.
 */
class LocationSelectionNotifier @Inject constructor() : LocationTextListener {

    private val startText = MutableLiveData<String>()
    private val endText = MutableLiveData<String>()

    val start: LiveData<String> get() = startText
    val end: LiveData<String> get() = endText

    override fun setStartText(text: String) {
        startText.postValue(text)
    }

    override fun setEndText(text: String) {
        endText.postValue(text)
    }
}
