/*
 * Finds one device position and posts it once to the caller's handler. requestLocation first tries
 * cached fixes, then falls back to a single live update on the main looper. send wraps either
 * result in a LocationInfo message. Nothing is posted when no cached fix exists and no provider is
 * enabled.
 */
package driver.hs.cn.utils.amap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Gets the device's position from Android's LocationManager, the network provider first: the last
 * known one, else one new update. The position goes to the handler as a LocationInfo in obj.
 * Call only once the location permission is granted.
 */
public class LocationNetWorkUtils {
    private final LocationManager mLocationManager;

    public LocationNetWorkUtils(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Lint's permission check is silenced because the caller must already hold the permission.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(final Handler handler) {
        // Holds only the enabled providers; it is used for the live update, not for the cached
        // lookups.
        List<String> providers = mLocationManager.getProviders(true);
        // Cached fixes are read for both providers whether or not they are enabled; the first
        // non-null fix is sent and ends the call.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                send(handler, last);
                return;
            }
        }
        if (providers.isEmpty()) {
            return;
        }
        // Prefers network, else the first enabled provider; for example, an enabled list of [gps,
        // passive] picks gps.
        String provider = providers.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : providers.get(0);
        mLocationManager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                send(handler, location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    private void send(Handler handler, Location location) {
        // The message has what 0 and the LocationInfo as obj; the handler's own thread runs the
        // receiver.
        handler.sendMessage(handler.obtainMessage(0, new LocationInfo(location.getLatitude(), location.getLongitude())));
    }
}
