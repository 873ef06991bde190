/*
 * Exposes a WebFormPresenterImpl as its WebFormPresenter interface, returning the same instance.
 */
package presenter

import app.elnetra.WebFormPresenter
import app.elnetra.WebFormPresenterImpl

class PresenterProvider {

    fun providePresenter(presenter: WebFormPresenterImpl): WebFormPresenter = presenter
}
