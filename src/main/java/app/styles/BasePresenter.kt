package app.styles

import io.reactivex.disposables.CompositeDisposable

/**
 * Base presenter
 *
 * @param V a view (fragment)
 * @constructor Create empty Base presenter
 */
abstract class BasePresenter<V : BaseView> : BaseFragmentView<V> {

    /**
     * Composite disposable
     *
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Attached view, read and set as `view` by the presenters (getView and setView stay the
     * contract's functions, so the property's own accessors take other JVM names)
     *
     */
    @get:JvmName("attachedView") @set:JvmName("assignView")
    var view: V? = null


    /**
     * Set view
     *
     * @param view A View
     */
    override fun setView(view: V?) {
        this.view = view
    }

    /**
     * Get view
     *
     * @return V get V view
     */
    open fun getView(): V? {
        // Null before attach and after detach.
        return view
    }

    /**
     * Detach
     *
     */
    override fun detachView() {
        // Runs the interface detachView, which sets the view to null, before disposables.clear() runs.
        super.detachView()
        disposables.clear()
    }
}
