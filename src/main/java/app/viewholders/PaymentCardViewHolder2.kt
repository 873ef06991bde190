/*
 * Binds a payment card row: it shows the brand logo and the masked number, and it reports taps to
 * the list's callback at most once every two seconds.
 */
package app.viewholders

import payment.methods.CardListItem
import app.cardlist.PaymentCardItem
import app.cardlist.cardBrandOf
import logging.Logger
import app.rx.ActionConsumer
import app.ui.binding2.PaymentCardItemBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

open class PaymentCardViewHolder2(private val binding: PaymentCardItemBinding) : BaseViewHolder(binding.root) {

    override fun bind(viewData: CardListItem, listener: ((CardListItem) -> Unit)?) {
        // Items of any other type leave the views untouched; only the tag is still set.
        val paymentCardItem = viewData as? PaymentCardItem
        paymentCardItem?.run {
            val data = paymentCard

            binding.cardLogo.setImageResource(cardBrandOf(data.cardType).logoRes)
            binding.maskedCardNumber.text = data.maskedCardNumber

            // Each bind replaces the root's click listener, so only the latest subscription
            // receives taps. throttleFirst passes the first tap and drops the rest for two
            // seconds; for example, taps at 0, 1 and 2.5 s deliver those at 0 and 2.5 s.
            Observable.create<Int> { emitter ->
                binding.root.setOnClickListener {
                    emitter.onNext(1)
                }
            }
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer {
                    listener?.let {
                        listener.invoke(PaymentCardItem(paymentCard))
                    } ?: Logger.log(PaymentCardViewHolder2::class.java.name, "Click listener invoked with no function")
                })
        }

        binding.root.tag = 0
    }
}
