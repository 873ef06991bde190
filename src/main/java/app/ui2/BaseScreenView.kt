/*
 * Implements DetailsView by switching the visibility of its views and passing clicks on the
 * content view to the ScreenController as a retry.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import app.controller.ScreenController

abstract class BaseScreenView(private val controller: ScreenController) : DetailsView {

    override fun setLoading(loading: Boolean) {
        errorView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The method reference binds this instance's handler, so each click reaches the controller
        // given to the constructor.
        contentView.setOnClickListener(this::onRetryClicked)
    }

    override fun setTitleResource(resource: Int) {
        loadingView.visibility = View.VISIBLE
        titleView.setText(resource)
    }

    override fun refresh() {
        loadingView.visibility = View.GONE
    }

    private fun onRetryClicked(view: View) {
        controller.onRetryClicked()
    }
}
