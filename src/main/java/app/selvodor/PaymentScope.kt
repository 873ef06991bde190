package app.selvodor

import javax.inject.Scope

/** One instance per saved-cards sheet's component: its handler, context, presenter, parent controller and tracker. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentScope
