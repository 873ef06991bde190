package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.account2.Address
import rail.booking.BasketResult
import app.booking.model.UpdateBookingResponse
import checkout.CheckoutRequest
import com.firstgreatwestern.R
import app.dialog.DialogFactory
import dialog.showAlertDialog
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import payment.PreviousPaymentMethod

class ReviewAndPayCardSelectionSilverFragment :
    BaseFragment(), ReviewYourOrderView, BackPressHandler {

    private var isReturnOfReturnOfTwoSingles : Boolean = false
    private var basketResult: BasketResult? = null
    lateinit var conversationToken: String
    private var ravelinPreRequestCheckout: CheckoutRequest? = null
    private var isAddNewCard :Boolean = false
    private var addressList: ArrayList<Address>? = null
    enum class CARD_TYPE {
        SAVED, NOT_SAVED
    }

    private var countrySelected : CountryItem? = null
    /**
     * Shows only the given list, and only the header view paired with it (t with q, u with r, v
     * with s, m with l). Every other list and its header is hidden. If rv is none of the four, all
     * of them are hidden.
     */
    fun showOneRecyclerAtTime(rv: RecyclerView) {
        mutableListOf(binding.f.m,
                        binding.f.t,binding.f.u,
                        binding.f.v)
            .forEach {
                if(rv == it ) {
                    rv.visibility = View.VISIBLE
                    if(it == binding.f.t)
                        binding.f.q.visibility = View.VISIBLE
                    else if(it == binding.f.u)
                        binding.f.r.visibility = View.VISIBLE
                    else if(it == binding.f.v)
                        binding.f.s.visibility = View.VISIBLE
                    else if(it == binding.f.m)
                        binding.f.l.visibility = View.VISIBLE
                }
                else{
                    if(it == binding.f.t)
                        binding.f.q.visibility = View.GONE
                    else if(it == binding.f.u)
                        binding.f.r.visibility = View.GONE
                    else if(it == binding.f.v)
                        binding.f.s.visibility = View.GONE
                    else if(it == binding.f.m)
                        binding.f.l.visibility = View.GONE
                    // The visible branch only shows the paired header when the list matches. The
                    // hidden branch also hides the list itself here.
                    it.visibility = View.GONE
                }
            }
    }

    // Moves the second address to the end of the list
    fun sortAddressList(addressList: List<Address>) : List<Address>{
        // Lists with two or fewer entries are returned as given. For two entries, index 1 is
        // already the last index.
        if(addressList.size <=2 ){

            return addressList
        }else{
            var list  = addressList.toMutableList()
            // Swaps the second entry with the last, so the old last entry becomes second. The
            // other entries stay in place. For example, [A, B, C, D] becomes [A, D, C, B].
            list.swap(1,list.size -1)
            return list.toList()
        }

    }

    /**
     * Swaps two entries in place. If both indices are the same, nothing happens. An out-of-range
     * index throws before any entry is written.
     */
    fun <T> MutableList<T>.swap(index1:Int,index2:Int ){
        if (index1 == index2) return
        val tmp = this[index2]
        this[index2] = this[index1]
        this[index1] = tmp
    }

    fun validateAddress(): Boolean {
        var scrollTo : View? = null
        var isValid = true

        // Each empty field is marked red and given an error message. Checking goes on after a
        // failure, so every invalid field is flagged in one pass.
        if (binding.f.d.text.toString().length == 0) {
            binding.f.d.setBackgroundResource(R.drawable.bg_round_corner_red)
            binding.f.y.error = getString(R.string.error_base_text, "Address label")
            isValid = false
            scrollTo = binding.f.F
        }

        if (binding.f.e.text.toString().length == 0) {
            binding.f.z.error = getString(R.string.error_base_text, "Address line one")
            isValid = false
            binding.f.e.setBackgroundResource(R.drawable.bg_round_corner_red)
            // Only the first failing field sets the scroll target. The form therefore scrolls to
            // the topmost error in check order.
            if (scrollTo == null) scrollTo = binding.f.G
        }

        if (binding.f.j.text.toString().length == 0) {
            binding.f.j.setBackgroundResource(R.drawable.bg_round_corner_red)
            binding.f.w.error = getString(R.string.error_base_text, "City/Town")
            isValid = false
            if (scrollTo == null) scrollTo = binding.f.D
        }

        if (binding.f.p.text.toString().length == 0) {
            binding.f.p.setBackgroundResource(R.drawable.bg_round_corner_red)
            binding.f.A.error = getString(R.string.error_base_text, "Postcode")
            isValid = false
            if (scrollTo == null) scrollTo = binding.f.H
        }

        if (binding.f.k.text.toString().length == 0) {
            binding.f.k.setBackgroundResource(R.drawable.bg_round_corner_red)
            binding.f.x.error = getString(R.string.error_base_text, "Country")
            isValid = false
            if (scrollTo == null) scrollTo = binding.f.E
        }else if (countrySelected == null) {
            binding.f.k.setBackgroundResource(R.drawable.bg_round_corner_red)
            binding.f.x.error =  "Select valid country from the list"
            isValid = false
            if (scrollTo == null) scrollTo = binding.f.E
        }


        scrollTo?.let {
            smoothScrollTo(it)
        }
        return isValid
    }

    fun validateCard(): Boolean {
        var isValid = true

        if (binding.b.g.text.toString().length == 0) {
            binding.b.n.error = getString(R.string.error_base_text, "Card number")
            binding.b.g.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }else if (!isValidCardNumber(binding.b.g.text.toString().replace(" ",""))) {
            binding.b.n.error = "Card number is not valid"
            binding.b.g.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }


        if (binding.b.f.text.toString().length == 0) {
            binding.b.m.error = getString(R.string.error_base_text, "Card holder name")
            binding.b.f.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }

        if (binding.b.h.text.toString().length == 0) {
            binding.b.l.error = getString(R.string.error_base_text, "Expiry date")
            binding.b.h.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }
        else if (!isValidExpiryDate(binding.b.h.text.toString())) {
            binding.b.l.error = "Expiry date is not valid"
            binding.b.h.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }

        if (binding.b.i.text.toString().length == 0) {
            binding.b.o.error = getString(R.string.error_base_text, "Card number")
            binding.b.i.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }


        return isValid
    }


    /**
     * Returns the month and year trimmed, for example " 04 / 27" gives ("04", "27"). Returns null
     * unless there is exactly one slash.
     */
    fun splitDate (input: String): Pair<String, String>? {
        val result = input.split("/")
        return if (result.size == 2) {
            val month = result[0].trim()
            val year = result[1].trim()
            Pair(month, year)
        } else {
            null
        }
    }

    override fun updateBookingResponse(response: UpdateBookingResponse) {


    }


    override fun showPaymentCancelled() {
       TODO("Not yet implemented")
    }

    fun showPreviousPaymentMethod(paymentMethod: PreviousPaymentMethod) {
        TODO("Not yet implemented")

    }

    override fun showStandardPaymentError() {
        // The dialog is only built while the fragment has a context. Otherwise the dialog field is
        // set to null. Confirming the dialog finishes the whole activity.
        dialog = context?.let {
            DialogFactory.createBuilder(it)
                .setCancelable(true)
                .setTitle(R.string.dialog_payment_error_title)
                .setMessage(R.string.dialog_payment_error_body)
                .setPositiveButton(R.string.dialog_payment_error_positivebutton) { dialog, which ->
                    activity?.finish()
                }
                .show()
        }
    }

    override fun showServerError(title: String, message: String, code: String) {
        context?.let {
            it.showAlertDialog(
                title = title,
                message = message,
                code = code
            )
        }
    }


    override fun showToolbar(isShow: Boolean) {
        (activity as AppCompatActivity).supportActionBar?.show()
        (activity as AppCompatActivity).supportActionBar?.run {
            setHomeActionContentDescription(getString(R.string.content_description_review_order_back_button))
        }
    }

    override fun startWebsite(url: String) {
        TODO("Not yet implemented")
    }


    fun smoothScrollTo(position: View) {
        // The scroll is posted so it runs after layout. This way, position.top reflects the view's
        // laid-out offset.
        binding.r.post {
            binding.r.smoothScrollTo(0, position.top)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            basketResult: BasketResult?,
            conversationToken: String,
            mRavelinPreRequestCheckout: CheckoutRequest,
            isAddNewCard: Boolean,
            isReturnOfReturnOfTwoSingles: Boolean = false,
            bookingHoldTime: String? = null
        ): ReviewAndPayCardSelectionSilverFragment {

            // Arguments are set as fields and not put in a Bundle. Because of this, they are not
            // restored if the system recreates the fragment.
            val frag = ReviewAndPayCardSelectionSilverFragment()
            frag.basketResult = basketResult
            // conversationToken is lateinit. Reading it before newInstance has set it throws.
            frag.conversationToken = conversationToken
            frag.ravelinPreRequestCheckout = mRavelinPreRequestCheckout
            frag.isAddNewCard = isAddNewCard
            frag.isReturnOfReturnOfTwoSingles = isReturnOfReturnOfTwoSingles
            frag.BOOKINGHOLDTIME = bookingHoldTime

            println("resulll===" + frag.basketResult)
            return frag
        }
    }


}
