/*
 * Runs ITSO card detection through the framework and turns each detected card into an
 * ItsoCardResult, which subclasses receive via onCardResult. startCardDetection registers a
 * callback whose detection, error and removal events map to a successful result, a failed result
 * or null. stopCardDetection passes a null callback. For a detected card, buildCardResult strips
 * whitespace from the ISRN, classifies the holder by scanning products behind entries with TYP
 * 0x10, and picks the first error that applies. The limit check compares the directory entry count
 * with the shell maximum and walks entry expiry dates through one shared yyyy-MM-dd formatter.
 */
package ui.itso.smartcard

import app.smartcard3.ItsoCardResult
import app.smartcard3.SmartcardError
import app.smartcard3.SmartcardReadResult
import com.ixmeto.rtd.enabler.IITSOFramework
import com.ixmeto.rtd.enabler.callback.IDetectCardCallback
import com.ixmeto.rtd.enabler.types.Outcome
import com.ixmeto.rtd.enabler.types.RTDEException
import com.ixmeto.rtd.enabler.types.card.CardInformation
import com.ixmeto.rtd.enabler.types.itso.DirEntry
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry
import com.ixmeto.rtd.enabler.types.itso.Product
import com.ixmeto.rtd.enabler.types.itso.ipe.Type16
import app.util3.CrashReporter
import logging.Logger
import app.styles.BasePresenter
import app.util2.DateUtils2
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * getChildFromProduct yields TYPE_CHILD, buildCardResult falls back to TYPE_ADULT, and
 * getChildFromDirEntry yields TYPE_ERROR when products cannot be read.
 */
private const val TYPE_CHILD = 0
private const val TYPE_ADULT = 1
private const val TYPE_ERROR = -1

/**
 * This presenter is responsible for handling card detection and parsing results.
 */
