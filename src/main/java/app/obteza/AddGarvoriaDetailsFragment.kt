/*
 * Collects a holder's title, first name, last name and email, pre-filling them from the host
 * activity's garvoria details or from the session preferences, then validates them, writes them
 * back through the AddressCallback listener and moves to the next screen chosen by the card name.
 * The title spinner is built only after onResume asks the presenter for garvoria types and the
 * result arrives in onGarvoriaTypesResult. The Continue button (titleText) is enabled only when
 * the three text fields are filled and a real title is selected. That state is shared between the
 * text watchers and the spinner listener through allFieldsFilled. presenter is a lateinit property
 * that this class never assigns, so it must be set before onViewCreated calls attachView on it.
 */
package app.obteza

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.api.model.OrderConfirmResponse
import app.api.model.RefreshPurchaseTokenResponse
import preferences.PreferenceBody
import promo.ProductPromoResponse
import app.di4.BaseFragment
import app.binding.ProgressFormBinding
import app.booking.AddressValidateResponse
import app.booking.FirstResultResponse
import app.booking.GetCountriesListData
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceRegisterResponse
import app.booking.OrderRenewResponse
import app.booking.OrdersSearchResponse
import app.booking.GarvoriaTypesResponse
import app.model.GarvoriaDetailsData
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds
import app.garvoria.GarvoriaEntity
import garvoria.types.GarvoriaType
import ui.DateUtils2
import ui.EditTextHelper
import ui.ViewUtils
import app.util3.NetworkChecker
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs

/**
 * Form that collects a holder's title, first name, last name and email during the garvoria flow.
 * The constructor flags are nullable, and each check compares them to an explicit true or false,
 * so a null flag never takes either branch.
 */
