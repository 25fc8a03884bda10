/*
 * Exposes JavaScript-callable methods that let a WebView player page drive an EMPClient analytics
 * client, and forwards activity pause and resume back to the page. initialise must run first: it
 * builds empClient from the JSON configuration, and every other bridge method returns silently
 * while empClient is null. abrSession registers the bridge with LifeCycleManager so pause and
 * resume become calls into agamaUpwardBridge, and exitSession or unload removes it.
 * signalDeviceMetadata gathers device, OS, network and application details and sends them as
 * device metadata. It keeps the first device id in private shared preferences so the id survives
 * restarts.
 */
package agama.bridge;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.valsafen.android.api.source.SourceType;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.analytics.AgamaLogLevel;
import com.valsafen.android.api.source.analytics.AgamaPlayerConfiguration;
import com.valsafen.android.api.source.analytics.AgamaSourceConfiguration;
import com.valsafen.android.api.source.ssai.StreamType;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.util.lifecycle.LifeCycleListener;

import lifecycle.LifeCycleManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import json.serializer.JsonHelper;

import tv.agama.emp.client.Definitions;
import tv.agama.emp.client.EMPClient;
import tv.agama.emp.client.exception.AgamaException;

class AgamaBridge implements LifeCycleListener {

    private static final String AGAMA_SHARED_FILE = "AGAMA_SHARED_FILE";
    private static final String AGAMA_DEVICE_ID = "AGAMA_DEVICE_ID";
    private static final String TAG = "AgamaBridge";

    /**
     * Null until initialise succeeds and again after unload; the guard at the top of each bridge
     * method tests it, so it also marks whether the bridge is active.
     */
    private EMPClient empClient;
    private JavaScriptBridge javaScript;
    private Context context;
    private SharedPreferences sharedPreferences;
    /**
     * First device id seen, either loaded in the constructor or stored by signalDeviceMetadata;
     * never replaced once set.
     */
    private String deviceId;
    /**
     * Set by initialise; signalDeviceMetadata reads the application name, application version and
     * user account id from it.
     */
    private AgamaPlayerConfiguration agamaPlayerConfiguration;

    /**
     * The device id kept by an earlier signalDeviceMetadata is read back, so it stays the same
     * across runs.
     */
    AgamaBridge(Context context, JavaScriptBridge javaScript) {
        this.context = context;
        this.javaScript = javaScript;
        this.sharedPreferences = context.getSharedPreferences(AGAMA_SHARED_FILE, Context.MODE_PRIVATE);
        this.deviceId = sharedPreferences.getString(AGAMA_DEVICE_ID, null);
    }

    @JavascriptInterface
    public void abrSession(String sourceJson, String configurationJson) {
        if (empClient == null) {
            return;
        }
        TypedSource source = JsonHelper.fromJson(sourceJson, TypedSource.class);
        AgamaSourceConfiguration agamaSourceConfiguration = JsonHelper.fromJson(configurationJson, AgamaSourceConfiguration.class);
        // Only StreamType.VOD maps to a VOD playlist; any other value, including a null stream
        // type, is reported as LIVE.
        Definitions.DsPlaylistType playlistType = agamaSourceConfiguration.getStreamType() == StreamType.VOD ? Definitions.DsPlaylistType.VOD : Definitions.DsPlaylistType.LIVE;

        // Registering before the session starts means activity pause and resume reach the page for
        // the whole session; exitSession and unload undo it.
        LifeCycleManager.getInstance().addListener(this);
        // The source type picks the protocol: HLS or HLSX gives APPLE_HLS, DASH gives MPEG_DASH,
        // and a null or any other type gives UNDEFINED. For example, a DASH source opens an
        // MPEG_DASH session in the INITIAL_BUFFERING state.
        empClient.abrSession(source.getSrc(), source.getType() == null ? Definitions.DsProtocol.UNDEFINED : ((source.getType() == SourceType.HLS || source.getType() == SourceType.HLSX) ? Definitions.DsProtocol.APPLE_HLS : ((source.getType() == SourceType.DASH) ? Definitions.DsProtocol.MPEG_DASH : Definitions.DsProtocol.UNDEFINED)), agamaSourceConfiguration.getAsset(), playlistType, Definitions.ViewStates.INITIAL_BUFFERING);
    }

    @JavascriptInterface
    public void event(String eventName, String eventDataJson) {
        if (empClient == null) {
            return;
        }
        // Event name and JSON payload are passed through unparsed.
        empClient.event(eventName, eventDataJson);
    }

