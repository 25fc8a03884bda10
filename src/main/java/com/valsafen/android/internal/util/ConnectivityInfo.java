/*
 * Asks the system ConnectivityManager for the active network and maps its transports to a short
 * name, checking Wi-Fi, then Ethernet, then cellular.
 */
package com.valsafen.android.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * The kind of data connection the device uses now.
 */
public final class ConnectivityInfo {

    private ConnectivityInfo() {
    }

    /** "wifi", "ethernet" or "cellular"; null when offline or unknown. */
    public static String getDataConnectionType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each lookup turns null into null, so a missing service, no active network or no
        // capabilities all end at the null return below.
        Network network = connectivity == null ? null : connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivity.getNetworkCapabilities(network);
        if (capabilities == null) {
            return null;
        }
        // Order decides ties: a network reporting both Wi-Fi and cellular transports yields
        // "wifi". One with none of the three yields null.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "cellular";
        }
        return null;
    }
}
