/*
 * Lets the user enter a national id split over five inputs of 3, 7, 1, 7 and 1 characters. It
 * pre-fills them from the host activity's details and hands the joined value back to the host.
 * When the view is created, the stored id is split into segments, and one set of watchers moves
 * focus forward as each input reaches its length. A second set of watchers, one per input, asks
 * ViewUtils.allFilled about all five inputs. When it says yes, the joined id goes into a copy of
 * the details sent to the AddressCallback host and the ValidationListener hears true; otherwise it
 * hears false. validateFields runs a per-input length check on demand and leaves the reason in
 * errorMessage, and the host listeners come from the attaching context and are dropped on detach.
 */
package app.obteza

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.booking.GetCountriesList
import app.di4.BaseFragment
import app.model.UserIdTypes
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds
import com.firstgreatwestern.R.id as ViewIds
import app.util2.viewBinding
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.databinding.FragmentEEABinding
import ui.EditTextHelper
import ui.ViewUtils

/**
 * The callback passed to the constructor is replaced in onAttach by the attaching context, or by
 * null when that context does not implement EeaHostCallbacks.
 */
class NationalIdFragment(private var callback: EeaHostCallbacks? = null) : BaseFragment() {

    interface EeaHostCallbacks {
    }

    lateinit var presenter: GarvoriaTypesPresenter
    private var dataListener: AddressCallback? = null
    private var validationListener: ValidationListener? = null
    private val binding by viewBinding(FragmentEEABinding::bind)
    private val items = ArrayList<GetCountriesList>()

    /**
     * Written only by validateFields, and only on a failing check, so after a successful check it
     * still holds the reason from the last failure.
     */
    var errorMessage = ""
        private set

    // Splits the stored id into the 3-7-1-7-1 segments shown in the five inputs.
    private fun splitIntoSegments(input: String): List<String> {
        // Each pass takes up to the next length, with endIndex clamped to input.length, so the
        // result always has five entries. "ABC1234567D7654321E" gives ABC, 1234567, D, 7654321, E.
        // "ABCDE" gives ABC, DE and three empty strings, and characters past the 19th are dropped.
        val segmentLengths = arrayOf(3, 7, 1, 7, 1)
        val segments = mutableListOf<String>()
        var startIndex = 0

        for (length in segmentLengths) {
            val endIndex = minOf(startIndex + length, input.length)
            val segment = input.substring(startIndex, endIndex)
            segments.add(segment)
            startIndex = endIndex
        }

        return segments
    }


    private fun populateFields() {
        // Null when the fragment is not hosted by MyAccountContainerActivity or the details are
        // not set, and then nothing is filled in.
        val value = (activity as? MyAccountContainerActivity)?.garvoriaDetails
        val data = value?.userIdType?.nationalIdNumber
        data.d("setData: ")

        // A null id turns into the text "null" through toString, so the two checks together leave
        // the inputs blank for null and empty ids.
        if (data.toString().isNotEmpty() && data.toString() != "null") {
            // splitIntoSegments always returns five entries, so indexes 0 to 4 below are in range
            // even for a short id.
            val segmentsList = splitIntoSegments(data.toString())
            segmentsList.d("setData: ")
            binding.firstInput.setText(segmentsList[0])
            binding.editText2.setText(segmentsList[1])
            binding.editText3.setText(segmentsList[2])
            binding.editText4.setText(segmentsList[3])
            binding.editText5.setText(segmentsList[4])
        }
    }

    private fun saveDataToModel() {
        val data = (activity as? MyAccountContainerActivity)?.garvoriaDetails
        // Joined in the same order splitIntoSegments reads them, so saving and re-loading puts
        // each character back in the same input.
        val eea =
            "${binding.firstInput.text}${binding.editText2.text}${binding.editText3.text}${binding.editText4.text}${binding.editText5.text}"

        "saveDataToModel: EEA $eea".d()
        // With no details from the activity nothing is sent. Otherwise userIdType is replaced by a
        // new UserIdTypes built with only nationalIdNumber given.
        data?.let {
            val response = it.copy(
                userIdType = UserIdTypes(
                    nationalIdNumber = eea
                )
            )
            // If the host does not implement AddressCallback, dataListener is null and the update
            // is dropped.
            dataListener?.updateGarvoriaDetails(response)
        }
    }

