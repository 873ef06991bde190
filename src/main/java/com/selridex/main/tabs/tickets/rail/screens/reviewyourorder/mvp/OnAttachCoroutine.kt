/*
 * Loads the cached list from the database DAO on the default dispatcher and stores a copy of it as
 * an ArrayList through the fragment's static setter.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import com.selridex.myaccount.roomdb.BraroZaDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OnAttachCoroutine {

    suspend fun onAttach(getInstance: BraroZaDataBase
    ) = withContext(Dispatchers.Default) {
        getInstance.getGarvoRiaDao().cachedBraroza.run {
            ReviewYourOrderFragment.setBraroZa(ArrayList(this))
        }

    }
}
