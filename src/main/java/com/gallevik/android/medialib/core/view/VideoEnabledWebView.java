/*
 * Hosts a web portal in a WebView and lets the portal's JavaScript start native video playback.
 * Two bridge objects are registered by whichever load method runs first. Page calls to them are
 * posted to the main looper, where a pipe-delimited string or a JSON command is parsed into
 * content URL, id, visitor id, ad URL and licence URL. Those values go to a PlaybackTask, which
 * fetches and parses any ad document in the background and then launches one of two player
 * activities by class name, passing the values as intent extras. Only one task is tracked at a
 * time, and every new request cancels the previous one through cancelVastTask. Results reach the
 * page as javascript: URLs that call a function name the page supplied.
 */
package com.gallevik.android.medialib.core.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.firstgreatwestern.R;
import com.gallevik.android.medialib.core.EntitlementCallback;
import com.gallevik.android.medialib.core.EntitlementChecker;
import com.gallevik.android.medialib.core.HostResolver;
import com.gallevik.android.medialib.core.MediaLog;
import com.gallevik.android.medialib.core.MediaPortal;
import com.gallevik.android.medialib.core.SubtitleTrack;
import com.gallevik.android.medialib.core.vast.VastDocument;
import com.gallevik.android.medialib.core.vast.VastParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoEnabledWebView extends WebView {

    /**
     * Selects which player activity class onPostExecute launches.
     */
    private enum PlayerType {GOMEDIA_PLAYER_TYPE_EXO, GOMEDIA_PLAYER_TYPE_ACTIVE_CLOAK}

    /**
     * Set only when setWebChromeClient receives a VideoChromeClient, and used to leave the
     * fullscreen custom view on hide or on video end; null means those steps are skipped.
     */
    private VideoChromeClient chromeClient;
    /**
     * The constructor's context, which the activity inflating the view supplies. The callback
     * helpers cast it to Activity without a check, and setPortalLoading uses it only when it is a
     * MediaPortal.
     */
    private Context context = null;
    private HostResolver hostResolver = null;
    /**
     * Page that reloadIfWifi loads; it is null until setBaseURL is called.
     */
    private String baseUrl = null;
    /**
     * The single task in flight; every start path calls cancelVastTask before replacing it.
     */
    private PlaybackTask playbackTask = null;
    /**
     * Set by the setVisitorId command. When non-null it overrides the cookie value, but only in
     * handlePlay.
     */
    private String visitorId = null;
    /**
     * Host part of the value sent with setPortalBaseUrl. It is cleared on reload, so the reloaded
     * page must send it again.
     */
    private String portalUrl = null;
    private ArrayList<String> domains = null;
    /**
     * Guards against registering the bridges twice; removeJsInterfaces resets it so the next load
     * registers them again.
     */
    private boolean interfacesAdded = false;

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Exposes VideoEndBridge to page script as _VideoEnabledWebView and JsBridge as showMedia.
     * Every load override calls this first, so the bridges are in place before any content runs.
     */
    private void addJsInterfaces() {
        if (!interfacesAdded) {
            addJavascriptInterface(new VideoEndBridge(), "_VideoEnabledWebView");
            addJavascriptInterface(new JsBridge(), "showMedia");
            interfacesAdded = true;
        }
    }

    /**
     * Calls the page function on the UI thread by loading a javascript: URL. The boolean is passed
     * as a quoted string: for example, name onEnt with status true loads javascript:onEnt('true').
     * A null name makes the call a no-op.
     */
    private void invokeCallbackBool(final String callbackName, final boolean status) {
        if (callbackName == null)
            return;

        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoEnabledWebView.this.loadUrl("javascript:" + callbackName + "('" + status + "')");
            }
        });
    }

    /**
     * Same mechanism for a text result: name cb with message abc loads javascript:cb('abc') on the
     * UI thread. A null name sends nothing.
     */
    private void invokeCallbackString(final String callbackName, final String msg) {
        if (callbackName == null)
            return;

        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoEnabledWebView.this.loadUrl("javascript:" + callbackName + "('" + msg + "')");
            }
        });
    }

    /**
     * Shows or hides the portal's progress indicator. The change is posted to the UI thread, so
     * callers on any thread, including the entitlement callback, can use it.
     */
    private void setPortalLoading(final boolean loading) {
        MediaPortal portal = null;

        if (context != null && context instanceof MediaPortal) {
            try {
                portal = (MediaPortal) context;
            } catch (ClassCastException cce) {
                cce.printStackTrace();
            }
        }

        // A context that is not a MediaPortal has no progress UI, so the request is silently
        // dropped.
        if (portal == null) return;

        final MediaPortal target = portal;

        portal.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading)
                    target.showProgress();
                else target.hideProgress();
            }
        });
    }

    public class JsBridge {

        /**
         * Leaves any fullscreen custom view before finishing the host activity, so the chrome
         * client's hide logic runs while the view still exists.
         */
        private void closeActivity() {
            if (chromeClient != null) {
                chromeClient.onHideCustomView();
            }
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.finish();
            }
        }

        /**
         * Handles the play command, whose args hold a content object plus an optional ad object.
         * Missing optional content keys stay null. Present keys of the wrong type throw
         * JSONException, which executeCmd catches, and the command is then abandoned without a
         * callback.
         */
        private void handlePlay(JSONObject args) throws org.json.JSONException {
            if (args == null) return;
            String contentURL = null;
            String contentId = null;
            String contentTitle = null;
            String licenseUrl = null;
            boolean isDrm = false;
            ArrayList<SubtitleTrack> subtitles = null;
            // Default visitor id, taken from the visitor_id cookie for the base URL of the current
            // page.
            String visitorId = MediaLog.getCookie(MediaLog.getBaseUrl(VideoEnabledWebView.this.getUrl()), "visitor_id");

            JSONObject content = null;
            if (args != null && args.has("content"))
                content = (JSONObject) args.get("content");

            if (content != null) {
                if (content.has("contentUrl"))
                    contentURL = content.getString("contentUrl");

                if (content.has("id"))
                    contentId = content.getString("id");

                if (content.has("title"))
                    contentTitle = content.getString("title");

                // A drm value that is not a boolean falls back to false instead of abandoning the
                // command.
                if (content.has("drm")) {
                    try {
                        isDrm = content.getBoolean("drm");
                    } catch (Exception e) {
                        isDrm = false;
                    }
                }

                if (content.has("subtitles")) {
                    JSONArray subtitlesArray = content.getJSONArray("subtitles");
                    // The list is created only for a non-empty array, so an empty array gives null
                    // subtitles. Entries without a subtitleUrl are skipped.
                    if (subtitlesArray.length() > 0)
                        subtitles = new ArrayList<SubtitleTrack>();
                    for (int i = 0; i < subtitlesArray.length(); i++) {
                        JSONObject subtitlesObject = subtitlesArray.getJSONObject(i);
                        if (subtitlesObject != null) {
                            String subtitleTitle = null;
                            String subtitleUrl = null;
                            String subtitleLang = null;

                            if (subtitlesObject.has("description"))
                                subtitleTitle = subtitlesObject.getString("description");

                            if (subtitlesObject.has("subtitleUrl"))
                                subtitleUrl = subtitlesObject.getString("subtitleUrl");

                            if (subtitlesObject.has("lang"))
                                subtitleLang = subtitlesObject.getString("lang");

                            if (subtitleUrl != null) {
                                subtitles.add(new SubtitleTrack(subtitleTitle, subtitleUrl, subtitleLang));
                            }
                        }
                    }
                }

                // Only the wv entry is read. A licenseUrls object without it throws and abandons
                // the command.
                if (content.has("licenseUrls")) {
                    JSONObject licenseUrls = (JSONObject) content.get("licenseUrls");
                    licenseUrl = licenseUrls.getString("wv");
                }
            }

            // A visitor id set through setVisitorId takes precedence over the cookie.
            if (VideoEnabledWebView.this.visitorId != null) {
                visitorId = VideoEnabledWebView.this.visitorId;
            }

            String adVastUrl = null;
            // The ad object is optional, but when present it must contain vastUrl or the command
            // is abandoned.
            if (args != null && args.has("ad")) {
                JSONObject ad = (JSONObject) args.get("ad");
                adVastUrl = ad.getString("vastUrl");
            }

            // The previous task is cancelled even when the URL check below fails, so an invalid
            // play request also stops a pending launch.
            cancelVastTask();

            // The check is case-insensitive and looks anywhere in the URL. For example, a URL with
            // path /v.MP4?t=1 passes, while one ending in .webm shows the playback error.
            if (contentURL == null || (!contentURL.toLowerCase().contains(".mp4") &&
                    !contentURL.toLowerCase().contains(".m3u8") && !contentURL.toLowerCase().contains(".mpd"))) {
                MediaLog.showAlert(context, context.getResources().getString(R.string.error),
                        context.getResources().getString(R.string.video_playback_error));
            } else {
                // This is the only path that passes subtitles and a fifth, licence URL parameter.
                playbackTask = new PlaybackTask(context, isDrm, subtitles);
                playbackTask.execute(contentURL, contentId, visitorId, adVastUrl, licenseUrl);
            }
        }

        /**
         * Reloads only on WiFi. It clears portalUrl first, so getPortalUrl returns null until the
         * reloaded page sends setPortalBaseUrl again.
         */
        private void reloadIfWifi() {
            int connId = MediaLog.getConnectionType(VideoEnabledWebView.this.getContext());
            if (connId == ConnectivityManager.TYPE_WIFI) {
                portalUrl = null;
                VideoEnabledWebView.this.loadUrl(baseUrl);
            } else {
                MediaLog.info("Not reloading when there is no WiFi.");
            }
        }

        /**
         * Parses the string from playClear or playDrm. Without a pipe, the whole string is the
         * content URL.
         */
        private void startPlayback(String data, boolean drm) {
            String contentURL = data;
            String visitorID = null;
            String contentID = null;
            String adVastUrl = null;

            visitorID = MediaLog.getCookie(MediaLog.getBaseUrl(VideoEnabledWebView.this.getUrl()), "visitor_id");
            // Default content id used when the data has no pipe or an unhandled token count.
            contentID = "CAPMEDIA_CONTENT_ID";

            // Input may be "[vastUrl|][visitorId|]contentId|contentUrl"
            if (data.contains("|")) {
                // StringTokenizer drops empty tokens, so a||b counts as two tokens. For example,
                // ad|vis|id|url gives four tokens, mapped in that order. One token, or five or
                // more, falls to default and keeps the raw string as the content URL.
                StringTokenizer st = new StringTokenizer(data, "|");
                // Reached only when the data consists of separators alone, such as a single pipe;
                // the switch then leaves every default in place.
                if (st.countTokens() == 0)
                    MediaLog.error("No Tokens.");

                switch (st.countTokens()) {
                    case 2:
                        contentID = st.nextToken();
                        contentURL = st.nextToken();
                        break;
                    case 3:
                        visitorID = st.nextToken();
                        contentID = st.nextToken();
                        contentURL = st.nextToken();
                        break;
                    case 4:
                        adVastUrl = st.nextToken();
                        visitorID = st.nextToken();
                        contentID = st.nextToken();
                        contentURL = st.nextToken();
                        break;
                    default:
                        break;
                }
            }

            cancelVastTask();
            // No subtitles or licence URL are passed on this path.
            playbackTask = new PlaybackTask(context, drm);
            playbackTask.execute(contentURL, contentID, visitorID, adVastUrl);
        }

        /**
         * Fixed answer; nothing in this class depends on it.
         */
        @JavascriptInterface
        /**
         * Returns the DRM type supported by this framework.
         */ public String getDrmType() {
            return "hls";
        }

        /**
         * Accepts only data that ends exactly in lowercase mp4, so a URL followed by a query
         * string is rejected with the playback error. The page's base URL is stored before the
         * check.
         */
        @JavascriptInterface
        public void playClear(final String data) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MediaLog.info("clear Input String from F-E = " + data);
                    MediaLog.storeBaseUrl(context, MediaLog.getBaseUrl(VideoEnabledWebView.this.getUrl()));

                    if (data != null && data.endsWith("mp4"))
                        startPlayback(data, false);
                    else
                        MediaLog.showAlert(context, context.getResources().getString(R.string.error),
                                context.getResources().getString(R.string.video_playback_error));
                }
            });
        }

        /**
         * Requires data ending in m3u8. Because drm is true on this path, onPostExecute picks
         * GOMEDIA_PLAYER_TYPE_ACTIVE_CLOAK.
         */
        @JavascriptInterface
        public void playDrm(final String data) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MediaLog.info("playAC: Input String from F-E = " + data);
                    MediaLog.storeBaseUrl(context, MediaLog.getBaseUrl(VideoEnabledWebView.this.getUrl()));
                    if (data != null && data.endsWith("m3u8"))
                        startPlayback(data, true);
                    else
                        MediaLog.showAlert(context, context.getResources().getString(R.string.error),
                                context.getResources().getString(R.string.video_playback_error));
                }
            });
        }

        /**
         * Runs directly on the bridge thread; only the progress change and the callback are moved
         * to the UI thread. A URL containing .m3u8 is sent to EntitlementChecker. A URL containing
         * only .mpd is reported as entitled at once.
         */
        @JavascriptInterface
        public void checkDrm(final String url, final String callbackName) {
            MediaLog.trace("checkAC():");
            MediaLog.debug("Response Callback Function Name: " + callbackName);

            // Bad input is answered with false when a callback name exists. A null name means no
            // callback reaches the page.
            if (url == null || (!url.contains(".m3u8") && !url.contains(".mpd")) ||
                    callbackName == null || TextUtils.isEmpty(callbackName) || callbackName.equalsIgnoreCase("undefined")) {
                invokeCallbackBool(callbackName, false);
                MediaLog.error("Invalid parameters: url = " + url);
                return;
            }

            if (url.contains(".m3u8")) {
                setPortalLoading(true);
                // The progress indicator is hidden inside the callback, so it stays visible for as
                // long as the asynchronous check takes, whatever its outcome.
                EntitlementChecker.check(context, url, hostResolver, new EntitlementCallback() {
                    @Override
                    public void onResult(String targetUrl, boolean result) {
                        setPortalLoading(false);
                        invokeCallbackBool(callbackName, result);
                        MediaLog.info("Ent Status:= " + result);
                    }
                });
            } else {
                invokeCallbackBool(callbackName, true);
                MediaLog.info("Ent Status:= " + true);
            }
        }

        @JavascriptInterface
        public void reloadPortal() {
            MediaLog.info("showMedia reload()");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    reloadIfWifi();
                }
            });
        }

        @JavascriptInterface
        public void hide() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    closeActivity();
                }
            });
        }

        /**
         * Reports the fixed version string through the named callback; a null name sends nothing.
         */
        @JavascriptInterface
        public void getVersion(final String callbackName) {
            final String version = "2.0.7";
            MediaLog.trace("version(): " + version);
            invokeCallbackString(callbackName, version);
        }

        /**
         * One-argument form for pages that give no callback. Commands that reply, such as
         * getConfig, then send nothing back.
         */
        @JavascriptInterface
        public void executeCmd(String data) {
            executeCmd(data, null);
        }

        /**
         * Parses data as {"cmd": name, "args": object or array} and dispatches on the name,
         * ignoring case. Unknown names reply Command not supported. through the callback. Any
         * exception is only printed, so the page gets no reply.
         */
        @JavascriptInterface
        public void executeCmd(final String data, final String callbackName) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MediaLog.trace("----> cmd");
                    MediaLog.verbose("Input JSON String from F-E = " + data);
                    MediaLog.storeBaseUrl(context, MediaLog.getBaseUrl(VideoEnabledWebView.this.getUrl()));
                    // With null data, the playback error alert is shown, and no callback is sent.
                    if (data == null) {
                        MediaLog.showAlert(context, context.getResources().getString(R.string.error),
                                context.getResources().getString(R.string.video_playback_error));
                        return;
                    }

                    try {
                        JSONObject json = new JSONObject(data);
                        String cmd = null;
                        JSONObject args = null;
                        JSONArray argsArray = null;

                        if (json.has("cmd")) {
                            cmd = json.getString("cmd");
                            MediaLog.trace("" + cmd);
                        }

                        // An object goes to args and an array to argsArray. Any other type leaves
                        // both null, so commands that need arguments do nothing.
                        if (json.has("args")) {
                            Object argsobj = json.get("args");

                            if (argsobj instanceof org.json.JSONObject) {
                                args = (JSONObject) json.get("args");
                            } else if (argsobj instanceof org.json.JSONArray) {
                                argsArray = json.getJSONArray("args");
                            }

                            MediaLog.debug("Args = " + argsobj.toString());
                        }

                        // JSON without cmd is ignored, and no callback is sent.
                        if (cmd == null) return;
                        int i = 0;

                        if (cmd.equalsIgnoreCase("play")) {
                            handlePlay(args);
                        } else if (cmd.equalsIgnoreCase("playAd")) {
                            // Without a vastUrl this command does nothing and sends no callback.
                            if (args != null && args.has("vastUrl")) {
                                String adVastUrl = args.getString("vastUrl");

                                MediaLog.trace("Play Ad: " + adVastUrl);

                                cancelVastTask();
                                // canIgnoreContent marks the request as ad-only. The result comes
                                // back through callbackName, either from onPostExecute or through
                                // startActivityForResult.
                                playbackTask = new PlaybackTask(context, false, null, true, callbackName);
                                // Only the ad URL slot is filled. The null visitor id means
                                // openStream sends no cookie.
                                playbackTask.execute(null, null, null, adVastUrl);
                            }
                        } else if (cmd.equalsIgnoreCase("setVisitorId")) {
                            if (args != null && args.has("visitorId")) {
                                // This writes the outer field, which later handlePlay calls use.
                                visitorId = args.getString("visitorId");

                                MediaLog.trace(visitorId);
                            }
                        } else if (cmd.equalsIgnoreCase("setPortalBaseUrl")) {
                            if (args != null && args.has("portalBaseUrl")) {
                                portalUrl = args.getString("portalBaseUrl");

                                // Keeps only the host. For example, a value with host h and path
                                // /p becomes h, and a value that cannot be parsed is stored
                                // unchanged.
                                try {
                                    String host = (new URL(portalUrl)).getHost();
                                    portalUrl = host;
                                } catch (Exception e) {
                                    // Not a parseable URL: keep the value as given.
                                }

                                MediaLog.trace("Portal: " + portalUrl);
                            }
                        } else if (cmd.equalsIgnoreCase("hide")) {
                            closeActivity();
                        } else if (cmd.equalsIgnoreCase("reloadPortal")) {
                            reloadIfWifi();
                        } else if (cmd.equalsIgnoreCase("checkDrm")) {
                            JSONObject content = null;
                            if (args != null && args.has("content"))
                                content = (JSONObject) args.get("content");

                            if (content != null && content.has("contentUrl")) {
                                String contentURL = content.getString("contentUrl");
                            }
                        } else if (cmd.equalsIgnoreCase("getConfig")) {
                            // Returns the string from MediaLog.getConfig through the callback.
                            invokeCallbackString(callbackName, MediaLog.getConfig(context));
                        } else if (cmd.equalsIgnoreCase("addWebviewDomains")) {
                            MediaLog.debug("Add webview domains");

                            // The list is created on the first addWebviewDomains command, even if
                            // that command carries no array.
                            if (domains == null)
                                domains = new ArrayList<String>();

                            // Domains are added in order and duplicates are skipped. A non-string
                            // element throws, which stops the loop and sends no callback, but
                            // keeps the domains already added. The callback reports true only when
                            // an array was given.
                            if (argsArray != null) {
                                for (i = 0; i < argsArray.length(); i++) {
                                    String domain = (String) argsArray.get(i);
                                    if (domain != null && !domains.contains(domain)) {
                                        domains.add(domain);
                                        MediaLog.debug("Adding Domain: " + domain);
                                    }
                                }

                                invokeCallbackBool(callbackName, true);
                            }
                        } else {
                            invokeCallbackString(callbackName, "Command not supported.");
                        }
                    } catch (org.json.JSONException je) {
                        je.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Exposed as _VideoEnabledWebView so page script can end the fullscreen custom view when a
     * video finishes.
     */
    public class VideoEndBridge {
        @JavascriptInterface
        public void notifyVideoEnd() {
            // This code is not executed in the UI thread, so we must force that to happen
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (chromeClient != null) {
                        chromeClient.onHideCustomView();
                    }
                }
            });
        }
    }

    /**
     * Each load override registers the bridges before delegating, so content loaded through any
     * entry point can reach them.
     */
    @Override
    public void loadData(String data, String mimeType, String encoding) {
        addJsInterfaces();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        addJsInterfaces();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        addJsInterfaces();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        addJsInterfaces();
        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Enabling JavaScript here means any chrome client turns it on. A client that is not a
     * VideoChromeClient leaves the previously stored chromeClient in place.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        getSettings().setJavaScriptEnabled(true);

        if (client instanceof VideoChromeClient) {
            chromeClient = (VideoChromeClient) client;
        }

        super.setWebChromeClient(client);
    }

    /**
     * Execute it with the parameters in this order: content URL, content id, visitor id, ad URL,
     * and optionally licence URL. At least four are required, since doInBackground reads indices 0
     * to 3 unconditionally.
     */
    private class PlaybackTask extends AsyncTask<String, Integer, Boolean> {

        /**
         * Same object as the outer context at every construction site; the alerts in onPostExecute
         * use this one.
         */
        private Context context = null;
        private String contentUrl;
        private String contentId;
        private String visitorId;
        private String licenseUrl;
        private String vastUrl;
        private VastDocument vastDocument = null;
        private boolean drm;
        private ArrayList<SubtitleTrack> subtitles;
        private boolean canIgnoreContent;
        private String callbackName;

        public PlaybackTask(Context context, boolean drm) {
            this(context, drm, null);
        }

        public PlaybackTask(Context context, boolean drm, ArrayList<SubtitleTrack> subtitles) {
            this(context, drm, subtitles, false);
        }

        public PlaybackTask(Context context, boolean drm, ArrayList<SubtitleTrack> subtitles, boolean canIgnoreContent) {
            this(context, drm, subtitles, canIgnoreContent, null);
        }

        /**
         * The subtitle list is copied into a new ArrayList, so later changes to the caller's list
         * do not reach the launched intent.
         */
        public PlaybackTask(Context context, boolean drm, ArrayList<SubtitleTrack> subtitles, boolean canIgnoreContent, String callbackName) {
            this.context = context;
            this.drm = drm;
            if (subtitles != null)
                this.subtitles = new ArrayList<SubtitleTrack>(subtitles);
            this.canIgnoreContent = canIgnoreContent;
            this.callbackName = callbackName;
        }

        /**
         * Plain GET with a 15 second connect timeout and a 10 second read timeout. The visitor
         * cookie is attached when visitorId, assigned in doInBackground, is non-null. The caller
         * owns and must close the returned stream.
         */
        private InputStream openStream(String url) throws IOException {
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            if (visitorId != null) {
                conn.addRequestProperty("Cookie", "visitor_id=" + visitorId);
            }
            conn.connect();
            return conn.getInputStream();
        }

        /**
         * The finally block closes the stream even when parsing throws, and the exception
         * propagates to doInBackground.
         */
        private VastDocument fetchVast(String url) throws IOException {
            InputStream is = null;
            try {
                is = openStream(url);
                VastParser parser = new VastParser(is);
                return parser.parse();
            } finally {
                if (is != null) is.close();
            }
        }

        @Override
        protected void onPreExecute() {
            setPortalLoading(true);
        }

        /**
         * Always returns true. A failed ad fetch is logged and leaves vastDocument null, so
         * content playback still proceeds without an ad. Cancellation is checked only before the
         * fetch starts.
         */
        @Override
        protected Boolean doInBackground(String... urls) {
            contentUrl = urls[0];
            contentId = urls[1];
            visitorId = urls[2];
            vastUrl = urls[3];
            // Only handlePlay passes a fifth value, so licenseUrl is null on every other path.
            if (urls != null && urls.length > 4)
                licenseUrl = urls[4];
            MediaLog.info("URL: " + contentUrl);
            MediaLog.verbose("contentURL = " + contentUrl + " contentID = " + contentId + " visitorID = " + visitorId + " vastURL = " + vastUrl + " lic = " + licenseUrl);

            if (!isCancelled() && vastUrl != null && !vastUrl.isEmpty()) {
                try {
                    vastDocument = fetchVast(vastUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    MediaLog.exception("Msg = " + e.getMessage());
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            setPortalLoading(false);
            if (result == false)
                MediaLog.showAlert(context, getResources().getString(R.string.error),
                        getResources().getString(R.string.video_playback_error));
            else if (canIgnoreContent && vastDocument == null) {
                MediaLog.warn("Sending callback anyways.");
                invokeCallbackBool(callbackName, false);
            } else if (!isCancelled()) {
                // The GOMEDIA_PLAYER_TYPE_ACTIVE_CLOAK activity is chosen only for DRM content
                // whose URL contains .m3u8. For example, DRM content with an .mpd URL and all
                // clear content go to the other activity.
                PlayerType playerType = PlayerType.GOMEDIA_PLAYER_TYPE_EXO;
                if (this.drm && this.contentUrl != null && this.contentUrl.contains(".m3u8")) {
                    playerType = PlayerType.GOMEDIA_PLAYER_TYPE_ACTIVE_CLOAK;
                }
                MediaLog.debug("Player Type = " + playerType);
                boolean check = true;
                Intent intent = new Intent();
                String activityClassName = playerType == PlayerType.GOMEDIA_PLAYER_TYPE_ACTIVE_CLOAK ?
                        "com.gallevik.android.medialib.ac.PlaybackActivity" : "com.gallevik.android.medialib.exo.ClearPlaybackActivity";
                // The activity is named by string, so a class missing from the app surfaces as
                // ActivityNotFoundException below.
                intent.setClassName(VideoEnabledWebView.this.context, activityClassName);
                String extractedUrl = contentUrl != null ? MediaLog.getBaseUrl(contentUrl) : null;
                MediaLog.verbose("Base URL: " + extractedUrl);
                intent.putExtra("content_url", contentUrl);
                intent.putExtra("content_id", contentId);
                intent.putExtra("base_url", extractedUrl);
                intent.putExtra("visitor_id", visitorId);
                intent.putExtra("is_content_ske_protected", true);
                intent.putExtra("license_url", licenseUrl);
                // The ad extra is added only when an ad document was parsed.
                if (vastDocument != null) {
                    intent.putExtra("vast", vastDocument);
                }
                // Subtitles and the ad-only flag are sent only to non-DRM playback.
                if (!this.drm) {
                    intent.putExtra("subtitles", subtitles);
                    intent.putExtra("can_ignore_content", canIgnoreContent);
                }
                intent.putExtra("callback_function_name", callbackName);
                MediaLog.debug("Portal Language = " + MediaLog.getPortalLocale(VideoEnabledWebView.this.context).getLanguage());
                intent.putExtra("portal_language", MediaLog.getPortalLocale(VideoEnabledWebView.this.context).getLanguage());
                try {
                    // Ad-only playback started from an Activity uses startActivityForResult with
                    // request code 999, so the outcome returns to the host activity.
                    if (canIgnoreContent && VideoEnabledWebView.this.context instanceof Activity) {
                        MediaLog.debug("Starting Activity for result");
                        Activity activity = (Activity) VideoEnabledWebView.this.context;
                        activity.startActivityForResult(intent, 999);
                    } else {
                        VideoEnabledWebView.this.context.startActivity(intent);
                    }
                    // The slide transition is applied only when the context is an Activity.
                    if (VideoEnabledWebView.this.context instanceof Activity) {
                        ((Activity) VideoEnabledWebView.this.context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right);
                    }
                } catch (ActivityNotFoundException e) {
                    MediaLog.error("*** Activity Not Found:--> " + e.getMessage());
                    check = false;
                }

                // When no activity could be started, an ad-only request reports false to the page,
                // and a content request shows the unsupported format alert.
                if (check == false) {
                    if (canIgnoreContent) {
                        MediaLog.warn("Sending callback anyways.");
                        invokeCallbackBool(callbackName, false);
                    } else {
                        MediaLog.showAlert(context, getResources().getString(
                                R.string.error),
                                getResources().getString(R.string.video_format_not_supported));
                    }
                }
            }
        }
    }

    /**
     * Returns the host stored by setPortalBaseUrl, or the raw value when it could not be parsed.
     * It is null before that command and after reloadIfWifi.
     */
    public String getPortalUrl() {
        return this.portalUrl;
    }

    public void setHostResolver(HostResolver hostResolver) {
        this.hostResolver = hostResolver;
    }

    public void setBaseURL(String url) {
        baseUrl = url;
    }

    /**
     * cancel(true) may interrupt a blocking ad fetch. The field is cleared even when the task was
     * already cancelled, so the next start path begins from no task.
     */
    public void cancelVastTask() {
        if (playbackTask != null) {
            if (!playbackTask.isCancelled()) {
                playbackTask.cancel(true);
                MediaLog.notice("Cancelled Vast Task ..");
            }
            playbackTask = null;
        }
    }

    /**
     * Returns the live list, not a copy. It is null until the first addWebviewDomains command.
     */
    public ArrayList<String> getDomainsList() {
        return domains;
    }

    /**
     * Unregisters both bridges. The next call to any load method registers them again.
     */
    public void removeJsInterfaces() {
        if (interfacesAdded) {
            removeJavascriptInterface("_VideoEnabledWebView");
            removeJavascriptInterface("showMedia");
            interfacesAdded = false;
        }
    }
}
