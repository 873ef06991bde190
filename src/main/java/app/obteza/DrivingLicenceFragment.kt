/*
 * Collects a driving licence number for the garvoria details held by MyAccountContainerActivity.
 * In onViewCreated it sets up the toolbar, fills the field from any saved dlNumber and reports the
 * form as invalid. It then watches the field. When the field is filled, it reports valid and sends
 * a copy of the details to the host, carrying a new UserIdTypes. When the field is empty, it
 * reports invalid. The listeners come from the attached context and are cleared on detach.
 * validateInput is a separate check that needs at least 16 characters.
 */
package app.obteza

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.booking.GetCountriesList
import app.di4.BaseFragment
import app.model.UserIdTypes
import com.firstgreatwestern.R
import com.firstgreatwestern.R.id as ViewIds
import app.util2.viewBinding
import com.selridex.myaccount.databinding.FragmentDLBinding
import javax.inject.Inject
import ui.EditTextHelper
import ui.ViewUtils
import com.selridex.myaccount.MyAccountContainerActivity

/**  driving licence .  */
class DrivingLicenceFragment : BaseFragment {

    /**
     * A container Activity must implement this interface so the frag can deliver message events.
     */
    interface DrivingLicenceListener

    /**
     * The constructor value is overwritten in onAttach by the context cast, so it is null whenever
     * the activity does not implement the interface.
     */
    private var selectionListener: DrivingLicenceListener? = null

    private val binding by viewBinding(DrivingLicenceBindingFactory)
    private var host: AddressCallback? = null
    private val items = ArrayList<GetCountriesList>()

    /**
     * Receives the validity state, which decides whether the host treats the form as complete.
     */
    private var listener: ValidityListener? = null

    @Inject
    lateinit var presenter: GarvoriaTypesPresenter

    @JvmOverloads constructor(listener: DrivingLicenceListener? = null) : super() {
        this.selectionListener = listener
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? AddressCallback
        listener = context as? ValidityListener
        selectionListener = context as? DrivingLicenceListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootBinding = FragmentDLBinding.inflate(inflater, container, false)
        return rootBinding.root

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // All three callbacks are cleared so no references to the activity remain after detach.
        selectionListener = null
        listener = null
        host = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the toolbar
        val toolbar: Toolbar = view.findViewById(ViewIds.toolbar)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)


        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Restore the saved licence number
        restoreData()
        // The watcher is added only after restoreData, so a restored number does not fire
        // afterTextChanged, and validity starts as false even when the field is filled.
        listener?.onValidityChanged(false)


        // The array is spread into ViewUtils.allFilled, so more fields could be checked by adding
        // them here.
        val editTexts = arrayOf(binding.input)
        // Watch the licence number input for changes
        with(EditTextHelper) {
            binding.input.addTextWatcher(
                afterTextChanged = {
                    // Checking if the licence number field is filled
                    val allFieldsFilled = ViewUtils.allFilled(*editTexts)

                    "allFieldsFilled DL: ${allFieldsFilled}".log()

                    // Update the button state based on field validation
                    if (allFieldsFilled) {
                        listener?.onValidityChanged(true)
                        binding.title.text = ""
                        binding.input.setBackgroundResource(R.drawable.errorBackground)
                        // Runs on every edit that leaves the field filled, so the host gets one
                        // update for each typed character.
                        saveDataToModel()
                    }else{
                        listener?.onValidityChanged(false)
                    }
                }
            )
        }
    }

    /**
     * Returns true only for text of 16 or more characters; for example, 15 characters give false
     * and set defaultBackground.
     */
    fun validateInput(): Boolean {
        var result = false
        if (!binding.input.text.isNullOrEmpty() && binding.input.text!!.length >= 16) {
            binding.input.setBackgroundResource(R.drawable.errorBackground)
            result = true
        } else {
            binding.input.setBackgroundResource(R.drawable.defaultBackground)
        }
        return result
    }

    private fun restoreData() {

        // Retrieve data from the container activity and populate the input field
        val myAccountActivity = activity as? MyAccountContainerActivity
        val rData = myAccountActivity?.garvoriaDetails

        val input = rData?.userIdType?.dlNumber
        // String interpolation turns a null dlNumber into "null", which the next check rejects, as
        // it does an empty string; with no details the field is left untouched.
        var name = "$input"
        "setData: ${input}".log()
        if (name.isNotEmpty() && name != "null") {
            "setData: ${name}".log()
            binding.input.setText(name)
        }
    }

    /**
     * Does nothing when the host is not MyAccountContainerActivity or has no garvoria details. The
     * new UserIdTypes holds only dlNumber.
     */
    private fun saveDataToModel() {

        val myAccountActivity = activity as? MyAccountContainerActivity
        val rData = myAccountActivity?.garvoriaDetails

        var input = binding.input.text.toString()

        "saveDataToModel: DL ${input}".log()
        // Send the updated details to the host
        rData?.let {
            // copy keeps every other field of the details and replaces the whole userIdType with
            // one that holds only dlNumber.
            val updated = it.copy(
                userIdType = UserIdTypes(dlNumber = input)
            )
            // With no host, the update is dropped.
            host?.updateGarvoriaDetails(updated)
        }

    }


    companion object {

    }
}
