/*
 * Shows the delivery methods loaded by the presenter as a single-choice radio list and keeps the
 * chosen method in the host activity's details. onViewCreated reads session prefs, fills the
 * header and footer, attaches the presenter and requests the types only when online. The presenter
 * answers through showGarvoriaTypes, which flattens the response into delivery methods, turns them
 * into SelectedOption rows and builds the adapter. Each selection updates the selectedOption field
 * and pushes a copy of the host's details through the AddressCallback listener. The continue
 * button then goes back, to review and pay, or to the address step with that selection.
 */
package app.obteza

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressListBinding2
import app.binding.RadioOptionBinding
import app.di4.BaseFragment
import app.model.GarvoriaDetailsData
import app.garvoria.GarvoriaEntity
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds
import app.myaccount.injection.StyleResourceIds
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.net.models.FGErrorCode
import app.util3.NetworkChecker
import garvoria.DeliveryMethodDetails
import garvoria.BrarozaTypeListResponse
import app.date.DateUtils
import java.util.Locale
import javax.inject.Inject

/**
 * Constructor flags drive navigation: isRenewal equal to false makes close pop back to the choose
 * screen, while true or null finishes the activity; isFromSummary true makes continue go back;
 * isBookedWithGarvoria skips the address step. garvoriaRequest is only forwarded to the next
 * fragment.
 */
class GarvoriaDeliveryFragment(private var isRenewal: Boolean? = null,private var isFromSummary:Boolean ?=null,private var isBookedWithGarvoria:Boolean = false,  private  val garvoriaRequest: GarvoriaEntity? = null, ) : BaseFragment(), GarvoriaTypesView {
    /**
     * Must be injected before onViewCreated, which attaches this view and may start loading at
     * once.
     */
    @Inject
    lateinit var presenter: GarvoriaTypesContract
    /**
     * Set in onCreateView, so every method that touches the views must run after it.
     */
    private lateinit var binding: ProgressListBinding2
    private var sessionPrefs: SessionPrefs? = null
    private var garvoriaNumber: String? = null
    private var adapter: DeliveryOptionAdapter? = null
    /**
     * Non-null only while attached to a host that implements AddressCallback; otherwise detail
     * updates and resets are silently skipped.
     */
    private var listener: AddressCallback? = null
    /**
     * The current choice, set by setupOptionList or by a tap, and passed on to
     * AddressDetailsFragment.
     */
    private var selectedOption: SelectedOption? = null
    /**
     * Empty until the presenter delivers types, so the list shows no rows while offline.
     */
    private var options = emptyList<SelectedOption>()

