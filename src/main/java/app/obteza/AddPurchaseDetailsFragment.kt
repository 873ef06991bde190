/*
 * Runs the photo-upload step of a garvoria purchase. It styles a preview card for the garvoria
 * named in SessionPrefs, embeds an identity-document form for four of the types, and lets the user
 * crop one or two oval photos before either sending a validation request through the presenter or
 * opening the next screen. Cropped URIs are written into a copy of the
 * MyAccountContainerActivity's GarvoriaDetailsData and handed to the AddressCallback host.
 * onResume, setData and fnSetDataViaModel then read that model back to choose between the form
 * state and the card state. Flags shared across instances live in the companion object, and
 * onViewCreated must run before any click handler, because it creates the SessionPrefs and
 * attaches the presenter.
 */
package app.obteza

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.api.model.OrderConfirmResponse
import app.api.model.RefreshPurchaseTokenResponse
import app.booking.AddressValidateResponse
import app.booking.FirstResultResponse
import app.booking.GetCountriesListData
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceRegisterResponse
import app.booking.OrderRenewResponse
import app.booking.OrdersSearchResponse
import app.booking.GarvoriaTypesResponse
import app.booking.UserPostValidateRequestBody
import app.booking.UserPostValidateRequestBody.Verification
import com.canhub.cropper.CropImageContractOptions
import app.di4.BaseFragment
import app.qrcode.DisplayUtils
import app.qrcode.QrCodeEncoder
import app.model.GarvoriaDetailsData
import com.firstgreatwestern.R
import app.myaccount.injection.LayoutResourceIds
import app.myaccount.injection.StringResourceIds
import com.firstgreatwestern.R.id as ViewIds
import app.myaccount.injection.applyGradient
import preferences.PreferenceBody
import promo.ProductPromoResponse
import app.garvoria.GarvoriaEntity
import app.seltanex.GarvoriaType
import ui.DateUtils2
import app.util2.viewBinding
import app.util3.AppHelper
import app.util3.NetworkChecker
import com.bumptech.glide.Glide
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.selridex.myaccount.databinding.FragmentAddPurchaseDetailsBinding
import com.selridex.myaccount.hologram.RailHoloViewForSmallScreen
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

import java.io.ByteArrayOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlin.math.max

/**
 * fragmentType picks the identity form in addIdentityFragment: 0 gives passport, 1 gives driving
 * licence, 2 gives national ID, and any other value, null included, falls back to passport.
 * isPrimary decides in onCloseClicked whether closing finishes the activity. isPrimary and
 * purchaseData are both passed on to whichever screen navigateNext opens.
 */
