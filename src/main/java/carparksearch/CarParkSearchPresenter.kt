/*
 * Keeps the trimmed query for retry and for reattaching. Each new search cancels the one before,
 * so only the latest result reaches the view.
 */
package carparksearch

import api.BackendApi
import app.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Searches car parks by the text typed (a car park, a station or a place near one): an empty text
 * shows the prompt, no car park the no-location message, a failed call the retry.
 */
class CarParkSearchPresenter(
    private val backendApi: BackendApi,
    private val schedulers: SchedulerProvider
) {
    private var view: CarParkSearchView? = null
    private val disposables = CompositeDisposable()
    private var query = ""

    fun attachView(view: CarParkSearchView) {
        this.view = view
        // With a stored query, the screen is not reset to the prompt.
        if (query.isBlank()) view.showSearchPrompt()
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun search(text: String) {
        query = text.trim()
        // Cancelling first stops an older, slower result from replacing a newer one.
        disposables.clear()
        // Blank input, for example three spaces, trims to empty and shows the prompt without
        // calling the backend.
        if (query.isEmpty()) return view?.showSearchPrompt() ?: Unit
        view?.showLoading()
        disposables.add(
            backendApi.searchCarParks(query)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ result ->
                    if (result.data.isEmpty()) view?.showNoLocationFound() else view?.showCarParks(result.data)
                }, { view?.showError() })
        )
    }

    /**
     * Runs the last trimmed query again.
     */
    fun retry() = search(query)

    fun selectCarPark(siteId: Int, carParkName: String) {
        view?.hideKeyboard()
        view?.openCarPark(siteId, carParkName)
    }
}
