/*
 * Binds an ItemViewData into a ListItemSmallView as a row with a label, an icon and a check. A
 * check change is written back into viewData before the callback receives it. Plain taps on the
 * row reach the same callback only after a two-second debounce.
 */
package app.viewholders

import androidx.core.content.ContextCompat
import app.ui.binding2.PayWithAltMethodItemBinding
import logging.Logger
import payment.methods.CardListItem
import payment.methods.ItemViewData
import com.selridex.designcomponents.listview.ListItemSmallView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DebouncedItemViewHolder(private val binding: PayWithAltMethodItemBinding) : BaseViewHolder(binding.root) {

    override fun bind(viewData: CardListItem, onItemClick: ((CardListItem) -> Unit)?) {
        with(binding.listItemView) {
            // Any other CardListItem leaves the view, its listeners and its tag unchanged.
            if (viewData is ItemViewData) {
                setLabelText(context.resources.getString(viewData.titleRes))
                setIconStart(ContextCompat.getDrawable(context, viewData.iconRes), true)
                setChecked(viewData.isChecked)
                setOnCheckChangedListener(object : ListItemSmallView.OnCheckChangedListener {
                    override fun onCheckChanged(isChecked: Boolean) {
                        viewData.isChecked = isChecked
                        onItemClick?.invoke(viewData) ?: Logger.warn(
                            PaymentCardViewHolder::class.java.name,
                            "Click listener invoked with no function"
                        )
                    }
                })
                // debounce emits only after two seconds pass with no further tap, so a burst of
                // taps gives one callback two seconds after the last tap. debounce runs on a
                // computation thread, which is why observeOn moves delivery back to the main
                // thread.
                Observable.create<Int> { emitter -> setOnClickListener { emitter.onNext(1) } }
                    .debounce(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        onItemClick?.invoke(viewData) ?: Logger.warn(
                            DebouncedItemViewHolder::class.java.name,
                            "Click listener invoked with no function"
                        )
                    }
                tag = 0
            }
        }
    }

}
