package di

import app.presenter.DateTimePickerFragment
import dagger.Module

/** The module of the date and time picker dialog of the change of journey: the dialog it injects. */
@Module
class DateTimePickerModule(val fragment: DateTimePickerFragment)
