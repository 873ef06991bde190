// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves: a product of type 16 (an
// entitlement), with its concession class, entitlement code and the holder's date of birth when
// stored. The stand-in decodes no card: each code is kept as the constant whose ordinal is the code.
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.types.itso.DirEntry;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.Product;

import java.util.Calendar;

public final class Type16 implements Product {

    public enum ConcessionClass { CODE_0, CODE_1, CODE_2, CODE_3, CODE_4, CODE_5, CODE_6, CODE_7, CODE_8, CODE_9, CODE_10, CODE_11, CODE_12, CODE_13, CODE_14, CODE_15 }

    public enum EntitlementCode { CODE_0, CODE_1, CODE_2, CODE_3, CODE_4, CODE_5, CODE_6, CODE_7, CODE_8, CODE_9, CODE_10, CODE_11, CODE_12, CODE_13, CODE_14, CODE_15 }

    private final IPEDirEntry dirEntry;
    private final ConcessionClass concClass;
    private final EntitlementCode entitlementCode;
    private final Calendar dateOfBirth;

    public Type16(IPEDirEntry dirEntry, int concClass, int entitlementCode, Calendar dateOfBirth) {
        this.dirEntry = dirEntry;
        this.concClass = ConcessionClass.values()[concClass];
        this.entitlementCode = EntitlementCode.values()[entitlementCode];
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public DirEntry getDirEntry() {
        return dirEntry;
    }

    public ConcessionClass getConcClass() {
        return concClass;
    }

    public EntitlementCode getEntitlementCode() {
        return entitlementCode;
    }

    /** Null when the product stores none. */
    public Calendar getDateOfBirth() {
        return dateOfBirth;
    }
}
