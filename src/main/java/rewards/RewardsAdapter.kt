/*
 * Binds a fixed list of reward responses into image cards for a RecyclerView. onCreateViewHolder
 * inflates one ImageCardBinding per holder, and onBindViewHolder hands the item at the position to
 * the holder's bind. bind sets the subtitle, picks the logo from the item's lowercased icon text,
 * and shows the unlocked title only for trip-discount and free-ticket rewards. It then calls
 * updateLayout, which reads the title's visibility to re-anchor a spacer inside the card's
 * ConstraintLayout.
 */
package rewards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R.string as StringResourceIds
import rewards.RewardType
import com.firstgreatwestern.R.id as ViewIds
import app.binding.ImageCardBinding
import java.util.Locale

/**
 * context is nullable and is used only for the unlocked title string; with a null context the
 * title receives null text.
 */
class RewardsAdapter(private val context: Context?, rewardsItem: List<RewardsItemResponse>) : RecyclerView.Adapter<RewardsAdapter.RewardsViewHolder>(){

    private var items: List<RewardsItemResponse> = rewardsItem
    private var selectedPosition: Int = -1 // No item is selected by default

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RewardsViewHolder, position: Int) {
        // Holders are recycled, so bind rewrites the subtitle and the title visibility on every
        // call rather than relying on a fresh view.
        holder.bind(items[position])
    }

    inner class RewardsViewHolder(private val binding: ImageCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ResourceAsColor")
        fun bind(item: RewardsItemResponse) {
            binding.subtitleText.text = item.offerCodeType
            binding.titleText.visibility = View.GONE
            // The icon text is turned into a string and lowercased with the device locale before
            // it is compared with each reward type's typename.
            when (item.rewardIconText.toString().lowercase(Locale.getDefault())) {
                RewardType.FreeDrink.typename -> {
                    binding.logoImage.setImageResource(RewardType.FreeDrink.rewardList)
                    // Each matched branch calls updateLayout last, after titleText visibility is
                    // final, because updateLayout chooses its constraints from that visibility.
                    updateLayout(binding)                }
                RewardType.DiscountOnTrip.typename -> {
                    binding.logoImage.setImageResource(RewardType.DiscountOnTrip.rewardList)
                    // Only discount-on-trip and free-ticket cards show the unlocked title. It is
                    // hidden at the start of every bind, so other cases leave it hidden.
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = context?.getString(StringResourceIds.reward_unlocked)
                    updateLayout(binding)
                }
                RewardType.FreeTicket.typename -> {
                    binding.logoImage.setImageResource(RewardType.FreeTicket.rewardList)
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = context?.getString(StringResourceIds.reward_unlocked)
                    updateLayout(binding)                }
                RewardType.DiscountOnFoodAndDrink.typename -> {
                    binding.logoImage.setImageResource(RewardType.DiscountOnFoodAndDrink.rewardList)
                    updateLayout(binding)
                }
                RewardType.LoungeAccess.typename -> {
                    binding.logoImage.setImageResource(RewardType.LoungeAccess.rewardList)
                    updateLayout(binding)
                }

                RewardType.PullManDining.typename -> {
                    binding.logoImage.setImageResource(RewardType.PullManDining.rewardList)
                    updateLayout(binding)
                }
            }
        }
    }

    /**
     * Copies the card's current constraints with clone, changes only spacerView's top and bottom
     * links, and writes the result back with applyTo. Both branches set both ends, so links left
     * by an earlier bind of a recycled holder are replaced.
     */
    private fun updateLayout(binding: ImageCardBinding) {
        val set = ConstraintSet()
        val flChaser = binding.cardLayout
        set.clone(flChaser)
        // With the title gone, the spacer keeps its space but is not drawn, and pinning its top
        // and bottom to centerAnchor's matching edges lines it up with that anchor.
        if (binding.titleText.visibility == View.GONE) {
            set.setVisibility(ViewIds.spacerView,View.INVISIBLE)
            set.connect(
                ViewIds.spacerView,
                ConstraintSet.TOP,
                ViewIds.centerAnchor,
                ConstraintSet.TOP
            )
            set.connect(
                ViewIds.spacerView,
                ConstraintSet.BOTTOM,
                ViewIds.centerAnchor,
                ConstraintSet.BOTTOM
            )
        } else {
            // With the title shown, the spacer stretches from the parent's top down to the top
            // edge of bottomAnchor.
            set.connect(
                ViewIds.spacerView,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            set.connect(
                ViewIds.spacerView,
                ConstraintSet.BOTTOM,
                ViewIds.bottomAnchor,
                ConstraintSet.TOP
            )
        }
        set.applyTo(flChaser)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the list itself.
        val binding = ImageCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RewardsViewHolder(binding)
    }
}
