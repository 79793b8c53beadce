/*
 * Robolectric shadow (host side) of AMap location 5.3.1's AMapLocationClient: its location server
 * can't be had, so the location is this device's own: the last known GPS or network location of
 * LocationManager, named by the client's Geocoder (a test sets both through Robolectric: the
 * location with ShadowLocationManager, the address with the ShadowGeocoder of {@link #geocoder}).
 * Each startLocation reports it once to the listener on the main thread, as the client does;
 * without a location the listener gets error 12 (no location).
 */
package com.ixretro.stubs.amap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private Context context;
    /** The Geocoder that names the location (Robolectric's answers are per Geocoder). */
    public Geocoder geocoder;
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context);
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        AMapLocation result;
        if (location == null) {
            result = new AMapLocation("");
            result.setErrorCode(12);
            result.setErrorInfo("no location");
        } else {
            result = new AMapLocation(location);
            try {
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    result.setProvince(text(a.getAdminArea()));
                    result.setCity(text(a.getLocality()));
                    result.setDistrict(text(a.getSubLocality()));
                    result.setStreet(text(a.getThoroughfare()));
                    result.setAoiName(text(a.getFeatureName()));
                }
            } catch (Exception e) {
                result.setErrorCode(13);
                result.setErrorInfo(String.valueOf(e));
            }
        }
        AMapLocation answer = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLocationChanged(answer);
        });
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
