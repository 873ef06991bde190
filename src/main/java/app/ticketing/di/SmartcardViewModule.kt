/*
 * Supplies the card framework and builds the reading sheet's presenter from that framework and a
 * crash reporter.
 */
package app.ticketing.di

import app.util3.CrashReporter
import com.ixmeto.rtd.enabler.IITSOFramework
import com.ixmeto.rtd.enabler.ITSOFramework
import smartcard2.SmartcardDialogFragment
import smartcard2.SmartcardPresentation
import smartcard2.SmartcardPresenter

/** Provides the card framework and the presentation of the smartcard-reading sheet. */
class SmartcardViewModule(private val mFragment: SmartcardDialogFragment) {

    fun provideFramework(): IITSOFramework = ITSOFramework.getInstance()

    /**
     * Each call constructs a new presenter around the framework it is handed.
     */
    fun provideSmartcardPresentation(framework: IITSOFramework, crashReporter: CrashReporter): SmartcardPresentation =
        SmartcardPresenter(framework, crashReporter)
}
