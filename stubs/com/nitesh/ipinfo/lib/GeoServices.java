/*
 * Stand-in for the GeoServices geolocation library (com.nitesh.ipinfo), which no registry here
 * serves: it answers from the device's own network country instead of an IP lookup.
 */
package com.nitesh.ipinfo.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class GeoServices {
    private static final int STATUS_OK = 200;
    private static final int STATUS_UNKNOWN = 404;

    public interface Callback {
        void onResult(GeoInfo geoInfo, int statusCode);
    }

    public static final class GeoInfo {
        private final String countryName;
        private final String countryCode;

        GeoInfo(String countryName, String countryCode) {
            this.countryName = countryName;
            this.countryCode = countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }

    private final Context context;

    private GeoServices(Context context) {
        this.context = context;
    }

    public static GeoServices getInstance(Context context) {
        return new GeoServices(context.getApplicationContext());
    }

    /** Reports later on the main thread; an unknown country gives no info and STATUS_UNKNOWN. */
    public void lookup(Callback callback) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getNetworkCountryIso();
        GeoInfo info = iso == null || iso.isEmpty() ? null
                : new GeoInfo(new Locale("", iso).getDisplayCountry(Locale.ENGLISH), iso.toUpperCase(Locale.ROOT));
        int status = info == null ? STATUS_UNKNOWN : STATUS_OK;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(info, status));
    }
}
