/*
 * Makes the whole row clickable and reports each settled burst of taps as a new ClickData, not as
 * the bound item.
 */
package app.viewholders

import android.view.View
import logging.Logger
import payment.methods.CardListItem
import payment.methods.ClickData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ViewClickViewHolder(view: View) : BaseViewHolder(view) {
    override fun bind(viewData: CardListItem, onItemClick: ((CardListItem) -> Unit)?) {
        val view = this.cardView
        // Taps less than two seconds apart collapse into one callback, delivered on the main
        // thread two seconds after the last tap.
        Observable.create<Int> { emitter -> view.setOnClickListener { emitter.onNext(1) } }
            .debounce(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onItemClick?.invoke(ClickData()) ?: Logger.warn(
                    ViewClickViewHolder::class.java.name,
                    "Click listener invoked with no function"
                )
            }

        view.tag = 0
    }
}
