package app.model

import app.obteza.SelectedOption
import java.io.Serializable

/**
 * Mutable state for one garvoria application, filled in step by step, so almost every field is
 * nullable and null means "not answered yet". Serializable lets it travel between screens in a
 * Bundle or Intent extra; every property type, including SelectedOption and UserIdTypes, must also
 * be Serializable or writing it fails at runtime. The "Other" fields hold a second person's
 * details, kept apart from the main user's. Amounts stay as strings, so no number or rounding
 * check happens here.
 */
data class GarvoriaDetailsData(
    var isUserAlreadyHaveCard: Boolean? = null,
    var userTitle: String? = null,
    var userFirstName: String? = null,
    var userLastName: String? = null,
    var userEmail: String? = null,
    var userDateOfBirth: String? = null,
    var userResidencyPostCode: String? = null,
    var userResidencyIdUri: String? = null,
    var userIdType : UserIdTypes? = null,
    var userPhotoUri : String? = null,
    var userTitleOther: String? = null,
    var userFirstNameOther: String? = null,
    var userLastNameOther: String? = null,
    var userEmailOther: String? = null,
    var userPhotoUriOther : String? = null,
    var renewalDate: String? = null,
    var renewalGarvoriaNumber: String? = null,
    var organisationIndex: Int? = 0,
    var postorganisationIndex: Int? = 0,
    var billingCountry: String? = "United Kingdom",
    var billingCode: String? = null,
    var billingPostCode: String? = null,
    var billingAddressLineOne: String? = null,
    var billingAddressLineTwo: String? = null,
    var billingAddressLineTwo2: String? = null,
    var billingAddressLineThree: String? = null,
    var billingTown: String? = null,
    var billingState: String? = null,
    var billingcounty: String? = null,
    var usingSameBillingAddress: Boolean? = null,
    var postDeliveryBillingCountry: String? = "United Kingdom",
    var postDeliveryBillingCode : String? = null,
    var postDeliveryBillingPostCode: String? = null,
    var postDeliveryBillingAddressLineOne: String? = null,
    var postDeliveryBillingAddressLineTwo: String? = null,
    var postDeliveryBillingAddressLineThree: String? = null,
    var postDeliveryBillingTown: String? = null,
    var postDeliveryBillingState: String? = null,
    var postDeliveryBillingCounty: String? = null,
    var selectedOption: SelectedOption? = null,
    var isDigitalCardSelected: Boolean? = null,
    var dcPostDeliveryOption: String? = null,
    var keepInTouch: Boolean? = false,
    var promoCode: String? = null,
    var durationMonth: Int? = 0,
    var selectedDoc: Int? = 0,
    var totalPayAmount: String? = null,
    var promoCodeAmount: String? = null,
    var deliveryAmount: String? = null
): Serializable
