/*
 * Splits one passport string into six text fields of fixed widths 10, 3, 7, 1, 7 and 2, fills them
 * from the host activity's details model when the view is created, and writes the joined text back
 * through the listener as fields reach their widths. Text watchers move focus forward when a field
 * holds exactly its width, clear error styling, and after every edit post a child fragment result
 * saying whether all six fields are filled. validateFields checks the fields in display order,
 * stops at the first short one, marks it with the error drawable and stores a message that
 * getErrorMessage returns.
 */
package app.obteza

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.di4.BaseFragment
import app.model.GarvoriaDetailsData
import app.model.UserIdTypes
import com.firstgreatwestern.R
import app.util2.viewBinding
import navigation.Navigator
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.databinding.FragmentPassportBinding
import ui.EditTextHelper
import ui.ViewUtils

class PassportDetailsFragment : BaseFragment() {
    private val binding: FragmentPassportBinding by viewBinding(FragmentPassportBinding::bind)
    /**
     * Set only when the host context implements AddressCallback, and cleared in onDetach, so
     * saveDataToModel sends nothing while it is null.
     */
    private var listener: AddressCallback? = null
    private var navigator: Navigator? = null
    lateinit var viewModel: GarvoriaTypesPresenter
    /**
     * Holds the message from the last failing validateFields call. It starts empty and is not
     * reset when validation passes.
     */
    private var errorMessage: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = context as? AddressCallback
        navigator = context as? Navigator


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate reads this same root view, so binding is only usable once this view
        // exists.
        return FragmentPassportBinding.inflate(inflater, container, false).root
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host references stops later watcher callbacks from reaching a detached
        // activity.
        listener = null
        navigator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any watcher is added, so the setText calls here neither save back to the
        // model nor move focus.
        populateFields()
        val editTextHelper: EditTextHelper = EditTextHelper


        // The save runs at length 10 or more, but String.matches needs the whole text to fit the
        // pattern, so focus moves only at exactly 10. With 11 characters the field still saves and
        // clears its error but keeps focus.
        editTextHelper.addTextWatcher(binding.etNumber,
            onTextChanged = { charSequence: CharSequence?, _: Int, _: Int, _: Int ->
               if( charSequence.toString().length >= 10){
                   if(charSequence.toString().matches(".{10}".toRegex())){
                       binding.etGbr.requestFocus()
                   }
                   binding.etNumber.setBackgroundResource(R.drawable.normal)
                   binding.labelTwo.text = ""
                   saveDataToModel()
               }
            })
        // Same pattern with width 3: saves at 3 or more and moves to etDob only at exactly 3.
        editTextHelper.addTextWatcher(binding.etGbr,
            onTextChanged = { charSequence: CharSequence?, _: Int, _: Int, _: Int ->
                if( charSequence.toString().length >= 3){
                    if(charSequence.toString().matches(".{3}".toRegex())){
                        binding.etDob.requestFocus()
                    }
                    binding.etGbr.setBackgroundResource(R.drawable.normal)
                    binding.labelTwo.text = ""
                    saveDataToModel()
                }
            })
        editTextHelper.addTextWatcher(binding.etDob,
            onTextChanged = { charSequence: CharSequence?, _: Int, _: Int, _: Int ->
                if( charSequence.toString().length >= 7){
                    if(charSequence.toString().matches(".{7}".toRegex())){
                        binding.etGender.requestFocus()
                    }
                    binding.etDob.setBackgroundResource(R.drawable.normal)
                    binding.labelTwo.text = ""
                    saveDataToModel()
                }
            })
        // Any non-empty text saves, and exactly one character moves focus to etPassportNumber.
        editTextHelper.addTextWatcher(binding.etGender,
            onTextChanged = { charSequence: CharSequence?, _: Int, _: Int, _: Int ->
                if( charSequence.toString().isNotEmpty()){
                    if(charSequence.toString().matches(".{1}".toRegex())){
                        binding.etPassportNumber.requestFocus()
                    }
                    binding.etGender.setBackgroundResource(R.drawable.normal)
                    binding.labelTwo.text = ""
                    saveDataToModel()
                }
            })
        editTextHelper.addTextWatcher(binding.etPassportNumber,
            onTextChanged = { charSequence: CharSequence?, _: Int, _: Int, _: Int ->
                if( charSequence.toString().length >= 7){
                    if(charSequence.toString().matches(".{7}".toRegex())){
                        binding.etDay.requestFocus()
                    }
                    binding.etPassportNumber.setBackgroundResource(R.drawable.normal)
                    binding.labelTwo.text = ""
                    saveDataToModel()
                }
            })
        // The last field moves focus nowhere. It saves as soon as it holds two or more characters.
        editTextHelper.addTextWatcher(binding.etDay) { editable: Editable? ->
            if (editable != null && editable.length >= 2){
                saveDataToModel()
                binding.etDay.setBackgroundResource(R.drawable.normal)
                binding.labelTwo.text = ""
            }
        }

        // The order matches the concatenation in saveDataToModel and the widths in
        // splitPassportData.
        val inputFields = arrayOf(
            binding.etNumber,
            binding.etGbr,
            binding.etDob,
            binding.etGender,
            binding.etPassportNumber,
            binding.etDay
        )

