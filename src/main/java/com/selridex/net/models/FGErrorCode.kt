package com.selridex.net.models

import com.firstgreatwestern.R as EPR

/**
 * Maps a backend error code string to the string resources the app shows for it. titleResource is
 * null when no title applies, and a descriptionResource of -1 marks codes that carry no message
 * resource, so callers must check for -1 before resolving it.
 */
enum class FGErrorCode(
    val errorCode: String,
    val descriptionResource: Int,
    val titleResource: Int? = null
) {
    ERROR_CODE_SESSION("GENERAL_0001",
        EPR.string.session_expiration_popup_text
    ),
    CURRENT_PASSWORD_EMPTY("CHNPASS_0001",
        EPR.string.password_doesnt_match_text
    ),
    NEW_PASSWORD_EMPTY("CHNPASS_0002",
        EPR.string.blank_input
    ),
    NEW_PASSWORDS_DIFFER("CHNPASS_0003",
        EPR.string.new_passwords_differ_text
    ),
    STRENGTH_LENGTH("CHNPASS_0004",
        EPR.string.password_strength_length_text
    ),
    STRENGTH_LOWER_CASE("CHNPASS_0005",
        EPR.string.password_strength_lower_case_text
    ),
    STRENGTH_UPPER_CASE("CHNPASS_0006",
        EPR.string.password_strength_upper_case_text
    ),
    STRENGTH_NUMBER("CHNPASS_0007",
        EPR.string.password_strength_number_text
    ),
    STRENGTH_SPECIAL_CHAR("CHNPASS_0008",
        EPR.string.password_strength_special_char_text
    ),
    SAME_AS_EMAIL("CHNPASS_0009",
        EPR.string.password_same_as_email_text
    ),
    NEW_SAME_AS_CURRENT("CHNPASS_0010",
        EPR.string.same_current_and_new_password
    ),
    UNABLE_TO_REGISTER("NEWUSER_0001",
        EPR.string.error_registering_text
    ),
    REGISTERED_WITHOUT_LOGIN("NEWUSER_0002",
        EPR.string.error_logging_text,
        EPR.string.error_logging_title
    ),
    REGISTERED_WITHOUT_MARKETING_PREFS("NEWUSER_0003",
        EPR.string.error_marketing_text,
        EPR.string.error_logging_title
    ),
    NECTAR_0001("NECTAR_0001",
        EPR.string.nectar_invalid_number
    ),
    /**
     * These three codes are field names rather than numbered codes, matched exactly as the backend
     * sends them.
     */
    MBE_NEW_PASSWORD_EMPTY("NewPassword",
        EPR.string.password_doesnt_match_text
    ),
    MBE_CONFIRM_PASSWORD_EMPTY("NewPasswordRepeated",
        EPR.string.blank_input
    ),
    MBE_CURRENT_PASSWORD_EMPTY("ExistingPassword",
        EPR.string.blank_input
    ),
    /**
     * The code contains a space and is matched case-sensitively, so "invalid input" would not
     * resolve to this entry.
     */
    INVALID_INPUT_ERROR("Invalid Input",
        EPR.string.account_details_error
    ),
    LOCKOUT_ERROR("10058",
        -1
    ),
    PASSWORD_NOT_STRONG("10002",
        EPR.string.new_password_incorrect_details_error
    ),
    FIRST_NAME_NOT_VALID("10003",
        EPR.string.first_name_incorrect_details_error
    ),
    SURNAME_NOT_VALID("10004",
        EPR.string.surname_incorrect_details_error
    ),
    MOBILE_NOT_VALID("10005",
        EPR.string.mobile_incorrect_details_error
    ),
    EXISTING_PASSWORD_WRONG("10006",
        EPR.string.current_password_incorrect_details_error
    ),
    EMAIL_TAKEN("10026",
        EPR.string.email_address_incorrect_details_error
    ),
    NECTAR_CARD_INVALID("10072",
        EPR.string.nectar_activation_error
    ),
    USER_NOT_LOGGED_IN("10029",
        -1
    ),
    NO_FARES_FOUND("20003",
        EPR.string.no_fare_available_text
    ),
    INVALID_PROMO("20015",
        EPR.string.promo_code_invalid_text
    ),
    NO_FLEXI_FARES_FOUND("20057",
        EPR.string.no_flexi_fare_available_text
    ),
    LOGIN_REQUIRED_FOR_PROMO("PROMO_001",
        EPR.string.promo_code_login_required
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
    ;

    companion object {
        /**
         * Returns the first entry whose errorCode equals the string exactly, or null when none
         * does. Codes are unique here, so the order of entries does not change the result. An
         * empty or unknown string gives null.
         */
        fun createOrNull(errorCodeString: String): FGErrorCode? {
            values()
                .forEach {
                    if (it.errorCode == errorCodeString) {
                        // This is a non-local return from the lambda, which ends createOrNull at
                        // once instead of only skipping to the next entry.
                        return it

                    }
                }

            return null
        }

    }
}