    /**
     * Read fresh from the host on each access rather than cached; null when the host is not
     * MyAccountContainerActivity.
     */
    private val orderFromActivity: GarvoriaDetailsData?
        get() = (activity as? MyAccountContainerActivity)?.garvoriaDetails

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AddressCallback
    }

    override fun showEmptyState() {

    }

    override fun setLoading(loading: Boolean) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProgressListBinding2.inflate(LayoutInflater.from(context), container, false)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionPrefs = SessionPrefs.getInstance(requireContext())
        // Header and footer text are filled only when a stored name exists.
        sessionPrefs?.garvoriaName?.let { bindGarvoriaInfo(it) }
        // The purchase garvoria number is read only when the prefs instance exists.
        if (sessionPrefs != null) {
            garvoriaNumber = sessionPrefs?.accessTokenPurchaseGarvoria
        }

        presenter.attachView(this)
        // Offline, no load is started and the continue button is dimmed and disabled, so no
        // selection can be made or confirmed until the fragment is recreated.
        if (NetworkChecker.hasInternetConnection(
                requireContext()
            )
        ) {
            presenter.loadGarvoriaTypes(garvoriaNumber.toString())
            binding.emptyText.isEnabled = true
            binding.emptyText.alpha = 1f
        } else {
            binding.emptyText.isEnabled = false
            binding.emptyText.alpha = 0.3f

        }
        binding!!.header.backButton.setOnClickListener { view -> onBackClick(view) }
        binding!!.footer.closeButton.setOnClickListener { view -> onCloseClick(view) }


        binding!!.footer.termsButton.setOnClickListener { view -> onTermsClick(view) }
        binding!!.emptyText.setOnClickListener { view -> onContinueClick(view) }

    }

    private fun onBackClick(view: View) {
        // Sets the shared reload flag on the activity companion before leaving, so the screen
        // underneath can read it.
        MyAccountContainerActivity.Companion.shouldReload = true
        activity?.onBackPressed()

    }

    private fun onCloseClick(view: View) {
        // Host details are cleared before either navigation branch runs.
        listener?.resetGarvoriaDetails()
        if (isRenewal == false) {
            // The inclusive flag also pops the named entry itself
            (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack(
                "MyGarvoriaChooseForFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            (activity as MyAccountContainerActivity).finish()
        }

    }

    private fun onTermsClick(view: View) {
        (activity as MyAccountContainerActivity).replaceFragment(
            GarvoriaInfoFragment(), "TermsAndConditionsPurchaseGarvoria"
        )
    }

    private fun onContinueClick(view: View) {
        // Coming from the summary, the selection has already been pushed to the host, so going
        // back is enough.
        if (isFromSummary ==true){
            activity?.onBackPressed()
        }else {
            // Bookings made with a garvoria skip the address step and go straight to review and
            // pay.
            if (isBookedWithGarvoria){
                (activity as MyAccountContainerActivity).replaceFragment(
                    ReviewAndPayFragment(isRenewal, garvoriaRequest),
                    "ReviewAndPayFragment"
                )
            }else {
                (activity as MyAccountContainerActivity).replaceFragment(
                    AddressDetailsFragment(isRenewal, garvoriaRequest,selectedOption),
                    "GarvoriaDeliveryAddressFragment"
                )
            }
        }

    }

    /**
     * Replaces only the selected option in a copy of the host's details; when the host holds no
     * details, the choice lives only in the selectedOption field.
     */
    private fun saveSelectedOption(option: SelectedOption) {
        val details = orderFromActivity
        if (details != null) {
            val updated = details.copy(selectedOption = option)
            listener?.updateGarvoriaDetails(updated)
        }
    }

    private fun bindGarvoriaInfo(s: String) {
        binding!!.header.subtitleText.setText(getString(StringResourceIds.resIdUG))

        binding!!.footer.icon.setImageResource(R.drawable.headerIcon)
        // The params object is assigned back so the icon is laid out again with the zero end
        // margin.
        val params = binding!!.footer.icon.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = 0
        binding!!.footer.icon.layoutParams = params

        // The footer title, icon and price are only filled when the stored garvoria name equals
        // this resource string.
        if (s == getString(StringResourceIds.resIdUC)) {
            binding!!.footer.title.setText(getString(StringResourceIds.resIdUC))
            binding!!.footer.termsButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.backIcon
                )
            )
            // When parsing yields no pair, the method returns and leaves the year and price texts
            // as they were; for a pair of 1 and 30 the texts become "1 year, " and "£30".
            val (years, price) = DateUtils.parseYearPrice(sessionPrefs?.garvoriaPriceYear.toString()) ?: return
            binding!!.footer.yearText.setText("$years year, ")
            binding!!.footer.priceText.setText("\u00A3$price")
        }
    }


    private fun setupOptionList() {
        // Falls back to the first option when nothing was chosen yet. With no loaded option the
        // list is not set up.
        val selected = selectedOption ?: options.firstOrNull() ?: return
        // The checked row is not taken from the constructor; it is set below through selectOption.
        adapter = DeliveryOptionAdapter(
            options,
            selected,
            object : OptionSelectListener {
                // A tap both updates the local field and saves the choice to the host.
                override fun onOptionSelected(option: SelectedOption) {
                    setSelectedOption(option)
                    saveOption(option)
                }

            }
        )
        binding!!.list.setHasFixedSize(true)
        binding!!.list.setAdapter(adapter)

        // A choice already saved in the host wins; otherwise the fallback is saved and checked.
        // For example, with three loaded options and nothing saved, option id 1 is stored, pushed
        // to the host and row 0 is checked. With no host details, no row is checked.
        val details = orderFromActivity
        if (details != null) {
            if (details.selectedOption != null) {
                selectedOption = details.selectedOption
                // selectOption matches by equality, so a saved option equal to no row in the new
                // list leaves every row unchecked.
                selectedOption?.let { adapter?.selectOption(it) }
            } else {
                setSelectedOption(selected)
                saveSelectedOption(selected)
                adapter?.selectOption(selected)
            }
        }
    }

    override fun showErrors(errors: List<FGErrorCode>) {

    }

    override fun showError(exception: Throwable) {

    }

    override fun showUserNotLoggedIn(exception: Exception) {
    }

    override fun showGarvoriaTypes(braroZaList: BrarozaTypeListResponse) {
        // The extracted list is kept in the activity companion, where other screens can read it,
        // and then read back here.
        MyAccountContainerActivity.Companion.items = extractDeliveryOptions(braroZaList)
        val list = MyAccountContainerActivity.Companion.items
        options = buildDeliveryOptions(list ?: emptyList())
        setupOptionList()
    }

    override fun showProgress() {
        binding!!.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding!!.progress.visibility = View.GONE
    }

    /**
     * Inner so it can use the fragment's requireContext for tint colours.
     */
    inner class DeliveryOptionAdapter(
        private val options: List<SelectedOption>,
        private val selected: SelectedOption,
        private val listener: OptionSelectListener
    ) :
        RecyclerView.Adapter<DeliveryOptionAdapter.OptionViewHolder>() {
        /**
         * -1 means no row is checked.
         */
        private var selectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val binding = RadioOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return OptionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, pos: Int) {
            val item = options[pos]

            holder.binding.titleText.text = item.title
            holder.binding.subtitleText.text = item.description
            // Rows with an empty description hide the subtitle instead of leaving a blank line.
            holder.binding.subtitleText.setVisibility(
                if (item.description.length == 0) View.GONE else View.VISIBLE
            )
            updateCheckedState(holder, pos)
            // The title style is chosen after updateCheckedState so it follows the checked state
            // just set.
            if (holder.binding.radioButton.isChecked) {
                holder.binding.titleText.setTextAppearance(StyleResourceIds.resIdStyleB)
            } else {
                holder.binding.titleText.setTextAppearance(StyleResourceIds.resIdStyleC)
            }

            // The bound position stays valid because the options list never changes after the
            // adapter is built.
            holder.itemView.setOnClickListener { v: View? -> onItemClick(pos, holder) }
            holder.binding.radioButton.setOnClickListener { v: View? ->
                onRadioClick(
                    pos,
                    holder
                )
            }
        }

        override fun getItemCount(): Int {
            return options.size
        }

        private fun onItemClick(position: Int, holder: OptionViewHolder) {
            selectPosition(position, holder)
        }

        private fun onRadioClick(position: Int, holder: OptionViewHolder) {
            selectPosition(position, holder)
        }

        private fun updateCheckedState(holder: OptionViewHolder, position: Int) {
            holder.binding.radioButton.setChecked(position == selectedPosition)
            holder.binding.radioButton.setButtonTintList(
                if (holder.binding.radioButton.isChecked) ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.checked
                    )
                ) else ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.unchecked
                    )
                )
            )
        }

        /**
         * Both the old and new rows are rebound so only one radio stays checked; with row 0
         * checked and row 2 tapped, rows 0 and 2 refresh. Tapping the checked row again still
         * notifies and calls the listener.
         */
        private fun selectPosition(position: Int, holder: OptionViewHolder) {
            val prev = selectedPosition
            if (prev != -1) {
                notifyItemChanged(prev)
            }

            selectedPosition = position
            notifyItemChanged(position)

            listener.onOptionSelected(options[position])
        }

        /**
         * Used for selections made in code: it moves the checked row without calling the listener,
         * so restoring a choice does not save it again.
         */
        fun selectOption(option: SelectedOption) {
            val idx = options.indexOf(option)
            if (idx != -1) {
                selectedPosition = idx
                notifyItemChanged(idx)
            }
        }

        inner class OptionViewHolder(val binding: RadioOptionBinding) :
            RecyclerView.ViewHolder(
                binding.root
            )
    }

    private fun saveOption(option: SelectedOption) {
        saveSelectedOption(option)
    }

    private fun setSelectedOption(option: SelectedOption) {
        this.selectedOption = option
    }

    /**
     * Returns an empty list when the response has no data; methods from each matching entry are
     * appended in response order.
     */
    private fun extractDeliveryOptions(braroZaList: BrarozaTypeListResponse): List<DeliveryMethodDetails> {
        val all = mutableListOf<DeliveryMethodDetails>()

        val data = braroZaList.data ?: return all

        // only the Devon & Cornwall garvoria offers these delivery methods
        val filtered = data.filter {
            // Needs an exact, case-sensitive match on the type string.
            it.garvoRiaType == "garvoriaDevonCornwall"
        }

        for (garvoria in filtered) {
            all.addAll(garvoria.deliveryMethodDetailsList)
        }

        return all
    }

    private fun buildDeliveryOptions(options: List<DeliveryMethodDetails>): List<SelectedOption> {
        val result = mutableListOf<SelectedOption>()
        for ((index, details) in options.withIndex()) {
            // Ids are 1-based positions in the flattened list, so they depend on response order.
            val id = index + 1

            // Prices arrive in minor units and are shown with two decimals, with Locale.US forcing
            // a dot separator; a firstClass price of 495 gives "First Class Post £4.95". Unknown
            // methods get a title without a price.
            val title = when (details.deliveryMethod) {
                "special" ->
                    "Special Delivery (Next Day by 1pm) \u00A3" +
                            String.format(Locale.US, "%.2f", details.deliveryPrice / 100.0)

                "recorded" ->
                    "Recorded Delivery (Signed For) \u00A3" +
                            String.format(Locale.US, "%.2f", details.deliveryPrice / 100.0)

                "firstClass" ->
                    "First Class Post \u00A3" +
                            String.format(Locale.US, "%.2f", details.deliveryPrice / 100.0)

                else -> "Unknown Delivery Option"
            }

            // The description is picked by the same method key as the title, with a fixed text for
            // unknown methods.
            val message = when (details.deliveryMethod) {
                "special" ->
                    "If you book your Garvoria by 17:00 Mon-Fri or by 11:00 Sat, delivery is guaranteed by 13:00 the next working day. A signature will be required upon delivery. UK addresses only."

                "recorded" ->
                    "Your Garvoria will be posted First Class the next working day. Your tracking number will be sent separately once dispatched. UK addresses only."

                "firstClass" ->
                    "Your Garvoria will be posted First Class the next working day. Only available for UK addresses."

                else ->
                    "No description available."
            }

            // The stored price is in major units, so 495 becomes 4.95, even for methods with the
            // unknown title.
            result.add(

                SelectedOption(
                    id,
                    title,
                    message,
                    details.deliveryPrice / 100.0
                )
            )
        }
        return result
    }
}
