/*
 * Associates each backend error code string with the string resources the app shows for it: a
 * description and, for a few entries, a title. createOrNull turns a code received as a string into
 * its entry, or returns null when none matches. Codes come in several styles, from prefixed names
 * and numbers to form field names, and all are compared as plain strings.
 */
package com.selridex.net.models

import com.firstgreatwestern.R

/**
 * errorCode is the lookup key for createOrNull. titleResource stays null unless an entry passes a
 * third argument, and only the two NEWUSER entries with a title do so.
 */
enum class FGErrorCode(
    val errorCode: String,
    val descriptionResource: Int,
    val titleResource: Int? = null
) {
    ERROR_CODE_SESSION("GENERAL_0001",
        R.string.session_expiration_popup_text
    ),
    CURRENT_PASSWORD_EMPTY("CHNPASS_0001",
        R.string.password_doesnt_match_text
    ),
    NEW_PASSWORD_EMPTY("CHNPASS_0002",
        R.string.blank_input
    ),
    NEW_PASSWORDS_DIFFER("CHNPASS_0003",
        R.string.new_passwords_differ_text
    ),
    STRENGTH_LENGTH("CHNPASS_0004",
        R.string.password_strength_length_text
    ),
    STRENGTH_LOWER_CASE("CHNPASS_0005",
        R.string.password_strength_lower_case_text
    ),
    STRENGTH_UPPER_CASE("CHNPASS_0006",
        R.string.password_strength_upper_case_text
    ),
    STRENGTH_NUMBER("CHNPASS_0007",
        R.string.password_strength_number_text
    ),
    STRENGTH_SPECIAL_CHAR("CHNPASS_0008",
        R.string.password_strength_special_char_text
    ),
    SAME_AS_EMAIL("CHNPASS_0009",
        R.string.password_same_as_email_text
    ),
    NEW_SAME_AS_CURRENT("CHNPASS_0010",
        R.string.same_current_and_new_password
    ),
    UNABLE_TO_REGISTER("NEWUSER_0001",
        R.string.error_registering_text
    ),
    REGISTERED_WITHOUT_LOGIN("NEWUSER_0002",
        R.string.error_logging_text,
        R.string.error_logging_title
    ),
    REGISTERED_WITHOUT_MARKETING_PREFS("NEWUSER_0003",
        R.string.error_marketing_text,
        R.string.error_logging_title
    ),
    NECTAR_0001("NECTAR_0001",
        R.string.nectar_invalid_number
    ),
    /**
     * These codes are form field names rather than numbered codes. Several entries reuse the same
     * description resource, so a resource alone does not identify an entry.
     */
    MBE_NEW_PASSWORD_EMPTY("NewPassword",
        R.string.password_doesnt_match_text
    ),
    MBE_CONFIRM_PASSWORD_EMPTY("NewPasswordRepeated",
        R.string.blank_input
    ),
    MBE_CURRENT_PASSWORD_EMPTY("ExistingPassword",
        R.string.blank_input
    ),
    INVALID_INPUT_ERROR("Invalid Input",
        R.string.account_details_error
    ),
    LOCKOUT_ERROR("10058",
        -1
    ),
    PASSWORD_NOT_STRONG("10002",
        R.string.new_password_incorrect_details_error
    ),
    FIRST_NAME_NOT_VALID("10003",
        R.string.first_name_incorrect_details_error
    ),
    SURNAME_NOT_VALID("10004",
        R.string.surname_incorrect_details_error
    ),
    MOBILE_NOT_VALID("10005",
        R.string.mobile_incorrect_details_error
    ),
    EXISTING_PASSWORD_WRONG("10006",
        R.string.current_password_incorrect_details_error
    ),
    EMAIL_TAKEN("10026",
        R.string.email_address_incorrect_details_error
    ),
    NECTAR_CARD_INVALID("10072",
        R.string.nectar_activation_error
    ),
    USER_NOT_LOGGED_IN("10029",
        -1
    ),
    NO_FARES_FOUND("20003",
        R.string.no_fare_available_text
    ),
    INVALID_PROMO("20015",
        R.string.promo_code_invalid_text
    ),
    NO_FLEXI_FARES_FOUND("20057",
        R.string.no_flexi_fare_available_text
    ),
    LOGIN_REQUIRED_FOR_PROMO("PROMO_001",
        R.string.promo_code_login_required
    ),
    SEAT_RESERVATION_FAILED("SEATRES_001",
        -1
    ),
    PROMO_CODE_INVALID("PROMO_002",
        -1
    ),
    NO_DELIVERY_OPTIONS_AVAILABLE("DELIVERY_001",
        -1
    ),
    POST_SALE_TICKET_NOT_FOUND("POSTSALE_001",
        -1
    ),
    POST_SALE_NOT_POSSIBLE("POSTSALE_002",
        -1
    ),
    POST_SALE_REFUND_FAILED("POSTSALE_003",
        -1
    ),
    POST_SALE_REFUND_NOT_AUTHORIZED("POSTSALE_004",
        -1
    ),
    /**
     * The semicolon ends the entry list and is required before the companion object.
     */
    ;

    companion object {
        /**
         * Scans values() in declaration order and compares with exact, case-sensitive equality, so
         * "10002" gives PASSWORD_NOT_STRONG while "10002 " gives null. All codes here are
         * distinct, so at most one entry can match.
         */
        fun createOrNull(errorCodeString: String): FGErrorCode? {
            values()
                .forEach {
                    if (it.errorCode == errorCodeString) {
                        // forEach is inline, so this return leaves createOrNull itself, not just
                        // the lambda.
                        return it

                    }
                }

            return null
        }

    }
}
