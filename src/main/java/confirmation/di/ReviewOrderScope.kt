package confirmation.di

import javax.inject.Scope

/** One instance per confirmation screen's component: its presenter, context, host and analytics. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReviewOrderScope
