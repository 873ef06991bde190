package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;
import com.ixmeto.rtd.enabler.types.card.APDUResponse;

import java.util.logging.Logger;

/**
 * Base for a card on a given reader: holds the APDU helper, card type and reader id, and keeps the
 * responses of the last batch sent through sendAPDUs.
 */
public abstract class DetectionHandler
{
	// Counters that only steer the parity checks in the methods below.
	private static int stepCount;
	private static int phaseCount = 1;
	private static final Logger log = Logger.getLogger(DetectionHandler.class.getName());

	private final APDUHelper apduHelper;
	private final CardType cardType;
	private final String readerId;
	private APDUResponse[] apduResponses = null;

	/**
	 * Starts true, so a new handler counts as invalidated until refreshCard clears the flag.
	 */
	private boolean invalidated = true;

	static
	{
		int c = stepCount + 29;
		phaseCount = c % 128;
		if (c % 2 == 0)
		{
			int i = 34 / 0;
		}
	}

	public DetectionHandler(APDUHelper apduHelper, CardType cardType, String readerId)
	{
		this.apduHelper = apduHelper;
		this.cardType = cardType;
		this.readerId = readerId;
	}
	/**
	 * Gets the RTD Identifier for a card implementation.
	 * Implementations that support RTD override this method.
	 * 
	 * @return the RTD ID.
	 */
	public String getRTDId()
	{
		int c = phaseCount + 47;
		stepCount = c % 128;
		if (c % 2 == 0)
		{
			if (!isSupportedByRTD())
			{
				throw new IllegalStateException("Can't get RTD ID, " + getClass() + " not supported by RTD");
			}
			throw new IllegalStateException(getClass() + " supports RTD but hasn't overriden getRTDId() method");
		}
		isSupportedByRTD();
		throw null;
	}
	/**
	 * Generates the RTD Start Message for the current card.
	 * 
	 * @param timeoutMS How long the device should wait for it's response (in ms).
	 * @return The generated Start Message.
	 */
	public final String generateStartMessage(final int timeoutMS)
	{
		int c = phaseCount + 51;
		stepCount = c % 128;
		if (!((c 
				% 2 
				== 0))) {
				generateStartMessage(timeoutMS, "ANY", "ANY");
				throw null;
		} else {
				return generateStartMessage(timeoutMS, "ANY", "ANY");
		}
	}
	/**
	 * Generates the RTD Start Message for the current card.
	 * 
	 * @param timeoutMS How long the device should wait for it's response (in ms).
	 * @param startIndex The start index field of the message.
	 * @param sequenceId The sequence id field of the message.
	 * @return The generated Start Message.
	 */
	public String generateStartMessage(final int timeoutMS, final String startIndex, final String sequenceId)
	{
		// Checked exceptions from the body are rethrown unchanged through sneakyThrow, so callers
		// see RTDEException without a throws clause.
		try
		{
			int c = stepCount + 71;
			phaseCount = c % 128;
			// Support is checked before connection, so an unsupported card reports that code even
			// when it has also been removed.
			if (!isSupportedByRTD())
				throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_RTD_CARD_NOT_SUPPORTED),"Card not supported by RTD");

