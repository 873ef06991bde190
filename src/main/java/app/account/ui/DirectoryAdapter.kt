/*
 * Renders a directory menu in a RecyclerView, choosing a row layout and holder from the runtime
 * class of each DirectoryMenuItem. getItemViewType and onCreateViewHolder share one key, the hash
 * of the item's Java class, and onBindViewHolder passes the item to the holder's bind, which
 * checks the subtype again before filling views. The constructor flags and cardStatus steer the
 * action rows, while setSelection supplies account and membership data that only GwrCardViewHolder
 * reads. submitList and setSelection each cause a full rebind, and submenu rows report taps
 * through submenuCallback instead of acting themselves.
 */
package app.account.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.model.AccountSummaryResponse
import app.api.model.CheckUserRegisterResponse
import app.binding.DiagonalProgressBinding
import app.binding.HeaderBinding
import app.binding.SimpleTextBinding
import app.binding.SimpleTextBinding2
import com.firstgreatwestern.R
import com.firstgreatwestern.R.layout as LayoutIds
import com.firstgreatwestern.R.string as StringIds
import com.firstgreatwestern.R.id as ViewIds
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

/**
 * featureEnabled, cardEnabled and cardStatus are mutable and read only at bind time, so changing
 * them shows only after a rebind such as submitList or setSelection.
 */
