/*
 * Checks a ThreeDsRequest for required fields and collects the result in a ValidationErrors
 * object, with validate as the one package-visible entry point. validate first requires
 * ChallengeCompletionInd. When that value is "N" in any case, it requires a two-character
 * AcsUiType and sends the codes "01" to "05" to a validator for that challenge kind; other codes,
 * and completion values other than "N", get only the shared-field check. Each kind-specific
 * validator starts from the shared-field result and then marks its own missing fields by name. Two
 * static counters are rewritten along the way, each step storing the other counter plus a positive
 * constant modulo 128.
 */
package com.solretix.device;

/**
 * Everything is static, so every call from any caller reads and advances the same two counters
 * declared below.
 */
public final class FieldValidator {
    // Counters advanced on every path; the parity of each new value picks between branches.
    private static int primaryCounter;
    /**
     * Starts at 1 while primaryCounter starts at 0. Every update in this class stores (a counter
     * value + a positive constant) % 128, so both counters stay within 0..127 and the % 2 parity
     * tests never see a negative remainder.
     */
    private static int secondaryCounter = 1;

    FieldValidator() {
    }

    /**
     * Reached from validate for AcsUiType "02". It checks the same three fields as
     * validateSelectFields: ChallengeInfoText and SubmitAuthenticationLabel through isNotBlank,
     * and a non-empty ChallengeSelectInfo. It adds them on top of the shared-field result.
     */
    private static ValidationErrors validateChallengeFields(ThreeDsRequest threeDsRequest) {
        int seed = primaryCounter;
        // XOR plus the doubled AND is plain addition, so this is seed + 0x37; with primaryCounter
        // 0 it gives 55, which is odd, so marker becomes 18 and the first branch runs.
        int mixed = (seed ^ 0x37) + ((seed & 0x37) << 1);
        secondaryCounter = mixed % 128;
        int marker = mixed % 2 == 0 ? 39 : 18;
        ValidationErrors validationErrors;
        // Breaking out of this block skips the ChallengeInfoText mark; running off its end means
        // the text failed isNotBlank and gets marked.
        infoText:
        {
            if (marker != 39) {
                // Both branches start from validateCommonFields, so the returned object always
                // already holds the shared-field marks.
                validationErrors = validateCommonFields(threeDsRequest);
                // The value 3 means the text passed isNotBlank, which jumps past the mark; 24
                // means it is blank.
                if ((!ValueChecks.isNotBlank(threeDsRequest.getChallengeInfoText()) ? 24 : 3) == 3) {
                    break infoText;
                }
            } else {
                validationErrors = validateCommonFields(threeDsRequest);
                boolean hasInfoText = ValueChecks.isNotBlank(threeDsRequest.getChallengeInfoText());
                int present;
                try {
                    int trap = 88 / 0;
                    present = !hasInfoText ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (present != 0) {
                    break infoText;
                }
            }
            seed = secondaryCounter;
            // 2*(a|b) - (a^b) equals a + b, so this is seed + 0x5d: seed 55 gives 148, stored as
            // 20.
            mixed = (((seed ^ 0x5d) | -(-((seed & 0x5d) << 1))) << 1) - (-(-((seed & 0x5d) << 1)) ^ (seed ^ 0x5d));
            primaryCounter = mixed % 128;
            validationErrors.markField(false, "ChallengeInfoText");
            seed = secondaryCounter;
            mixed = (seed & 0x11) + (seed | 0x11);
            primaryCounter = mixed % 128;
        }
        // A result of 0 means the label failed isNotBlank, so SubmitAuthenticationLabel is marked.
        if ((!ValueChecks.isNotBlank(threeDsRequest.getSubmitAuthenticationLabel()) ? 0 : 1) != 1) {
            seed = secondaryCounter;
            mixed = ((seed | 0x17) << 1) - (seed ^ 0x17);
            primaryCounter = mixed % 128;
            validationErrors.markField(false, "SubmitAuthenticationLabel");
            seed = primaryCounter;
            mixed = (((seed ^ 7) | -(-((seed & 7) << 1))) << 1) - (-(-((seed & 7) << 1)) ^ (seed ^ 7));
            secondaryCounter = mixed % 128;
        }
        // size() is called directly on the getter's result, so getChallengeSelectInfo() must
        // return a collection; an empty one gives 65 and marks ChallengeSelectInfo.
        if ((threeDsRequest.getChallengeSelectInfo().size() <= 0 ? 65 : 87) != 87) {
            seed = primaryCounter;
            int exclusive = (seed | 0x41) & ~(seed & 0x41);
            int carry = (seed & 0x41) << 1;
            mixed = (exclusive & carry) + (exclusive | carry);
            secondaryCounter = mixed % 128;
            validationErrors.markField(false, "ChallengeSelectInfo");
            // Adding 88 - 1 advances by 87 before the modulo.
            mixed = primaryCounter + 88 - 1;
            secondaryCounter = mixed % 128;
        }
        seed = primaryCounter;
        // After the OR, AND and ~- steps this reduces to seed + 0x33 (51); an even result returns
        // the collected errors.
        mixed = (((seed ^ 0x33) | (seed & 0x33)) << 1) - ~-((seed | 0x33) & ~(seed & 0x33)) - 1;
        secondaryCounter = mixed % 128;
        if ((mixed % 2 == 0 ? 1 : 0) != 1) {
            return validationErrors;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reached for AcsUiType "04". It adds two checks to the shared-field result: ChallengeInfoText
     * through isNotBlank and OobContinueLabel through isNotEmpty, so the two fields go through
     * different ValueChecks tests.
     */
    private static ValidationErrors validateOobFields(ThreeDsRequest threeDsRequest) {
        // With secondaryCounter at its starting value 1, primaryCounter becomes 16.
        int mixed = secondaryCounter + 15;
        primaryCounter = mixed % 128;
        ValidationErrors validationErrors = validateCommonFields(threeDsRequest);
        int seed;
        if ((!ValueChecks.isNotBlank(threeDsRequest.getChallengeInfoText()) ? 14 : 1) == 14) {
            seed = primaryCounter;
            // -~x is x + 1, so (seed & k) - ~(seed | k) - 1 equals (seed & k) + (seed | k), that
            // is seed + 0x17.
            mixed = (seed & 0x17) - ~((seed ^ 0x17) | (seed & 0x17)) - 1;
            secondaryCounter = mixed % 128;
            // Either parity marks ChallengeInfoText with false.
            if ((mixed % 2 == 0 ? 1 : 0) != 1) {
                validationErrors.markField(false, "ChallengeInfoText");
            } else {
                validationErrors.markField(false, "ChallengeInfoText");
            }
            seed = secondaryCounter;
            // doubled is 2*(seed | k) and negated is -(seed ^ k); their sum on the next lines is
            // seed + 0x2d.
            int doubled = ((seed ^ 0x2d) | (seed & 0x2d)) << 1;
            int negated = -((~seed & 0x2d) | (seed & ~0x2d));
            mixed = (doubled & negated) + (negated | doubled);
            primaryCounter = mixed % 128;
        }
        // 94 means the label failed isNotEmpty and is marked.
        if ((!ValueChecks.isNotEmpty(threeDsRequest.getOobContinueLabel()) ? 94 : 28) == 94) {
            seed = primaryCounter;
            int shared = seed & 0x7b;
            int combined = -(-((seed ^ 0x7b) | shared));
            mixed = (shared & combined) + (combined | shared);
            secondaryCounter = mixed % 128;
            validationErrors.markField(false, "OobContinueLabel");
            seed = primaryCounter;
            mixed = (seed & 0x43) + (seed | 0x43);
            secondaryCounter = mixed % 128;
        }
        seed = primaryCounter;
        int shared = seed & 0x4f;
        int doubled = ((seed ^ 0x4f) | shared) << 1;
        int negated = -((seed | 0x4f) & ~shared);
        // This equals seed + 0x4f; an odd result selects 2 and returns the errors.
        mixed = (doubled ^ negated) + ((negated & doubled) << 1);
        secondaryCounter = mixed % 128;
        if ((mixed % 2 == 0 ? 47 : 2) == 2) {
            return validationErrors;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a new ValidationErrors and marks each missing shared field. Every kind-specific
     * validator, and two paths in validate, start from this. It has a single return after all
     * checks and no parity exit.
     */
    private static ValidationErrors validateCommonFields(ThreeDsRequest threeDsRequest) {
        ValidationErrors validationErrors = new ValidationErrors();
        int seed;
        int mixed;
        // The result is 1 when ThreeDSServerTransID fails isNotEmpty.
        if ((!ValueChecks.isNotEmpty(threeDsRequest.getThreeDSServerTransID()) ? 1 : 0) != 0) {
            seed = secondaryCounter;
            mixed = (seed & 0x6b) + (seed | 0x6b);
            primaryCounter = mixed % 128;
            // A missing ThreeDSServerTransID is marked with false whatever the parity.
            if ((mixed % 2 != 0 ? 1 : 0) != 1) {
                validationErrors.markField(false, "ThreeDSServerTransID");
            } else {
                validationErrors.markField(false, "ThreeDSServerTransID");
            }
        }
        boolean hasCounter = ValueChecks.isNotEmpty(threeDsRequest.getAcsCounterAtoS());
        if ((!hasCounter ? 19 : 39) != 39) {
            mixed = primaryCounter + 91 - 1 - 1;
            secondaryCounter = mixed % 128;
            // A missing AcsCounterAtoS is likewise marked with false. 91 - 1 - 1 adds 89 to
            // primaryCounter.
            if ((mixed % 2 == 0 ? 0 : 1) != 1) {
                validationErrors.markField(false, "AcsCounterAtoS");
            } else {
                validationErrors.markField(false, "AcsCounterAtoS");
            }
        }
        // AcsTransID is marked when it fails isNotEmpty; both parity arms make the same call.
        if ((!ValueChecks.isNotEmpty(threeDsRequest.getAcsTransID()) ? 0 : 1) != 1) {
            seed = primaryCounter;
            int shared = seed & 0x79;
            int exclusive = (seed | 0x79) & ~shared;
            int carry = shared << 1;
            mixed = ((exclusive | carry) << 1) - (exclusive ^ carry);
            secondaryCounter = mixed % 128;
            if ((mixed % 2 != 0 ? 66 : 19) != 66) {
                validationErrors.markField(false, "AcsTransID");
            } else {
                validationErrors.markField(false, "AcsTransID");
            }
            // 76 is added, then ~m + 2m gives m - 1, so primaryCounter becomes secondaryCounter +
            // 75 modulo 128: 60 gives 135, stored as 7.
            mixed = secondaryCounter + 77 - 1;
            mixed = ~mixed + ((mixed & ~0) << 1);
            primaryCounter = mixed % 128;
        }
        // A present ChallengeCompletionInd is only compared with "Y", case-sensitively. Only then
        // must TransStatus pass hasLength(.., 1), so "N" or a lowercase "y" skip TransStatus. An
        // absent indicator is marked in the else branch.
        if ((!ValueChecks.isNotEmpty(threeDsRequest.getChallengeCompletionInd()) ? 0 : 1) != 0) {
            if ((threeDsRequest.getChallengeCompletionInd().equals("Y") ? 1 : 0) == 1) {
                seed = secondaryCounter;
                mixed = (seed & 0x33) + (seed | 0x33);
                primaryCounter = mixed % 128;
                if ((!ValueChecks.hasLength(threeDsRequest.getTransStatus(), 1) ? 0 : 1) == 0) {
                    seed = secondaryCounter;
                    int doubled = (seed | 0x17) << 1;
                    int negated = -(~(seed & 0x17) & (seed | 0x17));
                    mixed = ((doubled | negated) << 1) - (negated ^ doubled);
                    primaryCounter = mixed % 128;
                    validationErrors.markField(false, "TransStatus");
                }
            }
        } else {
            seed = primaryCounter;
            mixed = (seed ^ 0x43) + ((seed & 0x43) << 1);
            secondaryCounter = mixed % 128;
            // The completion indicator failed isNotEmpty, so it is reported as a shared field.
            validationErrors.markField(false, "ChallengeCompletionInd");
            seed = secondaryCounter;
            int shared = seed & 0x2d;
            int combined = (seed ^ 0x2d) | shared;
            mixed = (shared ^ combined) + ((combined & shared) << 1);
            primaryCounter = mixed % 128;
        }
        // MessageVersion is marked when it fails isNotEmpty.
        if ((!ValueChecks.isNotEmpty(threeDsRequest.getMessageVersion()) ? 1 : 0) != 0) {
            mixed = primaryCounter + 44 - 1;
            secondaryCounter = mixed % 128;
            validationErrors.markField(false, "MessageVersion");
            seed = primaryCounter;
            mixed = ((seed | 0x4f) << 1) - (~(seed & 0x4f) & (seed | 0x4f));
            secondaryCounter = mixed % 128;
        }
        // SdkTransID is marked when it fails isNotEmpty.
        if ((!ValueChecks.isNotEmpty(threeDsRequest.getSdkTransID()) ? 1 : 0) == 1) {
            seed = primaryCounter;
            int doubled = ((seed ^ 0x5f) | (seed & 0x5f)) << 1;
            int negated = -((~seed & 0x5f) | (seed & ~0x5f));
            mixed = ((doubled | negated) << 1) - (negated ^ doubled);
            secondaryCounter = mixed % 128;
            validationErrors.markField(false, "SdkTransID");
            seed = secondaryCounter;
            mixed = ((seed | 0x31) << 1) - (seed ^ 0x31);
            primaryCounter = mixed % 128;
        }
        seed = primaryCounter;
        int shared = seed & 0x79;
        int combined = -(-((seed ^ 0x79) | shared));
        // Final update, seed + 0x79; no parity test follows, so the errors are always returned
        // here.
        mixed = (shared ^ combined) + ((combined & shared) << 1);
        secondaryCounter = mixed % 128;
        return validationErrors;
    }

    /**
     * Returns its own ValidationErrors only when ChallengeCompletionInd is missing or AcsUiType
     * fails the length check. Otherwise it returns the object built by the chosen validator, which
     * then also carries the shared-field checks.
     */
    static ValidationErrors validate(ThreeDsRequest threeDsRequest) {
        String acsUiType = threeDsRequest.getAcsUiType();
        ValidationErrors validationErrors = new ValidationErrors();
        // 84 means ChallengeCompletionInd failed isNotEmpty; it is marked on this local object
        // before anything else is looked at.
        int marker = !ValueChecks.isNotEmpty(threeDsRequest.getChallengeCompletionInd()) ? 84 : 6;
        int seed;
        int mixed;
        if (marker != 6) {
            seed = secondaryCounter;
            mixed = (((seed ^ 0x57) | (seed & 0x57)) << 1) - ~-((seed | 0x57) & ~(seed & 0x57)) - 1;
            primaryCounter = mixed % 128;
            validationErrors.markField(false, "ChallengeCompletionInd");
            seed = secondaryCounter;
            mixed = (((seed ^ 0x59) | ((seed & 0x59) << 1)) << 1) - (((seed & 0x59) << 1) ^ (seed ^ 0x59));
            primaryCounter = mixed % 128;
        }
        // Returns as soon as isValid() is false at this point, so AcsUiType and the shared fields
        // are not examined for that request.
        if ((validationErrors.isValid() ? 1 : 0) != 1) {
            // Adds 89 before the modulo.
            mixed = primaryCounter + 89;
            secondaryCounter = mixed % 128;
            return validationErrors;
        }
        seed = secondaryCounter;
        // Reduces to seed + 3; with secondaryCounter 1 this is 4, which is even, so the main
        // branch below runs.
        mixed = (((seed & 3) | (seed ^ 3)) << 1) - ~-(seed ^ 3) - 1;
        primaryCounter = mixed % 128;
        if ((mixed % 2 != 0 ? 82 : 69) == 69) {
            // Only "N", compared ignoring case, goes on to AcsUiType dispatch. Any other present
            // indicator goes to validateCommonFields alone, where "Y" also requires TransStatus.
            if ((threeDsRequest.getChallengeCompletionInd().equalsIgnoreCase("N") ? 33 : 35) != 35) {
                // Validity is overwritten with whether AcsUiType passes hasLength(.., 2); a false
                // result is reported below as an invalid AcsUiType.
                validationErrors.setValid(ValueChecks.hasLength(acsUiType, 2));
                if ((validationErrors.isValid() ? 1 : 0) != 0) {
                    seed = primaryCounter;
                    mixed = ((seed | 0x18) << 1) - (seed ^ 0x18);
                    // (-2) - ~mixed subtracts 1 from mixed, so together with seed + 0x18 before
                    // it, secondaryCounter becomes primaryCounter + 23 modulo 128.
                    mixed = ((mixed | 0xffffffff) << 1) - ~mixed;
                    secondaryCounter = mixed % 128;
                    // Resolve the ACS UI type code "01".."05"; -1 for anything else
                    int uiType;
                    // Breaking to a label resumes just after that label's block. The innermost
                    // block holds the switch, and the tail of each enclosing block confirms one
                    // code with equals before assigning uiType.
                    typeResolved:
                    {
                        typeUnknown:
                        {
                            type01:
                            {
                                type02:
                                {
                                    type03:
                                    {
                                        type04:
                                        {
                                            if ((mixed % 2 == 0 ? 0 : 1) != 0) {
                                                // String.hashCode of a two-character string is
                                                // 31*first + second, so "01" hashes to 31*48 + 49 =
                                                // 1537 and "02".."05" to 1538..1541; the equals
                                                // checks reject other strings with the same hash.
                                                switch (acsUiType.hashCode()) {
                                                    case 1537:
                                                        // Hash 1537 resumes after the type01 block, where
                                                        // "01" is confirmed.
                                                        break type01;
                                                    case 1538:
                                                        break type02;
                                                    case 1539:
                                                        break type03;
                                                    case 1540:
                                                        break type04;
                                                    case 1541:
                                                        // A plain break leaves only the switch and falls
                                                        // through to the "05" check below.
                                                        break;
                                                    default:
                                                        // Any other hash leaves with uiType -1.
                                                        break typeUnknown;
                                                }
                                            } else {
                                                int hashCode = acsUiType.hashCode();
                                                try {
                                                    int trap = 82 / 0;
                                                } catch (Throwable e) {
                                                    throw e;
                                                }
                                                switch (hashCode) {
                                                    case 1537:
                                                        break type01;
                                                    case 1538:
                                                        break type02;
                                                    case 1539:
                                                        break type03;
                                                    case 1540:
                                                        break type04;
                                                    case 1541:
                                                        break;
                                                    default:
                                                        break typeUnknown;
                                                }
                                            }
                                            // A string with hash 1541 that is not "05" counts as
                                            // unknown.
                                            if ((acsUiType.equals("05") ? 70 : 30) != 70) {
                                                break typeUnknown;
                                            }
                                            seed = primaryCounter;
                                            mixed = (((seed ^ 0x6f) | (seed & 0x6f)) << 1) - ((seed & ~0x6f) | (~seed & 0x6f));
                                            secondaryCounter = mixed % 128;
                                            mixed = (seed & 0x52) + (seed | 0x52);
                                            mixed = ~mixed + ((mixed & ~0) << 1);
                                            secondaryCounter = mixed % 128;
                                            // "05" maps to 0, which sends the request to
                                            // validateAcsHtml.
                                            uiType = 0;
                                            break typeResolved;
                                        }
                                        // Reached by breaking out of type04, that is hash 1540;
                                        // "04" maps to 3, which means validateOobFields.
                                        if ((acsUiType.equals("04") ? 72 : 43) != 43) {
                                            seed = secondaryCounter;
                                            mixed = (seed & 0x65) + ((seed ^ 0x65) | (seed & 0x65));
                                            primaryCounter = mixed % 128;
                                            mixed = (((seed ^ 0x1b) | (seed & 0x1b)) << 1) - ((seed | 0x1b) & ~(seed & 0x1b));
                                            primaryCounter = mixed % 128;
                                            uiType = 3;
                                            break typeResolved;
                                        }
                                        break typeUnknown;
                                    }
                                    // Reached by hash 1539; anything but "03" is unknown.
                                    if ((acsUiType.equals("03") ? 0 : 1) != 0) {
                                        break typeUnknown;
                                    }
                                    seed = primaryCounter;
                                    int doubled = ((seed ^ 0x79) | (seed & 0x79)) << 1;
                                    int negated = -((~seed & 0x79) | (seed & ~0x79));
                                    mixed = (doubled ^ negated) + ((negated & doubled) << 1);
                                    secondaryCounter = mixed % 128;
                                    seed = secondaryCounter;
                                    mixed = (((seed ^ 0x65) | (seed & 0x65)) << 1) - ((~seed & 0x65) | (seed & ~0x65));
                                    primaryCounter = mixed % 128;
                                    // "03" maps to 2, which means validateSelectFields.
                                    uiType = 2;
                                    break typeResolved;
                                }
                                // Reached by hash 1538; anything but "02" is unknown.
                                if ((acsUiType.equals("02") ? 15 : 94) != 15) {
                                    break typeUnknown;
                                }
                                seed = primaryCounter;
                                mixed = (seed & 0xf) + ((seed ^ 0xf) | (seed & 0xf));
                                secondaryCounter = mixed % 128;
                                int shared = seed & 0x53;
                                int combined = -(-((seed ^ 0x53) | shared));
                                mixed = ((shared | combined) << 1) - (combined ^ shared);
                                secondaryCounter = mixed % 128;
                                // "02" maps to 4, which means validateChallengeFields.
                                uiType = 4;
                                break typeResolved;
                            }
                            // Reached by hash 1537; "01" maps to 1, which means
                            // validateSubmitFields, and any other string falls out to -1.
                            if ((acsUiType.equals("01") ? 65 : 53) != 53) {
                                seed = secondaryCounter;
                                int shared = seed & 0x35;
                                int combined = -(-(seed | 0x35));
                                mixed = (shared ^ combined) + ((combined & shared) << 1);
                                primaryCounter = mixed % 128;
                                seed = primaryCounter;
                                mixed = ((seed | 0x5d) << 1) - (~(seed & 0x5d) & (seed | 0x5d));
                                secondaryCounter = mixed % 128;
                                uiType = 1;
                                break typeResolved;
                            }
                        }
                        // Reached by every break to typeUnknown and by a 1537 hash whose string is
                        // not "01".
                        uiType = -1;
                    }
                    // Each mismatch falls to the next inner test. uiType -1 reaches
                    // validateCommonFields alone, so an unknown two-character code reports only
                    // shared fields.
                    if (uiType != 0) {
                        if (uiType != 1) {
                            if (uiType != 2) {
                                if (uiType != 3) {
                                    if (uiType != 4) {
                                        ValidationErrors result = validateCommonFields(threeDsRequest);
                                        // Adds 125 before the modulo.
                                        mixed = secondaryCounter + 125;
                                        primaryCounter = mixed % 128;
                                        if ((mixed % 2 != 0 ? 8 : 99) != 8) {
                                            return result;
                                        }
                                        try {
                                            throw null;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    }
                                    // uiType 4 ("02") goes to validateChallengeFields.
                                    ValidationErrors result = validateChallengeFields(threeDsRequest);
                                    seed = secondaryCounter;
                                    int shared = seed & 0x63;
                                    int combined = -(-((seed ^ 0x63) | shared));
                                    mixed = (shared & combined) + (combined | shared);
                                    primaryCounter = mixed % 128;
                                    if ((mixed % 2 != 0 ? 1 : 0) != 1) {
                                        return result;
                                    }
                                    try {
                                        int trap = 63 / 0;
                                        return result;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                // uiType 3 ("04") goes to validateOobFields.
                                ValidationErrors result = validateOobFields(threeDsRequest);
                                seed = secondaryCounter;
                                // This reduces to seed + 7.
                                mixed = (((seed ^ 7) | (seed & 7)) << 1) - ~-((~seed & 7) | (seed & ~7)) - 1;
                                primaryCounter = mixed % 128;
                                return result;
                            }
                            // uiType 2 ("03") goes to validateSelectFields.
                            ValidationErrors result = validateSelectFields(threeDsRequest);
                            // Adds 39 before the modulo.
                            mixed = primaryCounter + 40 - 1;
                            secondaryCounter = mixed % 128;
                            if ((mixed % 2 == 0 ? 37 : 14) != 14) {
                                try {
                                    int trap = 50 / 0;
                                    return result;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            return result;
                        }
                        // uiType 1 ("01") goes to validateSubmitFields.
                        ValidationErrors result = validateSubmitFields(threeDsRequest);
                        seed = primaryCounter;
                        mixed = ((seed | 0x17) << 1) - (~(seed & 0x17) & (seed | 0x17));
                        secondaryCounter = mixed % 128;
                        if ((mixed % 2 == 0 ? 1 : 0) == 0) {
                            return result;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // uiType 0 ("05") goes to validateAcsHtml.
                    ValidationErrors result = validateAcsHtml(threeDsRequest);
                    seed = primaryCounter;
                    mixed = ((seed | 0x54) << 1) - (seed ^ 0x54);
                    // Together with seed + 0x54 above, this stores primaryCounter + 83 modulo 128.
                    mixed = ~mixed + ((mixed & ~0) << 1);
                    secondaryCounter = mixed % 128;
                    return result;
                }
                // The length check failed. Validity was already set false, and this local object,
                // not a shared-field result, is returned.
                validationErrors.addInvalidField("AcsUiType");
                seed = secondaryCounter;
                // (a & b) + (a | b) equals a + b, so this is seed + 0x21.
                mixed = ((seed ^ 0x21) & -(-((seed & 0x21) << 1))) + (-(-((seed & 0x21) << 1)) | (seed ^ 0x21));
                primaryCounter = mixed % 128;
                if ((mixed % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int trap = 6 / 0;
                        return validationErrors;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return validationErrors;
            }
            // The completion indicator is present but not "N", so only shared fields are checked,
            // and a new object replaces the local one.
            ValidationErrors result = validateCommonFields(threeDsRequest);
            seed = secondaryCounter;
            // This reduces to seed + 0x3b.
            mixed = (seed & 0x3b) + (seed | 0x3b);
            primaryCounter = mixed % 128;
            if ((mixed % 2 != 0 ? 1 : 0) == 0) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        threeDsRequest.getChallengeCompletionInd().equalsIgnoreCase("N");
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reached for AcsUiType "01". It adds two checks to the shared-field result, both through
     * isNotBlank: SubmitAuthenticationLabel and ChallengeInfoText.
     */
    private static ValidationErrors validateSubmitFields(ThreeDsRequest threeDsRequest) {
        int seed = primaryCounter;
        // The nested negations cancel to (seed & k) + (seed | k), that is seed + 0x53.
        int mixed = (seed & 0x53) - ~-(-((seed ^ 0x53) | (seed & 0x53))) - 1;
        secondaryCounter = mixed % 128;
        ValidationErrors validationErrors = validateCommonFields(threeDsRequest);
        // 62 means the label failed isNotBlank and is marked.
        int marker = !ValueChecks.isNotBlank(threeDsRequest.getSubmitAuthenticationLabel()) ? 62 : 84;
        if (marker == 62) {
            seed = secondaryCounter;
            int exclusive = (seed & ~0x11) | (~seed & 0x11);
            int carry = -(-((seed & 0x11) << 1));
            mixed = ((exclusive | carry) << 1) - (carry ^ exclusive);
            primaryCounter = mixed % 128;
            validationErrors.markField(false, "SubmitAuthenticationLabel");
            seed = primaryCounter;
            int doubled = ((seed ^ 0x25) | (seed & 0x25)) << 1;
            int negated = -((~seed & 0x25) | (seed & ~0x25));
            mixed = (doubled & negated) + (negated | doubled);
            secondaryCounter = mixed % 128;
        }
        // 0 means ChallengeInfoText failed isNotBlank and is marked.
        if ((!ValueChecks.isNotBlank(threeDsRequest.getChallengeInfoText()) ? 0 : 1) != 1) {
            seed = primaryCounter;
            mixed = (seed & 0x15) + (seed | 0x15);
            secondaryCounter = mixed % 128;
            validationErrors.markField(false, "ChallengeInfoText");
            seed = secondaryCounter;
            int doubled = ((seed ^ 0x1f) | (seed & 0x1f)) << 1;
            int negated = -((~seed & 0x1f) | (seed & ~0x1f));
            mixed = (doubled & negated) + (negated | doubled);
            primaryCounter = mixed % 128;
        }
        seed = primaryCounter;
        int exclusive = seed ^ 0x6d;
        int carry = -(-((seed & 0x6d) << 1));
        // This equals seed + 0x6d; an even result returns the errors.
        mixed = (exclusive ^ carry) + ((carry & exclusive) << 1);
        secondaryCounter = mixed % 128;
        if ((mixed % 2 == 0 ? 1 : 0) != 1) {
            return validationErrors;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reached for AcsUiType "03". It marks blank ChallengeInfoText, a blank
     * SubmitAuthenticationLabel and an empty ChallengeSelectInfo on top of the shared-field
     * result. Like validateCommonFields, it ends in one return with no parity test.
     */
    private static ValidationErrors validateSelectFields(ThreeDsRequest threeDsRequest) {
        int seed = primaryCounter;
        int shared = seed & 0x65;
        int combined = (seed ^ 0x65) | shared;
        int mixed = ((shared | combined) << 1) - (combined ^ shared);
        secondaryCounter = mixed % 128;
        ValidationErrors validationErrors = validateCommonFields(threeDsRequest);
        if ((!ValueChecks.isNotBlank(threeDsRequest.getChallengeInfoText()) ? 59 : 49) == 59) {
            seed = secondaryCounter;
            mixed = ((seed & ~0x35) | (~seed & 0x35)) + ((seed & 0x35) << 1);
            primaryCounter = mixed % 128;
            validationErrors.markField(false, "ChallengeInfoText");
            seed = secondaryCounter;
            mixed = (seed & 0x18) + (seed | 0x18);
            // Together with seed + 0x18 above, ~m + 2m subtracts 1, giving seed + 23.
            mixed = ~mixed + ((mixed & ~0) << 1);
            primaryCounter = mixed % 128;
        }
        if ((!ValueChecks.isNotBlank(threeDsRequest.getSubmitAuthenticationLabel()) ? 1 : 0) != 0) {
            seed = primaryCounter;
            mixed = (seed & 0x11) + (seed | 0x11);
            secondaryCounter = mixed % 128;
            validationErrors.markField(false, "SubmitAuthenticationLabel");
            seed = secondaryCounter;
            mixed = (seed ^ 0x2f) + ((seed & 0x2f) << 1);
            primaryCounter = mixed % 128;
        }
        // size() is called directly, so getChallengeSelectInfo() must return a collection; zero
        // entries mark ChallengeSelectInfo.
        if ((threeDsRequest.getChallengeSelectInfo().size() <= 0 ? 1 : 0) != 0) {
            seed = secondaryCounter;
            mixed = ((seed | 0xf) << 1) - (seed ^ 0xf);
            primaryCounter = mixed % 128;
            validationErrors.markField(false, "ChallengeSelectInfo");
            seed = secondaryCounter;
            int exclusive = (seed | 0x6f) & ~(seed & 0x6f);
            int carry = -(-((seed & 0x6f) << 1));
            mixed = (exclusive & carry) + (exclusive | carry);
            primaryCounter = mixed % 128;
        }
        seed = primaryCounter;
        mixed = (seed & 0x7b) - ~((seed ^ 0x7b) | (seed & 0x7b)) - 1;
        // Final update, seed + 0x7b, then an unconditional return.
        secondaryCounter = mixed % 128;
        return validationErrors;
    }

    /**
     * Reached for AcsUiType "05". It requires a non-empty AcsHtml on top of the shared fields.
     * Unlike the other validators, it reports the field through setValid and addInvalidField
     * instead of markField.
     */
    private static ValidationErrors validateAcsHtml(ThreeDsRequest threeDsRequest) {
        int seed = secondaryCounter;
        int doubled = (seed | 0x6b) << 1;
        int negated = -(seed ^ 0x6b);
        // This equals seed + 0x6b; from secondaryCounter 1 it gives 108, which is even, so the
        // main branch runs.
        int mixed = (doubled ^ negated) + ((negated & doubled) << 1);
        primaryCounter = mixed % 128;
        if ((mixed % 2 != 0 ? 92 : 52) == 52) {
            ValidationErrors validationErrors = validateCommonFields(threeDsRequest);
            if ((!ValueChecks.isNotEmpty(threeDsRequest.getAcsHtml()) ? 0 : 1) == 0) {
                seed = secondaryCounter;
                // seed + 0x3a - 1 stores secondaryCounter + 57 modulo 128.
                mixed = (seed ^ 0x3a) + ((seed & 0x3a) << 1) - 1;
                primaryCounter = mixed % 128;
                // Validity and the field name are set by two separate calls, and the name is
                // spelled "AcsHTML".
                validationErrors.setValid(false);
                validationErrors.addInvalidField("AcsHTML");
            }
            seed = primaryCounter;
            // This reduces to seed + 5; an odd result returns the errors.
            mixed = (seed & 5) - ~((seed ^ 5) | (seed & 5)) - 1;
            secondaryCounter = mixed % 128;
            if ((mixed % 2 == 0 ? 64 : 17) == 17) {
                return validationErrors;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        validateCommonFields(threeDsRequest);
        ValueChecks.isNotEmpty(threeDsRequest.getAcsHtml());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
