/*
 * Builds analytics requests from one process-wide instance and hands them to a dispatcher. Every
 * report starts from createBaseParams, which fixes the command, service id, visitor id, session id
 * and a timestamp; it then adds command-specific pairs, turns the list into a query string with
 * QueryBuilder.build and passes it, with the timestamp at index 5, to
 * TrackingDispatcher.doCommand. setApplication must run before any tracking call, because the base
 * params, page URLs and device lookups read the context and package it sets. An activity page view
 * may first send a launch that starts a new session, and failures in tracking calls go to a
 * separate error reporter instead of being thrown.
 */
package com.alnonia.tracker;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class AlnoniaWebDissector {
    private Context appContext;
    private String appPackage;
    /**
     * Number of dot-separated segments in appPackage, e.g. 3 for com.example.app; buildActivityUrl
     * uses it to split a package outside the app into platform and path.
     */
    private int packageDepth;
    private GestureDetector gestureDetector;

    private boolean activityTrackingEnabled;
    private boolean locationEnabled;
    private String appVersion;
    private String serviceId;
    private String channel;

    /**
     * Page-level properties for the next page view only: sendPageView sends them and then clears
     * this list, which is the caller's own list when setCustomProperty supplied it.
     */
    private ArrayList<Pair<String, String>> customProperties = new ArrayList<>();
    private TrackingDispatcher dispatcher;
    private SessionState session;
    /**
     * Time of the last heartbeat in milliseconds; it starts at 0, and trackPageView starts a new
     * launch when an activity opens 30 s or more after it.
     */
    private long lastActivityTime;
    /**
     * Holds the directory part ending in "/" after buildActivityUrl, and the full activity URL
     * after trackPageView; buildPageUrl falls back to it when a fragment has no activity.
     */
    private String currentPageUrl;
    /**
     * Id of the latest activity page view, sent as pvid by trackHeartBeat; fragmentPageId plays
     * the same role for trackFragmentHeartBeat.
     */
    private String activityPageId;
    private String fragmentPageId;
    /**
     * Error reports go through this reporter rather than through the dispatcher.
     */
    private HttpReporter sender;

    /**
     * Creates the dispatcher, the session state and the diagnostics reporter once, for the single
     * instance.
     */
    private AlnoniaWebDissector() {
        new QueryBuilder();
        dispatcher = new TrackingDispatcher();
        session = new SessionState();
        sender = new HttpReporter("http://diag-wd.example/receivewddiag/gs.gif", false);
    }

    /**
     * InstanceHolder is initialized on the first call, and the JVM runs that class initialization
     * once even with concurrent callers, so every caller gets the same object.
     */
    public static AlnoniaWebDissector getInstance() {
        return InstanceHolder.instance;
    }

    private String buildActivityUrl(Activity activity) {

        String className = activity.getClass().getPackage().getName();
        String appPlatform = appPackage;
        String appPath = "";

        // A failure here, such as appPackage still being null before setApplication, is swallowed,
        // and the URL is built from whatever platform and path were set so far.
        try {
            if (!className.startsWith(appPackage)) {
                String s[] = className.split("\\.");

                if (s.length > packageDepth) {
                    appPlatform = "";
                    for (int i = 0; i < packageDepth; i++) {
                        // Dots go only between segments, so the last segment gets none.
                        if (i == packageDepth - 1) {
                            appPlatform = appPlatform + s[i];
                        } else {
                            appPlatform = appPlatform + s[i] + ".";
                        }
                    }
                    appPath = "";
                    for (int i = packageDepth; i < s.length; i++) {
                        appPath = appPath + "/" + s[i];
                    }
                } else {
                    appPlatform = className;
                    appPath = "";
                }
            } else {
                // The remainder starts with a dot, so split yields an empty first element, which
                // the loop skips by starting at 1.
                String s[] = className.substring(appPackage.length(), className.length()).split("\\.");
                appPath = "";

                for (int i = 1; i < s.length; i++) {
                    appPath = appPath + "/" + s[i];
                }
            }
        } catch (Exception e) {
        }

        currentPageUrl = "app://" + appPlatform + appPath + "/";
        return currentPageUrl + activity.getClass().getSimpleName();
    }

    /**
     * Joins the entries in insertion order as key=value, with & between them and no encoding, e.g.
     * utm_source=a then utm_medium=b gives utm_source=a&utm_medium=b. An empty map gives an empty
     * string.
     */
    private static String toQueryString(LinkedHashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entrys = params.entrySet();
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : entrys) {
            params.put("" + entry.getKey(), "" + entry.getValue());

            if (isFirst) {
                sb.append(entry.getKey()).append("=").append(entry.getValue());
                isFirst = false;
            } else {
                sb.append("&").append(entry.getKey()).append("=")
                        .append(entry.getValue());
            }
        }
        return sb.toString();
    }

    public void enableDebug(boolean debug) {
        this.dispatcher.debug = debug;
    }

    /**
     * trackECommerce measures the length of each URL here to decide whether to split an order into
     * several requests.
     */
    public void setUrls(String[] urls) {
        this.dispatcher.urls = urls;
    }

    /**
     * Reads the context and package, then channel, app version and service id from manifest
     * meta-data; the package's versionName is used when meta-data has no version. When meta-data
     * exists, a missing key overwrites the field with null, so call setChannel, setAppVersion and
     * setServiceId after this. Any failure is reported as "application" and keeps the fields read
     * so far.
     */
    public void setApplication(Application app) {
        ApplicationInfo appInfo;
        try {
            PackageManager packageManager = app.getPackageManager();
            appInfo = packageManager.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            appContext = app.getApplicationContext();
            appPackage = appContext.getPackageName();
            try {
                String s[] = appPackage.split("\\.");
                // For example, com.example.app gives 3.
                packageDepth = s.length;
            } catch (Exception e) {
            }
            if (appInfo.metaData != null) {
                channel = appInfo.metaData.getString("ALNONIA_Channel");
                appVersion = appInfo.metaData.getString("ALNONIA_AppVersion");
            }
            if (appVersion == null) {
                appVersion = app.getPackageManager().getPackageInfo(appPackage, 0).versionName;
            }
            if (appInfo.metaData != null) {
                serviceId = appInfo.metaData.getString("ALNONIA_ServiceId");
            }
        } catch (Exception e) {
            sendErrorReport("application", e);
        }
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Returns the encoded visitor id, the same value sent as gsuid and appended by appendGsuid.
     */
    public String getGsuid() {
        String gsuid = TrackingDispatcher.visitorId(appContext);
        return TrackingDispatcher.encode(gsuid);
    }

    public void enableCrashHandler() {
        new CrashHandler();
    }

    // Index 5 (gsltime) is read back by callers as the request timestamp.
    private ArrayList<Pair<String, String>> createBaseParams(String GSCommand) {
        // The order matters: gsver, gscmd, gssrvid, gsuid, gssid and gsltime sit at indexes 0 to
        // 5, so a pair inserted before gsltime would shift the timestamp that every sender reads.
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("gsver", "3.4.2.2"));
        params.add(new Pair<>("gscmd", GSCommand));
        params.add(new Pair<>("gssrvid", serviceId));
        params.add(new Pair<>("gsuid", "" + TrackingDispatcher.encode(TrackingDispatcher.visitorId(appContext))));
        // A session id is created here if no launch has set one yet, so every report carries a
        // gssid; sendLaunch replaces it with a fresh id before calling this.
        if (session.id == null || session.id.equals("")) {
            session.id = TrackingDispatcher.createId();
        }
        params.add(new Pair<>("gssid", "" + session.id));
        params.add(new Pair<>("gsltime", "" + System.currentTimeMillis()));
        // Raw UTC offset in whole hours, without daylight saving and rounded: UTC+8 gives
        // 28,800,000 / 3,600,000 = 8, and UTC+5:30 gives 5.5, which rounds to 6.
        params.add(new Pair<>("gstmzone", "" + Math.round(TimeZone.getDefault().getRawOffset() / 3.6E06)));
        // Five random characters, so two requests that are otherwise identical usually still
        // differ.
        params.add(new Pair<>("rd", TrackingDispatcher.randomString(5)));
        return params;
    }

    /**
     * Folds the list into a single pair under key, with each entry as first, separator, second and
     * entries joined by delimiter; [(a,1),(b,2)] with "|" and ":" gives a:1|b:2. A null or empty
     * list adds nothing. isFirst becomes true after the first entry, which is what keeps the
     * delimiter off the front.
     */
    private static ArrayList<Pair<String, String>> appendPairs(ArrayList<Pair<String, String>> source, ArrayList<Pair<String, String>> customProperties, String key, String delimiter, String separator) {
        if (customProperties != null && customProperties.size() > 0) {
            StringBuilder value = new StringBuilder();
            boolean isFirst = false;
            for (Pair<String, String> pair : customProperties) {
                if (!isFirst) {
                    isFirst = true;
                } else {
                    value.append(delimiter);
                }
                value.append(pair.first).append(separator).append(pair.second);
            }
            source.add(new Pair<>(key, value.toString()));
        }
        return source;
    }

    /**
     * Sends a "launch" report with app, OS, device, identifier, locale, carrier, connection,
     * screen and referrer details. Device facts are cached in TrackingDispatcher's static fields
     * after the first lookup. It then sends location if enabled, plus a junction point; any
     * exception skips the remaining steps and is reported as "launch".
     */
    private void sendLaunch(Activity activity, String referrer, String referrerSchemeParams) {
        try {
            // This must come before createBaseParams, so the launch and every later report carry
            // the new session id.
            session.id = TrackingDispatcher.createId();
            ArrayList<Pair<String, String>> params = createBaseParams("launch");
            params.add(new Pair<>("gsmappver", appVersion));
            params.add(new Pair<>("gschannel", channel));
            params.add(new Pair<>("gsmplat", "Android"));
            if (TrackingDispatcher.osVersion == null) {
                TrackingDispatcher.osVersion = Build.VERSION.RELEASE;
            }
            params.add(new Pair<>("gsmver", TrackingDispatcher.osVersion));
            if (TrackingDispatcher.manufacturer == null) {
                TrackingDispatcher.manufacturer = Build.MANUFACTURER;
            }
            params.add(new Pair<>("gsmmanu", TrackingDispatcher.manufacturer));
            if (TrackingDispatcher.deviceModel == null) {
                TrackingDispatcher.deviceModel = Build.MODEL;
            }
            params.add(new Pair<>("gsmname", TrackingDispatcher.deviceModel));
            Pair<String, String> macPair = TrackingDispatcher.macAddresses();
            params.add(new Pair<>("gsmac", TrackingDispatcher.encode(macPair.first)));
            params.add(new Pair<>("gsmac1", TrackingDispatcher.encode(macPair.second)));
            if (TrackingDispatcher.androidId == null) {
                TrackingDispatcher.androidId = Settings.System.getString(appContext.getContentResolver(), "android_id");
            }
            params.add(new Pair<>("gsaid", TrackingDispatcher.encode(TrackingDispatcher.androidId)));

            // The advertising id is fetched on a background thread
            if (TrackingDispatcher.advertisingId == null) {
                new AdvertisingIdFetcher(appContext).start();
            }
            // The fetch is not awaited, so this reads whatever advertising id is cached at this
            // moment.
            params.add(new Pair<>("gsaaid", TrackingDispatcher.encode(TrackingDispatcher.advertisingId)));

            Locale locale = Locale.getDefault();
            params.add(new Pair<>("gsmlocale", locale.getLanguage() + "_" + locale.getCountry()));

            if (TrackingDispatcher.carrierName == null) {
                TrackingDispatcher.carrierName = ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
            }
            params.add(new Pair<>("gsmsp", TrackingDispatcher.carrierName));

            String connectionType;
            ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Maps the active network to none, wifi, ethernet, 2g, 3g, 4g or unknown; a mobile
            // subtype not listed stays unknown. For example, mobile with LTE gives 4g, and mobile
            // with HSPA gives 3g.
            if (networkInfo == null) {
                connectionType = "none";
            } else {
                String connectionName = networkInfo.getTypeName().toLowerCase(Locale.US);
                if (connectionName.equals("wifi")) {
                    connectionType = "wifi";
                } else if (connectionName.equals("ethernet")) {
                    connectionType = "ethernet";
                } else if (connectionName.equals("mobile") || connectionName.equals("cellular")) {
                    connectionType = "unknown";
                    String subName = networkInfo.getSubtypeName().toLowerCase(Locale.US);
                    if (subName.equals("gsm") || subName.equals("gprs") || subName.equals("edge")) {
                        connectionType = "2g";
                    } else if (subName.startsWith("cdma") || subName.equals("umts") || subName.equals("1xrtt") ||
                            subName.equals("ehrpd") || subName.equals("hsupa") || subName.equals("hsdpa") || subName.equals("hspa")) {
                        connectionType = "3g";
                    } else if (subName.equals("lte") || subName.equals("umb") || subName.equals("hspa+")) {
                        connectionType = "4g";
                    }
                } else {
                    connectionType = "unknown";
                }
            }
            params.add(new Pair<>("gsmconn", connectionType));

            params.add(new Pair<>("gsscr", TrackingDispatcher.screenSize(appContext)));
            params.add(new Pair<>("gsourl", referrer));
            params.add(new Pair<>("gsonotiparam", referrerSchemeParams));

            String baseUrl = QueryBuilder.build(params);
            dispatcher.doCommand(baseUrl, Long.valueOf(params.get(5).second));

            // Location follows the launch, and only after enableLocation(true).
            if (this.locationEnabled) {
                trackLocation(activity);
            }
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Sends the encoded subscriber id as junction type 3; trackJunctionPoint skips a null
            // or empty id. An exception here arises after the launch request has already been
            // dispatched.
            trackJunctionPoint(TrackingDispatcher.encode(telephonyManager.getSubscriberId()), 3);
        } catch (Exception e) {
            sendErrorReport("launch", e);
        }
    }

    /**
     * Sends an "spv" report. With appendReferrer, the page URL gets a query built from the utm_
     * pairs of launchUrl merged with those of the stored referrer source, and both the tag and the
     * launch URL's refurl are sent as gsref. Page custom properties go out once and are then
     * cleared.
     */
    private void sendPageView(String pageURL, String pageId, String launchUrl, String launchPageTitle, boolean appendReferrer) {
        ArrayList<Pair<String, String>> params = createBaseParams("spv");

        if (appendReferrer) {
            // 设置referrer，参考的是之前返回的，并拼接本次进入的参数
            String referrerCookie = TrackingDispatcher.referrerSource(appContext);
            // Stored values overwrite equal keys but keep the launch URL's key order. For example,
            // launch data ending ?utm_source=a&refurl=b%2Fc with a stored utm_source=z gives
            // pageURL?utm_source=z and a gsref of b/c. With no utm_ pairs, the URL just ends in
            // "?".
            Pair<LinkedHashMap<String, String>, String> refSrcResult = parseReferrer(launchUrl);
            LinkedHashMap<String, String> refSrcParamsMap = refSrcResult.first;

            Pair<LinkedHashMap<String, String>, String> refSrcResult1 = parseReferrer(referrerCookie);
            LinkedHashMap<String, String> refSrcParamsMap1 = refSrcResult1.first;
            Set<Map.Entry<String, String>> entrys = refSrcParamsMap1.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                refSrcParamsMap.put("" + entry.getKey(), "" + entry.getValue());
            }

            String newPageUrl = pageURL + "?" + toQueryString(refSrcParamsMap);
            params.add(new Pair<>("gsref", launchPageTitle));
            params.add(new Pair<>("gsref", refSrcResult.second));
            params.add(new Pair<>("gsurl", newPageUrl));
        } else {
            params.add(new Pair<>("gsurl", pageURL));
        }
        params.add(new Pair<>("pvid", pageId));
        // Page properties use "::" and "||", unlike event properties, which use ":" and "|".
        params = appendPairs(params, customProperties, "gscp", "||", "::");
        customProperties.clear();
        String baseUrl = QueryBuilder.build(params);
        dispatcher.doCommand(baseUrl, Long.valueOf(params.get(5).second));
    }

    /**
     * Splits the text after the first "?" (or the whole string if there is none) on "&". utm_
     * pairs go into the map in order, and a pair without "=" maps to an empty value. The last
     * refurl= value is URL-decoded and returned second. A null input gives an empty map and null.
     */
    private static Pair<LinkedHashMap<String, String>, String> parseReferrer(String launchUrl) {
        LinkedHashMap<String, String> RefSrcParamsMap = new LinkedHashMap<>();
        String urlQueryString;
        String refUrl = null;
        if (launchUrl == null) {
            urlQueryString = null;
        } else {
            String[] parts = launchUrl.substring(launchUrl.indexOf("?") + 1, launchUrl.length()).split("&");
            for (String part : parts) {
                if (part.startsWith("utm_")) {
                    String[] utmPair = part.split("=");
                    RefSrcParamsMap.put(utmPair[0], utmPair.length > 1 ? utmPair[1] : "");
                } else if (part.startsWith("refurl=")) {
                    refUrl = Uri.decode(part.substring(7, part.length()));
                }
            }
            urlQueryString = refUrl;
        }
        return new Pair<>(RefSrcParamsMap, urlQueryString);
    }

    private String buildPageUrl(String viewName, Activity activity) {
        String pageUrl = null;
        if (activity == null) {
            pageUrl = currentPageUrl;
        } else {
            pageUrl = buildActivityUrl(activity);
        }
        if (pageUrl != null) {
            return pageUrl + "/" + viewName;
        } else {
            return viewName;
        }
    }

    private String buildFragmentUrl(Fragment fragment) {
        // A null fragment gives an empty page URL instead of an error.
        if (fragment == null) {
            return "";
        }
        return buildPageUrl(fragment.getClass().getSimpleName(), fragment.getActivity());
    }

    /**
     * Same as the platform Fragment overload, for support-library fragments.
     */
    private String buildFragmentUrl(android.support.v4.app.Fragment fragment) {
        if (fragment == null) {
            return "";
        }
        return buildPageUrl(fragment.getClass().getSimpleName(), fragment.getActivity());
    }

    /*package*/ void sendMouseClick(MotionEvent event, Activity activity, String type) {
        // Sends an "mc" report with the touch point rounded to whole pixels, the screen size, the
        // activity URL and the click type. A failure is dropped without an error report.
        try {
            ArrayList<Pair<String, String>> params = createBaseParams("mc");
            params.add(new Pair<>("gsmcoffsetx", "" + Math.round(event.getX())));
            params.add(new Pair<>("gsmcoffsety", "" + Math.round(event.getY())));
            params.add(new Pair<>("gsscr", TrackingDispatcher.screenSize(appContext)));
            params.add(new Pair<>("gsorurl", buildActivityUrl(activity)));
            params.add(new Pair<>("gsact", type));
            String baseUrl = QueryBuilder.build(params);
            dispatcher.doCommand(baseUrl, Long.valueOf(params.get(5).second));
        } catch (Exception e) {
        }
    }

    /**
     * Sends an "ev" report. The caller's property list is joined under eparams and is not cleared.
     */
    private void sendEvent(String pageURL, String category, String action, String label, int value, ArrayList<Pair<String, String>> customProperties) {
        ArrayList<Pair<String, String>> params = createBaseParams("ev");
        params.add(new Pair<>("gsourl", pageURL));
        params.add(new Pair<>("eca", category));
        params.add(new Pair<>("eac", action));
        params.add(new Pair<>("ela", label));
        params.add(new Pair<>("eva", String.valueOf(value)));
        params = appendPairs(params, customProperties, "eparams", "|", ":");
        String baseUrl = QueryBuilder.build(params);
        dispatcher.doCommand(baseUrl, Long.valueOf(params.get(5).second));
    }

    static final class InstanceHolder {
        /**
         * Built the first time getInstance touches this class.
         */
        private static final AlnoniaWebDissector instance = new AlnoniaWebDissector();
    }

    /*package*/ void sendErrorReport(String method, Exception exc) {
        // Reports a tracker failure through sender, with the method tag, the exception class and
        // message, and the stack frames joined as a|b|. If building that report fails, a minimal
        // report with only the tag and "trackDiagnosticsDataError" is tried; if that fails too,
        // nothing happens, so this never throws an Exception.
        try {
            ArrayList<Pair<String, String>> params = createBaseParams("err");
            params.add(new Pair<>("gserrt", method));
            params.add(new Pair<>("gsname", exc.getClass().getName()));
            params.add(new Pair<>("gsmess", exc.getMessage()));
            StackTraceElement[] stacks = exc.getStackTrace();
            StringBuilder traceInfo = new StringBuilder("");
            for (StackTraceElement stack : stacks) {
                traceInfo.append(stack.toString()).append("|");
            }
            params.add(new Pair<>("gsst", traceInfo.toString()));
            String baseUrl = QueryBuilder.build(params);
            sender.enqueue(baseUrl, Long.valueOf(params.get(5).second));
        } catch (Exception reportError) {
            try {
                ArrayList<Pair<String, String>> paramsReport = createBaseParams("err");
                paramsReport.add(new Pair<>("gserrt", method));
                paramsReport.add(new Pair<>("gsname", "trackDiagnosticsDataError"));
                String baseUrlReport = QueryBuilder.build(paramsReport);
                sender.enqueue(baseUrlReport, Long.valueOf(paramsReport.get(5).second));
            } catch (Exception ignored) {
            }
        }
    }

    /*package*/ void sendException(String pageURL, Exception exc, int isHandled) {
        // Sends an "ex" report with the page URL, the exception details, the app package and the
        // handled flag (the trackException overloads pass 1). Stack frames are joined as in
        // sendErrorReport.
        ArrayList<Pair<String, String>> params = createBaseParams("ex");
        params.add(new Pair<>("gsurl", pageURL));
        params.add(new Pair<>("gsname", exc.getClass().getName()));
        params.add(new Pair<>("gsmess", exc.getMessage()));
        params.add(new Pair<>("gspkg", appPackage));
        params.add(new Pair<>("gsih", String.valueOf(isHandled)));
        StackTraceElement[] stacks = exc.getStackTrace();
        StringBuilder traceInfo = new StringBuilder("");
        for (StackTraceElement stack : stacks) {
            traceInfo.append(stack.toString()).append("|");
        }
        params.add(new Pair<>("gsst", traceInfo.toString()));
        String baseUrl = QueryBuilder.build(params);
        dispatcher.doCommand(baseUrl, Long.valueOf(params.get(5).second));
    }

    /**
     * Inserts _gscu_ with the encoded visitor id before any "#" fragment, and uses & when the URL
     * already contains "?". For example, page?a=1#top becomes page?a=1&_gscu_=ID#top.
     */
    public String appendGsuid(String url) {
        boolean hasQuestion = url.contains("?");
        int hashIndex = url.indexOf("#");
        String startURL = "?";
        if (hasQuestion) {
            startURL = "&";
        }

        String endURL = "";
        if (hashIndex != -1) {
            endURL = url.substring(hashIndex, url.length());
            url = url.substring(0, hashIndex);
        }

        String defParam = "_gscu_=" + TrackingDispatcher.encode(TrackingDispatcher.visitorId(appContext));
        return url + startURL + defParam + endURL;
    }

    public void enableActivityTracking(Application app) {
        // Callbacks are registered once; later calls are ignored, even with another Application.
        if (!this.activityTrackingEnabled) {
            app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            this.activityTrackingEnabled = true;
        }
    }

    /**
     * Sends an "hb" report for the latest fragment page view and records the time, which
     * trackPageView compares with its 30 s limit.
     */
    public void trackFragmentHeartBeat() {
        try {
            ArrayList<Pair<String, String>> params = createBaseParams("hb");
            lastActivityTime = System.currentTimeMillis();
            params.add(new Pair<>("pvid", fragmentPageId));
            String baseUrl = QueryBuilder.build(params);
            dispatcher.doCommand(baseUrl, Long.valueOf(params.get(5).second));
        } catch (Exception e) {
            sendErrorReport("hbFragment", e);
        }
    }

    /**
     * Same as trackFragmentHeartBeat, but tied to the latest activity page view.
     */
    public void trackHeartBeat() {
        try {
            ArrayList<Pair<String, String>> params = createBaseParams("hb");
            lastActivityTime = System.currentTimeMillis();
            params.add(new Pair<>("pvid", activityPageId));
            String baseUrl = QueryBuilder.build(params);
            dispatcher.doCommand(baseUrl, Long.valueOf(params.get(5).second));
        } catch (Exception e) {
            sendErrorReport("hbActivity", e);
        }
    }

    public void enableLocation(boolean enabled) {
        this.locationEnabled = enabled;
    }

    public void setChannel(String c){
        this.channel = c;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Must run before trackMouseClick; until then gestureDetector is null, and trackMouseClick
     * swallows the resulting exception, so clicks are lost.
     */
    public void enableMouseClick(Activity activity) {
        gestureDetector = new GestureDetector(activity, new MouseClickListener(activity));
    }

    public void trackMouseClick(MotionEvent motionEvent) {
        try {
            gestureDetector.onTouchEvent(motionEvent);
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the reference itself; the next page view sends these properties and then clears this
     * same list.
     */
    public void setCustomProperty(ArrayList<Pair<String, String>> customProperties){
        this.customProperties = customProperties;
    }

    public void trackEvent(Activity activityView, String category, String action, String label, int value, ArrayList<Pair<String, String>> customProperties) {
        try {
            // With no activity, the event is sent with an empty page URL.
            if (activityView == null) {
                this.sendEvent("", category, action, label, value, customProperties);
            } else {
                sendEvent(buildActivityUrl(activityView), category, action, label, value, customProperties);
            }
        } catch (Exception e) {
            sendErrorReport("evActivity", e);
        }
    }

    public void trackEvent(Fragment fragmentView, String category, String action, String label, int value, ArrayList<Pair<String, String>> customProperties) {
        try {
            sendEvent(buildFragmentUrl(fragmentView), category, action, label, value, customProperties);
        } catch (Exception e) {
            sendErrorReport("evFragment", e);
        }
    }

    public void trackEvent(android.support.v4.app.Fragment fragmentView, String category, String action, String label, int value, ArrayList<Pair<String, String>> customProperties) {
        try {
            sendEvent(buildFragmentUrl(fragmentView), category, action, label, value, customProperties);
        } catch (Exception e) {
            sendErrorReport("evV4Fragment", e);
        }
    }

    public void trackException(Exception exc, Activity activityView) {
        try {
            // Caught exceptions are reported as handled (flag 1); a null activity gives an empty
            // page URL.
            if (activityView == null) {
                this.sendException("", exc, 1);
            } else {
                sendException(buildActivityUrl(activityView), exc, 1);
            }
        } catch (Exception e) {
            sendErrorReport("exActivity", e);
        }
    }

    public void trackException(Exception exc, Fragment fragmentView) {
        try {
            sendException(buildFragmentUrl(fragmentView), exc, 1);
        } catch (Exception e) {
            sendErrorReport("exFragment", e);
        }
    }

    public void trackException(Exception exc, android.support.v4.app.Fragment fragmentView) {
        try {
            sendException(buildFragmentUrl(fragmentView), exc, 1);
        } catch (Exception e) {
            sendErrorReport("exV4Fragment", e);
        }
    }

    /**
     * Decides whether this view starts a launch: an _alnoniaTag extra wins, then an Intent with a
     * scheme, then a gap of 30 s or more since the last heartbeat. Any launch also makes the page
     * view carry referrer data. A new activity page id is then created for this view and its later
     * heartbeats.
     */
    public void trackPageView(Activity activityView) {
        try {
            currentPageUrl = buildActivityUrl(activityView);
            Intent intent = activityView.getIntent();
            String _alnoniaTag = intent.getStringExtra("_alnoniaTag");
            boolean appendReferrer = false;
            String launchUrl = null;
            if (_alnoniaTag != null) {
                sendLaunch(activityView, null, _alnoniaTag);
                appendReferrer = true;
                // Removing the extra stops the same Intent from starting another launch when the
                // activity is tracked again.
                intent.removeExtra("_alnoniaTag");
            } else {
                // With a scheme, the Intent's whole data string becomes the launch URL that is
                // parsed for utm_ and refurl values.
                if (intent.getScheme() != null) {
                    launchUrl = intent.getDataString();
                    appendReferrer = true;
                    sendLaunch(activityView, launchUrl, null);
                } else if (System.currentTimeMillis() - lastActivityTime >= 30 * 1000) { // 启动时间距离上次已过30s，发起新会话
                    sendLaunch(activityView, null, null);
                    appendReferrer = true;
                }
            }
            // Created after any launch, so heartbeats refer to this new view.
            activityPageId = TrackingDispatcher.createId();
            sendPageView(currentPageUrl, activityPageId, launchUrl, _alnoniaTag, appendReferrer);
        } catch (Exception e) {
            sendErrorReport("spvActivity", e);
        }
    }

    public void trackPageView(Fragment fragmentView) {
        try {
            // Fragment views never launch or carry referrer data; they only replace
            // fragmentPageId.
            fragmentPageId = TrackingDispatcher.createId();
            sendPageView(buildFragmentUrl(fragmentView), fragmentPageId, null, null, false);
        } catch (Exception e) {
            sendErrorReport("spvFragment", e);
        }
    }

    public void trackPageView(android.support.v4.app.Fragment fragmentView) {
        try {
            fragmentPageId = TrackingDispatcher.createId();
            sendPageView(buildFragmentUrl(fragmentView), fragmentPageId, null, null, false);
        } catch (Exception e) {
            sendErrorReport("spvV4Fragment", e);
        }
    }

    /**
     * Sends given coordinates as a "loc" report, in Java's default double text, e.g. 31.2.
     */
    public void trackLocation(double latitude, double longitude) {
        try {
            ArrayList<Pair<String, String>> params = createBaseParams("loc");
            params.add(new Pair<>("gsmlati", String.valueOf(latitude)));
            params.add(new Pair<>("gsmlongi", String.valueOf(longitude)));
            String baseUrl = QueryBuilder.build(params);
            dispatcher.doCommand(baseUrl, Long.valueOf(params.get(5).second));
        } catch (Exception e) {
            sendErrorReport("loc", e);
        }
    }

    /**
     * On Android 6.0 and later it asks for fine location when the permission is not granted, but
     * does not wait for the answer. It then sends the last network-provider fix. A
     * SecurityException is dropped, and any other failure, such as having no stored fix, is
     * reported as locAuto.
     */
    public void trackLocation(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 检测到是没有定位权限的
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 243);
            }
            LocationManager lcManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
            // Nothing is sent unless the network provider is enabled.
            if (lcManager.getProviders(true).contains(LocationManager.NETWORK_PROVIDER)) {
                try {
                    Location location = lcManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    ArrayList<Pair<String, String>> params = createBaseParams("loc");
                    params.add(new Pair<>("gsmlati", "" + location.getLatitude()));
                    params.add(new Pair<>("gsmlongi", "" + location.getLongitude()));
                    String baseUrl = QueryBuilder.build(params);
                    dispatcher.doCommand(baseUrl, Long.valueOf(params.get(5).second));
                } catch (SecurityException e) {
                }
            }
        } catch (Exception e) {
            sendErrorReport("locAuto", e);
        }
    }

    /**
     * Sends an "ecom" report: the base query, then the order fields, then all products joined by
     * "||" and URL-encoded. If that text is longer than 1980 minus the longest receiver URL, each
     * product goes in its own request that repeats the order fields; a 60-character longest URL
     * gives a 1920 limit. All requests share the timestamp taken for the base params.
     */
    public void trackECommerce(AlnoniaOrder order) {
        try {
            ArrayList<Pair<String, String>> base = createBaseParams("ecom");
            String baseQuery = QueryBuilder.build(base);
            ArrayList<String> urlSet = new ArrayList<>();
            int maxLength = 0;
            // maxLength stays 0 for an empty array, which gives the full 1980 limit.
            for (String s : dispatcher.urls) {
                maxLength = s.length() > maxLength ? s.length() : maxLength;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(baseQuery);
            QueryBuilder.appendOrder(sb, order);
            StringBuilder sb2 = new StringBuilder();
            boolean homemade = false;
            // homemade becomes true after the first product, so "||" only separates products.
            for (AlnoniaProduct product : order.products) {
                if (!homemade) {
                    homemade = true;
                } else {
                    sb2.append("||");
                }
                QueryBuilder.appendProduct(sb2, product, order);
            }
            sb.append(Uri.encode(sb2.toString()));
            // Too long for the longest receiver URL: send one request per product instead
            if (sb.toString().length() > 1980 - maxLength) {
                for (AlnoniaProduct product : order.products) {
                    // Each per-product request repeats the base query and the order fields, so
                    // every request carries the whole header.
                    StringBuilder current = new StringBuilder();
                    current.append(baseQuery);
                    QueryBuilder.appendOrder(current, order);
                    StringBuilder item = new StringBuilder();
                    QueryBuilder.appendProduct(item, product, order);
                    current.append(Uri.encode(item.toString()));
                    urlSet.add(current.toString());
                }
            } else {
                urlSet.add(sb.toString());
            }
            for (int i = 0; i < urlSet.size(); i++) {
                dispatcher.doCommand(urlSet.get(i), Long.valueOf(base.get(5).second));
            }
        } catch (Exception e) {
            sendErrorReport("ecom", e);
        }
    }

    public void trackJunctionPoint(String jpId, int type) {
        try {
            // Reports a "jp" only for a non-null, non-empty id; sendLaunch uses type 3 for the
            // subscriber id.
            if (jpId != null && !jpId.equals("")) {
                ArrayList<Pair<String, String>> params = createBaseParams("jp");
                params.add(new Pair<>("gsjpid", jpId));
                params.add(new Pair<>("gsjptype", String.valueOf(type)));
                String baseUrl = QueryBuilder.build(params);
                dispatcher.doCommand(baseUrl, Long.valueOf(params.get(5).second));
            }
        } catch (Exception e) {
            sendErrorReport("jp", e);
        }
    }

}
