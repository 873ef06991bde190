package com.selridex.net.models;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Carries a list of API error items, which may be null, and renders their codes for display or
 * logging.
 */
public final class UserFriendlyException extends Exception {
    private final List<ErrorItem> errors;

    public UserFriendlyException(List<ErrorItem> list) {
        this.errors = list;
    }

    /**
     * Returns comma-separated codes: user-friendly codes if any exist, otherwise FG error codes;
     * null list gives "".
     */
    public final String errorCodesString() {
        String str;
        List<ErrorItem> list = this.errors;
        List arrayList = null;
        if (list != null) {
            ArrayList arrayList2 = new ArrayList();
            for (ErrorItem errorItem : list) {
                UserFriendlyError userFriendlyError = errorItem.getUserFriendlyError();
                if (userFriendlyError != null) {
                    str = userFriendlyError.getCode();
                } else {
                    str = null;
                }
                if (str != null) {
                    arrayList2.add(str);
                }
            }
            arrayList = arrayList2;
            // Fallback runs only when no item had a user-friendly code, e.g. [A:null, B:null] uses
            // both items' error codes.
            if (arrayList == null || arrayList.isEmpty()) {
                List<ErrorItem> list2 = this.errors;
                arrayList = new ArrayList();
                for (ErrorItem errorItem2 : list2) {
                    FGErrorCode errorCode = errorItem2.getErrorCode();
                    String fGErrorCode = errorCode != null ? errorCode.toString() : null;
                    if (fGErrorCode != null) {
                        arrayList.add(fGErrorCode);
                    }
                }
            }
        }
        if (arrayList == null) {
            arrayList = CollectionsKt.emptyList();
        }
        return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
    }

    public final List<ErrorItem> getErrors() {
        return this.errors;
    }
}
