/*
 * Wraps a list of error items and renders their codes as one comma-separated string.
 * errorCodesString first collects the codes of user-friendly errors; only when no item yields one
 * does it fall back to each item's FGErrorCode text, and a null list gives an empty string.
 */
package com.selridex.net.models;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UserFriendlyException extends Exception {
    private final List<ErrorItem> errors;

    /**
     * The list is kept as given, possibly null, and getErrors returns that same reference.
     */
    public UserFriendlyException(List<ErrorItem> list) {
        this.errors = list;
    }

    public final String errorCodesString() {
        String code;
        List<ErrorItem> errorItems = this.errors;
        List codes = null;
        if (errorItems != null) {
            ArrayList friendlyCodes = new ArrayList();
            for (ErrorItem errorItem : errorItems) {
                UserFriendlyError userFriendlyError = errorItem.getUserFriendlyError();
                if (userFriendlyError != null) {
                    code = userFriendlyError.getCode();
                } else {
                    code = null;
                }
                if (code != null) {
                    friendlyCodes.add(code);
                }
            }
            codes = friendlyCodes;
            // Example: items with friendly codes "E1" and none give "E1"; items with no friendly
            // codes but error codes A and B give "A, B".
            if (codes == null || codes.isEmpty()) {
                List<ErrorItem> fallbackItems = this.errors;
                codes = new ArrayList();
                for (ErrorItem fallbackItem : fallbackItems) {
                    FGErrorCode errorCode = fallbackItem.getErrorCode();
                    String fgCode = errorCode != null ? errorCode.toString() : null;
                    // Items whose error code is null add nothing, so a list with no codes at all
                    // joins to an empty string.
                    if (fgCode != null) {
                        codes.add(fgCode);
                    }
                }
            }
        }
        if (codes == null) {
            codes = CollectionsKt.emptyList();
        }
        // Every optional argument at its default: items are joined with ", " and no prefix.
        return CollectionsKt.joinToString(codes, ", ", "", "", -1, "...", null);
    }

    public final List<ErrorItem> getErrors() {
        return this.errors;
    }
}
