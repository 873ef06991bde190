/*
 * Lists loyalty rewards in a RecyclerView, showing either full cards with an action button or
 * compact summary rows, with one choice made by showRedeemed for the whole list. Each holder
 * passes the row's dates, tier and status through buildResult, which returns the status line and
 * whether the row is active and tappable. It then picks the subtitle and icon by matching the
 * lowercased reward icon text against RewardType typenames. A tap reaches OnRewardActionListener
 * only when buildResult marked the row clickable, and only after the shown status text has been
 * copied into the item's dateText.
 */
package rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.CardDetailBinding2
import app.binding.SummaryBinding
import com.firstgreatwestern.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A null items list gives zero rows; showRedeemed sets one layout for every row rather than
 * choosing one per item.
 */
class RewardsAdapter2(
    private val context: Context?,
    private var items: List<RewardsItemResponse>?,
    private val listener: OnRewardActionListener?,
    private val showRedeemed: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * onActivate is called from a full card's action button, and onRedeem from a tap anywhere on a
     * summary row's body.
     */
    interface OnRewardActionListener {
        fun onActivate(item: RewardsItemResponse)
        fun onRedeem(item: RewardsItemResponse)
    }

    inner class RewardViewHolder(private val binding: CardDetailBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RewardsItemResponse?, position: Int) {

            binding.captionText.text = item?.offerCodeType

            // result is null when either date is missing or empty; the title text is then null and
            // the button is hidden, because showButton is not true.
            val result = buildResult(item?.activeDate ,item?.expiryDate ,item?.redeemedDate ,item?.loyaltyTier,item)

            val statusText = result?.text
            val showButton = result?.active
            val isClickable = result?.clickable

            println("reward_data___$result")
            println("reward_data___"+item)

            // A null item or null icon text gives the string "null". Any text that still differs
            // from a typename after lowercasing, such as one with extra spaces, matches no branch,
            // so this bind leaves the subtitle, title and icon unset.
            var iconName = item?.rewardIconText.toString().lowercase(Locale.getDefault())

            when (iconName) {

                RewardType.FreeDrink.typename -> {
                    binding.subtitleText.text = RewardType.FreeDrink.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.FreeDrink.detailRewards)
                }

                RewardType.DiscountOnTrip.typename -> {
                    binding.subtitleText.text = RewardType.DiscountOnTrip.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.DiscountOnTrip.detailRewards)
                }

                RewardType.FreeTicket.typename -> {
                    binding.subtitleText.text = RewardType.FreeTicket.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.FreeTicket.detailRewards)
                }

                RewardType.DiscountOnFoodAndDrink.typename -> {
                    binding.subtitleText.text = RewardType.DiscountOnFoodAndDrink.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.DiscountOnFoodAndDrink.detailRewards)

                }

                RewardType.LoungeAccess.typename -> {
                    binding.subtitleText.text = RewardType.LoungeAccess.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.LoungeAccess.detailRewards)
                }

                RewardType.PullManDining.typename -> {
                    binding.subtitleText.text = RewardType.PullManDining.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.PullManDining.detailRewards)
                }

            }

            if (showButton == true) {

                binding.actionButton.visibility = View.VISIBLE

                val promoCode: String? = item?.promoCode

                // A non-empty or null promo code labels the button Activate; only an empty code
                // labels it Redeem.
                if (!promoCode.equals("")) {
                    binding.actionButton.text = "Activate"
                } else {
                    binding.actionButton.text = "Redeem"
                }
            } else {
                binding.actionButton.visibility = View.GONE
            }

            // Both labels lead to onActivate. A tap does nothing unless buildResult marked the row
            // clickable; otherwise it looks the item up by the position captured at bind time and
            // stores the shown status text in its dateText before notifying the listener.
            binding.actionButton.setOnClickListener {
                if(isClickable == true){
                    items?.get(position)?.also { item -> item.dateText = binding.titleText.text.toString() }
                    items?.get(position)?.let { item ->
                        listener?.onActivate(item)
                    }

                }
            }
        }
    }

    inner class ExpiryViewHolder(private val binding: SummaryBinding) : ViewHolder(binding.root) {

        fun bind(item: RewardsItemResponse?, position: Int) {

            binding.captionText.text = item?.offerCodeType

            val result = buildResult(item?.activeDate ,item?.expiryDate ,item?.redeemedDate ,item?.loyaltyTier,item)

            val statusText = result?.text
            val isClickable = result?.clickable

            // Same lookup as in the full card, except that the icon comes from rewardList instead
            // of detailRewards.
            var iconName = item?.rewardIconText.toString().lowercase(Locale.getDefault())


            binding.valueText.visibility = View.GONE
             when (iconName) {

                RewardType.FreeDrink.typename -> {
                    binding.subtitleText.text = RewardType.FreeDrink.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.FreeDrink.rewardList)

                }

                RewardType.DiscountOnTrip.typename -> {
                    binding.subtitleText.text = RewardType.DiscountOnTrip.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.DiscountOnTrip.rewardList)
                    // valueText is hidden before the type check, so only trip and ticket rows
                    // show trip code info.
                    binding.valueText.visibility = View.VISIBLE
                    binding.valueText.text =context?.getString(R.string.trip_code_info)

                }

                RewardType.FreeTicket.typename -> {
                    binding.subtitleText.text = RewardType.FreeTicket.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.FreeTicket.rewardList)
                    binding.valueText.visibility = View.VISIBLE
                    binding.valueText.text =context?.getString(R.string.trip_code_info)
                }

                RewardType.DiscountOnFoodAndDrink.typename -> {
                    binding.subtitleText.text = RewardType.DiscountOnFoodAndDrink.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.DiscountOnFoodAndDrink.rewardList)

                }

                RewardType.LoungeAccess.typename -> {
                    binding.subtitleText.text = RewardType.LoungeAccess.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.LoungeAccess.rewardList)
                }

                RewardType.PullManDining.typename -> {
                    binding.subtitleText.text = RewardType.PullManDining.description
                    binding.titleText.text = statusText
                    binding.iconImage.setImageResource(RewardType.PullManDining.rewardList)
                }

            }

            // The whole body is the tap target here; as with the card button, clickable gates the
            // call, and dateText is filled from the title first.
            binding.bodyLayout.setOnClickListener {
                if(isClickable==true){
                    items?.get(position)?.also { item -> item.dateText = binding.titleText.text.toString() }
                        items?.get(position)?.let { item ->
                            listener?.onRedeem(item)
                        }

                }
            }
        }
    }

    /**
     * Every row returns the same type: 0 for a full card when showRedeemed is true, and 1 for a
     * summary row when it is false.
     */
    override fun getItemViewType(position: Int): Int {
        return if(!showRedeemed) 1 else 0
    }


    /**
     * Any view type other than 0 gets a summary row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            0 -> {
                val itemBinding = CardDetailBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                return RewardViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = SummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ExpiryViewHolder(itemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items?.get(position)
        when (holder) {
            is RewardViewHolder -> holder.bind(item, position)
            is ExpiryViewHolder -> holder.bind(item, position)
        }
    }

    /**
     * text becomes the title line, active decides whether the card's button is shown, and
     * clickable gates taps in both holders.
     */
    data class DataResult(
        var text: String,
        var active: Boolean,
        var clickable: Boolean
    )

    /**
     * Branch order matters: a redeemed reward is handled before any date window, so a redeemed
     * item reads Redeemed even with a future active date, unless one of the two exceptions
     * applies. Both dates must be in dd/MM/yyyy form, because LocalDate.parse throws on anything
     * else and nothing here catches it. Example: an unredeemed reward that became active yesterday
     * and expires tomorrow gives "Expiry date: …" with the button shown and taps enabled.
     */
    private fun buildResult(
        activeDateStr: String?,
        expiryDateStr: String?,
        redeemedDateStr: String?,
        loyaltyTierStr: String?,
        item: RewardsItemResponse?
    ): DataResult?
    {
        if (activeDateStr.isNullOrEmpty() || expiryDateStr.isNullOrEmpty()) return null

        /**
         * today comes from the device clock in its default time zone, so the result can change at
         * local midnight.
         */
        val today = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        val activeDate = LocalDate.parse(activeDateStr, formatter)
        val expiryDate = LocalDate.parse(expiryDateStr, formatter)

        return when {
            // A row counts as redeemed if it has any non-empty redeemed date or its status equals
            // REDEEMED, ignoring case.
            !redeemedDateStr.isNullOrEmpty() || item?.status.equals("REDEEMED", ignoreCase = true) -> {

                // Among redeemed rows, a tier "3" lounge access reward (name trimmed, case
                // ignored) stays usable up to and including its expiry day, and so does a
                // food-and-drink discount of any tier.
                if(loyaltyTierStr == "3" && item?.rewardIconText?.trim().equals("Lounge Access", ignoreCase = true)  && (expiryDate.isAfter(today) || expiryDate.isEqual(today) )  ){
                    DataResult("Expiry date: $expiryDateStr", active = true, clickable = true)
                }
                else if ((expiryDate.isAfter(today) || expiryDate.isEqual(today) ) && (item?.rewardIconText?.trim().equals("Discount on Food and Drink", ignoreCase = true)  )){
                    DataResult("Expiry date: $expiryDateStr", active = true, clickable = true)
                }else {
                    DataResult("Redeemed", active = false, clickable = false)
                }
            }

            // Not yet started: the title shows the start date, the button is hidden and taps are
            // ignored.
            activeDate.isAfter(today) -> {
                DataResult("Active from: $activeDateStr", active = false, clickable = false)
            }

            (activeDate.isBefore(today) || activeDate.isEqual(today)) && expiryDate.isAfter(today) -> {
                // Reached when the active date is today or earlier and the expiry date is strictly
                // after today.
                DataResult("Expiry date: $expiryDateStr", active = true, clickable = true)
            }

            (expiryDate.isBefore(today) || expiryDate.isEqual(today))  -> {

                // Tier 3 lounge access stays usable past its expiry date
                if(loyaltyTierStr == "3" && item?.rewardIconText.equals("Lounge Access", ignoreCase = true)){
                    DataResult("Expiry date: $expiryDateStr", active = true, clickable = true)
                }
                else if ((expiryDate.isAfter(today) || expiryDate.isEqual(today) ) && (item?.rewardIconText?.trim().equals("Discount on Food and Drink", ignoreCase = true)  )){
                    // This branch runs only when the expiry date is today or earlier, so this case
                    // applies on the expiry day itself and not after it.
                    DataResult("Expiry date: $expiryDateStr", active = true, clickable = true)
                }else {
                    // Unlike the redeemed exceptions above, any other reward whose expiry date is
                    // today already reads Expired.
                    DataResult("Expired", active = false, clickable = false)
                }

            }

            else -> null // fallback
        }
    }



    /**
     * A null list reports zero rows, so RecyclerView never binds a position from it.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
