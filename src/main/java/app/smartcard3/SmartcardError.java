/*
 * Enumerates five smartcard error constants: general, limit, blocked, expired, RTD-unsupported.
 */
package app.smartcard3;

public enum SmartcardError {
    SMARTCARD_ERROR_GENERAL,
    SMARTCARD_ERROR_LIMIT,
    SMARTCARD_ERROR_BLOCKED,
    SMARTCARD_ERROR_EXPIRED,
    SMARTCARD_ERROR_NOT_SUPPORTED_BY_RTD;
}