        // Every field gets a second watcher, so an edit in any one field rechecks all six and
        // posts true or false under the same request key on the child fragment manager.
        inputFields.forEach { inputField ->
            editTextHelper.addTextWatcher(inputField) {
                val allFieldsFilled = ViewUtils.allFilled(*inputFields)
                if (allFieldsFilled) {
                    childFragmentManager.setFragmentResult("AddPurchaseDetailsFragment", bundleOf("validate_key" to true))
                } else {
                    childFragmentManager.setFragmentResult("AddPurchaseDetailsFragment", bundleOf("validate_key" to false))
                }
            }
        }

    }
    /**
     * The six texts are joined with no separator, so each part's position in the string depends
     * only on field widths. For example, "ABCDEFGHIJ", "GBR", "1234567", "M", "7654321" and "01"
     * give a 30-character string. Nothing is sent if the host is not MyAccountContainerActivity or
     * its garvoriaDetails is null.
     */
    private fun saveDataToModel() {
        val activity = activity as? MyAccountContainerActivity
        val model = activity?.garvoriaDetails
        val data = "${binding.etNumber.text}${binding.etGbr.text}${binding.etDob.text}${binding.etGender.text}${binding.etPassportNumber.text}${binding.etDay.text}"
        model?.let {
            // userIdType is replaced by a new UserIdTypes built only from passportNumber. Any
            // other UserIdTypes values come from its constructor defaults.
            val updatedModel: GarvoriaDetailsData = it.copy(userIdType = UserIdTypes(passportNumber = data))
            listener?.updateGarvoriaDetails(updatedModel)
        }
    }

    private fun populateFields() {
        val activity = activity as? MyAccountContainerActivity
        val model = activity?.garvoriaDetails
        // A null passportNumber turns into the text "null" here, which is why the next line checks
        // for that string as well as for empty text.
        val data = model?.userIdType?.passportNumber.toString()
        if (data.isNotEmpty() && data != "null") {
            // The list always has six entries, and trailing entries are empty when the stored
            // string is short.
            val list = splitPassportData(data)
            binding.etNumber.setText(list[0]) //passportNumber 1
            binding.etGbr.setText(list[1]) //passportNumber2
            binding.etDob.setText(list[2])//passportNumber 3
            binding.etGender.setText(list[3])//passportNumber 4
            binding.etPassportNumber.setText(list[4])//passportNumber 5
            binding.etDay.setText(list[5]) //passportNumber6

        }
    }
    /**
     * Cuts data into consecutive slices of the given widths. minOf keeps each end within
     * data.length, so substring never goes out of range. For example, "ABCDEFGHIJGB" gives
     * "ABCDEFGHIJ", "GB" and four empty strings. Characters past position 30 are ignored.
     */
    private fun splitPassportData(data: String): List<String> {
        val lengths = arrayOf(10, 3, 7, 1, 7, 2)
        var currentIndex = 0
        return lengths.map { length ->
            val endIndex = minOf(currentIndex + length, data.length)
            val substring = data.substring(currentIndex, endIndex)
            currentIndex = endIndex
            substring
        }
    }

    /**
     * Returns an empty string until some validateFields call has failed.
     */
    fun getErrorMessage() = errorMessage
     /**
      * Returns true only when each field reaches its minimum length. Each check returns at the
      * first failure, so at most one field is marked per call. When every field is empty, only
      * etNumber is marked, with the required-field string.
      */
     fun validateFields(): Boolean {
        // Check if every input field is empty
        if (binding.etNumber.text.isNullOrEmpty() && binding.etGbr.text.isEmpty() &&
            binding.etDob.text.isEmpty() && binding.etGender.text.isEmpty() &&
            binding.etPassportNumber.text.isEmpty() && binding.etDay.text.isEmpty()) {
            binding.etNumber.setBackgroundResource(R.drawable.error)
            errorMessage = getString(R.string.this_field_is_required)
            return false // Return false if all fields are empty
        }


        // Clears any earlier error mark on etNumber before its length check runs.
        binding.etNumber.setBackgroundResource(R.drawable.normal)
        val frag1 = binding.etNumber.text
        if (frag1.isNullOrEmpty() || frag1.length < 10) {
            binding.etNumber.setBackgroundResource(R.drawable.error)
            errorMessage = "Max 10 characters required."
            return false
        } else {
            binding.etNumber.setBackgroundResource(R.drawable.normal)
        }


        val frag2 = binding.etGbr.text
        if (frag2.isNullOrEmpty() || frag2.length < 3) {
            binding.etGbr.setBackgroundResource(R.drawable.error)
            errorMessage = "Max 3 characters required."
            return false
        } else {
            binding.etGbr.setBackgroundResource(R.drawable.normal)
        }


        val frag3 = binding.etDob.text
        if (frag3.isNullOrEmpty() || frag3.length < 7) {
            binding.etDob.setBackgroundResource(R.drawable.error)
            errorMessage = "Max 7 characters required."
            return false
        } else {
            binding.etDob.setBackgroundResource(R.drawable.normal)
        }


        // The single-character field only has to be non-empty. No length is compared.
        val frag4 = binding.etGender.text
        if (frag4.isNullOrEmpty()) {
            binding.etGender.setBackgroundResource(R.drawable.error)
            errorMessage = "Max 1 character required."
            return false
        } else {
            binding.etGender.setBackgroundResource(R.drawable.normal)
        }


        val frag5 = binding.etPassportNumber.text
        if (frag5.isNullOrEmpty() || frag5.length < 7) {
            binding.etPassportNumber.setBackgroundResource(R.drawable.error)
            errorMessage = "Max 7 characters required."
            return false
        } else {
            binding.etPassportNumber.setBackgroundResource(R.drawable.normal)
        }


        val frag6 = binding.etDay.text
        if (frag6.isNullOrEmpty() || frag6.length < 2) {
            binding.etDay.setBackgroundResource(R.drawable.error)
            errorMessage = "Max 2 characters required."
            return false
        } else {
            binding.etDay.setBackgroundResource(R.drawable.normal)
        }

        // All fields are filled, so return true
        return true
    }

    companion object

}