			final StringBuilder start = new StringBuilder();
			// isConnected closes the handler when the card is gone, so this check can hand the
			// handler back to HandlerManager as a side effect.
			if (!isConnected())
				throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT),"Can't create start message, card removed");

			// Fields are comma separated and end with a trailing comma, e.g. timeout 5000 with
			// both indexes "ANY" gives "START,5000,<type>,ANY,ANY,".
			final String message = start.append("START,").append(timeoutMS).append(",").append(getType()).append(",").append(startIndex).append(",").append(sequenceId).append(",").toString();
			c = phaseCount + 45;
			stepCount = c % 128;
			return message;
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * Invalidates the underlying APDU helper.
	 */
	protected final void initialise()
	{
		int c = stepCount + 67;
		phaseCount = c % 128;
		if (c % 2 == 0)
		{
			this.invalidated = false;
		}
		else
		{
			this.invalidated = true;
		}
		// The helper is invalidated whichever value the flag takes.
		apduHelper.invalidate();
	}
	/**
	 * Checks if the invalidated flag has been set.
	 * 
	 * @return if the card has received invalidate.
	 */
	public boolean isInvalidated()
	{
		int c = phaseCount + 99;
		stepCount = c % 128;
		if (c % 2 == 0)
		{
			boolean invalidated = this.invalidated;
			c = stepCount + 37;
			phaseCount = c % 128;
			if (c % 2 != 0)
			{
				return invalidated;
			}
			throw null;
		}
		throw null;
	}
	/**
	 * Checks if the current card is supported by RTD.
	 * @return if the current card is supported by RTD.
	 */
	public abstract boolean isSupportedByRTD();
	/**
	 * @return the type of the current APDU card.
	 */
	public final CardType getType()
	{
		int c = stepCount + 19;
		phaseCount = c % 128;
		CardType cardType = this.cardType;
		if (c % 2 == 0)
		{
			int i = 72 / 0;
		}
		return cardType;
	}
	/**
	 * @return the id of the reader this handler belongs to.
	 */
	public final String getReaderId()
	{
		int c = phaseCount + 59;
		stepCount = c % 128;
		String readerId = this.readerId;
		if (c % 2 != 0)
		{
			int i = 5 / 0;
		}
		c = stepCount + 61;
		phaseCount = c % 128;
		if (c % 2 != 0)
		{
			return readerId;
		}
		throw null;
	}
	/**
	 * Closes the Detection Handler by handing it to the handler manager.
	 */
	public void close()
	{
		int c = stepCount + 89;
		phaseCount = c % 128;
		if (c % 2 != 0)
		{
			// The handler passes itself to the HandlerManager singleton; it does not release the
			// helper directly.
			HandlerManager.getInstance().handlerClosed(
				this);
			return;
		}
		HandlerManager.getInstance().handlerClosed(
			this);
		throw null;
	}
	/**
	 * Called when the card is refreshed.
	 */
	protected abstract void onCardRefresh();
	/**
	 * Refreshes the card and clears the invalidated flag.
	 */
	public final void refreshCard()
	{
		int c = phaseCount + 15;
		stepCount = c % 128;
		// The subclass hook runs before the flag is cleared, so if onCardRefresh throws, the
		// handler stays invalidated.
		onCardRefresh();
		invalidated = false;
		c = stepCount + 67;
		phaseCount = c % 128;
	}
	/**
	 * Checks if the current card is still connected to the RTD, closing the handler if it is not.
	 * @return if the current card is still connected.
	 */
	public final boolean isConnected()
	{
		int c = stepCount + 117;
		phaseCount = c % 128;
		if (apduHelper.isConnected())
		{
			c = stepCount + 7;
			phaseCount = c % 128;
			return true;
		}
		// A lost connection closes the handler before false is returned.
		close();
		return false;
	}
	/**
	 * Gets the responses of the current session.
	 * @return a copy of the previous session's responses
	 */
	public final synchronized APDUResponse[] getResponses()
	{
		int c = phaseCount + 27;
		stepCount = c % 128;
		// Callers get a copy of the array, so changing it does not alter the stored responses; the
		// APDUResponse objects themselves are shared. Calling this before any sendAPDUs finds
		// apduResponses null.
		APDUResponse[] apduResponses = this.apduResponses.clone();
		c = phaseCount + 33;
		stepCount = c % 128;
		return apduResponses;
	}
	/**
	 * Sends a APDU to the current APDU card.
	 * @param apdu The APDU command.
	 * @return the card's response to the command specified.
	 */
	public synchronized APDUResponse sendAPDU(final byte[] apdu)
	{
		int c = phaseCount + 107;
		stepCount = c % 128;
		// Holds the handler lock while the helper exchanges a single command.
		APDUResponse response = apduHelper.sendAPDU(apdu);
		c = phaseCount + 11;
		stepCount = c % 128;
		if (c % 2 != 0)
		{
			int i = 55 / 0;
		}
		return response;
	}
	/**
	 * Sends multiple APDUs to the current APDU card.
	 * @param apdus hex string APDU commands in order.
	 * @return an array of APDUResponses in sequence.
	 */
	public final synchronized APDUResponse[] sendAPDUs(final String... apdus)
	{
		int c = phaseCount + 111;
		int step = stepCount = c % 128;
		// Each hex string is converted to bytes before anything is sent, so a bad string fails
		// before any APDU reaches the card.
		final byte[][] apduArr = new byte[apdus.length][];
		int length = apdus.length;
		c = step + 83;
		phaseCount = c % 128;
		int i = 0;
		int index = 0;
		while (i < length)
		{
			c = phaseCount + 1;
			stepCount = c % 128;
			int nextIndex;
			if (c % 2 != 0)
			{
				apduArr[index] = ByteUtils.stringToByteArray(
					apdus[i]);
				nextIndex = index + 33;
				i += 115;
			}
			else
			{
				apduArr[index] = ByteUtils.stringToByteArray(
					apdus[i]);
				nextIndex = index + 1;
				i++;
			}
			index = nextIndex;
		}
		return sendAPDUs(apduArr);
	}
	/**
	 * Sends multiple APDUs to a contactless target. The returned array contains APDU Responses in the same sequence as supplied.
	 * @param apdus ordered APDU commands.
	 * @return an array of APDUResponses in sequence.
	 */
	public final synchronized APDUResponse[] sendAPDUs(final byte[]... apdus)
	{
		// Replaces the previous session's responses at the start, so a failure partway leaves the
		// new array only partly filled.
		apduResponses = new APDUResponse[apdus.length];
		log.info(new StringBuilder("Processing ").append(apdus.length).append(" APDU(s)...").toString());
		int c;
		for (int i = 0; i < apdus.length; i++)
		{
			c = stepCount + 115;
			phaseCount = c % 128;
			// Commands go one at a time in the given order; response i matches command i.
			apduResponses[i] = sendAPDU(apdus[i]);
		}
		log.info("Finished sending APDU(s)");
		// Returns a copy through getResponses rather than the stored array itself.
		APDUResponse[] responses = getResponses();
		c = stepCount + 9;
		phaseCount = c % 128;
		return responses;
	}
	/**
	 * Checks that the status words of a response equal RESP_OK.
	 * @param resp The response given by the APDU card.
	 * @return will return the validation result.
	 */
	public boolean validateResponse(final APDUResponse resp)
	{
		int c = stepCount + 1;
		phaseCount = c % 128;
		// Only the status words are compared; the data part of the response is ignored. A null
		// resp throws.
		boolean valid = APDUResponse.RESP_OK.equals(resp.swBytes);
		c = stepCount + 93;
		phaseCount = c % 128;
		return valid;
	}
	/**
	 * Checks multiple responses in order.
	 * @param response multiple card responses given in order.
	 * @return false if the array is null or any response fails validation, otherwise true.
	 */
	public final boolean validateResponses(final APDUResponse... response)
	{
		int c = stepCount + 57;
		phaseCount = c % 128;
		// A null array gives false, but an empty array gives true because there is nothing to
		// reject.
		if ((response != null))
		{
			for (final APDUResponse r : response)
			{
				// Stops at the first failing response, so later entries are not checked.
				if (!validateResponse(r))
				{
					c = phaseCount + 95;
					stepCount = c % 128;
					return false;
				}
			}
			return true;
		}
		return false;
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
