/*
 * Collects a postcode and a proof-of-residency photo, then hands them to
 * AddPurchaseDetailsFragment. Starting values come from the host MyAccountContainerActivity's
 * garvoriaDetails in onResume. Every edit is written back through the AddressCallback listener via
 * saveResidency. A photo comes from the camera (after a CAMERA permission check, into a
 * FileProvider URI) or from the photo picker. Either way it is downsampled, rotated from EXIF,
 * scaled and re-encoded as JPEG in the cache dir before landing in imageUri. The submit view
 * titleText is enabled only while both a postcode and an image exist, and presenter must be
 * assigned before onViewCreated runs.
 */
package app.obteza

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import app.api.model.OrderConfirmResponse
import app.api.model.RefreshPurchaseTokenResponse
import app.binding.ButtonPanelBinding
import app.booking.AddressValidateResponse
import app.booking.FirstResultResponse
import app.booking.GetCountriesListData
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceRegisterResponse
import app.booking.OrderRenewResponse
import app.booking.OrdersSearchResponse
import app.booking.GarvoriaTypesResponse
import app.di4.BaseFragment
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds
import app.garvoria.GarvoriaEntity
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.canhub.cropper.CropImageActivity
import preferences.PreferenceBody
import promo.ProductPromoResponse
import helpers.showDialog2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import ui.AppUtils
import ui.DateUtils2
import ui.EditTextHelper
import ui.allFilled

/**
 * All three constructor values are passed on unchanged to AddPurchaseDetailsFragment on submit.
 * isReturning also decides what the close button does.
 */