class AddGarvoriaDetailsFragment(private var firstRun: Boolean? = null,
                                 private var isExistingUser: Boolean? = null,
                                 private var isOnTimeChange: Boolean? = null,
                                 private var isRenewal:Boolean?=null, private var flowCheckRem:Boolean?=null,private val flowState:GarvoriaEntity?=null
                                 ) : BaseFragment(), AddressView {

    /**
     * Placeholder shown at spinner position 0. It is also compared with the selected item in the
     * spinner listener and passed as a fallback title, which never selects a real position unless
     * a fetched title has the same text.
     */
    private val selectPrompt = "Select an option"
    /**
     * Title read from the session's user data in prefillFromTokenManager. setupTitleSpinner
     * applies it only for a new user who is not editing.
     */
    private var savedTitle: String? = null
    /**
     * Written by the text watchers and read by the spinner listener, so either side can re-enable
     * Continue when the other changes.
     */
    private var allFieldsFilled = false
    /**
     * Makes the pre-fill in onResume run once per view. onViewCreated resets it, so a recreated
     * view is filled again.
     */
    private var formPrefilled = false
    /**
     * Titles from the last garvoria types response. It is null when the response, its data or its
     * list is missing, or when the list is not an ArrayList.
     */
    private var titles: ArrayList<GarvoriaTypesResponse.Data.Item?>? = null
    /**
     * Set only when the attached context implements AddressCallback. Every call goes through ?.,
     * so updates and resets do nothing while it is null.
     */
    private var listener: AddressCallback? = null
    /**
     * Within this class it shadows the Fragment's own context property. It is assigned in onAttach
     * and not cleared on detach.
     */
    private var context:Context?=null
    /**
     * Read fresh from the activity on each access rather than cached. It is null when the fragment
     * is detached or the host is not a MyAccountContainerActivity.
     */
    private val accountDetails: GarvoriaDetailsData?
        get() {
            val activity = activity as? MyAccountContainerActivity
            return activity?.garvoriaDetails
        }

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    lateinit var binding: ProgressFormBinding
    lateinit var presenter: GarvoriaPurchasePresenter
    lateinit var tokenManager: SessionPrefs
    /**
     * Garvoria name from the session, or an empty string when none is stored. It drives the
     * header, the holder headings and the navigation in moveToNextScreen.
     */
    lateinit var cardName:String

    /**
     * Stores the host as listener so the details can be updated or reset without knowing the
     * concrete activity type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context=context
        listener = context as? AddressCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater instead of the inflater parameter and
        // does not attach the view to the container.
        binding = ProgressFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only an explicit false clears the details. A null or true isExistingUser keeps the data
        // in the activity after this fragment is destroyed.
        if (isExistingUser == false) {
            listener?.resetGarvoriaDetails()
        }

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Garvoria types are requested only while online. With no connection the request is
        // skipped, so this screen gets no titles to work with.
        val currentNetworkAvailability = NetworkChecker.hasInternetConnection(requireContext())
        // A count of at most 1 means there is no adapter yet, or only the prompt. For example,
        // before any response the adapter is null, so the count is 0 and a fetch runs. After three
        // titles load the count is 4, so no fetch runs again.
        if (currentNetworkAvailability && (binding.countrySpinner.adapter?.count ?: 0) <= 1) {
            presenter.fetchGarvoriaTypes()
        }
        if (formPrefilled) {
            return
        }
        formPrefilled = true


        // For a new user who is not editing, the session data is used only while the header still
        // reads the "your details" title. A first-run holder screen has already changed that label
        // in onViewCreated, so it is not filled from the session.
        if (isExistingUser != true && !MyAccountContainerActivity.editing) {
            if (binding.labelTen.text == context?.getString(StringResourceIds.resIdYourDetailsTitle)) {
                prefillFromTokenManager()
            }
        } else {
            // editing is shared on the activity's companion. Setting it here also sends
            // saveUserDetails and setupTitleSpinner down their editing branches.
            MyAccountContainerActivity.editing = true
            prefillOnTimeChangeData()
        }

        // Runs after either branch. On a time change for a holder card it overwrites whatever the
        // branch above wrote with the "Other" fields.
        prefillFromAccount()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared here so that the next onResume pre-fills this new view, even when the fragment
        // instance was reused from the back stack.
        formPrefilled = false

        // tokenManager must be assigned before populateGarvoriaHeader, which reads garvoriaOption
        // from it.
        tokenManager = SessionPrefs(requireContext())
        cardName=tokenManager.garvoriaName ?: ""


        populateGarvoriaHeader(cardName)


        // The presenter gets this view and the session before any fetch in onResume can deliver
        // results to the callbacks below.
        presenter.attachView(this)
        presenter.attachTokenManager(tokenManager)



        binding.toolbarItem.backButton.setOnClickListener{onBackClick(it)}

        binding.footer.garvoriaIcon.setOnClickListener{onTermsClick(it)}

        binding.titleText.setOnClickListener{onContinueClick(it)}

        binding.footer.closeButton.setOnClickListener{onCloseClick(it)}

        // A first-run screen shows holder headings and hints instead of the "your details"
        // wording. The primary holder is recognised by its card name, and any other name gets the
        // second-holder text.
        if (firstRun == true) {
            if (cardName == getString(StringResourceIds.resIdPrimaryHolderGarvoria)) {
                binding.labelTen.text = getString(StringResourceIds.resIdPrimaryHolderTitle)
                binding.labelSix.text = getString(StringResourceIds.resIdPrimaryHolderSubtitle)
            } else {
                binding.labelTen.text = getString(StringResourceIds.resIdSecondHolderTitle)
                binding.labelSix.text = getString(StringResourceIds.resIdSecondHolderSubtitle)
            }
            binding.etfirstname.hint = getString(StringResourceIds.resIdHolderFirstNameHint)
            binding.etlastname.hint = getString(StringResourceIds.resIdHolderLastNameHint)
            binding.etemail.hint = getString(StringResourceIds.resIdHolderEmailHint)
        }

        // Continue starts dimmed and disabled. It is enabled later only by the spinner listener or
        // the text watchers.
        binding.titleText.alpha = 0.5f
        binding.titleText.isEnabled = false
        binding.countrySpinner.setSelection(0)

        if (binding.countrySpinner.selectedItemPosition == 0) {
            binding.titleText.alpha = 0.5f
            binding.titleText.isEnabled = false
        } else {
            binding.titleText.alpha = 1.0f
            binding.titleText.isEnabled = true
        }



        // Each of the three fields recomputes allFieldsFilled on every change. Continue is enabled
        // only when all are filled and the spinner is past the prompt at position 0. Otherwise it
        // is dimmed and disabled.
        val e = arrayOf(binding.etfirstname, binding.etlastname, binding.etemail)
        for (text in e) {
            EditTextHelper.addTextWatcher(
                text,
                afterTextChanged =
                {
                    allFieldsFilled = ViewUtils.allFilled(*e)
                    if (allFieldsFilled) {

                        binding.titleText.alpha = 0.5f
                        binding.titleText.isEnabled = false
                        if (binding.countrySpinner.selectedItemPosition == 0) {
                            binding.titleText.isEnabled = false
                            binding.titleText.alpha = 0.5f
                            binding.titleText.isEnabled = false
                        } else {
                            binding.titleText.alpha = 1.0f
                            binding.titleText.isEnabled = true
                            binding.titleText.setBackgroundResource(R.drawable.resIdRoundedButton)
                        }
                    } else {
                        binding.titleText.alpha = 0.5f
                        binding.titleText.isEnabled = false
                    }
                }
            )
        }


        // Caps the first name at 50 characters by deleting the last character when the text grows
        // past that, and shows the max-length error. For example, typing a 51st character removes
        // it and turns the border red. A field holding only a single space is cleared, so a name
        // cannot start with a space.
        EditTextHelper.addTextWatcher(binding.etfirstname, afterTextChanged = {
            if (it != null) {
                if (!it.isEmpty()) {
                    val ee = binding.etfirstname.text
                    if (ee.length > 50) {
                        ee.delete(ee.length - 1, ee.length)
                        binding.labelFive.visibility = View.VISIBLE
                        binding.etfirstname.setBackgroundResource(R.drawable.resIdRedBorderbackground)
                        binding.labelFive.text = getString(StringResourceIds.resIdMaxLengthError)
                    } else {
                        if (it.toString() == " ") {
                            ee.delete(ee.length - 1, ee.length)
                        }
                        binding.labelFive.visibility = View.GONE
                        binding.etfirstname.setBackgroundResource(R.drawable.resIdBlackBorderbackground)

                    }
                }
            }
        })

        // Same 50-character cap and single-space rule as the first name, with the error shown on
        // labelSeven.
        EditTextHelper.addTextWatcher(binding.etlastname, afterTextChanged = {
            if (it != null) {
                if (!it.isEmpty()) {
                    val pp = binding.etlastname.text
                    if (pp.length > 50) {
                        pp.delete(pp.length - 1, pp.length)
                        binding.labelSeven.visibility = View.VISIBLE
                        binding.etlastname.setBackgroundResource(R.drawable.resIdRedBorderbackground)
                        binding.labelSeven.text = getString(StringResourceIds.resIdMaxLengthError)
                    } else {
                        if (it.toString() == " ") {
                            pp.delete(pp.length - 1, pp.length)
                        }
                        binding.labelSeven.visibility = View.GONE
                        binding.etlastname.setBackgroundResource(R.drawable.resIdBlackBorderbackground)
                    }
                }
            }
        })

        // Email gets the 50-character cap but not the single-space rule. Its format is checked
        // only in validateUser.
        EditTextHelper.addTextWatcher(binding.etemail, afterTextChanged = {
            if (it != null) {
                if (!it.isEmpty()) {
                    val n = binding.etemail.text
                    if (n.length > 50) {
                        n.delete(n.length - 1, n.length)
                        binding.labelThree.visibility = View.VISIBLE
                        binding.etemail.setBackgroundResource(R.drawable.resIdRedBorderbackground)
                        binding.labelThree.text = getString(StringResourceIds.resIdMaxLengthError)
                    } else {
                        binding.labelThree.visibility = View.GONE
                        binding.etemail.setBackgroundResource(R.drawable.resIdBlackBorderbackground)
                    }
                }
            }
        })

    }




    /**
     * Navigation is chosen by comparing the card name with the types' names. Document cards go to
     * GarvoriaDetailsFragment2, holder and purchase cards go to AddPurchaseDetailsFragment, and
     * the residency card goes to ResidencyProofFragment. Any other name stays on this screen.
     */
    private fun moveToNextScreen(garvoRiaNumber: String?) {
        // Validation runs again here, so a direct call cannot navigate with invalid fields even
        // though onContinueClick has already checked them.
        if (!validateUser()) {
            return
        }
        // The renewal flag, flowCheckRem and flowState are passed on unchanged to whichever screen
        // is chosen.
        if (garvoRiaNumber == GarvoriaType.GARVORIA_16_25.displayName || garvoRiaNumber == GarvoriaType.GARVORIA_16_17.displayName || garvoRiaNumber == GarvoriaType.GARVORIA_26_30.displayName || garvoRiaNumber == GarvoriaType.GARVORIA_SENIOR.displayName) {
            (activity as MyAccountContainerActivity).replaceFragment(
                GarvoriaDetailsFragment2(isRenewal, flowCheckRem, flowState),
                "ChooseDocumentFragment"
            )
        } else if (garvoRiaNumber == GarvoriaType.GARVORIA_NETWORK.displayName || garvoRiaNumber == GarvoriaType.GARVORIA_FAMILY_FRIENDS.displayName || garvoRiaNumber == GarvoriaType.GARVORIA_TWO_TOGETHER.displayName) {
            (activity as MyAccountContainerActivity).replaceFragment(
                AddPurchaseDetailsFragment(
                    isEdit = isRenewal, isPrimary = flowCheckRem, purchaseData = flowState
                ),
                "AddPurchaseDetailsFragment"
            )
        } else if (garvoRiaNumber == GarvoriaType.GARVORIA_DEVONCORNWALL.displayName) {
            (activity as MyAccountContainerActivity).replaceFragment(
                ResidencyProofFragment(isRenewal, flowCheckRem, flowState),
                "ResidencyProofFragment"
            )
        }
    }


    /**
     * Leaves navigation to the activity's back handling without saving the form.
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }


    /**
     * Casts the host directly, so this click needs MyAccountContainerActivity as the host. The
     * info screen replaces this one under the tag "TermsAndConditionsPurchaseGarvoria".
     */
    private fun onTermsClick(view: View) {
        (activity as MyAccountContainerActivity).replaceFragment(GarvoriaInfoFragment(), "TermsAndConditionsPurchaseGarvoria")
    }


    /**
     * Order matters: validate, then save, then navigate. The details must reach the activity
     * before this fragment is replaced or popped.
     */
    private fun onContinueClick(view: View) {
        if (!validateUser()) {
            return
        }

        saveUserDetails()

        // An existing user only edits and returns to the previous screen. A new user is marked as
        // editing before moving on, so returning here takes the editing branch in onResume and
        // setupTitleSpinner.
        if (isExistingUser == true) {
            activity?.onBackPressed()
        } else {
            MyAccountContainerActivity.editing = true
            moveToNextScreen(cardName)
        }
    }


    private fun onCloseClick(view: View) {
        // The details are reset before either way of closing, whatever the user type.
        listener?.resetGarvoriaDetails()

        // A null or true flag finishes the whole activity. false pops the back stack up to and
        // including "MyGarvoriaChooseForFragment", since the flag is POP_BACK_STACK_INCLUSIVE.
        if (flowCheckRem == null || flowCheckRem == true) {
            (activity as MyAccountContainerActivity).finish()
        } else {
            (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack("MyGarvoriaChooseForFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun prefillOnTimeChangeData() {
        // Leaves the form untouched when the activity has no details.
        val accountDetails = accountDetails ?: return
        // On a time change the "Other" holder fields are shown with holder headings and badge.
        // Otherwise the user's own fields are shown under the "your details" title. setText fires
        // the text watchers, so allFieldsFilled is recomputed here.
        if (isOnTimeChange == true) {

            if (cardName==getString(StringResourceIds.resIdPrimaryHolderGarvoria)) {
                binding.labelTen.text = getString(StringResourceIds.resIdPrimaryHolderTitle)
                binding.labelSix.text = getString(StringResourceIds.resIdPrimaryHolderSubtitle)
            } else {
                binding.labelTen.text = getString(StringResourceIds.resIdSecondHolderTitle)
                binding.labelSix.text = getString(StringResourceIds.resIdSecondHolderSubtitle)
            }
            binding.etfirstname.hint = getString(StringResourceIds.resIdHolderFirstNameHint)
            binding.etlastname.hint = getString(StringResourceIds.resIdHolderLastNameHint)
            binding.footer.badgeImage.setImageResource(R.drawable.resIdSecondHolderBadge)

            binding.etfirstname.setText(accountDetails.userFirstNameOther)
            binding.etlastname.setText(accountDetails.userLastNameOther)
            binding.etemail.setText(accountDetails.userEmailOther)
        } else {
            binding.labelTen.text = getString(StringResourceIds.resIdYourDetailsTitle)
            binding.etfirstname.setText(accountDetails.userFirstName)
            binding.etlastname.setText(accountDetails.userLastName)
            binding.etemail.setText(accountDetails.userEmail)
        }
    }

    private fun saveUserDetails() {
        // Takes the spinner's display text. From onContinueClick, validateUser has already
        // required a position above 0, so this is not the prompt.
        val userTitle = binding.countrySpinner.selectedItem.toString()
        val firstName = binding.etfirstname.text.toString().trim()
        val lastName = binding.etlastname.text.toString().trim()
        val email: String = binding.etemail.text.toString().trim()

        val activity = activity as? MyAccountContainerActivity
        val userData = activity?.garvoriaDetails
        // Without activity details nothing is saved, yet onContinueClick still goes on to
        // navigate.
        if (userData == null) {
            return
        }

        // Chooses the target fields. Existing or editing with a time change writes the "Other"
        // fields, and existing or editing otherwise writes the user's own. A new user on a first
        // run writes the "Other" fields, and any other new user writes their own. Each case passes
        // a copy of the activity's data to the listener.
        if (isExistingUser == true || MyAccountContainerActivity.editing) {
            if (isOnTimeChange == true) {
                listener?.updateGarvoriaDetails(userData.copy(userTitleOther = userTitle, userFirstNameOther = firstName, userLastNameOther = lastName, userEmailOther = email))
            } else {
                listener?.updateGarvoriaDetails(userData.copy(userTitle = userTitle,userFirstName = firstName, userLastName = lastName, userEmail = email))
            }
        } else {
            if (firstRun == true) {
                listener?.updateGarvoriaDetails(userData.copy(userTitleOther = userTitle, userFirstNameOther = firstName, userLastNameOther = lastName, userEmailOther = email))
            } else {
                listener?.updateGarvoriaDetails(userData.copy(userTitle = userTitle,userFirstName = firstName, userLastName = lastName, userEmail = email))
            }
        }
    }

    private fun populateGarvoriaHeader(garvoriaName: String) {
        // The toolbar title is fixed English text, not a string resource.
        binding.toolbarItem.toolbarTitle.text = "Enter Your Details"
        binding.footer.garvoriaNameText.text = garvoriaName
        // The stored value is turned into text first, so a missing value becomes the text "null".
        // When parsing gives no pair, the duration and price texts keep their layout defaults. For
        // example, a pair of 1 and 30 shows "1 year, " and "£30".
        val pair = DateUtils2.parseYearPrice(tokenManager.garvoriaPriceYear.toString())
        if (pair != null) {
            val year = pair.first
            val price = pair.second
            binding.footer.durationText.text = "$year year, "
            binding.footer.priceText.text = "\u00A3$price"
        }
        // The footer icon is chosen by matching the name. Only the 16-17 and residency cases also
        // replace the name text, and a name that matches none keeps the layout's default icon.
        if (garvoriaName == GarvoriaType.GARVORIA_16_17.displayName) {
            binding.footer.garvoriaNameText.text = "16-17 Garvoria"
            binding.footer.garvoriaIcon.setImageResource(R.drawable.resIdPurpleChevron)
        } else if (garvoriaName == GarvoriaType.GARVORIA_16_25.displayName) {
            binding.footer.garvoriaIcon.setImageResource(R.drawable.resIdYellowChevron)
        } else if (garvoriaName == GarvoriaType.GARVORIA_26_30.displayName) {
            binding.footer.garvoriaIcon.setImageResource(R.drawable.resIdRedChevron)
        } else if (garvoriaName == getString(StringResourceIds.resIdResidencyGarvoria)) {
            binding.footer.garvoriaNameText.text = getString(StringResourceIds.resIdResidencyGarvoria)
            binding.footer.garvoriaIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.resIdResidencyIcon))
        } else if (garvoriaName == GarvoriaType.GARVORIA_TWO_TOGETHER.displayName) {
            binding.footer.garvoriaIcon.setImageResource(R.drawable.resIdYellowArrow)
        } else if (garvoriaName == GarvoriaType.GARVORIA_FAMILY_FRIENDS.displayName) {
            binding.footer.garvoriaIcon.setImageResource(R.drawable.resIdPurpleArrow)
        } else if (garvoriaName == GarvoriaType.GARVORIA_NETWORK.displayName) {
            binding.footer.garvoriaIcon.setImageResource(R.drawable.resIdBlueArrow)
        } else if (garvoriaName == GarvoriaType.GARVORIA_SENIOR.displayName) {
            binding.footer.garvoriaIcon.setImageResource(R.drawable.resIdGreenArrow)
        }
    }

    /**
     * Acts only on a time change with account data and a primary or second holder card name. Any
     * other case leaves the fields as onResume set them.
     */
    private fun prefillFromAccount() {
        if (isOnTimeChange == true) {
            val accountDetails = accountDetails
            if (accountDetails != null) {
                if (cardName == getString(StringResourceIds.resIdPrimaryHolderGarvoria) ||
                    cardName == getString(StringResourceIds.resIdSecondHolderGarvoria)) {
                    if (cardName == getString(StringResourceIds.resIdPrimaryHolderGarvoria)) {
                        binding.labelTen.text = getString(StringResourceIds.resIdPrimaryHolderTitle)
                        binding.labelSix.text = getString(StringResourceIds.resIdPrimaryHolderSubtitle)
                    } else {
                        binding.labelTen.text = getString(StringResourceIds.resIdSecondHolderTitle)
                        binding.labelSix.text = getString(StringResourceIds.resIdSecondHolderSubtitle)
                    }
                    binding.etfirstname.hint = getString(StringResourceIds.resIdHolderFirstNameHint)
                    binding.etlastname.hint = getString(StringResourceIds.resIdHolderLastNameHint)
                    binding.footer.badgeImage.setImageResource(R.drawable.resIdSecondHolderBadge)

                    binding.etfirstname.setText(accountDetails.userFirstNameOther)
                    binding.etlastname.setText(accountDetails.userLastNameOther)
                    binding.etemail.setText(accountDetails.userEmailOther)
                }
            }
        }
    }

    private fun prefillFromTokenManager() {
        // The email is filled before the user-data check, so it is set even when the session holds
        // no user data.
        binding.etemail.setText(tokenManager.userAuthEmail)
        val userData = tokenManager.userData ?: return
        // An empty title leaves savedTitle unchanged. The title is applied only once the spinner
        // exists, in setupTitleSpinner.
        if (userData.title.isNotEmpty()) {
            savedTitle = userData.title
        }
        binding.etfirstname.setText(userData.firstName)
        binding.etlastname.setText(userData.lastName)
    }

    /**
     * Selects the spinner entry whose text equals the given title. A null or empty title leaves
     * the selection as it is.
     */
    private fun selectSpinnerTitle(title: String?) {
        try {
            if (title != null && title.isNotEmpty()) {
                val matching = titles?.firstOrNull { it?.title == title }
                // When the spinner has no adapter yet, this cast throws, and the catch below
                // swallows the exception, so the selection stays unchanged.
                val adapter = binding.countrySpinner.adapter as ArrayAdapter<String>
                // When no fetched title matches, getPosition receives null. A negative result
                // falls back to the prompt at position 0.
                val spinnerPosition = adapter.getPosition(matching?.title)
                if (spinnerPosition >= 0) {
                    binding.countrySpinner.setSelection(spinnerPosition)
                } else {
                    binding.countrySpinner.setSelection(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun validateUser(): Boolean {
        // One flag collects the result for all fields, so every invalid field is marked in a
        // single pass instead of stopping at the first one.
        var email = true

        // An empty email shows labelThree without setting its text, so it keeps whatever message
        // was last put there. A non-empty value must match Android's email address pattern.
        if (binding.etemail.text.isNullOrEmpty()) {
            binding.labelThree.visibility = View.VISIBLE
            binding.etemail.setBackgroundResource(R.drawable.resIdRedBorderbackground)
            email = false
        } else if (Patterns.EMAIL_ADDRESS.matcher(binding.etemail.text.toString())
                .matches()
        ) {
            binding.etemail.setBackgroundResource(R.drawable.resIdBlackBorderbackground)
        } else {
            binding.labelThree.visibility = View.VISIBLE
            binding.labelThree.text = "Invalid Email Address"
            binding.etemail.setBackgroundResource(R.drawable.resIdRedBorderbackground)

            email = false
        }

        if (binding.etfirstname.text.isNullOrEmpty()) {
            binding.labelFive.visibility = View.VISIBLE
            binding.etfirstname.setBackgroundResource(R.drawable.resIdRedBorderbackground)
            email = false
        } else {
            binding.labelFive.visibility = View.GONE
            binding.etfirstname.setBackgroundResource(R.drawable.resIdBlackBorderbackground)
        }
        if (binding.etlastname.text.isNullOrEmpty()) {
            binding.labelSeven.visibility = View.VISIBLE
            binding.etlastname.setBackgroundResource(R.drawable.resIdRedBorderbackground)
            email = false
        } else {
            binding.labelSeven.visibility = View.GONE
            binding.etlastname.setBackgroundResource(R.drawable.resIdBlackBorderbackground)
        }

        // Position 0 is the prompt, and a negative position means nothing is selected. This check
        // comes last, so the early return still leaves every text field marked. For example, a
        // valid email, an empty last name and a chosen title give false with only the last name
        // shown in red.
        if (binding.countrySpinner.selectedItemPosition <= 0) {
            binding.labelNine.visibility = View.VISIBLE
            binding.countrySpinner.setBackgroundResource(R.drawable.resIdSpinnerErrorBackground)
            return false
        } else {
            binding.labelNine.visibility = View.GONE
            binding.countrySpinner.setBackgroundResource(R.drawable.resIdSpinnerBackground)
        }



        return email
    }

    private fun setupTitleSpinner() {
        // The prompt is added with id -1 at position 0, ahead of the fetched titles. validateUser
        // and the listener both rely on that position.
        val list = ArrayList<GarvoriaTypesResponse.Data.Item?>()
        list.add(GarvoriaTypesResponse.Data.Item(-1, selectPrompt))
        if (titles != null) {
            list.addAll(titles!!)
        }
        // The adapter shows only the titles' text. It is null when context is null, which leaves
        // the spinner with no adapter.
        val adapter = context?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, list.map { item -> item?.title }) }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.countrySpinner.adapter = adapter
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The second check overrides the first: for any entry other than the prompt, Continue
            // is enabled only when allFieldsFilled is true.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    binding.titleText.alpha = 0.5f
                    binding.titleText.isEnabled = false
                } else {
                    binding.titleText.alpha = 1.0f
                    binding.titleText.isEnabled = true
                }
                if (binding.countrySpinner.selectedItem == selectPrompt) {
                    binding.titleText.alpha = 0.5f
                    binding.titleText.isEnabled = false
                } else {
                    if (allFieldsFilled) {
                        binding.titleText.alpha = 1.0f
                        binding.titleText.isEnabled = true
                    } else {
                        binding.titleText.alpha = 0.5f
                        binding.titleText.isEnabled = false
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Restores the saved selection. Existing or editing users take the "Other" or their own
        // title from the activity, depending on the time-change flag. A new user gets savedTitle
        // only when one was read from the session.
        val accountDetails = accountDetails
        if (accountDetails != null) {
            if (isExistingUser == true || MyAccountContainerActivity.editing) {
                if (isOnTimeChange == true) {
                    selectSpinnerTitle(accountDetails.userTitleOther ?: selectPrompt)
                } else {
                    selectSpinnerTitle(accountDetails.userTitle ?: selectPrompt)
                }
            } else {
                if (savedTitle != null) {
                    selectSpinnerTitle(savedTitle ?: selectPrompt)
                }
            }
        }
    }

    override fun hideLoading() {
        // progressLayout is shown and hidden only when the presenter calls these methods.
        binding.progressLayout.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressLayout.visibility = View.VISIBLE
    }

    /**
     * Most AddressView callbacks have no use on this screen and do nothing. Only loading and
     * garvoria types are handled.
     */
    override fun showCountries(getCountriesListData: GetCountriesListData) {
        // ignore
    }

    override fun showError(getCountriesListData: Throwable) {
        // ignore
    }

    /**
     * A failed or empty response still builds the spinner with just the prompt, so validateUser
     * then fails on the title until a later onResume fetches again.
     */
    override fun onGarvoriaTypesResult(titlesData: GarvoriaTypesResponse?, e: Throwable?) {
        titles = titlesData?.data?.titles as? ArrayList<GarvoriaTypesResponse.Data.Item?>
        setupTitleSpinner()
    }

    override fun showDeviceLinkResult(garvoriaCreateParam: PreferenceBody?, e: Throwable?, shouldRetryUtl: Boolean) {
        // ignore
    }

    override fun showPromo(getProductPromoResponse: ProductPromoResponse) {
        // ignore
    }

    override fun onOrderCreated(response: OrderCreateResponse?) {
        // ignore
    }

    override fun onOrderConfirmed(response: OrderConfirmResponse?, e: Throwable?) {
        // ignore
    }

    override fun onProductsResult(basket: RefreshPurchaseTokenResponse?, e: Throwable?) {
        // ignore
    }

    override fun onOrderRenewed(response: OrderRenewResponse?, e: Throwable?) {
        // ignore
    }

    override fun onOrdersSearched(response: OrdersSearchResponse?, e: Throwable?) {
        // ignore
    }

    override fun onAddressValidated(addressValidateResponse: AddressValidateResponse) {
        // ignore
    }

    override fun onDeviceRegistered(response: OrderDeviceRegisterResponse?, e: Throwable?, oAuthToken: String) {
        // ignore
    }

    override fun onPaymentResult(response: FirstResultResponse?, e: Throwable?) {
        // ignore
    }

}
