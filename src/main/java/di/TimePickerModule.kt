/*
 * Bindings for the time picker dialog. The fragment is the TimePickerCallback, and its context
 * comes from requireContext, which throws while it is detached. The injected TimePickerPresenter
 * is handed out as the TimePickerView, and each analytics request wraps the tracker in a new
 * TimePickerAnalytics.
 */
package di

import analytics.AnalyticsTracker
import analytics.TimePickerAnalytics
import android.content.Context
import app.presenter.TimePickerCallback
import app.presenter.TimePickerDialogFragment
import app.timepicker.TimePickerPresenter
import app.timepicker.TimePickerView
import dagger.Module
import dagger.Provides

/**
 * Bindings of the date and time picker dialog: the dialog hears the chosen time, and its picker view
 * is the presenter that draws the pages in the dialog's context.
 */
@Module
class TimePickerModule(private val fragment: TimePickerDialogFragment) {

    @Provides
    fun provideListener(): TimePickerCallback = fragment

    @Provides
    fun provideContext(): Context = fragment.requireContext()

    @Provides
    fun provideTimePickerView(presenter: TimePickerPresenter): TimePickerView = presenter

    @Provides
    fun provideAnalytics(tracker: AnalyticsTracker): TimePickerAnalytics = TimePickerAnalytics(tracker)
}
