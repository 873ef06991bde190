/*
 * Plays an optional run of VAST ads and then a content stream in an ExoPlayer view, driving a
 * PlayerController held in the field analytics. onCreate reads the intent extras, turns the VAST
 * document into parallel cursors (media URLs, ad trackers, custom trackers, entries) and calls
 * bindViews, which starts the first source. Controller callbacks lead to startPlayback,
 * onAdFinished (advance the cursors and play the next ad, or switch to content) and
 * onContentError. A 500 ms handler loop refreshes the seek bar and skip button, and a Timer pings
 * analytics every 10 s while saving the position in SharedPreferences under the content id.
 * Controls hide again 5 s after being shown; onBackPressed releases playback and restores the
 * locale before closing.
 */
package com.gallevik.android.medialib.exo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.common.collect.Multimap;
import com.firstgreatwestern.R;
import com.gallevik.android.medialib.core.HeadsetPlugReceiver;
import com.gallevik.android.medialib.core.MediaAnalytics;
import com.gallevik.android.medialib.core.EntitlementChecker;
import com.gallevik.android.medialib.core.MediaLog;
import com.gallevik.android.medialib.core.SubtitleTrack;
import com.gallevik.android.medialib.core.vast.VastCreative;
import com.gallevik.android.medialib.core.vast.TrackingEvent;
import com.gallevik.android.medialib.core.vast.VastDocument;
import com.gallevik.android.medialib.core.vast.VastAdEntry;
import com.gallevik.android.medialib.core.vast.AdTracker;
import com.gallevik.android.medialib.core.vast.VastLinear;
import com.gallevik.android.medialib.core.vast.VastLinearDetails;
import com.gallevik.android.medialib.core.vast.VastMediaFile;
import com.gallevik.android.medialib.core.vast.VastExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ClearPlaybackActivity extends Activity
{
	/**
	 * Controller for the source now playing: a new one is made for each ad and for the content,
	 * and it is null between a release in onAdFinished or onBackPressed and the next start, so
	 * nearly every use checks for null first.
	 */
	private PlayerController               analytics = null;
	/**
	 * Kept so onAdFinished can detach and drop it together with the controller it belongs to.
	 */
	private PlayerController.Listener      analyticsListener = null;
	private SimpleExoPlayerView          playerView = null;
	private ProgressBar                  adProgressBar = null;
	private ProgressBar                  contentProgressBar = null;
	/**
	 * Points at either the ad or the content buffering spinner; bindViews picks by isAd, and
	 * onAdFinished moves it to the content spinner once ads are over.
	 */
	private ProgressBar                  progressBar = null;
	private ImageButton                  playPauseButton;
	private ImageButton                  subtitleButton;
	private Button                       skipButton;
	private SeekBar                      contentSeekBar;
	private SeekBar                      adSeekBar;
	/**
	 * The seek bar that updateProgress and updateDurations write to: the ad bar while ads play,
	 * then the content bar.
	 */
	private SeekBar                      activeSeekBar;
	private TextView                     currentPositionView;
	private TextView                     totalDurationView;
	private LinearLayout                 controlsLayout;
	private LinearLayout                 adBannerLayout;
	private AlertDialog                  errorDialog = null;
	private VastDocument                 vastDocument = null;
	/**
	 * Number of ad media URLs gathered by setupVast; only written to the log.
	 */
	private int                          adCount = 0;
	private ArrayList<AdTracker>         adTrackers = null;
	private ArrayList<AdTracker>         customTrackers = null;
	private ArrayList<String>            mediaUrls = null;
	/**
	 * The four cursors below are advanced together in onCreate and onAdFinished, so they point at
	 * the same ad only when every ad has exactly one linear with details and a media file with a
	 * non-empty URL.
	 */
	private Enumeration<VastAdEntry>     vastEntries = null;
	private Enumeration<String>          mediaUrlEnum = null;
	private Enumeration<AdTracker>       adTrackerEnum = null;
	private Enumeration<AdTracker>       customTrackerEnum = null;
	private String                       adUrl = null;
	private AdTracker                    currentAdTracker = null;
	private AdTracker                    customTracker = null;
	private VastAdEntry                  currentVastEntry = null;
	private String                       contentUrl = null;
	private String                       contentId = null;
	private String                       baseUrl = null;
	private String                       visitorId = null;
	private String                       licenseUrl = null;
	private ArrayList<SubtitleTrack>     subtitleTracks;
	private String                       portalLanguage = null;
	/**
	 * Milliseconds, as returned by the controller; cast to int for the seek bar maximum and for
	 * formatTime.
	 */
	private long                         duration = 0;
	private long                         bufferedPosition = 0;
	/**
	 * Set while the user drags a seek bar, so updateProgress does not move the thumb under the
	 * finger.
	 */
	private boolean                      userSeeking = false;
	/**
	 * Set by markBuffering and cleared only in startPlayback; while it is set, updateProgress
	 * skips its update.
	 */
	private boolean                      buffering = false;
	private boolean                      playing = false;
	/**
	 * When set, releasePlayback saves position 0, so the next open starts from the beginning
	 * instead of at the end.
	 */
	private boolean                      mediaEnded = false;
	private boolean                      isAd = false;
	private boolean                      skipReady = false;
	private boolean                      skippable = false;
	/**
	 * Set when an ad reports an error; releasePlayback then leaves out the close events 8 and 9
	 * for that ad.
	 */
	private boolean                      adError = false;
	/**
	 * Ad-only mode: after the last ad the activity closes instead of playing content, and
	 * onBackPressed is blocked until resultCode becomes RESULT_OK.
	 */
	private boolean                      canIgnoreContent = false;
	private String                       callbackFunctionName = null;
	/**
	 * Mirror of the result kept for onBackPressed's check; setResult alone cannot be read back.
	 */
	private int                          resultCode = RESULT_CANCELED;
	private Timer                        analyticsTimer = null;
	private TimerTask                    analyticsTask = null;
	/**
	 * In seconds: the timer uses 10 * 1000 = 10000 ms as both delay and period, and the ping
	 * reports int_duration=10.
	 */
	private static final int ANALYTICSPERIOD = 10;
	private Locale originalLocale = null;
	private HeadsetPlugReceiver headsetReceiver = null;
	private boolean subtitlesAvailable = false;
	/**
	 * Index into subtitleNames, where 0 is the "None" entry; -1 until the user chooses something.
	 */
	private int selectedSubtitleIndex = -1;
	/**
	 * Names shown in the subtitle dialog, "None" first; filled by startSource from the intent's
	 * tracks, or lazily from the controller in showSubtitleDialog.
	 */
	private ArrayList<String> subtitleNames = new ArrayList<>();

	/**
	 * Shared by both seek bars: dragging only updates the position text, and the player seeks once
	 * when the finger is lifted.
	 */
	private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener()
	{
		@Override public void onProgressChanged(SeekBar seekBar,
		                     								  int progress, boolean fromUser)
		{
			// Shows the dragged position live; progress is in milliseconds because the bar's
			// maximum is the duration.
			if (fromUser && null != currentPositionView)
				currentPositionView.setText(MediaLog.formatTime(progress, (int)duration));
		}

		@Override public void onStartTrackingTouch(SeekBar seekBar)
		{
			userSeeking = true;
			showControlsAndScheduleHide();
		}

		@Override public void onStopTrackingTouch(final SeekBar seekBar)
		{
			userSeeking = false;

			showControlsAndScheduleHide();

			if ((null != analytics) && analytics.isPrepared() &&
					analytics.canSeek())
			{
				// A seek is attempted only on a prepared controller that reports it can seek;
				// otherwise the bar simply snaps back on the next progress tick.
				analytics.seekTo(seekBar.getProgress());
			}
		}
	};

	/**
	 * Runs the 500 ms progress loop; releasePlayback clears all of its callbacks.
	 */
	private Handler handler = new Handler();

	/**
	 * Receives message 0 from scheduleHideControls; cancelHideControls removes it when controls
	 * must stay visible.
	 */
	private final Handler hideHandler = new Handler()
	{
		@Override public void handleMessage(Message msg)
		{
			// Hides the controls and banner only when setImmersive's device check allows it.
			setImmersive(false);
		}
	};

	private LanguageDialog languageDialog = null;

	/**
	 * Shows a blocking error dialog from any thread; it returns early while a dialog is already
	 * visible, so repeated errors do not stack, and the single dialog is built once and reused
	 * with new text.
	 */
	private void showError(final String title, final String message)
	{
		if (null != errorDialog && errorDialog.isShowing())
			return;

		runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				if (buffering)
					hideBuffering();
				// A dialog cannot be shown on an activity that is already closing, so nothing is
				// shown then.
				if (isFinishing())
					return;
				if (null == errorDialog)
				{
					errorDialog = new AlertDialog.Builder(ClearPlaybackActivity.this).create();
					errorDialog.setCancelable(false);
					errorDialog.setButton(DialogInterface.BUTTON_POSITIVE,
					                      getResources().getString(R.string.ok),
					                      new DialogInterface.OnClickListener()
					                      {
						                      @Override public void onClick(DialogInterface dialog,
						                                                    int which)
						                      {
							                      dialog.dismiss();
							                      // Goes through the normal exit path, including the
							                      // ad-only guard and locale restore.
							                      onBackPressed();
						                      }
					                      });
				}
				errorDialog.setTitle(title);
				errorDialog.setMessage(message);
				errorDialog.show();
			}
		});
	}

	private void showBuffering()
	{
		if (null != progressBar)
		{
			if (!progressBar.isShown())
				progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void showControls()
	{
		if (null != controlsLayout)
			controlsLayout.setVisibility(View.VISIBLE);
		if (null != adBannerLayout)
			adBannerLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the subtitle dialog on first use and reuses it; if startSource has not filled
	 * subtitleNames, the names come from the controller with "None" in front. The dialog copies
	 * the list, so later changes to subtitleNames do not reach it.
	 */
	private void showSubtitleDialog()
	{
		if (!subtitlesAvailable)
			return;

		if (null == languageDialog)
		{
			if (subtitleNames.size() == 0)
			{
				subtitleNames.add("None");
				ArrayList<String> names = analytics.getSubtitleNames();

				for (String name : names)
				{
					subtitleNames.add(name);
				}
			}

			(languageDialog = new LanguageDialog(ClearPlaybackActivity.this,
					                                           subtitleNames, new LanguageSelectionListener()
			{
				@Override public void onLanguageSelected(int index, String language)
				{
					if (null != analytics && analytics.isPrepared())
					{
						if (null != language && !TextUtils.isEmpty(language))
						{
							selectedSubtitleIndex = index;
							MediaLog.logDebug("Selected Language: " + language + " at index = " + index);
							// Index 0 is the "None" entry added first, so selecting it clears
							// subtitles instead of selecting a track.
							if (index == 0 || language.contains("None"))
							{
								analytics.clearSubtitle();
							}
							else
							{
								analytics.selectSubtitle(language);
							}
						}
					}
				}
			})).setTitle(getResources().getString(R.string.select_subtitles));
		}
		// The spinner only exists after the dialog's onCreate, which runs on the first show, so
		// the selection is restored after show.
		languageDialog.show();
		languageDialog.selectItem(selectedSubtitleIndex);
	}

	/**
	 * Keeps at most one timer: a call while a timer exists does nothing, and the first ping comes
	 * one period after start.
	 */
	private void startAnalyticsTimer()
	{
		if (analyticsTimer == null)
		{
			MediaLog.logDebug("Starting Analytics Timer");
			analyticsTimer = new Timer();
			createAnalyticsTask();
			analyticsTimer.schedule(analyticsTask, ANALYTICSPERIOD * 1000, ANALYTICSPERIOD * 1000);
		}
	}

	/**
	 * Posts message 0 with a 5000 ms delay; the same message code is what cancelHideControls
	 * removes.
	 */
	private void scheduleHideControls()
	{
		hideHandler.sendEmptyMessageDelayed(0, 5000);
	}

	/**
	 * A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped here and
	 * startAnalyticsTimer builds fresh ones.
	 */
	private void stopAnalyticsTimer()
	{
		if (analyticsTimer != null)
		{
			MediaLog.logDebug("Stopping Analytics Timer");
			analyticsTimer.cancel();
			analyticsTimer.purge();
			analyticsTimer = null;

			analyticsTask.cancel();
			analyticsTask = null;
		}
	}

	/**
	 * Colours the ad text and banner: portal ads use the colour resources, other ads get a fixed
	 * ARGB colour whose alpha is 0x95 (partly see-through) in landscape and 0xff (opaque)
	 * otherwise. Orientation is read from the current resources rather than the argument.
	 */
	private void applyAdStyling(Configuration config)
	{
		TextView adView = findViewById(R.id.ad_text);

		if (null != adView)
		{
			try
			{
				// A failure to resolve the colour is swallowed, and the text keeps its previous
				// colour.
				adView.setTextColor(this.canIgnoreContent ? getResources()
						.getColor(R.color.medialib_portal_ad_fg_color) : Color.BLACK);
			}
			catch (Throwable ignored)
			{}
		}

		if (null != adBannerLayout)
		{
			if (this.canIgnoreContent)
				adBannerLayout.setBackgroundResource(R.color.medialib_portal_ad_bg_color);
			else
				adBannerLayout.setBackgroundColor
				(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
				 0x95ffff00 : 0xffffff00);
		}
	}

	/**
	 * Picks the 36dp icons in landscape and the 24dp ones otherwise; it is posted to the UI thread
	 * so it can be called from any thread.
	 */
	private void updatePlayPauseIcons(final boolean isPlaying)
	{
		runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				int playResource = R.drawable.ic_play_arrow_white_24dp;
				int pauseResource = R.drawable.ic_pause_white_24dp;
				int subtitleResource = R.drawable.ic_subtitles_white_24dp;

				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				{
					playResource = R.drawable.ic_play_arrow_white_36dp;
					pauseResource = R.drawable.ic_pause_white_36dp;
					subtitleResource = R.drawable.ic_subtitles_white_36dp;
				}

				if (playPauseButton != null)
					playPauseButton.setImageResource(isPlaying ? pauseResource : playResource);

				if (subtitleButton != null)
					subtitleButton.setImageResource(subtitleResource);
			}
		});
	}

	/**
	 * Reads duration and buffered position only while the controller is playing; otherwise it
	 * reuses the last values, then sizes the seek bar and makes the controls visible.
	 */
	private void updateDurations()
	{
		runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				if (analytics != null && (analytics.isPlaying()))
				{
					duration = analytics.getDuration();
					bufferedPosition = analytics.getBufferedPosition();

					// Replaces the duration parsed from VAST with the player's actual duration for
					// the ad being tracked.
					if (null != currentAdTracker)
						currentAdTracker.setDuration(duration);
				}
				if (activeSeekBar != null)
				{
					activeSeekBar.setMax((int)duration);
					activeSeekBar.setSecondaryProgress((int)bufferedPosition);
				}
				if (null != totalDurationView)
					totalDurationView.setText(MediaLog.formatTime((int)duration, (int)duration));

				if (null != controlsLayout)
					controlsLayout.setVisibility(View.VISIBLE);
				if (null != adBannerLayout)
					adBannerLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Called every 500 ms by the progress loop; it does nothing while the user drags or while
	 * buffering is flagged.
	 */
	private void updateProgress()
	{
		if (userSeeking)
			return;

		if (buffering)
			return;

		runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				// Stays 0 when no prepared controller exists, so the bar and text reset to the
				// start.
				int position = 0;

				if (analytics != null && analytics.isPrepared())
				{
					duration = analytics.getDuration();
					position = analytics.getCurrentPosition();
					bufferedPosition = analytics.getBufferedPosition();
				}

				if (activeSeekBar != null)
				{
					activeSeekBar.setProgress(position);
					activeSeekBar.setSecondaryProgress((int)bufferedPosition);
				}

				// Update current position.
				if (null != currentPositionView)
					currentPositionView.setText(MediaLog.formatTime(position, (int)duration));

				if (null != analytics &&
						analytics.getPlayerType() == PlayerController.PlayerType.GOMEDIA_EXOPLAYER_TYPE_AD)
				{
					// Event 0 is reported with the position on every tick while an ad plays.
					trackEvent(0, position);
					double skipOffset = 0.0;

					if (currentAdTracker != null)
					{
						// The tracker's skip offset is in seconds; for example, 5 s becomes 5000
						// ms.
						skipOffset = currentAdTracker.getSkipOffset() * 1000;
						skippable = currentAdTracker.isSkippable();
					}

					skipButton.setVisibility((skippable ? View.VISIBLE : View.GONE));

					long skipOffsetMillis = (long)skipOffset;

					if (position < skipOffsetMillis)
					{
						// Rounds to the nearest second: with a 5000 ms offset at position 1200,
						// (5000 - 1200 + 500) / 1000 = 4, giving "Skip Ad in 4 seconds".
						long seconds = (skipOffsetMillis - position + 500) / 1000;

						// With less than 500 ms left the count rounds to 0, and the previous text
						// is kept until the offset is reached.
						if (seconds > 0)
							skipButton.setText("Skip Ad in " + seconds + " seconds");
					}
					else
					{
						// From now on a click on the skip button is acted on.
						skipReady = true;

						skipButton.setText("Skip Ad");
						skipButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						                                                   R.drawable.ic_skip_next_white_36dp, 0);
					}
				}
			}
		});
	}

	private void exitTransition()
	{
		overridePendingTransition(R.anim.scale_up, R.anim.slide_out_from_right);
	}

	/**
	 * Returns false on devices whose model name contains "hudl"; elsewhere it follows the
	 * controller's usesNativeControls, so it needs a non-null controller.
	 */
	private boolean shouldUseImmersiveMode()
	{
		String model = Build.MODEL;

		boolean useImmersiveMode = true;

		if (null != model && !TextUtils.isEmpty(model))
		{
			// Immersive mode is not used on 'Hudl' devices.
			if (model.toLowerCase().contains("hudl"))
				useImmersiveMode = false;
		}
		return useImmersiveMode ? analytics.usesNativeControls() : false;
	}

	/**
	 * Removes any pending hide and shows the controls, which keeps them on screen for example
	 * while paused.
	 */
	private void cancelHideControls()
	{
		hideHandler.removeMessages(0);
		showControls();
	}

	/**
	 * Stops timers and loops and records the end of the session: for ads it sends close events 8
	 * and 9 unless the ad failed; for content it saves the position and pauses. It does not
	 * release the controller; onBackPressed, onAdFinished and onDestroy do that.
	 */
	private void releasePlayback()
	{
		hideBuffering();
		dismissErrorDialog();
		stopAnalyticsTimer();

		if ((null != analytics) && analytics.isPrepared())
		{
			if (analytics.getPlayerType() == PlayerController.PlayerType.GOMEDIA_EXOPLAYER_TYPE_AD)
			{
				if (!adError)
				{
					trackEvent(8, 0);
					trackEvent(9, 0);
				}
			}
			else
			{
				try
				{
					// After the content ended, 0 is stored so the next open starts from the
					// beginning.
					long position = (mediaEnded == false) ? analytics.getCurrentPosition() : 0L;
					MediaLog.logVerbose("Saving playback position = " + position +
					                    " hasMediaEnded = " + mediaEnded);
					savePosition(position);
					if (analytics.isPlaying())
						pausePlayback();
				}
				catch (IllegalStateException ise)
				{
					MediaLog.logException(ise);
				}
			}
		}
		// Ends every progress loop chain; startProgressLoop must be called again for updates to
		// resume, as onResume does.
		handler.removeCallbacksAndMessages(null);
		hideHandler.removeCallbacksAndMessages(null);
	}

	private void dismissErrorDialog()
	{
		if (null != errorDialog)
			errorDialog.dismiss();
	}

	private void hideBuffering()
	{
		if (null != progressBar)
		{
			if (progressBar.isShown())
				progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Each next* cursor returns null when its list was empty (no enumeration was created) or is
	 * used up.
	 */
	private AdTracker nextCustomTracker()
	{
		AdTracker tracker = null;

		if (null != customTrackerEnum && customTrackerEnum.hasMoreElements())
		{
			tracker = customTrackerEnum.nextElement();
		}
		return tracker;
	}

	private VastAdEntry nextVastEntry()
	{
		VastAdEntry entry = null;

		if (null != vastEntries && vastEntries.hasMoreElements())
		{
			entry = vastEntries.nextElement();
		}
		return entry;
	}

	private String nextMediaUrl()
	{
		String url = null;

		if (null != mediaUrlEnum && mediaUrlEnum.hasMoreElements())
		{
			url = mediaUrlEnum.nextElement();
		}
		return url;
	}

	private AdTracker nextAdTracker()
	{
		AdTracker tracker = null;

		if (null != adTrackerEnum && adTrackerEnum.hasMoreElements())
		{
			tracker = adTrackerEnum.nextElement();
		}
		return tracker;
	}

	/**
	 * Reads the position stored under contentId in "playback_settings", 0 if none; onCreate gives
	 * contentId a default, so content without an id shares that one key.
	 */
	private long loadSavedPosition()
	{
		long savedPosition = 0;
		SharedPreferences prefs = getSharedPreferences(
				"playback_settings", MODE_PRIVATE);
		if (prefs != null)
		{
			savedPosition = prefs.getLong(contentId, 0);
		}
		MediaLog.logDebug("Got save playback position: " + savedPosition);
		return savedPosition;
	}

	/**
	 * Ends the current ad: it releases its controller, advances all four cursors, and plays the
	 * next ad if another VAST entry exists. When none is left, or starting it throws, it switches
	 * the UI to content and either plays the content or, in ad-only mode, closes.
	 */
	private void onAdFinished(boolean error)
	{
		boolean adWasPlayed;
		Intent intent = null;

		if (!error)
		{
			// Event 7 is sent only when the ad ran to completion or was skipped, not when it
			// failed.
			trackEvent(7, 0);
			MediaLog.logMessage("Ad completed.");
		}

		// The result is set to OK only when a callback name was supplied. onBackPressed refuses to
		// close while canIgnoreContent is set and resultCode is not OK; closing after the last ad
		// below sets resultCode either way.
		if (canIgnoreContent && null != callbackFunctionName)
		{
			MediaLog.logDebug("Setting Result");
			intent = new Intent();
			intent.putExtra("callback_function_name", callbackFunctionName);
			setResult(RESULT_OK, intent);
			resultCode = RESULT_OK;
		}

		skipButton.setVisibility(View.GONE);
		skipReady = false;

		if (null != analytics)
		{
			// The listener is detached before the release, so the controller being released is not
			// left pointing at this activity.
			analytics.setListener(null);
			analyticsListener = null;
			analytics.release();
			analytics = null;
		}

		adUrl = nextMediaUrl();
		currentVastEntry = nextVastEntry();
		currentAdTracker = nextAdTracker();
		customTracker = nextCustomTracker();
		// Whether another ad plays depends on there being another VAST entry; the URL comes from
		// its own cursor and may be null if that cursor ran out first.
		adWasPlayed = (currentVastEntry != null);

		if (adWasPlayed)
		{
			MediaLog.logMessage("Next Ad: " + adUrl);
			try
			{
				// Cleared so that an earlier ad's failure does not force the switch to content
				// when the next ad starts.
				error = false;
				playUrl(PlayerController.PlayerType.GOMEDIA_EXOPLAYER_TYPE_AD, adUrl);
			}
			catch (Exception e)
			{
				error = true;
			}
		}
		else
		{
			adUrl = null;
			currentAdTracker = null;

			MediaLog.logNotice("No more Ads.");
			error = false;
		}

		// No further ad could be started: switch to content.
		if (!adWasPlayed || error)
		{
			String errorMessage = "";

			if (null != adBannerLayout)
			{
				adBannerLayout.setVisibility(View.GONE);
			}

			// Dropped so showControls, setImmersive and updateDurations no longer touch the ad
			// banner.
			adBannerLayout = null;
			isAd = false;

			if (adProgressBar != null)
			{
				adProgressBar.setVisibility(View.GONE);
			}

			// From here on, buffering uses the content spinner and progress goes to the content
			// seek bar.
			progressBar = contentProgressBar;

			if (null != adSeekBar)
				adSeekBar.setVisibility(View.GONE);
			if (null != contentSeekBar)
				contentSeekBar.setVisibility(View.VISIBLE);

			activeSeekBar = contentSeekBar;
			activeSeekBar.setOnSeekBarChangeListener(seekListener);

			if (!canIgnoreContent)
			{
				try
				{
					playUrl(PlayerController.PlayerType.GOMEDIA_EXOPLAYER_TYPE_CONTENT, contentUrl);
				}
				catch (Exception e)
				{
					error = true;
					errorMessage = e.getMessage();
					e.printStackTrace();
				}

				if (error)
				{
					onContentError(errorMessage);
				}
			}
			else
			{
				// Ad-only mode: the content is treated as done and resultCode is set to RESULT_OK
				// so onBackPressed passes its guard and closes.
				mediaEnded = true;
				resultCode = RESULT_OK;
				onBackPressed();
			}
		}
	}

	/**
	 * In ad-only mode with a callback name, it returns RESULT_CANCELED to the caller but sets
	 * resultCode to RESULT_OK so back is no longer blocked, then finishes; otherwise it shows the
	 * error dialog. A non-null message is also logged and reported, and the ping timer stops.
	 */
	private void onContentError(String message)
	{
		if (canIgnoreContent && (null != callbackFunctionName))
		{
			MediaLog.logDebug("Setting Result");
			Intent intent = new Intent();
			intent.putExtra("callback_function_name", callbackFunctionName);
			setResult(RESULT_CANCELED, intent);
			resultCode = RESULT_OK;
			finish();
		}
		else
		{
			String errorTitle = getResources().getString(R.string.error);
			String errorPlaybackMessage = getResources().getString(R.string.video_playback_error);

			showError(errorTitle, errorPlaybackMessage);
		}
		if (null != message)
		{
			String errorTitle = "Content Playback Error";

			MediaLog.logError(errorTitle);
			MediaAnalytics.reportError(this,
			                           baseUrl,
			                           contentId,
			                           visitorId,
			                           message);
			stopAnalyticsTimer();
			MediaLog.logError(message);
		}
	}

	/**
	 * Keys other than volume go to the default handling; a volume key is consumed (true) only when
	 * a headset receiver exists and no headset is connected, and otherwise returns false so the
	 * event is not consumed here.
	 */
	private boolean handleKeyEvent(int keyCode, KeyEvent event, boolean keyDown)
	{
		boolean result = false;

		// If Volume key, make sure headset is plugged in.
		if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN)
		{
			result = keyDown ? super.onKeyDown(keyCode, event) : super.onKeyUp(keyCode, event);
		}
		else
		{
			result = (headsetReceiver != null && !headsetReceiver.isHeadsetConnected());
		}
		return result;
	}

	/**
	 * Runs when the controller reports ready and on onRestart. It always clears buffering and
	 * updates the subtitle button, but when the controller already reports itself prepared it
	 * stops there; otherwise it resumes, seeks to the saved position, starts the progress loop and
	 * shows the controls.
	 */
	private void startPlayback()
	{
		buffering = false;

		hideBuffering();

		if (null == analytics)
			return;

		subtitlesAvailable = analytics.hasSubtitles();

		if (subtitlesAvailable)
		{
			if (null != subtitleButton)
				subtitleButton.setVisibility(View.VISIBLE);
		}

		if (analytics.isPrepared())
		{
			MediaLog.logDebug("Already prepared ... returning ...");
			return;
		}

		resumePlayback();

		if (analytics.canSeek())
			analytics.seekTo((int)loadSavedPosition());

		startProgressLoop();
		updateDurations();

		// Native controls mean the app's own controls are not used, so navigation is hidden only
		// when they are not native.
		boolean hideControls = !analytics.usesNativeControls();

		setImmersive(hideControls);

		if (hideControls)
		{
			showControls();
		}
		showControlsAndScheduleHide();

		playing = true;

		updatePlayPauseIcons(true);

		if (analytics.getPlayerType() == PlayerController.PlayerType.GOMEDIA_EXOPLAYER_TYPE_AD)
		{
			// Reports the creative start for the ad that just began.
			notifyEntryStarted();
		}
	}

	/**
	 * Hides the controls and banner and makes the window fullscreen with hidden navigation; it
	 * does nothing only when immersive mode is not wanted and hideNavigation is false.
	 */
	private void setImmersive(boolean hideNavigation)
	{
		if (!shouldUseImmersiveMode() && !hideNavigation)
			return;

		if (null != controlsLayout)
			controlsLayout.setVisibility(View.INVISIBLE);
		if (null != adBannerLayout)
			adBannerLayout.setVisibility(View.INVISIBLE);

		// The hide-navigation flag is set first and read back, so the OR below builds on it and on
		// any flags already present.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		int uiOptions = getWindow().getDecorView().getSystemUiVisibility();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

		getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	}

	private void createAnalyticsTask()
	{
		analyticsTask = new TimerTask()
		{
			@Override public void run()
			{
				sendAnalyticsPing();
			}
		};
	}

	/**
	 * Posts a runnable that calls updateProgress and reposts itself every 500 ms. Each call starts
	 * its own chain, and only removeCallbacksAndMessages on handler stops them.
	 */
	private void startProgressLoop()
	{
		Runnable progressRunnable = new Runnable()
		{
			@Override public void run()
			{
				updateProgress();

				handler.postAtTime(this, SystemClock.uptimeMillis() + 500);
			}
		};
		handler.postAtTime(progressRunnable, SystemClock.uptimeMillis() + 500);
	}

	/**
	 * Pausing also stops the analytics timer and keeps the controls on screen with no pending
	 * hide.
	 */
	private void pausePlayback()
	{
		if (null == analytics)
			return;

		analytics.pause();
		stopAnalyticsTimer();
		cancelHideControls();
	}

	/**
	 * The timer restarts only if the controller has analytics enabled; the controls are shown and
	 * their 5 s hide countdown restarts.
	 */
	private void resumePlayback()
	{
		if (null == analytics)
			return;

		analytics.resume();
		if (analytics.isAnalyticsEnabled())
			startAnalyticsTimer();
		showControlsAndScheduleHide();
	}

	/**
	 * Shows the controls and restarts the 5 s hide countdown, dropping any earlier pending hide.
	 */
	private void showControlsAndScheduleHide()
	{
		showControls();
		cancelHideControls();
		scheduleHideControls();
	}

	/**
	 * Writes the position under contentId with commit, which writes synchronously and returns
	 * whether it succeeded; it is also called from the timer thread.
	 */
	private void savePosition(long position)
	{
		SharedPreferences prefs = getSharedPreferences(
				"playback_settings", MODE_PRIVATE);
		if (prefs != null)
		{
			MediaLog.logDebug("Saving playback position = " + position);
			if (!prefs.edit().putLong(contentId, position).commit())
			{
				MediaLog.logWarning("Failed to save playback position.");
			}
		}
	}

	/**
	 * Runs on the Timer thread every 10 s. It builds the query "int_duration=10&bool_isApp=true",
	 * saves the current position so a later open resumes within about one period, and sends the
	 * ping only if a URL could be built.
	 */
	private synchronized void sendAnalyticsPing()
	{
		String params = String.format("int_duration=%d&bool_isApp=true", ANALYTICSPERIOD);
		String analyticsUrl = MediaAnalytics.buildUrl(baseUrl, contentId,
		                                              "CONTENT_PLAYBACK", params);

		if (analytics != null && analytics.isPrepared())
			savePosition(analytics.getCurrentPosition());

		if (analyticsUrl != null)
		{
			MediaLog.logInfo("Content Playback");
			MediaAnalytics.sendPing(ClearPlaybackActivity.this, analyticsUrl, visitorId);
		}
	}

	/**
	 * Forwards the event to the current ad's custom tracker; an ad whose slot is null gets
	 * nothing.
	 */
	private void dispatchCustomEvent(int event, long currentPosition)
	{
		if (null != customTracker)
			customTracker.trackEvent(event, currentPosition);
	}

	/**
	 * Reports a creative error for the current entry; it is called when an ad fails.
	 */
	private void notifyEntryFinished()
	{
		if (null != currentVastEntry && null != currentAdTracker)
			currentAdTracker.trackCreativeError(currentVastEntry.creative);
	}

	private void notifyEntryStarted()
	{
		if (null != currentVastEntry && null != currentAdTracker)
			currentAdTracker.trackCreativeStart(currentVastEntry.creative);
	}

	private void trackEvent(int event, long currentPosition)
	{
		if (null != currentAdTracker)
			currentAdTracker.trackEvent(event, currentPosition);
	}

	/**
	 * Makes one tracker from the first extension that has tracking events, with duration 0, and
	 * appends it (or null) to customTrackers.
	 */
	private void setupCustomTracking(VastCreative vastCreative)
	{
		AdTracker tracker = null;

		MediaLog.logDebug("Setting up Custom VAST Tracking");

		for (VastExtension extension : vastCreative.extensions)
		{
			Multimap<String, TrackingEvent> trackingEvents = extension.trackingEvents;

			if (null != trackingEvents)
			{
				tracker = new AdTracker(ClearPlaybackActivity.this, trackingEvents, 0, this.visitorId);
				break;
			}
		}

		if(null == customTrackers)
			customTrackers = new ArrayList<>();
		// A tracker is added even when no extension has tracking events, in which case the entry
		// is null. With the empty slot setupVast adds for an ad without extensions, this keeps one
		// slot per ad; nextCustomTracker can therefore return null for that ad.
		customTrackers.add(tracker);
	}

	/**
	 * Creates a new controller for one source, wires its callbacks to this activity and starts
	 * preparing the URL. For content with subtitle tracks it fills subtitleNames here, which stops
	 * showSubtitleDialog from filling it again.
	 */
	private void startSource(PlayerController.PlayerType type, PlayerController.ContentFormat format, String url)
	{
		analytics = new PlayerController(this);

		analytics.setPlayerType(type);
		analytics.setFormat(format);
		analytics.setLicenseUrl(this.licenseUrl);

		analyticsListener = new PlayerController.Listener()
		{
			@Override public void onReady()
			{
				startPlayback();
			}

			@Override public void onComplete()
			{
				adError = false;

				// isAd, not the player type, decides whether a completion moves on to the next ad
				// or closes the activity.
				if (isAd)
				{
					onAdFinished(false);
				}
				else
				{
					mediaEnded = true;
					onBackPressed();
				}
			}

			@Override public void onBuffering(int rendererIndex, int state)
			{
				markBuffering(rendererIndex, state);
			}

			@Override public void onError(String errorMessage)
			{
				MediaLog.logWarning("xxxxxxx  Playback ERROR: " + errorMessage + " xxxxxx");

				if (isAd)
				{
					notifyEntryFinished();
					adError = true;
					onAdFinished(true);
				}
				else
				{
					onContentError(errorMessage);
				}
			}
		};

		analytics.setListener(analyticsListener);

		if (type == PlayerController.PlayerType.GOMEDIA_EXOPLAYER_TYPE_CONTENT)
		{
			if (null != subtitleTracks && subtitleTracks.size() > 0)
			{
				subtitleNames.add("None");
				for (SubtitleTrack subtitleTrack : subtitleTracks)
				{
					subtitleNames.add(subtitleTrack.getLabel());
				}
			}
		}
		// The subtitle tracks are passed for ads as well as for content.
		analytics.prepare(url, subtitleTracks);

		// The view's built-in controller is turned off because this activity draws its own
		// controls.
		playerView.setUseController(false);
		playerView.setPlayer(analytics.getPlayer());
	}

	/**
	 * Picks the format from the URL: one containing ".mpd", such as ".../stream.mpd?t=1", plays as
	 * DASH; anything else, including null or empty, as MP4.
	 */
	private void playUrl(PlayerController.PlayerType playerType, String url)
	{
		PlayerController.ContentFormat format = PlayerController.ContentFormat.GOMEDIA_EXOPLAYER_CONTENT_FORMAT_MP4;

		if (url != null && !TextUtils.isEmpty(url))
		{
			if (url.contains(".mpd"))
				format = PlayerController.ContentFormat.GOMEDIA_EXOPLAYER_CONTENT_FORMAT_DASH;
		}
		startSource(playerType, format, url);
	}

	/**
	 * Starts the first source before binding the controls. If starting throws, it reports the
	 * error and returns, so the buttons and seek bars after that point stay unbound.
	 */
	private void bindViews()
	{
		adProgressBar   = findViewById(R.id.bufferingProgressBarForAd);
		contentProgressBar = findViewById(R.id.bufferingProgressBarForContent);
		progressBar = isAd ? adProgressBar : contentProgressBar;
		playerView = findViewById(R.id.exoplayer_view);
		if (playerView != null)
		{
			boolean error;
			String errorMessage;

			if (isAd)
			{
				try
				{
					error = false;
					errorMessage = "";
					playUrl(PlayerController.PlayerType.GOMEDIA_EXOPLAYER_TYPE_AD, adUrl);
				}
				catch (Exception e)
				{
					error = true;
					errorMessage = e.getMessage();
				}
			}
			else
			{
				try
				{
					error = false;
					errorMessage = "";
					playUrl(PlayerController.PlayerType.GOMEDIA_EXOPLAYER_TYPE_CONTENT, contentUrl);
				}
				catch (Exception e)
				{
					error = true;
					errorMessage = e.getMessage();
				}
			}
			if (error)
			{
				onContentError(errorMessage);
				return;
			}
		}
		showBuffering();
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
				new View.OnSystemUiVisibilityChangeListener()
				{
					@Override
					public void onSystemUiVisibilityChange(int visibility)
					{
						// When the system bars come back (the fullscreen flag is cleared), the
						// controls are shown again with a new 5 s hide countdown.
						if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
						{
							showControlsAndScheduleHide();
						}
					}
				});
		playPauseButton = findViewById(R.id.playpause_button);
		if (null != playPauseButton)
		{
			playPauseButton.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View view)
				{
					// The flag toggles even without a prepared controller, so the icon changes
					// although playback does not.
					playing = !playing;

					if (null != analytics && analytics.isPrepared())
					{
						if (playing)
						{
							resumePlayback();
							// Event 4 is sent on both resume and pause of an ad.
							if (analytics.getPlayerType() == PlayerController.PlayerType.GOMEDIA_EXOPLAYER_TYPE_AD)
								trackEvent(4, analytics.getCurrentPosition());
						}
						else
						{
							pausePlayback();
							if (analytics.getPlayerType() == PlayerController.PlayerType.GOMEDIA_EXOPLAYER_TYPE_AD)
								trackEvent(4, analytics.getCurrentPosition());
						}
					}
					updatePlayPauseIcons(playing);
				}
			});
		}
		skipButton = findViewById(R.id.skip_button);
		if (null != skipButton)
		{
			skipButton.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View view)
				{
					// Clicks before the skip offset is reached do nothing.
					if (skipReady)
					{
						MediaLog.logInfo("Sending Skip Tracking");
						trackEvent(6, 0);
						dispatchCustomEvent(6, 0);
						// Finishing through the normal path also sends event 7 and starts the next
						// ad or the content.
						onAdFinished(false);
					}
				}
			});
		}
		subtitleButton = findViewById(R.id.subtitle_button);
		if (null != subtitleButton)
		{
			subtitleButton.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View view)
				{
					showSubtitleDialog();
				}
			});
		}
		contentSeekBar = findViewById(R.id.seekbarForContent);
		adSeekBar = findViewById(R.id.seekbarForAd);
		activeSeekBar = isAd ? adSeekBar : contentSeekBar;
		if (activeSeekBar != null)
		{
			activeSeekBar.setVisibility(View.VISIBLE);
			activeSeekBar.setOnSeekBarChangeListener(seekListener);
		}
		currentPositionView = findViewById(R.id.current_position);
		totalDurationView = findViewById(R.id.total_duration);
		controlsLayout = findViewById(R.id.player_controls);
		if (null != controlsLayout)
		{
			// Controls start invisible until updateDurations or showControls reveals them.
			controlsLayout.setVisibility(View.INVISIBLE);
		}

		// The banner is only bound when starting with an ad; otherwise it stays null.
		if (isAd)
		{
			adBannerLayout = findViewById(R.id.ad_banner);
			if (null != adBannerLayout)
			{
				adBannerLayout.setVisibility(View.INVISIBLE);
				applyAdStyling(getResources().getConfiguration());
			}
		}
	}

	/**
	 * For each ad, takes the first non-empty media URL of every linear with details and one ad
	 * tracker per such linear, plus one custom tracker slot per ad. Enumerations are made only for
	 * lists that are not empty, while vastEntries covers every ad, including ones without a
	 * creative.
	 */
	private void setupVast(VastDocument vastDocument)
	{
		if (null != vastDocument &&
		    null != vastDocument.ads)
		{
			for (VastAdEntry entry : vastDocument.ads)
			{
				VastCreative vastCreative = entry.creative;

				if (null != vastCreative &&
				    null != vastCreative.linears)
				{
					for (VastLinear vastLinear : vastCreative.linears)
					{
						if (vastLinear.linearDetails != null)
						{
							if (null == mediaUrls)
								mediaUrls = new ArrayList<>();
							for (VastMediaFile vastMediaFile : vastLinear.linearDetails.mediaFiles)
							{
								if (vastMediaFile.url != null && !vastMediaFile.url.isEmpty())
								{
									mediaUrls.add(vastMediaFile.url);
									// Only the first usable media file of each linear is kept.
									break;
								}
							}
						}
						setupLinearTracking(vastLinear);
					}
				}
				if (vastCreative != null &&
				    vastCreative.extensions != null)
				{
					setupCustomTracking(vastCreative);
				}
				else
				{
					// An ad without extensions keeps an empty slot, so the custom tracker cursor
					// stays with its ad.
					if (null == customTrackers)
						customTrackers = new ArrayList<>();
					customTrackers.add(null);
				}
			}
			if (null != mediaUrls && mediaUrls.size() > 0)
			{
				mediaUrlEnum = Collections.enumeration(mediaUrls);
				adCount = mediaUrls.size();
			}
			if (null != adTrackers && adTrackers.size() > 0)
			{
				adTrackerEnum = Collections.enumeration(adTrackers);
			}
			if (null != customTrackers && customTrackers.size() > 0)
			{
				customTrackerEnum = Collections.enumeration(customTrackers);
			}
			vastEntries = Collections.enumeration(vastDocument.ads);
		}
	}

	/**
	 * Builds one ad tracker from the linear's duration, tracking events and skip settings; a
	 * linear without details adds nothing.
	 */
	private void setupLinearTracking(VastLinear vastLinear)
	{
		AdTracker adTracker = null;
		VastLinearDetails linearDetails = vastLinear.linearDetails;

		if (null == linearDetails)
			return;

		long duration = linearDetails.duration;
		Multimap<String,TrackingEvent> events = linearDetails.trackingEvents;

		MediaLog.logDebug("Setting up VAST Tracking: skippable = " +
		                  linearDetails.skippable +
		                  " SkipOffset = " + linearDetails.skipOffset);

		adTracker = new AdTracker(ClearPlaybackActivity.this,
		                          events,
		                          duration,
		                          this.visitorId,
		                          linearDetails.skippable,
		                          linearDetails.skipOffset);
		if (null == adTrackers)
			adTrackers = new ArrayList<>();
		adTrackers.add(adTracker);
		// skippable and skipReady are overwritten for each linear parsed, so after setup they
		// reflect the last linear in the document; updateProgress takes skippable from the tracker
		// of the ad currently playing.
		skippable = adTracker.isSkippable();
		skipReady = false;
	}

	/**
	 * Any buffering callback sets the flag and shows the spinner; only startPlayback clears it
	 * again.
	 */
	public void markBuffering(int rendererIndex, int state)
	{
		buffering = true;
		showBuffering();
	}

	@Override
	public void onBackPressed()
	{
		// While a portal ad is still running, back is refused; onAdFinished and onContentError set
		// resultCode to let it through.
		if (canIgnoreContent && resultCode != RESULT_OK)
		{
			MediaLog.logDebug("Returning since Portal Ad has not finished.");
			return;
		}
		releasePlayback();
		// releasePlayback does not release the controller itself, so it is released here before
		// leaving, and dropped so that onDestroy does not release it again.
		if (null != analytics)
		{
			analytics.release();
			analytics = null;
		}
		// Hides the player surface before the activity goes away.
		playerView.setVisibility(View.GONE);

		MediaLog.logDebug("Restoring locale to: " + originalLocale.getDisplayName()
		                  + " before closing");
		// Undoes the locale that onCreate applied from the portal language.
		MediaLog.restoreLocale(this, originalLocale);

		super.onBackPressed();
		// Runs after super.onBackPressed so the custom animation applies to this exit.
		exitTransition();
	}

	/**
	 * Restyles the banner, shows the icons for the new orientation and resets control visibility:
	 * visible with no hide while paused, and a new 5 s countdown while playing.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		applyAdStyling(newConfig);

		setImmersive(false);

		updatePlayPauseIcons(playing);

		if (!playing)
			cancelHideControls();
		else
			showControlsAndScheduleHide();
	}

	/**
	 * The order matters: the VAST cursors run first so a VAST URL replaces the ad_url extra,
	 * defaults fill missing ids, and bindViews runs last because it starts playback and needs
	 * every field set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear_playback);

		// The headset receiver and the volume-key handling both exist only when entitled.
		if (EntitlementChecker.isEntitled())
			headsetReceiver =  new HeadsetPlugReceiver(this);

		visitorId = getIntent().getStringExtra("visitor_id");

		adUrl = getIntent().getStringExtra("ad_url");
		skippable = getIntent().getBooleanExtra("ad_is_skippable", false);
		try
		{
			vastDocument = (VastDocument)getIntent().getSerializableExtra("vast");
		}
		catch (Exception ignored)
		{

		}
		if (null != vastDocument)
		{
			setupVast(vastDocument);
			// Advances every cursor to the first ad here; onAdFinished advances them for each
			// following ad.
			adUrl = nextMediaUrl();
			currentAdTracker = nextAdTracker();
			customTracker = nextCustomTracker();
			currentVastEntry = nextVastEntry();
			MediaLog.logInfo("Starting with Ad URL = " + adUrl +
				" (count = " + adCount + ")");
		}
		isAd = (adUrl != null);
		canIgnoreContent = getIntent().getBooleanExtra("can_ignore_content", false);
		callbackFunctionName = getIntent().getStringExtra("callback_function_name");
		contentUrl = getIntent().getStringExtra("content_url");
		contentId = getIntent().getStringExtra("content_id");
		baseUrl = getIntent().getStringExtra("base_url");
		portalLanguage = getIntent().getStringExtra("portal_language");
		licenseUrl = getIntent().getStringExtra("license_url");
		try
		{
			subtitleTracks = (ArrayList<SubtitleTrack>)getIntent().getSerializableExtra("subtitles");
		}
		catch (Exception ignored)
		{
			// no-op
		}
		
		isAd = adUrl != null;
		MediaLog.logInfo("Playing: " + contentUrl + (isAd ? ("; ad = " + adUrl) : ""));

		// Fallbacks for missing extras, so the position key, analytics URL and pings always have a
		// value.
		if (null == contentId)
			contentId = "CAP_CONTENT_ID_DEFAULT";
		if (null == baseUrl)
			baseUrl = "http://staging.portal.example";
		if (null == visitorId)
			visitorId = "12345678-0e53-4bbb-aa23-4f781579439b";

		originalLocale = MediaLog.getCurrentLocale(this);

		MediaLog.logDebug("Current Locale = " + originalLocale.getDisplayName());

		MediaLog.logDebug("Updating Locale based on language string");

		// Switches the locale to the portal language for this session; onBackPressed restores
		// originalLocale.
		MediaLog.applyLocale(this, portalLanguage);

		MediaLog.logDebug("--> Portal Language = " + portalLanguage);

		bindViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.playback, menu);
		return true;
	}

	/**
	 * Releases playback and the controller, then unregisters the headset receiver; onPause may
	 * already have unregistered it, and unregisterReceiver throws IllegalArgumentException in that
	 * case, which is only logged.
	 */
	@Override
	public void onDestroy()
	{
		releasePlayback();

		if (null != analytics)
			analytics.release();
		analytics = null;
		if (headsetReceiver != null)
		{
			headsetReceiver.release();
			try
			{
				this.unregisterReceiver(headsetReceiver);
			} catch (IllegalArgumentException iae) {
				MediaLog.logException(iae);
			}
			headsetReceiver = null;
		}
		super.onDestroy();
		exitTransition();
	}

	/**
	 * Only entitled users get the volume-key gating in handleKeyEvent.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (EntitlementChecker.isEntitled())
			return handleKeyEvent(keyCode, event, true);
		else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (EntitlementChecker.isEntitled())
			return handleKeyEvent(keyCode, event, false);
		else
			return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = super.onOptionsItemSelected(item);
		int id = item.getItemId();
		
		// The subtitles item and the home arrow are consumed here; any other item keeps the
		// superclass result.
		if (id == R.id.action_subtitles)
		{
			showSubtitleDialog();
			result = true;
		}
		else if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
			result = true;
		}

		return result;
	}

	/**
	 * Unregisters the receiver registered in onResume, then saves the position and pauses if the
	 * content is playing.
	 */
	@Override
	protected void onPause()
	{
		if (headsetReceiver != null)
		{
			this.unregisterReceiver(headsetReceiver);
			headsetReceiver.release();
		}

		super.onPause();
		if (analytics != null && analytics.isPlaying())
		{
			long position = analytics.getCurrentPosition();
			// A negative position is not saved, so the earlier saved position is kept.
			if (position >= 0)
				savePosition(position);
			pausePlayback();
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// After onStop has run releasePlayback, this repeats startPlayback, which returns early if
		// the controller is already prepared.
		startPlayback();
	}

	/**
	 * Registers for headset plug broadcasts, and with a prepared controller resumes playback and
	 * restarts the progress loop that releasePlayback stopped.
	 */
	@Override protected void onResume()
	{
		if (headsetReceiver != null)
		{
			IntentFilter filter = new IntentFilter("android.intent.action.HEADSET_PLUG");
			this.registerReceiver(headsetReceiver, filter);
		}

		super.onResume();

		if (null != analytics)
		{
			MediaLog.logDebug("onResume(): isPlaying = " + analytics.isPlaying());
		}

		if (null != analytics && analytics.isPrepared())
		{
			resumePlayback();
			startProgressLoop();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Saves the position and stops the loops and timer, but keeps the controller for
		// onRestart.
		releasePlayback();
	}

	/**
	 * Dialog with a spinner of subtitle names; OK dismisses it and passes the selected index and
	 * name to the listener.
	 */
	private class LanguageDialog extends Dialog
	{
		private ArrayList<String>     items = new ArrayList<>();
		private Context               context;
		private Spinner               spinner;
		private LanguageSelectionListener listener;
		private Button                okButton = null;

		public LanguageDialog(Context context, ArrayList<String> items, LanguageSelectionListener listener)
		{
			super(context);
			this.context = context;
			this.listener = listener;
			// The theme is set on the enclosing activity, not on this dialog.
			ClearPlaybackActivity.this.setTheme(R.style.AppThemeAlertDialog);
			// Copied, so later changes to the caller's list do not change the spinner.
			this.items = new ArrayList<>(items);
		}

		public void selectItem(int position)
		{
			// Does nothing before the first show, because the spinner is created in onCreate.
			if (null != spinner)
				spinner.setSelection(position, true);
		}

		@Override public void onCreate(Bundle savedState)
		{
			super.onCreate(savedState);
			setContentView(R.layout.spinner_dialog);

			spinner = findViewById(R.id.dialog_spinner);

			ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, items);
			spinner.setAdapter(adapter);
			okButton = findViewById(R.id.dialogOK);
			okButton.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					// The spinner's position lines up with items, because the adapter is built
					// from that same list.
					int index = spinner.getSelectedItemPosition();
					String language = items.get(index);

					dismiss();
					listener.onLanguageSelected(index, language);
				}
			});
		}
	}

	private interface LanguageSelectionListener
	{
		void onLanguageSelected(int position, String language);
	}
}