    companion object {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe casts leave a listener null when the host lacks that interface, and every use
        // goes through ?. so those events are simply not sent.
        dataListener = context as? AddressCallback
        this.validationListener = context as? ValidationListener
        callback = context as? EeaHostCallbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentEEABinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host references so the fragment does not keep an activity it is no longer
        // attached to.
        callback = null
        dataListener = null
        this.validationListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = view.findViewById(ViewIds.toolbar)
        // Runs before any watcher is added, so the pre-filled text does not move focus, save the
        // model or change validity.
        populateFields()
        binding.firstInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Once 3 characters are present the error subtitle is cleared. Focus moves on only
                // when the regex matches exactly 3 characters, so a pasted longer value keeps
                // focus here.
                if (s.toString().length >= 3) {
                    if (Regex(".{3}").matches(s.toString())) {
                        binding.editText2.requestFocus()
                    }
                    binding.firstInput.setBackgroundResource(R.drawable.validBackground)
                    binding.subtitleText.setText("")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.editText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same pattern for the 7-character segment; only an exact 7-character value moves
                // focus to editText3.
                if (s.toString().length >= 7) {
                    if (Regex(".{7}").matches(s.toString())) {
                        binding.editText3.requestFocus()
                    }
                    binding.firstInput.setBackgroundResource(R.drawable.validBackground)
                    binding.subtitleText.setText("")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.editText3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A single character completes this segment, and focus then jumps to editText4.
                if (s.toString().length >= 1) {
                    if (Regex(".{1}").matches(s.toString())) {
                        binding.editText4.requestFocus()
                    }
                    binding.firstInput.setBackgroundResource(R.drawable.validBackground)
                    binding.subtitleText.setText("")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.editText4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An exact 7-character value in the fourth segment moves focus to editText5.
                if (s.toString().length >= 7) {
                    if (Regex(".{7}").matches(s.toString())) {
                        binding.editText5.requestFocus()
                    }
                    binding.firstInput.setBackgroundResource(R.drawable.validBackground)
                    binding.subtitleText.setText("")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Any non-empty text in the last input saves the joined id straight away, even when
        // earlier inputs are still short.
        EditTextHelper.addTextWatcher(binding.editText5) {
            if (it != null)
                if (it.isNotEmpty()) {
                    saveDataToModel()
                    binding.firstInput.setBackgroundResource(R.drawable.validBackground)
                    binding.subtitleText.setText("")
                }
        }

        val activity = activity
        // setSupportActionBar exists only on AppCompatActivity, so another host keeps its own
        // action bar.
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(toolbar)
        }


        (this.activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The form starts as invalid. Because the fill watchers are added after populateFields, a
        // fully pre-filled id is reported valid only after the next edit.
        validationListener?.onValidityChanged(false)
        val fieldsToValidate = arrayOf(
            binding.firstInput,
            binding.editText2,
            binding.editText3,
            binding.editText4,
            binding.editText5
        )

        fieldsToValidate.forEach { editText ->
            EditTextHelper.addTextWatcher(editText) {
                // Runs for a change in any of the five inputs, so validity is re-sent and the
                // model re-saved on each edit while all are filled.
                val allFilledEEA = ViewUtils.allFilled(*fieldsToValidate)
                "allFieldsFilled EEA: $allFilledEEA".d()
                if (allFilledEEA) {
                    saveDataToModel()
                    validationListener?.onValidityChanged(true)
                } else {
                    validationListener?.onValidityChanged(false)
                }
            }
        }


    }

    /**
     * Checks the inputs left to right and stops at the first failure, which gets the error
     * background and errorMessage, and the method returns false. With "ABC" and "12345",
     * firstInput turns valid, editText2 is marked and inputs 3 to 5 are not touched.
     */
    fun validateFields(): Boolean {

        // Only when all five inputs are empty is the required-field string resource used; an empty
        // firstInput with other text falls through to the length check below.
        if (binding.firstInput.text.isNullOrEmpty()) {
            if (binding.editText2.text.isEmpty() &&
                binding.editText3.text.isEmpty() &&
                binding.editText4.text.isEmpty() &&
                binding.editText5.text.isEmpty()
            ) {
                binding.firstInput.setBackgroundResource(R.drawable.errorBackground)
                errorMessage = this.getString(StringResourceIds.this_field_is_required)
                return false


            }
        }

        if (binding.firstInput.text.isNullOrEmpty() || binding.firstInput.text.length < 3) {
            binding.firstInput.setBackgroundResource(R.drawable.errorBackground)
            errorMessage = "Max 3 characters required."
            return false
        } else {
            binding.firstInput.setBackgroundResource(R.drawable.validBackground)


            if (binding.editText2.text.isNullOrEmpty() || binding.editText2.text.length < 7) {
                binding.editText2.setBackgroundResource(R.drawable.errorBackground)
                errorMessage = "Max 7 characters required."
                return false
            } else {
                binding.editText2.setBackgroundResource(R.drawable.validBackground)
            }
            if (binding.editText3.text.isNullOrEmpty() || binding.editText3.text.isEmpty()) {
                binding.editText3.setBackgroundResource(R.drawable.errorBackground)
                errorMessage = "Max 1 character required."
                return false
            } else {
                binding.editText3.setBackgroundResource(R.drawable.validBackground)
            }

            if (binding.editText4.text.isNullOrEmpty() || binding.editText4.text.length < 7) {
                binding.editText4.setBackgroundResource(R.drawable.errorBackground)
                errorMessage = "Max 7 characters required."
                return false
            } else {
                binding.editText4.setBackgroundResource(R.drawable.validBackground)
            }
            if (binding.editText5.text.isNullOrEmpty() || binding.editText5.text.isEmpty()) {
                binding.editText5.setBackgroundResource(R.drawable.errorBackground)
                errorMessage = "Max 1 character required."
                return false
            } else {
                binding.editText5.setBackgroundResource(R.drawable.validBackground)
            }
        }
        return true
    }

}