class AddPurchaseDetailsFragment(
    private val fragmentType: Int? = 0,
    private var isEdit: Boolean? = null,
    private var isPrimary: Boolean? = null,
    private val purchaseData: GarvoriaEntity? = null
) : BaseFragment(), AddressView {

    /**
     * Being lateinit, this must be injected before onViewCreated runs, or the first access throws.
     * onViewCreated attaches this fragment and the SessionPrefs to it, and submitData calls
     * submitPayment, whose answer comes back through onPaymentResult.
     */
    @Inject
    lateinit var presenter: GarvoriaPurchasePresenter
    /**
     * Set in onViewCreated with toString, so a null name in SessionPrefs becomes the text "null".
     * onContinueClicked compares this value against GarvoriaType names, and mapCardNameToKey turns
     * it into the request key.
     */
    lateinit var cardname: String
    /**
     * Stays null until onViewCreated creates it. Its garvoriaName drives the styling, the identity
     * form, the photo targets and the navigation, and it also supplies the yearly price and the
     * purchase access token.
     */
    private var garvoria: SessionPrefs? = null
    /**
     * Set in onAttach only when the activity implements AddressCallback, and cleared in onDetach.
     * While it is null, savePhotosToModel and onCloseClicked skip their model updates without any
     * error.
     */
    private var host: AddressCallback? = null
    private var listener: Listener? = null
    /**
     * Bound by the viewBinding helper from the root returned by onCreateView. The local binding
     * created there serves only to inflate that root.
     */
    private val binding by viewBinding(FragmentAddPurchaseDetailsBinding::bind)


    /**
     * Request codes that onActivityResult compares against, to tell a camera result from a gallery
     * result.
     */
    private val cameraRequestCode = 101
    private val galleryRequestCode = 102

    /**
     * Set in onAttach and used afterwards for SessionPrefs, dialogs, the network check and
     * resolving crop file paths. Any use before attachment throws.
     */
    private lateinit var context_: Context
    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created. On a successful crop it keeps the URI as the first photo,
     * shows it, sets the photo flags, saves the URI to the activity model and re-renders the
     * screen. A failed or cancelled crop leaves the views and the flags unchanged.
     */
    private val frontCropLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val imageDrawLayout =
                requireView().findViewById<View>(ViewIds.photoContainer)
            croppedImageUri = result.uriContent
            val croppedImageFilePath = result.getUriFilePath(context_, true)
            binding.garvoria.issuedLabel.text = "ISSUED"
            binding.garvoria.issuedValue.text = ""
            // cropType was set by launchCropper just before the launch. Because it sits in the
            // companion object, it keeps its value even if this fragment instance was recreated
            // while the cropper was open.
            if (cropType == 1) {
                Glide.with(binding.garvoria.root.context)
                    .load(croppedImageUri)
                    .into(binding.garvoria.frontPhoto)
            } else {
                Glide.with(binding.garvoria.root.context)
                    .load(croppedImageUri)
                    .into(binding.garvoria.backPhoto)
            }

            // These flags tell setData, fnSetDataViaModel and isIdentityValid that a first photo
            // now exists. isIdentityValid refuses to continue while hasPhoto is false.
            photoAvailable = true
            hasPhoto = true
            // Passes null as the second URI, so the copied model drops any second-holder photo it
            // held.
            savePhotosToModel(croppedImageUri.toString(), null)
            // Reads the activity's model again and redraws the card and the photos from it, which
            // may switch the screen into the card state.
            refreshFromActivity()
        } else {
            val exception = result.error
        }
    }
    /**
     * Handles the second holder's crop, the one launched with an inputType other than 1. It stores
     * the second URI, shows the photo container and secondPhoto, and saves both URIs to the model
     * in a single update.
     */
    private val backCropLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val imageDrawLayout =
                requireView().findViewById<View>(ViewIds.photoContainer)

            croppedImageUriTwo = result.uriContent
            val croppedImageFilePath = result.getUriFilePath(context_, true)
            // This label pair marks the card as showing the second cardholder. The front callback
            // uses "ISSUED" with an empty value instead.
            binding.garvoria.issuedLabel.text = "2ND CARDHOLDER"
            binding.garvoria.issuedValue.text = "ISSUED"
            // setupCardData hides this container, so it has to be shown again before the second
            // photo becomes visible.
            imageDrawLayout.visibility = View.VISIBLE
            Glide.with(binding.garvoria.root.context)
                .load(croppedImageUriTwo)
                .into(binding.garvoria.secondPhoto)
            hasSecondDetails = true
            photoAvailable = true
            hasPhoto = true
            hasSecondPhoto = true
            // The first URI is saved again together with the second one, because savePhotosToModel
            // replaces both fields of the model at once.
            savePhotosToModel(croppedImageUri.toString(), croppedImageUriTwo.toString())
            refreshFromActivity()
        } else {
            val exception = result.error
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context_ = context
        // The safe casts leave host and listener null when the activity implements neither
        // interface, instead of throwing a ClassCastException.
        host = context as? AddressCallback
        listener = context as? Listener

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, so the fragment manager adds the returned
        // root itself.
        val binding = FragmentAddPurchaseDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        // Dropping the host stops savePhotosToModel and onCloseClicked from calling into an
        // activity this fragment has left.
        host = null
    }

    override fun onResume() {
        super.onResume()
        // The order matters. detailsFilled has to be updated first, because setData and
        // fnSetDataViaModel read it, and setData sets photoAvailable and hasSecondDetails before
        // refreshFromActivity reads them.
        updateDetailsFilledFlag()
        setData()
        refreshFromActivity()
        // Only these four types get an identity form. replace is used so that each resume swaps in
        // a fresh form rather than stacking a second one in the container.
        when (garvoria?.garvoriaName) {
            GarvoriaType.SIXTEEN_TWENTY_FIVE_GARVORIA.garvoriaName, GarvoriaType.SIXTEEN_SEVENTEEN_GARVORIA.garvoriaName, GarvoriaType.SENIOR_GARVORIA.garvoriaName, GarvoriaType.TWENTY_SIX_THIRTY_GARVORIA.garvoriaName -> {
                addIdentityFragment()

            }
        }
    }

    // Counts the "UserDetailsFragment" entries on the back stack
    private fun updateDetailsFilledFlag() {
        (activity as MyAccountContainerActivity).supportFragmentManager
        val fragmentManager = this.fragmentManager

        // Counts the entries of the fragment manager this fragment belongs to, not of its child
        // manager.
        val fragmentCount = fragmentManager?.backStackEntryCount
        var fragmentTags = ArrayList<String>()
        fragmentTags.clear()

        // The !! throws when this fragment has no fragment manager. With zero entries,
        // detailsFilled keeps whatever value it already had.
        if (fragmentCount!! > 0) {
            for (i in 0 until fragmentCount) {
                val fragmentEntry = this.fragmentManager?.getBackStackEntryAt(i)
                // Entries without a name are skipped, so only tagged transactions are counted.
                if (fragmentEntry?.id != null && fragmentEntry != null) {
                    fragmentEntry.name?.let {
                        fragmentTags.add(it)
                    }
                }
            }
            val filterUserDetailsFragments = fragmentTags.filter { tag ->
                tag == "UserDetailsFragment"
            }
            // Example: tags [AddressFragment, UserDetailsFragment, UserDetailsFragment] give two
            // matches, and 2 > 1 sets detailsFilled to true. A single match sets it to false. With
            // no match it keeps its previous value, which lives in the companion object and so
            // survives across instances.
            if (filterUserDetailsFragments.isNotEmpty()) {
                detailsFilled =
                    filterUserDetailsFragments.size > 1
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The SessionPrefs object is created here, so garvoria stays null until the view exists,
        // and every garvoria?.garvoriaName check before this point sees null.
        garvoria = SessionPrefs(context_)
        cardname = garvoria?.garvoriaName.toString()
        // Runs before the presenter is attached. It only reads SessionPrefs and sets up views, so
        // it needs no server data.
        setupCardData(cardname)
        presenter.attachView(this)
        // The token manager is the same SessionPrefs object that submitData later reads the access
        // token from.
        garvoria?.let { presenter.attachTokenManager(it) }

        binding.actionInclude.actionButton.setOnClickListener { onBackClicked(it) }
        binding.bottomInclude.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.bottomInclude.infoIcon.setOnClickListener { onTermsClicked(it) }
        // titleText is the main button. What it does depends on its label, which showCardState
        // sets to continue and showFormState sets to upload photo.
        binding.titleText.setOnClickListener { onContinueClicked(it) }
        // noteText is shown only in the card state and lets the user take a new photo through the
        // same validate-and-crop path.
        binding.noteText.setOnClickListener { onSaveClicked(it) }
        binding.priceText.setOnClickListener { onImageGuideClicked(it) }

        try {
            // The size comes from an integer resource scaled by DisplayUtils and is truncated to
            // an Int.
            val dimen =
                DisplayUtils.getScaledDimension(
                    resources.getInteger(LayoutResourceIds.qrCodeSize)
                        .toFloat(), context_
                ).toInt()

            // The size is at least 300. For example, a scaled value of 240 gives 300, while 420
            // stays 420.
            val size = max(dimen, 300)
            // Encodes a fixed text as a square Aztec bitmap for the preview card. If a
            // WriterException is thrown, the QR view keeps its layout image.
            binding.garvoria.qrCode.setImageBitmap(
                QrCodeEncoder.encodeBitmap(
                    "2024-11-11 14:00:00", BarcodeFormat.AZTEC, size, size, true
                )
            )
        } catch (err: WriterException) {

        }
        // The listener is registered on the parent fragment manager under this key and is bound to
        // this fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener("AddPurchaseDetailsFragment", this) { _, bundle ->
            val isDataValid = bundle.getBoolean("validate_key")
        }
    }


    private fun addIdentityFragment() {
        // A null fragmentType does not match 0, 1 or 2, so it takes the else branch and shows the
        // passport form.
        val fragment: Fragment = when (fragmentType) {
            0 -> PassportDetailsFragment()
            1 -> DrivingLicenceFragment()
            2 -> NationalIdFragment()
            else -> PassportDetailsFragment()
        }

        val bundle = Bundle()
        // The form receives an empty arguments bundle, so any value it needs has to come from
        // elsewhere.
        fragment.arguments = bundle
        // commit() runs asynchronously. Until the transaction has executed, findFragmentById on
        // this container returns null in onContinueClicked and isIdentityValid.
        childFragmentManager.beginTransaction()
            .replace(binding.details.identityContainerView.id, fragment).commit()

    }


    // Handles the back arrow by triggering a back press.
    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    // Closes the current flow: finishes the activity, or pops back to the garvoria choice when not the primary holder.
    private fun onCloseClicked(view: View) {
        // The host clears its garvoria details before the screen closes, so a later flow starts
        // without them.
        host?.resetGarvoriaDetails()

        // A null isPrimary is treated as the primary holder and finishes the activity. Otherwise
        // the stack is popped up to and including the garvoria choice screen.
        if (isPrimary == null || isPrimary == true) {
            (activity as MyAccountContainerActivity).finish()
            return
        }
        (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack(
            "MyGarvoriaChooseForFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    // Opens the terms and conditions for purchasing a garvoria.
    private fun onTermsClicked(view: View) {
        (activity as MyAccountContainerActivity).replaceFragment(
            GarvoriaInfoFragment(), "TermsAndConditionsPurchaseGarvoria"
        )
    }

    /**
     * The button has two modes, chosen by comparing its current label with the continue text.
     * Continue validates the identity form and then submits or navigates. Any other label
     * validates the form and then opens the photo source dialog.
     */
    private fun onContinueClicked(view: View) {
        if (binding.titleText.text == getString(StringResourceIds.continueLabel)) {
            // isIdentityValid shows its own hints or photo warning before returning false, so a
            // failed check simply stops here.
            if (!isIdentityValid()) return else {
                // Two Together, Family & Friends and Network go straight to the next screen
                // without a server validation call. Every other type is validated through
                // submitData first.
                if (garvoria?.garvoriaName.equals(GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName)
                    || garvoria?.garvoriaName.equals(GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName)
                    || garvoria?.garvoriaName.equals(GarvoriaType.NETWORK_GARVORIA.garvoriaName)
                ) {
                    navigateNext()
                } else {
                    submitData()
                }
            }
        } else {
            val identityContainerView = binding.details.identityContainerView

            // This is the form placed by addIdentityFragment, or null if none has been committed
            // into the container yet.
            val currentFragment =
                childFragmentManager.findFragmentById(identityContainerView.id)
            // For the four types that carry an identity form, the form must validate before a
            // photo can be chosen. If the container holds none of the three forms, the click does
            // nothing for these types.
            if (cardname == GarvoriaType.SIXTEEN_TWENTY_FIVE_GARVORIA.garvoriaName || cardname == GarvoriaType.SIXTEEN_SEVENTEEN_GARVORIA.garvoriaName || cardname == GarvoriaType.TWENTY_SIX_THIRTY_GARVORIA.garvoriaName || cardname == GarvoriaType.SENIOR_GARVORIA.garvoriaName
            ) {

                if (currentFragment is PassportDetailsFragment) {
                    val tvHint = currentFragment.view?.findViewById<TextView>(
                        ViewIds.passportHint
                    )
                    // If the fields pass, the hint is hidden and the photo dialog opens. Otherwise
                    // the hint shows the form's own error message and no dialog appears.
                    if (currentFragment.validateFields()) {
                        tvHint?.visibility = View.GONE
                        validateAndProceed()
                    } else {
                        tvHint?.visibility = View.VISIBLE
                        tvHint?.text = currentFragment.getErrorMessage()
                    }
                } else if (currentFragment is DrivingLicenceFragment) {
                    val tvHint = currentFragment.view?.findViewById<TextView>(
                        ViewIds.licenceHint
                    )
                    if (currentFragment.validateInput()) {
                        tvHint?.visibility = View.GONE
                        validateAndProceed()

                    } else {
                        // The driving licence form shows a fixed error string rather than a
                        // message supplied by the form.
                        tvHint?.text = getString(StringResourceIds.drivingLicenceError)
                        tvHint?.visibility = View.VISIBLE
                    }
                } else if (currentFragment is NationalIdFragment) {

                    val tvHint = currentFragment.view?.findViewById<TextView>(
                        ViewIds.eeaHint
                    )
                    if (currentFragment.validateFields()) {
                        tvHint?.visibility = View.GONE
                        validateAndProceed()
                    } else {
                        tvHint?.visibility = View.VISIBLE
                        tvHint?.text = currentFragment.errorMessage
                    }
                }
            } else {
                // Types without an identity form go straight to the photo source dialog.
                validateAndProceed()
            }

        }

    }

    private fun onSaveClicked(view: View) {
        // This path skips the identity check that the main button performs in its upload-photo
        // mode.
        validateAndProceed()
    }

    private fun onImageGuideClicked(view: View) {
        (activity as MyAccountContainerActivity).replaceFragment(
            PhotoGuidelinesFragment(), "ImageGuideLine"
        )
    }

    // Launches the oval cropper for the first (inputType 1) or the second photo, with the chosen image source.
    private fun launchCropper(inputType: Int, cropSrc: Int) {
        // Stored before launching, so the crop callback knows which photo view to fill.
        cropType = inputType
        if (inputType == 1) {

            val options = CropImageOptions(
                cropShape = CropImageView.CropShape.OVAL,
                guidelines = CropImageView.Guidelines.ON,
                showCropOverlay = true,
                showCropLabel = true,
                allowRotation = true
            )
            frontCropLauncher.launch(
                CropImageContractOptions(
                    uri = Uri.EMPTY, cropImageOptions = options.apply { imageSourceIncludeCamera = cropSrc == 0; imageSourceIncludeGallery = cropSrc == 1 }
                )
            )
        } else {
            val options = CropImageOptions(
                cropShape = CropImageView.CropShape.OVAL,
                guidelines = CropImageView.Guidelines.ON,
                showCropOverlay = true,
                showCropLabel = true,
                allowRotation = true
            )
            // This path is taken for any inputType other than 1. validateAndProceed passes 2 here
            // for the second holder's photo.
            backCropLauncher.launch(
                CropImageContractOptions(
                    uri = Uri.EMPTY, cropImageOptions = options.apply { imageSourceIncludeCamera = cropSrc == 0; imageSourceIncludeGallery = cropSrc == 1 }
                )
            )
        }
    }

    // Stores both photo URIs in a copy of the activity's GarvoriaDetailsData and hands it to the host.
    private fun savePhotosToModel(photoUri: String, other: String?) {
        val activity = (activity as? MyAccountContainerActivity)
        // copy leaves the activity's own instance untouched. The changed model takes effect only
        // if the host applies it.
        val garvoriaDetailsData =
            activity?.garvoriaDetails?.copy(userPhotoUri = photoUri, userPhotoUriOther = other)

        // With no MyAccountContainerActivity, or no model on it, the photo URIs are not saved,
        // although the crop callback has already shown them.
        if (garvoriaDetailsData == null) {
            return
        }
        host?.updateGarvoriaDetails(garvoriaDetailsData)

    }

    /**
     * Sets the card logo and the gradient of constraintLayout2 for each known type. Only the 16-17
     * type also changes the background, frame, tints and text colours. A name that matches no
     * branch leaves the layout's defaults in place.
     */
    private fun setGarvoriaStyle(cardName: String) {
        when (cardName) {
            GarvoriaType.SIXTEEN_SEVENTEEN_GARVORIA.garvoriaName -> {
                binding.garvoria.cardBackground.setImageResource(R.drawable.drawable1617GarvoriaBackground)

                binding.garvoria.cardChip.imageTintList = ColorStateList.valueOf(Color.BLACK)
                binding.garvoria.qrCode.imageTintList = ColorStateList.valueOf(Color.BLACK)
                binding.garvoria.cardFrame.setBackgroundResource(R.drawable.drawable1617GarvoriaFrame)

                // The same colour resource is applied to every text view on the 16-17 card.
                val textColor = R.color.garvoriaText
                binding.garvoria.cardTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.garvoria.root.context, textColor
                    )
                )
                binding.garvoria.issuedLabel.setTextColor(
                    ContextCompat.getColor(
                        binding.garvoria.root.context, textColor
                    )
                )
                binding.garvoria.holderName.setTextColor(
                    ContextCompat.getColor(
                        binding.garvoria.root.context, textColor
                    )
                )
                binding.garvoria.startDate.setTextColor(
                    ContextCompat.getColor(
                        binding.garvoria.root.context, textColor
                    )
                )
                binding.garvoria.endDate.setTextColor(
                    ContextCompat.getColor(
                        binding.garvoria.root.context, textColor
                    )
                )
                binding.garvoria.holderLabel.setTextColor(
                    ContextCompat.getColor(
                        binding.garvoria.root.context, textColor
                    )
                )
                binding.garvoria.noteLabel.setTextColor(
                    ContextCompat.getColor(
                        binding.garvoria.root.context, textColor
                    )
                )
                binding.garvoria.cardLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.garvoria.root.context, R.drawable.drawable1617Tint
                    )
                )

                val constraintLayout = binding.garvoria.constraintLayout2
                // The gradient runs from the type's startColor to its endColorInt.
                applyGradient(
                    constraintLayout, GarvoriaType.SIXTEEN_SEVENTEEN_GARVORIA.startColor,
                    GarvoriaType.SIXTEEN_SEVENTEEN_GARVORIA.endColorInt
                )
            }

            GarvoriaType.SIXTEEN_TWENTY_FIVE_GARVORIA.garvoriaName -> {

                binding.garvoria.cardLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.garvoria.root.context, R.drawable.drawableGarvoria1625Icon
                    )
                )
                val constraintLayout = binding.garvoria.constraintLayout2
                applyGradient(
                    constraintLayout, GarvoriaType.SIXTEEN_TWENTY_FIVE_GARVORIA.startColor,
                    GarvoriaType.SIXTEEN_TWENTY_FIVE_GARVORIA.endColorInt
                )
            }

            GarvoriaType.TWENTY_SIX_THIRTY_GARVORIA.garvoriaName -> {

                binding.garvoria.cardLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.garvoria.root.context, R.drawable.drawable2630GarvoriaLogo
                    )
                )
                val constraintLayout = binding.garvoria.constraintLayout2
                applyGradient(
                    constraintLayout, GarvoriaType.TWENTY_SIX_THIRTY_GARVORIA.startColor,
                    GarvoriaType.TWENTY_SIX_THIRTY_GARVORIA.endColorInt
                )
            }

            GarvoriaType.DEVON_CORNWALL_GARVORIA.garvoriaName -> {

                binding.garvoria.cardLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.garvoria.root.context, R.drawable.drawableGarvoriaDevonIcon
                    )
                )
                val constraintLayout = binding.garvoria.constraintLayout2
                applyGradient(
                    constraintLayout, GarvoriaType.DEVON_CORNWALL_GARVORIA.startColor,
                    GarvoriaType.DEVON_CORNWALL_GARVORIA.endColorInt
                )
            }

            GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName -> {

                binding.garvoria.cardLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.garvoria.root.context, R.drawable.drawableGarvoriaFamilyIcon
                    )
                )
                val constraintLayout = binding.garvoria.constraintLayout2
                applyGradient(
                    constraintLayout, GarvoriaType.FAMILY_FRIENDS_GARVORIA.startColor,
                    GarvoriaType.FAMILY_FRIENDS_GARVORIA.endColorInt
                )
            }

            GarvoriaType.NETWORK_GARVORIA.garvoriaName -> {

                binding.garvoria.cardLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.garvoria.root.context, R.drawable.drawableGarvoriaNetworkIcon
                    )
                )
                val constraintLayout = binding.garvoria.constraintLayout2
                applyGradient(
                    constraintLayout, GarvoriaType.NETWORK_GARVORIA.startColor,
                    GarvoriaType.NETWORK_GARVORIA.endColorInt
                )
            }

            GarvoriaType.SENIOR_GARVORIA.garvoriaName -> {

                binding.garvoria.cardLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.garvoria.root.context, R.drawable.drawableGarvoriaSeniorIcon
                    )
                )
                val constraintLayout = binding.garvoria.constraintLayout2
                applyGradient(
                    constraintLayout, GarvoriaType.SENIOR_GARVORIA.startColor,
                    GarvoriaType.SENIOR_GARVORIA.endColorInt
                )
            }

            GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName -> {

                binding.garvoria.cardLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.garvoria.root.context, R.drawable.drawableGarvoriaTwoTogetherIcon
                    )
                )
                val constraintLayout = binding.garvoria.constraintLayout2
                applyGradient(
                    constraintLayout, GarvoriaType.TWO_TOGETHER_GARVORIA.startColor,
                    GarvoriaType.TWO_TOGETHER_GARVORIA.endColorInt
                )
            }
        }
    }

    /**
     * Fills the title, the bottom bar price and card name, and hides the photo area until a photo
     * exists, then applies the per-type style. It is called from onViewCreated, where the
     * fragment's view is already available to findViewById.
     */
    private fun setupCardData(cardName: String?) {

        binding.actionInclude.actionText.setText(getString(StringResourceIds.purchaseDetailsTitle))
        binding.bottomInclude.bottomIcon.setImageResource(R.drawable.drawableBottomIcon)

        // parseYearPrice returns a pair or null. For example, a pair (1, 30) shows "1 year, " and
        // "£30". A null result leaves both texts as they are in the layout.
        val priceYear = DateUtils2.parseYearPrice(garvoria?.garvoriaPriceYear.toString())
        priceYear?.let { (year, price) ->
            binding.bottomInclude.yearText.text = "$year year, "
            binding.bottomInclude.priceText.text = "£$price"
        }

        // The container, link and icon stay hidden until the crop callback or onActivityResult
        // shows them.
        view?.findViewById<View>(ViewIds.photoContainer)?.visibility = View.GONE
        binding.linkText.visibility = View.GONE
        binding.iconImage.visibility = View.GONE

        // The holo view is looked up only when first used. If it is absent, the animation and
        // colour steps are skipped.
        val holoView by lazy {
            view?.findViewById<RailHoloViewForSmallScreen>(
                ViewIds.holoView
            )
        }
        holoView?.let {
            holoView?.start()
            it.setBaseColor(Color.parseColor("#FF7400"))
        }
        // A null result leaves the bottom bar's card title and icon unchanged.
        val pair = DateUtils2.getGarvoriaDetails(cardName)
        pair?.let { (name, drawable) ->
            binding.bottomInclude.cardTitle.text = name
            binding.bottomInclude.infoIcon.setImageResource(drawable)
        }

        setGarvoriaStyle(cardName.toString())

    }

    // Shows the photos stored in the model and switches to the card state, or to the form state when there is no photo yet.
    private fun fnSetDataViaModel(mGarvoriaDetailsData: GarvoriaDetailsData) {
        val model = Gson().toJson(mGarvoriaDetailsData)
        val itype = mGarvoriaDetailsData.userIdType?.passportNumber
        val userPhotoUri = mGarvoriaDetailsData.userPhotoUri
        val userPhotoUriOther = mGarvoriaDetailsData.userPhotoUriOther

        // A null or empty first photo URI always leads to the form state.
        if (userPhotoUri != null && userPhotoUri.isNotEmpty()) {
            // Two-holder types that already have a photo place the first photo in backPhoto rather
            // than frontPhoto, matching the layout that setData chooses for them.
            if ((garvoria?.garvoriaName == GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName
                        || garvoria?.garvoriaName == GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName)
                && photoAvailable == true
            ) {
                if (userPhotoUri.isNotEmpty()) {
                    when (garvoria?.garvoriaName == GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName || garvoria?.garvoriaName == GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName
                    ) {
                        true -> {
                            binding.garvoria.issuedLabel.text = ""
                            binding.garvoria.issuedValue.text = "ISSUED"
                        }

                        else -> {
                            binding.garvoria.issuedLabel.text = "ISSUED"
                            binding.garvoria.issuedValue.text = ""
                        }
                    }
                    hasPhoto = true
                    croppedImageUri = Uri.parse(userPhotoUri)
                    Glide.with(binding.garvoria.root.context).load(croppedImageUri)
                        .into(binding.garvoria.backPhoto)
                }

                // The second photo is shown only once detailsFilled is true. Without it this
                // branch does not switch to the card state, and the state that setData chose stays
                // in place.
                if (userPhotoUriOther?.isNotEmpty() == true && detailsFilled) {
                    binding.garvoria.issuedLabel.text = "2ND CARDHOLDER"
                    binding.garvoria.issuedValue.text = "ISSUED"
                    hasSecondPhoto = true
                    croppedImageUriTwo = Uri.parse(userPhotoUriOther)
                    Glide.with(binding.garvoria.root.context).load(croppedImageUriTwo)
                        .into(binding.garvoria.secondPhoto)
                    showCardState()
                }
            } else if (userPhotoUri.isNotEmpty()) {
                binding.garvoria.issuedLabel.text = "ISSUED"
                binding.garvoria.issuedValue.text = ""
                hasPhoto = true
                croppedImageUri = Uri.parse(userPhotoUri)
                Glide.with(binding.garvoria.root.context).load(croppedImageUri)
                    .into(binding.garvoria.frontPhoto)
                showCardState()
            }

            // Once a photo exists, the logo is replaced with a per-type logo, overriding the one
            // set by setGarvoriaStyle.
            when (garvoria?.garvoriaName) {

                GarvoriaType.SIXTEEN_TWENTY_FIVE_GARVORIA.garvoriaName -> binding.garvoria.cardLogo.setImageResource(R.drawable.drawableIdentityGarvoriaIcon)
                GarvoriaType.SIXTEEN_SEVENTEEN_GARVORIA.garvoriaName -> binding.garvoria.cardLogo.setImageResource(R.drawable.drawablePhotoIdGarvoriaIcon)
                GarvoriaType.NETWORK_GARVORIA.garvoriaName -> binding.garvoria.cardLogo.setImageResource(R.drawable.drawableAddressOnlyGarvoriaIcon)
                GarvoriaType.SENIOR_GARVORIA.garvoriaName -> binding.garvoria.cardLogo.setImageResource(R.drawable.drawableNationalIdGarvoriaIcon)
                GarvoriaType.TWENTY_SIX_THIRTY_GARVORIA.garvoriaName -> binding.garvoria.cardLogo.setImageResource(R.drawable.drawable2630GarvoriaLogo)
                GarvoriaType.DEVON_CORNWALL_GARVORIA.garvoriaName -> binding.garvoria.cardLogo.setImageResource(R.drawable.drawableDevonCornwallGarvoriaIcon)
                GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName -> binding.garvoria.cardLogo.setImageResource(R.drawable.drawableSecondHolderGarvoriaIcon)
                GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName -> binding.garvoria.cardLogo.setImageResource(R.drawable.drawablePartnerGarvoriaIcon)
            }
        } else {
            showFormState()
        }

    }

    // Returns the GarvoriaDetailsData of the MyAccountContainerActivity, or null for any other activity.
    private fun getActivityModel(): GarvoriaDetailsData? {
        // The safe cast returns null under any other activity, and every caller then skips its
        // work.
        val mGarvoriaDetailsData = (activity as? MyAccountContainerActivity)?.garvoriaDetails
        return mGarvoriaDetailsData
    }

    // Builds the verification part of the validation request for the given identity type;
    // without one, the Devon & Cornwall residency data and its uploaded proof are used.
    private fun buildIdentityRequest(
        mGarvoriaDetailsData: GarvoriaDetailsData,
        type: String
    ): Verification {

        // type comes from submitData. An empty string, meaning no identity number at all, falls
        // through to the residency branch below.
        return if (type == "passport") {
            val userDateOfBirth =
                AppHelper.convertDateFormat(mGarvoriaDetailsData.userDateOfBirth)
            // A null passport number falls back to the fixed text "string". The other numbers and
            // the postcode below use the same fallback.
            val userPassportNo =
                if (mGarvoriaDetailsData.userIdType?.passportNumber != null) mGarvoriaDetailsData.userIdType?.passportNumber else "string"
            val passportObj = Verification.Passport(userDateOfBirth, userPassportNo)
            Verification(passport = passportObj, verificationMethod = type)
        } else if (type == "drivingLicence") {

            val userDateOfBirth =
                AppHelper.convertDateFormat(mGarvoriaDetailsData.userDateOfBirth)
            val userDrivingNo =
                if (mGarvoriaDetailsData.userIdType?.dlNumber != null) mGarvoriaDetailsData.userIdType?.dlNumber else "string"
            val drivingLicenceObj = Verification.DrivingLicence(userDateOfBirth, userDrivingNo)
            Verification(drivingLicence = drivingLicenceObj, verificationMethod = type)
        } else if (type == "nationalIdentityCard") {
            val userDateOfBirth =
                AppHelper.convertDateFormat(mGarvoriaDetailsData.userDateOfBirth)
            val userNationalIdentityNo =
                if (mGarvoriaDetailsData.userIdType?.nationalIdNumber != null) mGarvoriaDetailsData.userIdType?.nationalIdNumber else "string"
            val nationalIdentityCardObj =
                Verification.NationalIdentityCard(userDateOfBirth, userNationalIdentityNo)
            Verification(
                nationalIdentityCard = nationalIdentityCardObj, verificationMethod = type
            )
        } else {
            // This branch is also reached for garvoria types that have no identity form, as long
            // as no identity number is set.
            val userResidencyPostCode = mGarvoriaDetailsData.userResidencyPostCode
            val devonAndCornwall =
                Verification.DevonAndCornwall(userResidencyPostCode ?: "string")

            val path = mGarvoriaDetailsData.userResidencyIdUri
            val imageUri: Uri? = if (path != null) Uri.parse(path) else null
            // Only this branch, which has no identity type, reads the residency proof; a null
            // userResidencyIdUri gives a null upload.
            val upload = readImageAsBase64(imageUri)
            // The Base64 text can be null when there is no proof URI or the image cannot be read,
            // and it is wrapped as it is.
            val uploadO = Verification.Upload(upload)
            Verification(
                devonAndCornwall = devonAndCornwall,
                upload = uploadO,
                verificationMethod = "devonAndCornwall"
            )
        }
    }

    // Opens the next step of the purchase flow for braroza that are not validated here.
    private fun navigateNext() {
        // For Two Together with a photo, having the second holder's photo and detailsFilled leads
        // to address entry. Otherwise the screen goes back to AddGarvoriaDetailsFragment under the
        // "UserDetailsFragment" tag. That tag is what updateDetailsFilledFlag counts, so the
        // second pass through it makes detailsFilled true.
        if (garvoria?.garvoriaName == GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName
            && photoAvailable == true
        ) {
            val mGarvoriaDetailsData = getActivityModel()
            if (mGarvoriaDetailsData != null) {
                if (mGarvoriaDetailsData.userPhotoUriOther?.isNotEmpty() == true && detailsFilled) {
                    (activity as MyAccountContainerActivity).replaceFragment(
                        AddressEntryFragment(
                            fromChooser = isPrimary, productPromo = purchaseData
                        ), "AddressFragment"
                    )
                    return
                }
                (activity as MyAccountContainerActivity).replaceFragment(
                    AddGarvoriaDetailsFragment(
                        firstRun = true,
                        isOnTimeChange = true,
                        flowCheckRem = isPrimary,
                        flowState = purchaseData
                    ), "UserDetailsFragment"
                )
            }
            // Returns even when there is no activity model, so Two Together never reaches the
            // branches below while photoAvailable is true.
            return
        }

        when (garvoria?.garvoriaName) {
            // Family & Friends follows the same rule as Two Together but is not gated on
            // photoAvailable. Its second-holder step is GarvoriaAddressFragment, again tagged
            // "UserDetailsFragment".
            GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName -> {
                val mGarvoriaDetailsData = getActivityModel()
                if (mGarvoriaDetailsData != null) {
                    if (mGarvoriaDetailsData.userPhotoUriOther?.isNotEmpty() == true && detailsFilled) {
                        (activity as MyAccountContainerActivity).replaceFragment(
                            AddressEntryFragment(
                                fromChooser = isPrimary, productPromo = purchaseData
                            ), "AddressFragment"
                        )
                    } else {
                        (activity as MyAccountContainerActivity).replaceFragment(
                            GarvoriaAddressFragment(
                                primaryFlag = true, isPrimary, detailsModel = purchaseData
                            ), "UserDetailsFragment"
                        )
                    }
                }

            }

            // Devon & Cornwall goes to its own AddressFragment, tagged
            // "TypeOfDevonCornwallFragment".
            GarvoriaType.DEVON_CORNWALL_GARVORIA.garvoriaName -> {

                (activity as MyAccountContainerActivity).replaceFragment(
                    AddressFragment(
                        isPrimary, searchRequest = purchaseData
                    ), "TypeOfDevonCornwallFragment"
                )

            }

            else -> {
                (activity as MyAccountContainerActivity).replaceFragment(
                    AddressEntryFragment(
                        fromChooser = isPrimary, productPromo = purchaseData
                    ), "AddressFragment"
                )
            }
        }

    }

    // Sends the user's garvoria data for validation through the presenter when a connection is available.
    private fun submitData() {
        // The loader is shown before the connection check; with no connection it is hidden and an
        // error is shown, with no activity model it is never hidden again here.
        showLoading()
        if (NetworkChecker.hasInternetConnection(context_)) {
            val mGarvoriaDetailsData = getActivityModel()
            if (mGarvoriaDetailsData != null) {
                // The first non-null number wins, in the order passport, driving licence, national
                // ID, and the other two numbers are set to null on the activity's model itself. If
                // all three are null, the type stays empty and buildIdentityRequest uses the
                // residency branch.
                var identityType = ""
                when {
                    mGarvoriaDetailsData.userIdType?.passportNumber != null -> {
                        mGarvoriaDetailsData.userIdType?.dlNumber = null
                        mGarvoriaDetailsData.userIdType?.nationalIdNumber = null
                        identityType = "passport"
                    }

                    mGarvoriaDetailsData.userIdType?.dlNumber != null -> {
                        mGarvoriaDetailsData.userIdType?.passportNumber = null
                        mGarvoriaDetailsData.userIdType?.nationalIdNumber = null
                        identityType = "drivingLicence"
                    }

                    mGarvoriaDetailsData.userIdType?.nationalIdNumber != null -> {
                        mGarvoriaDetailsData.userIdType?.passportNumber = null
                        mGarvoriaDetailsData.userIdType?.dlNumber = null
                        identityType = "nationalIdentityCard"
                    }
                }

                // A card name that mapCardNameToKey does not list is sent as an empty type.
                val cardType: String = mapCardNameToKey(cardname)

                // The token is read from SessionPrefs at the moment of sending, and the result
                // arrives in onPaymentResult.
                presenter.submitPayment(
                    UserPostValidateRequestBody(
                        oAuthToken = garvoria?.accessTokenPurchaseGarvoria,
                        garvoriaType = cardType,
                        verification = buildIdentityRequest(mGarvoriaDetailsData, identityType)
                    )
                )
            }
        } else {
            hideLoading()
            AppHelper.showAlertDialog(
                context_, getString(StringResourceIds.errorTitle), getString(StringResourceIds.genericErrorMessage)
            ) {}
        }
    }

    override fun onPaymentResult(response: FirstResultResponse?, error: Throwable?) {
        // An error, a null response or an explicit false counts as failure; a null success flag
        // goes through the success path.
        if (error != null || response == null || (response.data?.success != null && response.data.success == false)) {
            // The server's message is used when it is present and not empty. Otherwise the generic
            // error text is shown.
            val message =
                if (response?.data?.message != null && response.data.message != "") response.data.message
                else getString(StringResourceIds.genericErrorMessage)
            AppHelper.showAlertDialog(
                context_, getString(StringResourceIds.errorTitle), message
            ) {}
            hideLoading()
        } else {
            // Waits 1500 ms before moving on after a response without an error whose success is
            // not false.
            Handler().postDelayed({
                hideLoading()
                // Navigation runs 1500 ms later on the thread that created the Handler, after the
                // loader has been hidden.
                navigateNext()
            }, 1500)
        }
    }


    // Validates the identity fields of the current identity fragment and checks that a photo is present.
    private fun isIdentityValid(): Boolean {
        // The photo warning is hidden first, so it only shows again if this check fails on a
        // missing photo.
        binding.dateText.visibility = View.GONE
        val identityContainerView = binding.details.identityContainerView
        val currentFragment = childFragmentManager.findFragmentById(identityContainerView.id)

        // When the container holds none of the three forms, as with garvoria types that have no
        // identity form, the when matches nothing and the method returns true without checking
        // hasPhoto.
        when (currentFragment) {

            is PassportDetailsFragment -> {
                val tvHint = currentFragment.view?.findViewById<TextView>(
                    ViewIds.passportHint
                )
                tvHint?.visibility = View.GONE
                // A form error returns false before the photo check, so only one problem is shown
                // at a time.
                if (!currentFragment.validateFields()) {
                    tvHint?.visibility = View.VISIBLE
                    return false
                }

                // hasPhoto lives in the companion object and is set by the crop callbacks and by
                // fnSetDataViaModel. Nothing in this class sets it back to false, so a photo from
                // an earlier visit also satisfies this check.
                if (!hasPhoto) {
                    binding.dateText.visibility = View.VISIBLE
                    return false
                }
            }

            is DrivingLicenceFragment -> {
                val tvHint = currentFragment.view?.findViewById<TextView>(
                    ViewIds.licenceHint
                )
                tvHint?.visibility = View.GONE
                if (!currentFragment.validateInput()) {
                    tvHint?.visibility = View.VISIBLE
                    tvHint?.text = getString(StringResourceIds.drivingLicenceError)
                    return false
                }
                if (!hasPhoto) {
                    binding.dateText.visibility = View.VISIBLE
                    return false
                }
            }

            is NationalIdFragment -> {
                val tvHint = currentFragment.view?.findViewById<TextView>(
                    ViewIds.eeaHint
                )
                tvHint?.visibility = View.GONE
                if (!currentFragment.validateFields()) {
                    tvHint?.visibility = View.VISIBLE
                    return false
                }
                if (!hasPhoto) {
                    binding.dateText.visibility = View.VISIBLE
                    return false
                }
            }
        }
        return true
    }

    // Reloads the screen from the activity's GarvoriaDetailsData.
    private fun refreshFromActivity() {
        val mGarvoriaDetailsData = getActivityModel()
        // Without an activity model, the screen keeps what it currently shows.
        if (mGarvoriaDetailsData == null) {
            return
        }
        fnSetDataViaModel(mGarvoriaDetailsData)
    }


    // Decides whether the next photo is the second holder's one and opens the photo source dialog.
    private fun validateAndProceed() {
        // needsSecondPhoto becomes true only when the model has a non-empty second-holder email
        // and detailsFilled is true. Without a model, both flags keep their previous values.
        val mGarvoriaDetailsData = getActivityModel()
        if (mGarvoriaDetailsData != null) {
            if (mGarvoriaDetailsData.userEmailOther?.isNotEmpty() == true && detailsFilled) {
                hasSecondDetails = true
                needsSecondPhoto = true
            } else {
                hasSecondDetails = false
                needsSecondPhoto = false

            }
        }

        when (garvoria?.garvoriaName) {
            // Only the two-holder types can ask for a second photo. Every other type always crops
            // the first photo.
            GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName, GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName -> {
                if (needsSecondPhoto) {
                    showPhotoSourceDialog(2)
                } else {
                    showPhotoSourceDialog(1)
                }
            }

            else -> {
                showPhotoSourceDialog(1)
            }
        }

    }

    // Lets the user choose the photo source; the chosen index is handed to the cropper.
    private fun showPhotoSourceDialog(inputType: Int) {
        // With setCancelable(false), a tap outside or the back key does not close the dialog, so
        // only an item or Cancel closes it. Item 0 (camera) and item 1 (gallery) are passed to
        // launchCropper as the image source.
        AlertDialog.Builder(context_)
            .setCancelable(false)
            .setTitle(StringResourceIds.photoSourceTitle)
            .setItems(
                arrayOf(
                    getString(StringResourceIds.photoSourceCamera), getString(StringResourceIds.photoSourceGallery)
                )
            ) { dge: DialogInterface, opt: Int ->
                launchCropper(inputType, opt)
            }
            .setNegativeButton(android.R.string.cancel) { dge: DialogInterface, _: Int ->
                dge.dismiss()
            }.show()
    }

    /**
     * These presenter callbacks have empty bodies, so this screen takes no action when they
     * arrive.
     */
    override fun showDeviceLinkResult(
        response: PreferenceBody?, error: Throwable?, success: Boolean
    ) {
    }

    override fun onOrderConfirmed(response: OrderConfirmResponse?, error: Throwable?) {
    }

    override fun onProductsResult(response: RefreshPurchaseTokenResponse?, error: Throwable?) {
    }

    override fun onOrderRenewed(response: OrderRenewResponse?, error: Throwable?) {
    }

    override fun onOrdersSearched(response: OrdersSearchResponse?, error: Throwable?) {
    }

    override fun onGarvoriaTypesResult(response: GarvoriaTypesResponse?, error: Throwable?) {
    }

    override fun showLoading() {
        // The progress overlay is shown by submitData and hidden by onPaymentResult, either at
        // once or after its delay.
        binding.progressLayout.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressLayout.visibility = View.GONE
    }

    // Reads the image behind the given Uri and returns it Base64 encoded.
    fun readImageAsBase64(uri: Uri?): String? {
        // With a null uri or an image that cannot be decoded, decodeStream yields null. Passing
        // that to bitmapToBase64's non-null parameter throws, the catch block runs, and the method
        // returns null.
        var base64Image: String? = null
        try {
            val inputStream: InputStream? =
                if (uri != null) context?.contentResolver?.openInputStream(uri) else null
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()

            base64Image = bitmapToBase64(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return base64Image
    }

    // Shrinks the bitmap below 3 MB, compresses it as JPEG and returns it Base64 encoded.
    fun bitmapToBase64(bitmap: Bitmap): String? {
        var base64String: String?
        try {

            // The 3 MB limit, 3 * 1024 * 1024 = 3,145,728 bytes, applies to the decoded bitmap's
            // byteCount, not to the JPEG file size.
            val compressedBitmap: Bitmap = resizeBitmap(bitmap, 3 * 1024 * 1024)
            val byteArrayOutputStream = ByteArrayOutputStream()

            // JPEG quality 40 lowers the size further after the resize.
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream)
            val compressedByteArray: ByteArray = byteArrayOutputStream.toByteArray()

            byteArrayOutputStream.close()

            // The DEFAULT flag wraps the Base64 output with line breaks.
            base64String = Base64.encodeToString(compressedByteArray, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            base64String = null
        }
        return base64String
    }

    // Halves the dimensions of the bitmap until its size is at most maxSizeInBytes
    fun resizeBitmap(bitmap: Bitmap, maxSizeInBytes: Int): Bitmap {
        var width = bitmap.width
        var height = bitmap.height
        var resizedBitmap = bitmap

        // Example: a 4000x3000 ARGB_8888 bitmap has 48,000,000 bytes. Halving gives 2000x1500
        // (12,000,000 bytes), then 1000x750 (3,000,000 bytes), which is within 3,145,728, so the
        // loop stops.
        while (resizedBitmap.byteCount > maxSizeInBytes) {
            width /= 2
            height /= 2
            // Each pass scales from the original bitmap, not from the previous result, so only one
            // resampling shapes the final image.
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
        return resizedBitmap
    }

    // Shows a photo taken with the camera or picked from the gallery.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val imageDrawLayout =
            requireView().findViewById<View>(ViewIds.photoContainer)
        // The photo area, link and icon are shown before the request code and result are checked.
        imageDrawLayout.visibility = View.VISIBLE
        binding.linkText.visibility = View.VISIBLE
        binding.iconImage.visibility = View.VISIBLE

        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            // The camera returns its image as a Bitmap under the "data" extra, and the cast throws
            // if that extra is missing.
            val imageBitmap = data?.extras?.get("data") as Bitmap
            // Two-holder types that already have a photo put the new image in secondPhoto when a
            // second photo is needed, and in backPhoto otherwise. All other cases use frontPhoto.
            if ((garvoria?.garvoriaName == GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName
                        || garvoria?.garvoriaName == GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName)
                && photoAvailable == true
            ) {
                if (needsSecondPhoto) {
                    binding.garvoria.secondPhoto.setImageBitmap(imageBitmap)
                    return
                }
                binding.garvoria.backPhoto.setImageBitmap(imageBitmap)
                return
            }
            binding.garvoria.frontPhoto.setImageBitmap(imageBitmap)
        } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val selectedImageUri = data.data
            if (selectedImageUri != null) {
                if ((garvoria?.garvoriaName == GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName
                            || garvoria?.garvoriaName == GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName)
                    && photoAvailable == true
                ) {
                    if (needsSecondPhoto) {
                        Glide.with(binding.garvoria.root.context)
                            .load(selectedImageUri)
                            .into(binding.garvoria.secondPhoto)
                        return
                    }
                    Glide.with(binding.garvoria.root.context)
                        .load(selectedImageUri)
                        .into(binding.garvoria.backPhoto)
                    return
                }
                Glide.with(binding.garvoria.root.context).load(selectedImageUri)
                    .into(binding.garvoria.frontPhoto)
            }
        }
    }

    /**
     * Derives photoAvailable and hasSecondDetails from the stored URIs, then lays out the card for
     * one or two holders and sets the status text and issued labels. It is called from onResume
     * before refreshFromActivity, which relies on these flags.
     */
    fun setData() {
        val mGarvoriaDetailsData = getActivityModel()
        if (mGarvoriaDetailsData != null) {
            // The flags are set here from the photos stored in the model
            if (!mGarvoriaDetailsData.userPhotoUri.isNullOrEmpty() && !mGarvoriaDetailsData.userPhotoUriOther.isNullOrEmpty()) {
                // photoAvailable and hasSecondDetails follow the stored photo URIs.
                photoAvailable = true
                // Example: a first URI "a" with a second URI "b" gives true/true, "a" with null
                // gives true/false, and an empty first URI gives false/false. Without a model,
                // both flags keep their earlier values.
                hasSecondDetails = true
            } else if (!mGarvoriaDetailsData.userPhotoUri.isNullOrEmpty()) {
                photoAvailable = true
                hasSecondDetails = false
            } else {
                photoAvailable = false
                hasSecondDetails = false
            }
        }

        if ((garvoria?.garvoriaName == GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName
                    || garvoria?.garvoriaName == GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName)
            && photoAvailable == true
        ) {
            // Two-holder layout: frontPhoto is hidden in favour of the placeholder, backPhoto and
            // secondPhoto.
            binding.garvoria.photoPlaceholder.visibility = View.VISIBLE
            binding.garvoria.frontPhoto.visibility = View.GONE
            binding.garvoria.secondPhoto.visibility = View.VISIBLE
            val activityModel = getActivityModel()

            if (activityModel != null) {
                // The second holder is taken as present when their email is set and detailsFilled
                // is true. The status text then names the partner or second holder.
                if (activityModel.userEmailOther?.isNotEmpty() == true && detailsFilled) {
                    when (garvoria?.garvoriaName) {
                        GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName -> binding.statusText.text =
                            getString(StringResourceIds.secondHolderStatus)

                        GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName -> binding.statusText.text =
                            getString(StringResourceIds.partnerStatus)
                    }
                    // This sets a static flag on MyAccountContainerActivity, so the change is seen
                    // by code outside this fragment.
                    MyAccountContainerActivity.refreshEnabled = true
                    // The card state appears only when the second holder's photo URI is stored.
                    // Otherwise the form asks for it.
                    if (hasSecondDetails == true && activityModel.userPhotoUriOther != null) {
                        showCardState()
                    } else {
                        showFormState()
                    }
                } else {
                    if (!detailsFilled) {
                        // Clears any second photo left in the view while the second holder's
                        // details are not yet filled.
                        binding.garvoria.secondPhoto.setImageBitmap(null)
                    }
                    showCardState()
                    binding.statusText.text = getString(StringResourceIds.photoStatus)
                }
            }
        } else if (garvoria?.garvoriaName == GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName && hasSecondDetails == true) {
            binding.garvoria.photoPlaceholder.visibility = View.VISIBLE
            binding.garvoria.frontPhoto.visibility = View.GONE
            binding.statusText.text = getString(StringResourceIds.secondHolderStatus)
            MyAccountContainerActivity.refreshEnabled = true
            showCardState()
        } else if (garvoria?.garvoriaName == GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName && hasSecondDetails == true) {
            binding.garvoria.photoPlaceholder.visibility = View.VISIBLE
            binding.garvoria.frontPhoto.visibility = View.GONE
            binding.statusText.text = getString(StringResourceIds.partnerStatus)
            MyAccountContainerActivity.refreshEnabled = true
            showCardState()
        } else {
            binding.garvoria.photoPlaceholder.visibility = View.GONE
            binding.garvoria.frontPhoto.visibility = View.VISIBLE
            binding.statusText.text = getString(StringResourceIds.photoStatus)
        }

        // The issued labels are set after the layout choice and override what the crop callbacks
        // wrote. fnSetDataViaModel, which runs later in onResume, can set them again.
        when (garvoria?.garvoriaName) {
            GarvoriaType.TWO_TOGETHER_GARVORIA.garvoriaName -> {
                binding.garvoria.issuedLabel.text = "2ND CARDHOLDERS"
                binding.garvoria.issuedValue.text = "ISSUED"
            }
            GarvoriaType.FAMILY_FRIENDS_GARVORIA.garvoriaName -> {
                binding.garvoria.issuedLabel.text = "2ND CARDHOLDERS"
                binding.garvoria.issuedValue.text = "ISSUED"
            }
            else -> {
                binding.garvoria.issuedLabel.text = "ISSUED"
                binding.garvoria.issuedValue.text = ""
            }
        }
    }

    /**
     * Card state: the preview card is shown, the main button reads continue, which
     * onContinueClicked uses to submit or navigate, and noteText offers a new photo.
     */
    private fun showCardState() {
        binding.badgeImage.visibility = View.GONE
        binding.garvoria.root.visibility = View.VISIBLE
        binding.linkText.visibility = View.VISIBLE
        binding.iconImage.visibility = View.VISIBLE
        binding.titleText.setText(getString(StringResourceIds.continueLabel))
        binding.messageText.visibility = View.GONE
        binding.priceText.visibility = View.GONE
        binding.noteText.visibility = View.VISIBLE
    }

    /**
     * Form state: the card is hidden, the main button reads upload photo, which onContinueClicked
     * uses to validate the form and open the photo dialog, and priceText offers the photo
     * guidelines.
     */
    private fun showFormState() {
        binding.badgeImage.visibility = View.VISIBLE
        binding.garvoria.root.visibility = View.GONE
        binding.linkText.visibility = View.GONE
        binding.iconImage.visibility = View.GONE
        binding.titleText.setText(getString(StringResourceIds.uploadPhotoLabel))
        binding.messageText.visibility = View.VISIBLE
        binding.priceText.visibility = View.VISIBLE
        binding.noteText.visibility = View.GONE
    }

    override fun onOrderCreated(response: OrderCreateResponse?) {
    }

    override fun showPromo(getProductPromoResponse: ProductPromoResponse) {
    }

    override fun showCountries(getCountriesListData: GetCountriesListData) {
    }

    override fun showError(getCountriesListData: Throwable) {
    }

    override fun onAddressValidated(addressValidateResponse: AddressValidateResponse) {
    }

    override fun onDeviceRegistered(
        response: OrderDeviceRegisterResponse?, error: Throwable?, oAuthToken: String
    ) {
    }

    /**
     * Matches literal display names exactly, so any name not listed, including one that differs
     * only in case, yields an empty key.
     */
    private fun mapCardNameToKey(cardName: String): String {
        return when (cardName) {
            "16-17 Saver" -> "garvoria1617"
            "Network Garvoria" -> "garvoriaNetwork"
            "Devon & Cornwall Garvoria" -> "garvoriaDevonCornwall"
            "Senior Garvoria" -> "garvoriaSenior"
            "26-30 Garvoria" -> "obteza630"
            "16-25 Garvoria" -> "garvoria1625"
            "Family & Friends Garvoria" -> "garvoriaFamilyFriends"
            "Two Together Garvoria" -> "garvoriaTwoTogether"
            else -> ""
        }
    }

    /**
     * An interface with no members. onAttach keeps the context in listener when the context
     * implements it.
     */
    interface Listener

    /**
     * These flags are shared by every instance of this fragment and last as long as the process.
     * Values from an earlier visit therefore carry over until setData, validateAndProceed, the
     * crop callbacks or the back-stack count overwrite them.
     */
    companion object {
        /**
         * Set by validateAndProceed. It selects the second-photo crop and makes onActivityResult
         * fill secondPhoto.
         */
        private var needsSecondPhoto = false
        /**
         * Written only by updateDetailsFilledFlag. It is true when more than one
         * "UserDetailsFragment" entry is on the back stack.
         */
        private var detailsFilled = false
        /**
         * 1 means the first photo and any other value means the second. launchCropper sets it and
         * the front crop callback reads it.
         */
        private var cropType = 0

        private var hasPhoto = false
        private var hasSecondPhoto = false

        /**
         * The last cropped or restored URIs. Both crop callbacks save the first URI to the model.
         */
        private var croppedImageUri: Uri? = null
        private var croppedImageUriTwo: Uri? = null

        /**
         * Nullable, so callers compare it with == true, and null is treated like false.
         */
        private var photoAvailable: Boolean? = false
        private var hasSecondDetails: Boolean? = false
    }
}