abstract class ItsoSmartcardPresenter<View : ItsoSmartcardSheetView>(
    private val mITSOFramework: IITSOFramework,
    protected val crashReporter: CrashReporter
) : BasePresenter<View>() {
    /**
     * This is a UK-locale format with day precision. evaluateEntryExpiry round-trips dates through
     * it to drop the time of day.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
    /**
     * Parsed once per presenter as midnight of that day, so a round-tripped expiry date equals it
     * exactly when it falls on that day.
     */
    private val neverExpiringDate = dateFormat.parse("1997-01-01")

    /**
     * Receives a successful result carrying card data, a failed result, or null after the card is
     * removed.
     */
    abstract fun onCardResult(itsoCardResult: SmartcardReadResult?)

    /**
     * Builds the card reading result from the detected card information.
     */
    private fun buildCardResult(cardInformation: CardInformation): ItsoCardResult {
        // firstNotNullOfOrNull stops at the first entry that yields a code: a child product gives
        // 0, a failed lookup gives -1, and entries yielding neither are skipped. If no entry
        // yields a code, the card counts as adult; entries giving [null, -1, 0] produce -1.
        val type: Int = kotlin.run {
            val ipeHeaderList = cardInformation.ipeHeaderList
            val concessionaryHeader = ipeHeaderList.filter { it.TYP == 0x10.toByte() }
            val isChild = concessionaryHeader
                .firstNotNullOfOrNull { getChildFromDirEntry(it) }
                ?: /** no child product found, the card is treated as adult */ TYPE_ADULT

            isChild
        }

        // For example, "1234 5678" becomes "12345678".
        val isrn = cardInformation.shellHeader.formattedISRN.replace("\\s+".toRegex(), "")

        // The checks run in this order and only the first match is reported, so a card that is
        // both blocked and expired reports BLOCKED. An undetermined type is reported only when
        // every card-level check passes.
        val error: SmartcardError? = when {
            !cardInformation.cardType.isSupportedByRTD() -> SmartcardError.SMARTCARD_ERROR_NOT_SUPPORTED_BY_RTD
            cardInformation.shellHeader.isBlocked -> SmartcardError.SMARTCARD_ERROR_BLOCKED
            DateUtils2.isInPast(cardInformation.shellHeader.expiryDate) -> SmartcardError.SMARTCARD_ERROR_EXPIRED
            isCardLimitReached(cardInformation) -> SmartcardError.SMARTCARD_ERROR_LIMIT
            type != TYPE_CHILD && type != TYPE_ADULT -> {
                crashReporter.log(
                    "CardDetected but type not be determined [not Adult nor Child], isChildCardValue = $type"
                )
                SmartcardError.SMARTCARD_ERROR_GENERAL
            }
            else -> null
        }

        // isChild is null exactly when the type is undetermined.
        return ItsoCardResult(
            isrn = isrn,
            isChild = when (type) {
                TYPE_CHILD -> true
                TYPE_ADULT -> false
                else -> null
            },
            error = error
        )
    }

    /**
     * Checking smartcard limit with max num of directory entries and if its expired or not
     */
    private fun isCardLimitReached(cardInformation: CardInformation): Boolean {
        val ipeHeaderList = cardInformation.ipeHeaderList
        val numOfMaxDirEntries = cardInformation.shellHeader.numDirEntries

        // Only a card whose IPE header count equals numDirEntries can be at its limit; for
        // example, 3 headers against a maximum of 4 return false at once.
        if (ipeHeaderList.size != numOfMaxDirEntries.toInt()) {
            return false
        }

        // With 4 of 4 entries, the result is true only if no entry is expired; a single expired
        // entry makes it false.
        return areEntriesNotExpired(ipeHeaderList)
    }

    private fun getChildFromProduct(product: Product): Int? {
        product as Type16
        // Any one of three signals marks a child: concClass ordinal 2, entitlementCode ordinal 15,
        // or any date of birth being present. Otherwise null lets the caller try the next product.
        val isPriceEstablishmentChild = product.concClass.ordinal == 2
        val isEntitlementChild = product.entitlementCode.ordinal == 15
        val isPriceEstablishmentAFullFare = product.dateOfBirth != null
        return if (isPriceEstablishmentChild || isEntitlementChild || isPriceEstablishmentAFullFare) {
            TYPE_CHILD
        } else null
    }

    private fun getChildFromDirEntry(dirEntry: DirEntry): Int? {
        try {
            // Products are narrowed to those whose dirEntry index matches this entry, so null
            // means no matching product marked a child.
            val products = mITSOFramework.getProducts(dirEntry)
            return products
                .filter { it.dirEntry.index == dirEntry.index }
                .firstNotNullOfOrNull { getChildFromProduct(it) }

        } catch (e: RTDEException) {
            Logger.error("isCardChild error $e")
            crashReporter.log(
                "isCardChild RTDEException: " +
                        "outcome= ${e.outcome}, message= ${e.message}, cause= ${e.cause}"
            )
        }
        // Reached only after an RTDEException. It stops the caller's search and leads to
        // SMARTCARD_ERROR_GENERAL.
        return TYPE_ERROR
    }

    /**
     * Entries whose expiry date is 1997-01-01 are treated as never expiring.
     * Returns false as soon as one entry is found expired.
     */
    private fun areEntriesNotExpired(listEntries: List<DirEntry>): Boolean {
        // Only IPEDirEntry items carry an expiry date and other entries are skipped, so a list
        // without any of them returns true.
        val ipeDirEntryList = listEntries
            .filterIsInstance<IPEDirEntry>()
        for (currentEntry in ipeDirEntryList) {
            // A non-null answer ends the loop. Null means the entry is not expired or could not be
            // evaluated, so checking continues.
            evaluateEntryExpiry(currentEntry)?.let { return it }
        }
        return true
    }

    private fun evaluateEntryExpiry(currentEntry: IPEDirEntry): Boolean? {
        // Formatting and then parsing keeps only the calendar day. For example, 1997-01-01 14:30
        // becomes 1997-01-01 00:00, which then equals neverExpiringDate.
        val currentProductExpiryDate =
            dateFormat.format(currentEntry.expiryDate.time)
        try {
            val currentProductDate = dateFormat.parse(currentProductExpiryDate)
            if (currentProductDate != null) {
                // Now keeps its time of day, so an entry expiring today counts as expired.
                val nowDate = Date()
                Logger.debug("neverExpiringProductDate Expiry Date: $neverExpiringDate")
                Logger.debug("currentProductExpiryDate Expiry Date: $currentProductDate")


                // If we can detect that the current product expiry date
                //  is not equal to 1997-01-01 and that it is before now,
                //  the respected entry is expired and so the card limit has not been reached.
                if (neverExpiringDate != null &&
                    currentProductDate.compareTo(neverExpiringDate) != 0 &&
                    currentProductDate.compareTo(nowDate) < 0
                ) {
                    return false
                }
            }

        } catch (e: ParseException) {
            // Parse and cast failures are logged and fall through to null, so such an entry is
            // treated as not expired.
            e.printStackTrace()
            crashReporter.log(
                "calculate IPEDirEntryExpired, ParseException: " +
                        "message= ${e.message}, errorOffset= ${e.errorOffset}"
            )

        } catch (e: ClassCastException) {
            crashReporter.log("calculate IPEDirEntryExpired, ClassCastException: message= ${e.message}, cause= ${e.cause}")
            e.printStackTrace()
        }
        return null
    }

    open fun startCardDetection() {
        try {
            // Registers the callback; every event ends in onCardResult.
            mITSOFramework.detectCard(
                object : IDetectCardCallback {

                    override fun onCardDetected(cardInformation: CardInformation) {
                        Logger.debug("onCardDetected $cardInformation")
                        // Detection counts as successful even when buildCardResult sets an error,
                        // because the error travels inside the ItsoCardResult.
                        onCardResult(SmartcardReadResult(true, buildCardResult(cardInformation)))
                    }

                    override fun onCardDetectionError(errorCode: Outcome.Code?) {
                        Logger.debug("onCardDetectionError $errorCode")
                        onCardResult(SmartcardReadResult(false))
                        crashReporter.log("CardDetectionError with Code: $errorCode, Code.name: ${errorCode?.name}.")
                    }

                    override fun onCardRemoved(cardInformation: CardInformation?) {
                        Logger.debug("onCardRemoved $cardInformation")
                        onCardResult(null)
                    }
                },
                false,
                arrayOf()
            )
        } catch (e: Exception) {
            // An exception thrown while starting detection is reported like a detection error,
            // with a failed result.
            Logger.warn("detectCard catchException $e")
            onCardResult(SmartcardReadResult(false))
            crashReporter.log("CardDetectionError with exception message ${e.message}")
        }
    }

    /**
     * Stops detecting the smartcard.
     */
    open fun stopCardDetection() {
        Logger.debug("stop detecting the smartcard")
        // Passes a null callback with the same other arguments as startCardDetection. No try block
        // is used here, so an exception from detectCard propagates to the caller.
        mITSOFramework.detectCard(null, false, arrayOf())
    }

}
