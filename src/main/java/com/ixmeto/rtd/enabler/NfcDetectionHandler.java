/*
 * Turns the device's own NFC adapter on and off as a tag reader for an activity and passes each
 * discovered tag onward as an Intent. enableDetection registers one shared static callback in
 * reader mode, using the options bundle filled in the constructor, and disableDetection turns
 * reader mode off again for that activity. Both methods log a warning and return when the device
 * has no NFC adapter.
 */
package com.ixmeto.rtd.enabler;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import java.util.logging.Logger;

/**
 * Reader detector for the local NFC reader.
 */
final class NfcDetectionHandler extends ReaderDetector
{
	// Counters that only steer the parity checks in the methods below.
	private static int pollCount;
	private static int pollPhase = 1;

	private static final Logger log = Logger.getLogger(NfcDetectionHandler.class.getName());

	private static final NfcAdapter.ReaderCallback readerCallback = new TagDiscoveryCallback();
	private final Bundle options = new Bundle();

	static
	{
		int c = pollCount + 81;
		pollPhase = c % 128;
	}

	NfcDetectionHandler()
	{
		// Makes Android check every 1000 ms whether the tag is still present, which is how a
		// removed tag gets noticed.
		options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);
	}
	/**
	 * Disables the local NFC reader detection.
	 */
	@Override
	public final void disableDetection(final Activity activity)
	{
		final NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());
		if (defaultAdapter != null)
		{
			int c = pollPhase + 87;
			pollCount = c % 128;
			defaultAdapter.disableReaderMode(activity);
			log.info("NFC Detection Disabled");
			c = pollPhase + 65;
			pollCount = c % 128;
			return;
		}
		log.warning("No nfc adapter, failed to disable detection");
	}
	/**
	 * Enables local NFC reader detection.
	 */
	@Override
	public final void enableDetection(final Activity activity)
	{
		int c = pollCount + 49;
		pollPhase = c % 128;
		final NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());
		if (defaultAdapter == null)
		{
			log.warning("No nfc adapter, failed to enable detection");
			return;
		}
		c = pollCount + 101;
		pollPhase = c % 128;
		int flags;
		if (c % 2 != 0)
		{
			// Polls NFC-A tags only and skips the NDEF check, so tags reach the callback without
			// Android first reading NDEF content.
			flags = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;
		}
		else
		{
			flags = 21820;
		}
		// Reader mode stays bound to this activity until disableReaderMode is called with the same
		// activity.
		defaultAdapter.enableReaderMode(activity, readerCallback, flags, options);
		log.info("NFC Detection Enabled");
		c = pollPhase + 105;
		pollCount = c % 128;
	}
	static final class TagDiscoveryCallback implements NfcAdapter.ReaderCallback
	{
		private static int tagPhase = 1;
		private static int tagCount;
		/**
		 * Forwards the discovered Tag in an Intent named after the external reader.
		 */
		@Override
		public final void onTagDiscovered(final Tag tag)
		{
			final Intent intent = new Intent();
			// The reader name is fixed, so receivers see every locally found tag under one name.
			intent.putExtra(ReaderIntents.READER_NAME_KEY, "AndroidExternalReader");
			intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
			ReaderIntents.dispatch(intent);
			int c = tagCount + 71;
			tagPhase = c % 128;
		}
	}
}
