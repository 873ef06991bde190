/*
 * Shows the terms and conditions for the garvoria card whose name is saved in SessionPrefs.
 * onCreateView inflates the ContainerBinding shell, and onViewCreated then sets up the header's
 * back icon and title. It picks a per-card layout by comparing the saved name with each
 * GarvoriaType display name, and adds that layout to contentFrame. For four card types a second
 * step clears contentFrame, inflates the same layout again and puts LinkMovementMethod on the text
 * views that carry links, so those links respond to taps.
 */
package app.obteza

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ContainerBinding
import app.binding.LayoutGarvoriaTwoTogetherBinding
import app.binding.ReceiptBinding
import app.binding.ScrollContentBinding
import app.binding.ScrollDetailBinding
import app.binding.ScrollDetailsBinding
import app.binding.ScrollFormBinding
import app.binding.ScrollFormBinding2
import app.binding.ScrollSummaryBinding
import app.di4.BaseFragment
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import garvoria.types.GarvoriaType

class GarvoriaInfoFragment : BaseFragment() {

    /**
     * Set only in onCreateView; as a lateinit property, reading it before that call throws
     * UninitializedPropertyAccessException, so onViewCreated depends on the fragment lifecycle
     * order.
     */
    private lateinit var binding : ContainerBinding
    lateinit var presenter: GarvoriaTypesPresenter

    /**
     * attachToParent is false because the fragment machinery attaches the returned root to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContainerBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back icon hands off to the hosting activity rather than popping a back stack entry
        // here.
        binding.headerInclude.leftIcon.setOnClickListener { onBackClicked()}
        binding.headerInclude.titleText.text = "Terms & Conditions"


        // The layout is chosen by the garvoria name saved in SessionPrefs, which must match one of
        // the GarvoriaType display names exactly.
        val cardName = SessionPrefs(requireContext()).getGarvoriaName()


        // Each garvoria type maps to its own terms layout. An example is GARVORIA_SENIOR, which
        // maps to ScrollFormBinding2.
        val viewScroll = when(cardName) {

                // Each branch passes contentFrame only so the layout params are resolved against
                // it, with attachToParent false; the view joins the hierarchy only through the
                // addView call below.
                GarvoriaType.GARVORIA_16_17.displayName -> ReceiptBinding.inflate(layoutInflater, binding.contentFrame, false).root

                GarvoriaType.GARVORIA_16_25.displayName -> ScrollDetailBinding.inflate(layoutInflater, binding.contentFrame,false).root

                GarvoriaType.GARVORIA_26_30.displayName -> ScrollDetailsBinding.inflate(layoutInflater, binding.contentFrame,false).root

                GarvoriaType.GARVORIA_TWO_TOGETHER.displayName -> LayoutGarvoriaTwoTogetherBinding.inflate(layoutInflater, binding.contentFrame,false).root

                GarvoriaType.GARVORIA_DEVONCORNWALL.displayName -> ScrollSummaryBinding.inflate(layoutInflater, binding.contentFrame,false).root

                GarvoriaType.GARVORIA_FAMILY_FRIENDS.displayName -> ScrollFormBinding.inflate(layoutInflater, binding.contentFrame,false).root

                GarvoriaType.GARVORIA_NETWORK.displayName -> ScrollContentBinding.inflate(layoutInflater, binding.contentFrame,false).root

                GarvoriaType.GARVORIA_SENIOR.displayName -> ScrollFormBinding2.inflate(layoutInflater, binding.contentFrame,false).root

                else -> {
                    // An unknown or missing saved name stops view creation with an exception, so a
                    // new GarvoriaType needs a branch here.
                    throw IllegalArgumentException("Invalid card name: $cardName")
                }
            }

        // For the 16_17, senior, network and family-friends cards, this view is replaced further
        // down, so at most one terms layout remains in contentFrame.
        binding.contentFrame.addView(viewScroll)


        // Make the links in the terms text clickable for cards that have them
        StringBuilder().append("setupLinks: ").append(cardName)
        // Compares against the same display names as the when above, so a name that reached this
        // point has already passed that when's exhaustive check.
        if (cardName == GarvoriaType.GARVORIA_16_17.displayName) {
            StringBuilder().append("setupLinks: inside ").append(cardName)
            // A fresh ReceiptBinding is needed to get typed access to lineSeven and lineEleven,
            // because the when kept only the root View.
            val receiptBinding: ReceiptBinding =
                ReceiptBinding.inflate(
                    layoutInflater,
                    binding.contentFrame,
                    false
                )
            // Clearing first removes the copy added above; without it the receipt terms would show
            // twice, one above the other.
            binding.contentFrame.removeAllViews()
            binding.contentFrame.addView(receiptBinding.root)
            // LinkMovementMethod lets taps on spans in the text open their links, where plain
            // TextView text would ignore them.
            receiptBinding.lineSeven.movementMethod =
                LinkMovementMethod.getInstance()
            receiptBinding.lineEleven.movementMethod =
                LinkMovementMethod.getInstance()
        } else if (cardName == GarvoriaType.GARVORIA_16_25.displayName) {
            val binding1: ScrollDetailBinding =
                ScrollDetailBinding.inflate(
                    layoutInflater,
                    binding.contentFrame,
                    false
                )
        } else if (cardName == GarvoriaType.GARVORIA_SENIOR.displayName) {
            val binding2: ScrollFormBinding2 =
                ScrollFormBinding2.inflate(
                    layoutInflater,
                    binding.contentFrame,
                    false
                )
            // Same swap as the 16_17 case: clear the frame, then add the new inflation whose
            // actionText gets link handling.
            binding.contentFrame.removeAllViews()
            binding.contentFrame.addView(binding2.root)
            binding2.actionText.movementMethod =
                LinkMovementMethod.getInstance()
        } else if (cardName == GarvoriaType.GARVORIA_NETWORK.displayName) {
            val binding3: ScrollContentBinding =
                ScrollContentBinding.inflate(
                    layoutInflater,
                    binding.contentFrame,
                    false
                )
            // Same swap for the network card, leaving one ScrollContentBinding view in the frame.
            binding.contentFrame.removeAllViews()
            binding.contentFrame.addView(binding3.root)
            binding3.actionText.movementMethod =
                LinkMovementMethod.getInstance()
        } else if (cardName == GarvoriaType.GARVORIA_FAMILY_FRIENDS.displayName) {
            val binding4: ScrollFormBinding =
                ScrollFormBinding.inflate(
                    layoutInflater,
                    binding.contentFrame,
                    false
                )
            // Same swap for the family-friends card; valueText15 is the view in this layout that
            // receives link handling.
            binding.contentFrame.removeAllViews()
            binding.contentFrame.addView(binding4.root)
            binding4.valueText15.movementMethod =
                LinkMovementMethod.getInstance()
        }



    }

    /**
     * activity is null once the fragment is detached, and the safe call then does nothing.
     */
    private fun onBackClicked() {
        activity?.onBackPressed()
    }
}