class ResidencyProofFragment(
    private var isNewCard: Boolean? = null,
    private var isReturning: Boolean? = null,
    private val garvoria: GarvoriaEntity? = null
) : BaseFragment(), AddressView {

    /**
     * Being lateinit, this must be assigned from outside before onViewCreated, which calls it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: GarvoriaPurchasePresenter

    private lateinit var binding: ButtonPanelBinding
    /**
     * Set only when the host context implements AddressCallback, and cleared in onDetach. While it
     * is null, saveResidency and clearResidencyDetails calls silently do nothing.
     */
    private var listener: AddressCallback? = null

    /**
     * For camera capture this holds the FileProvider URI before the camera opens, so the result
     * callback knows which file to read. After compression it holds a file URI in the cache dir.
     */
    private var imageUri: Uri? = null

    /**
     * Kept so openSource can dismiss the chooser once a source is picked.
     */
    private var sourceDialog: AlertDialog? = null

    /**
     * Only ever incremented, once per camera denial, and handed to showDialog2 so it can react to
     * repeated refusals.
     */
    private var cameraDenialCount = 0

    /**
     * The three launchers are registered as property initializers, so registration happens before
     * the fragment is created, as the Activity Result API requires.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(isGranted) }

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess -> onTakePictureResult(isSuccess) }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> onGalleryResult(uri) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AddressCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same prefs feed both the panel header (name and price) and the presenter's token
        // manager.
        val prefs = SessionPrefs(requireContext())

        bindGarvoria(prefs.garvoriaName, prefs)

        // The token manager is attached before the view.
        presenter.attachTokenManager(prefs)
        presenter.attachView(this)

        binding.includedBinding.backButton.setOnClickListener { onBackClicked(it) }
        binding.panelBinding.closeButton.setOnClickListener { onCloseClicked(it) }

        val inputPostCode = binding.etPostcode

        with(EditTextHelper) {
            // This watcher ignores an emptied field. Blank text is handled by the second watcher
            // below, and both react to every edit.
            inputPostCode.addTextWatcher { s ->
                if (!s.isNullOrEmpty()) {
                    val editable = binding.etPostcode.text

                    if (s.length > 8) { // drop the character that went past the limit
                        editable.delete(editable.length - 1, editable.length)
                        // When over the limit the too-long message and error background replace
                        // the normal state; otherwise, within the limit, the submit view is
                        // enabled only if an image is already chosen.
                        binding.valueText.visibility = View.VISIBLE
                        binding.etPostcode.setBackgroundResource(R.drawable.inputErrorBackground)
                        binding.valueText.text = getString(StringResourceIds.postcodeTooLongError)
                    } else {
                        if (imageUri != null) {
                            binding.titleText.alpha = 1.0f
                            binding.titleText.isEnabled = true
                        } else {
                            binding.titleText.alpha = 0.5f
                            binding.titleText.isEnabled = false
                        }
                        binding.valueText.visibility = View.GONE
                        binding.etPostcode.setBackgroundResource(R.drawable.inputBackground)
                    }
                }
            }
        }

        binding.titleText.setOnClickListener { onSubmitClicked(it) }
        binding.firstButton.setOnClickListener { onChooseSourceClicked(it) }
        binding.secondButton.setOnClickListener { onClearImageClicked(it) }

        // The submit view starts disabled until a watcher or an image callback enables it.
        binding.titleText.alpha = 0.5f
        binding.titleText.isEnabled = false

        // allFilled takes a vararg of fields; here only the postcode is checked.
        val allViews = arrayOf(binding.etPostcode)

        with(EditTextHelper) {
            binding.etPostcode.addTextWatcher {
                // The enabled state here follows the URI stored in the host's garvoriaDetails, not
                // the local imageUri. If that stored URI is null, a filled field leaves the button
                // as it was.
                if (allFilled(*allViews)) {
                    (activity as? MyAccountContainerActivity)?.let {
                        val name = it.garvoriaDetails?.userResidencyIdUri
                        if (name != null) {
                            if (binding.etPostcode.text.isNullOrEmpty()) {
                                binding.titleText.alpha = 0.5f
                                binding.titleText.isEnabled = false
                            } else {
                                binding.titleText.alpha = 1.0f
                                binding.titleText.isEnabled = true
                            }
                            binding.titleText.setBackgroundResource(R.drawable.buttonBackground)
                        }
                    }
                } else {
                    binding.titleText.alpha = 0.5f
                    binding.titleText.isEnabled = false
                }
            }
        }
    }

    /**
     * Restores image and postcode from the host every time the screen resumes. setText fires both
     * text watchers, which recompute the submit state.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MyAccountContainerActivity)?.let {

            it.garvoriaDetails?.let { data ->
                data.userResidencyIdUri.also { id ->
                    if (id != null) {
                        // The stored value is a string, so it is parsed back to a Uri before the
                        // preview is shown.
                        imageUri = Uri.parse(id)
                        updateImagePreview(imageUri)
                    }
                }
                binding.etPostcode.setText(data.userResidencyPostCode ?: "")
            }
        }
    }

    /**
     * Writes a copy of the host's details with the new postcode and image string. If the host is
     * not a MyAccountContainerActivity or has no details, nothing is saved.
     */
    private fun saveResidency(residencyProof: String, imageUri: String?) {
        (activity as? MyAccountContainerActivity)?.let { act ->
            act.garvoriaDetails?.copy(userResidencyPostCode = residencyProof, userResidencyIdUri = imageUri)?.let {
                listener?.updateGarvoriaDetails(it)
            }
        }
    }

    /**
     * Puts the panel icon in place with zero end margin and sets the toolbar title.
     */
    private fun bindGarvoria(cardName: String?, prefs: SessionPrefs) {
        val panelBinding = binding.panelBinding
        panelBinding.iconImage.setImageResource(R.drawable.panelIcon)
        val marginLayoutParams = panelBinding.iconImage.layoutParams as MarginLayoutParams
        marginLayoutParams.marginEnd = 0
        panelBinding.iconImage.layoutParams = marginLayoutParams

        binding.includedBinding.toolbarTitle.text = getString(StringResourceIds.screenTitle)

        // Card name, image and price are shown only when the stored name matches the residency
        // garvoria name.
        if (cardName == getString(StringResourceIds.residencyGarvoriaName)) {
            panelBinding.cardNameText.text = getString(StringResourceIds.residencyGarvoriaName)
            panelBinding.cardImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.garvoriaImage
                )
            )
            // If parseYearPrice yields year 1 and price 30, the texts read "1 year, " and "£30". A
            // null result leaves both texts untouched.
            DateUtils2.parseYearPrice(prefs.garvoriaPriceYear.toString())?.let { (year, price) ->
                panelBinding.durationText.text = "$year year, "
                panelBinding.priceText.text = "£$price"
            }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Clears the host's details first. Only an explicit false in isReturning pops back to the
     * "MyGarvoriaChooseForFragment" entry, inclusive; null or true closes the whole activity.
     */
    private fun onCloseClicked(view: View) {
        listener?.resetGarvoriaDetails()

        if (isReturning != null && isReturning != true){
            (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack("MyGarvoriaChooseForFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            (activity as MyAccountContainerActivity).finish()
        }
    }

    /**
     * isFormValid guarantees a non-null imageUri here, so the saved string is a real URI.
     * isNewCard becomes isEdit and isReturning becomes isPrimary for the next screen.
     */
    private fun onSubmitClicked(view: View) {
        if (isFormValid()) {
            saveResidency(binding.etPostcode.text.toString(), imageUri.toString())
            (activity as MyAccountContainerActivity).replaceFragment(
                AddPurchaseDetailsFragment(
                isEdit =  isNewCard,
                isPrimary =  isReturning,
                purchaseData =  garvoria),
                "AddPurchaseDetailsFragment"
            )

        }
    }

    /**
     * The current postcode is saved with a null image before the chooser opens, so the host keeps
     * the typed postcode while the stored image is cleared.
     */
    private fun onChooseSourceClicked(view: View) {
        AppUtils.hideKeyboard(requireContext())
        saveResidency(binding.etPostcode.text.toString(), null)
        showSourceDialog(::openSource)
    }

    /**
     * Besides the preview, this nulls imageUri and the stored image URI and notifies the listener.
     */
    private fun onClearImageClicked(view: View) {
        updateImagePreview(null)
    }

    /**
     * The file sits in the app's external Pictures dir and gets a millisecond timestamp name so
     * captures don't overwrite each other. The authority "<packageName>.fileprovider" must match a
     * provider declared for the app.
     */
    private fun createImageUri(): Uri? {
        val photoFile = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "APP_IMG_${System.currentTimeMillis()}.jpg"
        )
        return FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            photoFile
        )
    }

    /**
     * imageUri is set before launching because onTakePictureResult reads it to find the captured
     * photo.
     */
    private fun launchCamera() {
        val photoUri = createImageUri()
        imageUri = photoUri
        if (photoUri != null) {
            takePictureLauncher.launch(photoUri)
        } else {
            Toast.makeText(
                requireContext(),
                "Failed to create image file",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The picker is limited to images, so a video can't be returned.
     */
    private fun launchGallery() {
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            .build()
        galleryLauncher.launch(request)
    }

    /**
     * Both branches close the chooser before continuing, since it is not cancelable by outside
     * taps.
     */
    private fun openSource(source: CropImageActivity.Source) {
        when (source) {
            CropImageActivity.Source.CAMERA -> {
                sourceDialog?.dismiss()
                checkCameraPermission()
            }
            CropImageActivity.Source.GALLERY -> {
                sourceDialog?.dismiss()
                launchGallery()
            }
        }
    }

    /**
     * The preview is reset first, which also clears the stored URI. A null uri means the picker
     * was closed without a choice and leaves no image.
     */
    private fun onGalleryResult(uri: Uri?) {
        updateImagePreview(null)
        if (uri != null) {
            imageUri = requireContext().compressImage(uri)
            binding.noteText.visibility = View.INVISIBLE
            updateImagePreview(imageUri)
        } else {
            imageUri = null
            updateImagePreview(imageUri)
        }
    }

    /**
     * On success the photo at the FileProvider URI from launchCamera is compressed. On failure the
     * image state is cleared and a toast is shown.
     */
    private fun onTakePictureResult(success: Boolean) {
        if (success) {
            onImageCaptured(requireContext().compressImage(imageUri!!))
        } else {
            imageUri = null
            updateImagePreview(null)
            Toast.makeText(
                requireContext(),
                "Image capture failed",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Takes the compressed URI as the current image and enables submit only when a postcode is
     * also present.
     */
    private fun onImageCaptured(uri: Uri?) {
        if (uri != null) {
            imageUri = uri
            updateImagePreview(uri)
            if (binding.etPostcode.text.isNullOrEmpty()) {
                binding.titleText.alpha = 0.5f
                binding.titleText.isEnabled = false
            } else {
                binding.titleText.alpha = 1.0f
                binding.titleText.isEnabled = true
            }
        }
    }

    /**
     * Granting opens the camera at once. A denial bumps the counter, lets showDialog2 respond and
     * clears any chosen image.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            launchCamera()
        } else {
            cameraDenialCount++
            showDialog2(cameraDenialCount, requireContext())
            updateImagePreview(null)
            // Handle permission denied
            Toast.makeText(
                requireContext(),
                "Camera permission is required",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Item index 0 maps to CAMERA and every other index to GALLERY, matching the order of the two
     * labels. Being non-cancelable, it closes only via an item or Cancel.
     */
    private fun showSourceDialog(openSource: (CropImageActivity.Source) -> Unit) {
        sourceDialog = AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setTitle(StringResourceIds.imageSourceTitle)
            .setItems(
                arrayOf(
                    getString(StringResourceIds.cameraOption),
                    getString(StringResourceIds.galleryOption)
                )
            ) { _, index ->
                openSource(if (index == 0) CropImageActivity.Source.CAMERA else CropImageActivity.Source.GALLERY)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { sourceDialog?.dismiss() }
            .show()
    }

    /**
     * Skips the system prompt when CAMERA is already granted; otherwise the answer arrives in
     * onPermissionResult.
     */
    private fun checkCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                launchCamera()
            }

            else -> {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * A non-null value only swaps the layouts and sets the submit state; callers assign imageUri
     * themselves. A null value also nulls the field (this. distinguishes it from the parameter),
     * saves the postcode with no image and tells the listener to clear residency details.
     */
    private fun updateImagePreview(imageUri: Uri?) {
        if (imageUri != null) {
            binding.actionsLayout.visibility = View.VISIBLE
            binding.optionsLayout.visibility = View.GONE
            if (binding.etPostcode.text.isNullOrEmpty()) {
                binding.titleText.alpha = 0.5f
                binding.titleText.isEnabled = false
            } else {
                binding.titleText.alpha = 1.0f
                binding.titleText.isEnabled = true
            }
        } else {
            binding.actionsLayout.visibility = View.GONE
            binding.optionsLayout.visibility = View.VISIBLE
            this.imageUri = null
            saveResidency(binding.etPostcode.text.toString(), null)
            listener?.clearResidencyDetails(true)
        }
    }

    /**
     * Most AddressView callbacks from here down have empty bodies, so presenter results don't
     * change this screen.
     */
    override fun onAddressValidated(addressValidateResponse: AddressValidateResponse) {
    }

    override fun onOrderCreated(response: OrderCreateResponse?) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun showPromo(getProductPromoResponse: ProductPromoResponse) {
    }

    override fun onOrdersSearched(response: OrdersSearchResponse?, error: Throwable?) {
    }

    override fun onDeviceRegistered(
        response: OrderDeviceRegisterResponse?,
        error: Throwable?,
        oAuthToken: String
    ) {
    }

    override fun onProductsResult(
        response: RefreshPurchaseTokenResponse?,
        error: Throwable?
    ) {
    }

    override fun onPaymentResult(response: FirstResultResponse?, error: Throwable?) {
    }

    override fun showCountries(getCountriesListData: GetCountriesListData) {
    }

    override fun showError(getCountriesListData: Throwable) {
    }

    override fun onGarvoriaTypesResult(response: GarvoriaTypesResponse?, error: Throwable?) {
    }

    override fun onOrderRenewed(response: OrderRenewResponse?, error: Throwable?) {
    }

    override fun showDeviceLinkResult(
        response: PreferenceBody?,
        error: Throwable?,
        untangledSave: Boolean
    ) {
    }

    override fun onOrderConfirmed(
        response: OrderConfirmResponse?,
        error: Throwable?
    ) {
    }


    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Shows error UI as a side effect while checking. A 6-character postcode such as "AB1 2C"
     * passes and "AB1" fails as too short. An empty field shows valueText without setting its
     * text, so the last message set stays. The image check runs regardless, so both errors can
     * show at once.
     */
    private fun isFormValid(): Boolean {
        var isValid = true
        val postCode = binding.etPostcode.text

        if (postCode.isNullOrEmpty()) {
            binding.etPostcode.setBackgroundResource(R.drawable.inputErrorBackground)
            binding.valueText.visibility = View.VISIBLE
            isValid = false
        } else if (binding.etPostcode.text.toString().length < 5) {
            binding.etPostcode.setBackgroundResource(R.drawable.inputErrorBackground)
            binding.valueText.visibility = View.VISIBLE
            binding.valueText.text = getString(StringResourceIds.postcodeTooShortError)
            isValid = false
        } else if (binding.etPostcode.text.toString().length > 8) {
            binding.etPostcode.setBackgroundResource(R.drawable.inputErrorBackground)
            binding.valueText.visibility = View.VISIBLE
            binding.valueText.text = getString(StringResourceIds.postcodeTooLongError)
            isValid = false
        } else {
            binding.etPostcode.setBackgroundResource(R.drawable.inputBackground)
            binding.valueText.visibility = View.GONE
        }

        // An image is required as well
        if (imageUri == null) {
            binding.noteText.visibility = View.VISIBLE
            isValid = false
        } else {
            binding.noteText.visibility = View.INVISIBLE
        }

        return isValid
    }

    /**
     * Decodes the image twice: once for bounds only, to choose a power-of-two sample size, then
     * for real. For an 8000x6000 photo and maxSize 1920: 8000/2=4000 and 8000/4=2000 are both
     * ≥1920, while 8000/8=1000 is not. So sampleSize is 4, decoding about 2000x1500, which
     * scaleBitmap then shrinks to 1920x1440.
     */
    fun Context.compressImage(sourceUri: Uri, quality: Int = 30, maxSize: Int = 1920): Uri {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(sourceUri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        // A maxSize of 0 or less skips downsampling.
        while (maxSize > 0 && maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2
        }
        val inputStream = contentResolver.openInputStream(sourceUri)
        val originalBitmap = BitmapFactory.decodeStream(
            inputStream,
            null,
            BitmapFactory.Options().apply { inSampleSize = sampleSize }
        )
        inputStream?.close()

        // Rotation runs before scaling, so the size limit applies to the final orientation.
        val rotatedBitmap = originalBitmap.rotateIfNeeded(this, sourceUri)
        val scaledBitmap = rotatedBitmap.scaleBitmap(maxSize)

        // A timestamped name in cacheDir keeps each compressed copy separate, and quality defaults
        // to 30.
        val file = File(cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        val outputStream = FileOutputStream(file)
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        outputStream.close()

        return Uri.fromFile(file)
    }

    fun Bitmap.scaleBitmap(maxSize: Int): Bitmap {
        // The ratio fits the longer side to maxSize. For 2000x1500 it is min(0.96, 1.28)=0.96,
        // giving 1920x1440. A ratio of 1 or more returns the same bitmap, so images are never
        // enlarged.
        val ratio = minOf(maxSize.toFloat() / width, maxSize.toFloat() / height)

        if (ratio >= 1.0f) return this

        val newWidth = (width * ratio).toInt()
        val newHeight = (height * ratio).toInt()

        return Bitmap.createScaledBitmap(this, newWidth, newHeight, true)

    }

    /**
     * EXIF is read from a fresh stream of the source, since the decoded bitmap carries no
     * orientation. If the stream can't be opened, the bitmap is returned as is.
     */
    @Throws(IOException::class)
    fun Bitmap.rotateIfNeeded(context: Context, uri: Uri): Bitmap {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return this
        val exif = ExifInterface(inputStream)
        inputStream.close()

        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        // Only the three pure rotations are handled; any other tag value, including mirrored ones,
        // maps to 0 and leaves the bitmap unchanged.
        val rotationAngle = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        if (rotationAngle == 0) return this

        val matrix = Matrix().apply { postRotate(rotationAngle.toFloat()) }
        // The rotation matrix swaps dimensions for 90 and 270, so a 2000x1500 bitmap comes back as
        // 1500x2000.
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

}