class DirectoryAdapter(
    private var myDataset: List<DirectoryMenuItem>,
    var context: Context,
   var featureEnabled: Boolean,
     var callbacks: DirectoryFragment.Callback?,
     var cardEnabled: Boolean,
   var cardStatus: String, private var submenuCallback: (List<DirectoryMenuItem>, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Membership data for the rewards card: its number fills detailText2 and its tier level picks
     * the tier icon; null leaves the number empty and falls through to the tier one icon.
     */
    var selectionListener: AccountSummaryResponse.MembershipInfo? = null
    /**
     * Registration lookup for the rewards card; while it or its isUserRegistered is null,
     * GwrCardViewHolder binds nothing.
     */
    var accountInfo: CheckUserRegisterResponse? = null

    override fun getItemCount(): Int = if (myDataset.isEmpty()) 0 else myDataset.size

    /**
     * Every item of one subtype gets the same view type, so holders are recycled between them;
     * onCreateViewHolder compares against the same class hashes.
     */
    override fun getItemViewType(position: Int) = myDataset[position]::class.java.hashCode()

    /**
     * Both values are stored before notifyDataSetChanged so that rebinding rows see the new
     * account and membership together.
     */
    fun setSelection(account: CheckUserRegisterResponse?,selection: AccountSummaryResponse.MembershipInfo?) {
        accountInfo=account
        this.selectionListener = selection
        notifyDataSetChanged()
    }

     /**
      * Multiplies by screen density and truncates toward zero: 30 dp at density 2.75 gives 82.5,
      * returned as 82.
      */
     fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return (dp * (displayMetrics.density)).toInt()
    }
    /**
     * Builds a new tooltip on each call, sized to the screen width less 30 dp: a 1080 px screen at
     * density 3 gives 1080 - 90 = 990 px, with the arrow placed at 93% of that width.
     */
    private fun buildBalloon(): Balloon {
        val width =context.resources.displayMetrics.widthPixels - dpToPx(context,30)
        return Balloon.Builder(context)
            .setArrowSize(10)
            .setArrowPosition(0.93f)
            .setWidthRatio(1f)
            .setWidth(width)
            .setLayout(LayoutIds.balloonLayout).setArrowDrawable(
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.balloonBackground,
                    null
                )
            )
            .setMarginRight(dpToPx(context,11))
            .setMarginLeft(dpToPx(context,25))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.balloonColor
                )
            )
            .build()
    }
    /**
     * Only DirectoryViewHolder subclasses are bound; every holder from onCreateViewHolder is one,
     * and each bind ignores subtypes it does not handle.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DirectoryViewHolder) {
            holder.bind(myDataset[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Action and submenu rows share the HeaderBinding layout but get different holders, so a
        // tap either runs the item's action or opens a submenu.
        return if (viewType == DirectoryMenuItem.DirectoryMenuItemAction::class.java.hashCode()) {
            val binding = HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ActionViewHolder(binding)
        }
        else if (viewType == DirectoryMenuItem.DirectoryMenuItemText::class.java.hashCode()) {
            TextViewHolder(SimpleTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false).root)
        }
        else if (viewType == DirectoryMenuItem.DirectoryMenuItemTextString::class.java.hashCode()) {
            TextViewHolder(SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        }
        else if (viewType == DirectoryMenuItem.DirectoryGWRRewardsAction::class.java.hashCode()) {
            GwrCardViewHolder(DiagonalProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        else if (viewType == DirectoryMenuItem.DirectoryMenuItemSubmenu::class.java.hashCode()) {
            IconViewHolder(HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        else {
            // Any view type not matched above, including subtypes not listed here, falls back to a
            // plain text row using SimpleTextBinding2.
            TextViewHolder(SimpleTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false).root)
        }
    }

    /**
     * Replaces the list reference without diffing, so every visible row is rebound.
     */
    fun submitList(adapterDataset: List<DirectoryMenuItem>) {
        myDataset = adapterDataset

        notifyDataSetChanged()
    }

    /**
     * Base holder whose bind does nothing; each subclass overrides it for its own item subtype.
     */
    open inner class DirectoryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(directoryAdapterData: DirectoryMenuItem) {}
    }

    inner class ActionViewHolder(
        private val binding: HeaderBinding
    ) : DirectoryViewHolder(binding.root) {
        override fun bind(directoryAdapterData: DirectoryMenuItem) {
            if (directoryAdapterData is DirectoryMenuItem.DirectoryMenuItemAction) {
                binding.captionText.setText(directoryAdapterData.stringId)
                // The warning icon appears only on the garvoria title row when featureEnabled and
                // cardEnabled are true and cardStatus exactly matches one of three case-sensitive
                // values; a different title, a disabled feature or a disabled card hides it.
                if(directoryAdapterData.stringId==StringIds.garvoriaMenuTitle && featureEnabled){
                    if(cardEnabled) {
                        if (cardStatus=="active" || cardStatus=="Expiry" || cardStatus=="expired") {
                            binding.logoImage.visible()
                        binding.logoImage.setOnClickListener {
                            // A new balloon is built on each tap, given its message and shown
                            // below the tapped icon.
                            val balloon = buildBalloon()
                            balloon.getContentView().findViewById<TextView>(ViewIds.balloonText).text = "You have a garvoria due to expire or has expired"

                            balloon.showAlignBottom(it)
                        }
                    }}
                    else binding.logoImage.gone()
                }
                else binding.logoImage.gone()
                val subtitleText = directoryAdapterData.stringId
                binding.badgeView.setImageResource(directoryAdapterData.iconId)
                // Clearing the drawable when actionIconId is null stops a recycled row from
                // keeping the previous item's icon.
                directoryAdapterData.actionIconId?.let {
                    binding.iconView.setImageResource(it)
                } ?: binding.iconView.setImageDrawable(null)
                view.setOnClickListener { directoryAdapterData.action() }
                // A null descriptionId hides the subtitle; otherwise it is set and made visible
                // again, since a recycled row may have hidden it.
                if (directoryAdapterData.descriptionId == null){
                    binding.subtitleText.gone()
                }
                else {
                    binding.subtitleText.setText(directoryAdapterData.descriptionId)
                    binding.subtitleText.visible()
                }

            }
        }

    }

    inner class IconViewHolder(
        private val binding: HeaderBinding
    ) : DirectoryViewHolder(binding.root) {
        override fun bind(directoryAdapterData: DirectoryMenuItem) {
            if (directoryAdapterData is DirectoryMenuItem.DirectoryMenuItemSubmenu) {
                // Submenu rows never show a subtitle.
                binding.subtitleText.gone()
                binding.captionText.setText(directoryAdapterData.stringId)
                binding.badgeView.setImageResource(directoryAdapterData.iconId)
                directoryAdapterData.actionIconId?.let {
                    binding.iconView.setImageResource(it)
                } ?: binding.iconView.setImageDrawable(null)
                // A tap passes the nested items and the row's title string id to submenuCallback
                // instead of running an action.
                view.setOnClickListener {
                    submenuCallback(directoryAdapterData.submenu,directoryAdapterData.stringId)

                }
            }
        }
    }


    inner class GwrCardViewHolder(
        private val binding: DiagonalProgressBinding
    ) : DirectoryViewHolder(binding.root) {
        override fun bind(directoryAdapterData: DirectoryMenuItem) {
            try {
                // If accountInfo or its flag is null, the whole bind is skipped and the views keep
                // their previous state.
                val isUserRegistered = accountInfo?.isUserRegistered
                isUserRegistered?.let { isRegisteredUser ->
                    if (directoryAdapterData is DirectoryMenuItem.DirectoryGWRRewardsAction) {
                        // Configure click handling based on user registration status
                        when {
                            isRegisteredUser -> {
                                with(binding) {
                                    // For registered users the whole contentLayout is the tap
                                    // target, and it calls the action with true and "Welcome".
                                    contentLayout.setOnClickListener { directoryAdapterData.action(true,"Welcome") }


                                        detailText2.text =selectionListener?.membershipNumber

                                        // The tier text is compared case-sensitively with three
                                        // string resources; for example, a tier equal to
                                        // tierLevelTwo gets the tier two icon, while a null
                                        // selection or an unknown tier falls to the tier one icon.
                                        if (selectionListener?.membershipTierLevel.equals(context.getString(
                                                StringIds.tierLevelOne),false
                                            )){
                                            iconRight.setImageDrawable(ContextCompat.getDrawable(context,
                                                R.drawable.tierOneIcon))
                                        }
                                        else if (selectionListener?.membershipTierLevel.equals(context.getString(
                                                StringIds.tierLevelTwo),false)){
                                            iconRight.setImageDrawable(ContextCompat.getDrawable(context,
                                                R.drawable.tierTwoIcon))
                                        }
                                        else if (selectionListener?.membershipTierLevel.equals(context.getString(
                                                StringIds.tierLevelThree),false)){
                                            iconRight.setImageDrawable(ContextCompat.getDrawable(context,
                                                R.drawable.tierThreeIcon))
                                        }
                                        else
                                        {iconRight.setImageDrawable(ContextCompat.getDrawable(context,
                                            R.drawable.tierOneIcon))
                                        }

                                }
                            }
                            else -> {
                                // Unregistered users get two separate targets: rowOne passes
                                // "join" and detailText1 passes "GWR Reward", both with false.
                                binding.rowOne.setOnClickListener { directoryAdapterData.action(false,"join") }
                                binding.detailText1.setOnClickListener { directoryAdapterData.action(false,"GWR Reward") }
                            }
                        }
                    }

                    // Visibility depends only on the registration status
                    with(binding) {
                        // Runs for any item once the flag is known: detailText7, rowTwo and
                        // rowThree are always hidden, and rowOne shows exactly when iconRight,
                        // detailText2 and bottomRow are hidden.
                        detailText7.gone()
                        rowOne.visibility = if (isRegisteredUser) View.GONE else View.VISIBLE
                        iconRight.visibility = if (isRegisteredUser) View.VISIBLE else View.GONE
                        rowThree.gone()
                        rowTwo.gone()
                        detailText2.visibility = if (isRegisteredUser) View.VISIBLE else View.GONE
                        bottomRow.visibility = if (isRegisteredUser) View.VISIBLE else View.GONE
                    }
                }
            } catch (e: Exception) {
                // Any exception while binding is caught and printed, so the row keeps whatever
                // state it had reached.
                println("crash issue in gwr cards${e.message}")
            }
        }
    }


    inner class TextViewHolder(
        private val root: TextView
    ) : DirectoryViewHolder(root) {
        override fun bind(directoryAdapterData: DirectoryMenuItem) {
            // DirectoryMenuItemText rows set text from a string resource id and
            // DirectoryMenuItemTextString rows set literal text; any other subtype leaves the view
            // unchanged.
            if (directoryAdapterData is DirectoryMenuItem.DirectoryMenuItemText) {
                root.setText(directoryAdapterData.stringId)
            }
            else if (directoryAdapterData is DirectoryMenuItem.DirectoryMenuItemTextString) {
                root.text=directoryAdapterData.text
            }
        }
    }
}
