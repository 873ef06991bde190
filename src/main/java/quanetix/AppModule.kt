/*
 * Holds the attached form view for subclasses, which keep the selection state and build the status
 * themselves. getView returns null before attach and after detach, so any redraw a subclass does
 * must allow for that.
 */
package quanetix

/**
 * The marketing preferences presenter: it keeps the user's choices and redraws the view while one
 * is attached (between attach and detach).
 */
abstract class AppModule {
    private var view: GatewayConfig? = null

    fun getView(): GatewayConfig? = view

    /**
     * Open so a subclass can draw on attach; an override that skips super leaves getView returning
     * null.
     */
    open fun attach(view: GatewayConfig) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    abstract fun setUserOverAge(isOver: Boolean)
    abstract fun buildStatus(): QuaneTixStatus
    abstract fun setPreferenceSelected(index: Int, selected: Boolean)
    abstract fun selectYes()
    abstract fun selectNo()
    abstract fun setQuaneTix(quaneTix: List<String>)
    abstract fun isComplete(): Boolean
    abstract fun updateView()
}