    @JavascriptInterface
    public void exitSession() {
        if (empClient == null) {
            return;
        }
        // Unregistering first stops pause and resume reaching the page once the session has ended.
        LifeCycleManager.getInstance().removeListener(this);
        empClient.exitSession();
    }

    @JavascriptInterface
    public void initialise(String jsonConfig) {
        // Each call builds a new client and replaces the old one; if the EMPClient constructor
        // throws AgamaException, the log line is the only effect and empClient keeps its previous
        // value, which is null on a first call.
        try {
            agamaPlayerConfiguration = JsonHelper.fromJson(jsonConfig, AgamaPlayerConfiguration.class);
            AgamaLogLevel agamaLogLevel = agamaPlayerConfiguration.getLogLevel();
            if (agamaLogLevel != null) {
                // DEBUG, INFO, ERROR and FATAL map one to one; any other non-null level falls
                // through to WARNING.
                empClient = new EMPClient(agamaPlayerConfiguration.getConfig(), (agamaLogLevel == AgamaLogLevel.DEBUG) ? Definitions.LogLevel.DEBUG : (agamaLogLevel == AgamaLogLevel.INFO) ? Definitions.LogLevel.INFO : (agamaLogLevel == AgamaLogLevel.ERROR) ? Definitions.LogLevel.ERROR : (agamaLogLevel == AgamaLogLevel.FATAL) ? Definitions.LogLevel.FATAL : Definitions.LogLevel.WARNING);
            } else {
                // With no log level in the configuration, the one-argument constructor is used and
                // the level is left to EMPClient.
                empClient = new EMPClient(agamaPlayerConfiguration.getConfig());
            }
        } catch (AgamaException e) {
            Log.e(TAG, "Failed to initialise EMPClient.");
        }
    }

    @Override
    public void onTPVActivityPause() {
        // Runs only while registered with LifeCycleManager, that is between abrSession and
        // exitSession or unload; the script result is discarded.
        javaScript.evaluate("agamaUpwardBridge.goingToBackground();", JavaScriptBridge.NOOP_HANDLER);
    }

    @Override
    public void onTPVActivityResume() {
        javaScript.evaluate("agamaUpwardBridge.comingToForeground();", JavaScriptBridge.NOOP_HANDLER);
    }

    @JavascriptInterface
    public void setMeasurement(String key, int value) {
        if (empClient == null) {
            return;
        }
        // valueOf needs the exact enum constant name; an unknown key throws
        // IllegalArgumentException back to the caller instead of being ignored.
        Definitions.Measurement measurement = Definitions.Measurement.valueOf(key);
        empClient.setMeasurement(measurement, value);
    }

    @JavascriptInterface
    public void setSessionMetadataNumber(String key, int value) {
        if (empClient == null) {
            return;
        }
        // Same exact-name lookup as setMeasurement; this method uses the int overload of
        // setSessionMetadata, and setSessionMetadataString uses the String one.
        Definitions.SessionMetadata metaData = Definitions.SessionMetadata.valueOf(key);
        empClient.setSessionMetadata(metaData, value);
    }

    @JavascriptInterface
    public void setSessionMetadataString(String key, String value) {
        if (empClient == null) {
            return;
        }
        Definitions.SessionMetadata metaData = Definitions.SessionMetadata.valueOf(key);
        empClient.setSessionMetadata(metaData, value);
    }

    @JavascriptInterface
    public void shutdown(String type) {
        if (empClient == null) {
            return;
        }
        // Only the normal shutdown type is handled; any other string matches no case and does
        // nothing.
        switch (type) {
            case "shutdown_normal_shutdown":
                empClient.shutdown(Definitions.ShutdownType.NORMAL_SHUTDOWN);
                break;
        }
    }

    @JavascriptInterface
    public void signalDeviceMetadata(String deviceId, String integrationVersion, String integrationBuildDate) {

        if (empClient == null) {
            return;
        }

        // Only the first id is kept: once an id has been loaded or stored, later ids passed in are
        // ignored and the stored one is sent. apply writes the preferences asynchronously.
        if (this.deviceId == null) {
            this.deviceId = deviceId;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(AGAMA_DEVICE_ID, deviceId);
            editor.apply();
        }

        empClient.setDeviceMetadata(Definitions.DeviceMetadata.DEVICE_ID, this.deviceId);

        // Classify the device as tv, tablet or phone
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        String deviceType;
        // Television UI mode wins over screen size. Otherwise a large or extra-large screen layout
        // counts as a tablet, and anything smaller, or an undefined size, counts as a phone.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            deviceType = "tv";
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            deviceType = "tablet";
        } else {
            deviceType = "phone";
        }
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.DEVICE_TYPE, deviceType);
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.DEVICE_MANUFACTURER, Build.MANUFACTURER);
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.DEVICE_MODEL, Build.MODEL);

        // First address that is neither loopback nor link-local, or empty
        String deviceIp = "";
        try {
            // The labelled break leaves both loops at the first match, so the result follows
            // interface enumeration order and may be IPv4 or IPv6; any exception while listing
            // leaves the empty string.
            search:
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        deviceIp = address.getHostAddress();
                        break search;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("DeviceUtil", "Could not obtain Device IP address: " + e.toString());
        }
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.DEVICE_IP, deviceIp);
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.DEVICE_OS, "Android");

        // Pad the release to a major.minor.patch form
        String osVersion = Build.VERSION.RELEASE;
        // Counting dot-separated parts: "9" becomes "9.0.0", "8.1" becomes "8.1.0", and three or
        // more parts are sent unchanged.
        String[] versionParts = osVersion.split("\\.");
        if (versionParts.length == 1) {
            osVersion = osVersion + ".0.0";
        } else if (versionParts.length == 2) {
            osVersion = osVersion + ".0";
        }
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.DEVICE_OS_VERSION, osVersion);

        // Player name and version are fixed strings, while the integration version and build date
        // come from the page.
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.PLAYER, "ValsaFen");
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.PLAYER_VERSION, "2.82.0");

        empClient.setDeviceMetadata(Definitions.DeviceMetadata.EMPCLIENT_INTEGRATION_VERSION, integrationVersion);
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.EMPCLIENT_INTEGRATION_BUILDDATE, integrationBuildDate);

        String applicationName;
        // A configured application name overrides the package name; if the package lookup fails,
        // the empty string is sent.
        if (agamaPlayerConfiguration.getApplication() == null) {
            applicationName = "";
            try {
                applicationName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            } catch (PackageManager.NameNotFoundException e) {
                // keep the empty name
            }
        } else {
            applicationName = agamaPlayerConfiguration.getApplication();
        }
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.APPLICATION, applicationName);

        String applicationVersion = "";
        // Same rule for the version: the configured value first, else the package versionName,
        // else empty.
        if (agamaPlayerConfiguration.getApplicationVersion() == null) {
            try {
                applicationVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // keep the empty version
            }
        } else {
            applicationVersion = agamaPlayerConfiguration.getApplicationVersion();
        }
        empClient.setDeviceMetadata(Definitions.DeviceMetadata.APPLICATION_VERSION, applicationVersion);

        // Connection type and user account id are sent only when present, so a missing value is
        // not sent at all rather than sent as empty.
        if (com.valsafen.android.internal.util.ConnectivityInfo.getDataConnectionType(context) != null) {
            empClient.setDeviceMetadata(Definitions.DeviceMetadata.DATA_CONNECTION_TYPE, com.valsafen.android.internal.util.ConnectivityInfo.getDataConnectionType(context));
        }
        if (agamaPlayerConfiguration.getUserAccountID() != null) {
            empClient.setDeviceMetadata(Definitions.DeviceMetadata.USER_ACCOUNT_ID, agamaPlayerConfiguration.getUserAccountID());
        }

    }

    @JavascriptInterface
    public void unload() {
        // An open session's lifecycle registration ends here too. Only a later initialise makes
        // the other methods act again.
        LifeCycleManager.getInstance().removeListener(this);
        empClient = null;
        sharedPreferences = null;
    }

    @JavascriptInterface
    public void viewStateChanged(String state) {
        if (empClient == null) {
            return;
        }
        // Lookup by exact ViewStates name, throwing IllegalArgumentException on an unknown state.
        Definitions.ViewStates viewState = Definitions.ViewStates.valueOf(state);
        empClient.viewStateChanged(viewState);
    }

    @JavascriptInterface
    public void viewStateExtended(String state, String resolutionWidth, String resolutionHeight) {
        if (empClient == null) {
            return;
        }
        Definitions.ViewStates viewState = Definitions.ViewStates.valueOf(state);
        // Resolution width and height are passed on as strings without parsing.
        empClient.viewStateExtended(viewState, resolutionWidth, resolutionHeight);
    }

}
