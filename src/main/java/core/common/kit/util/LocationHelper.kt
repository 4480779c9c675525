/*
 * Reads whether location permission is granted, whether the location service is on and whether
 * WiFi is on, and combines them into a page State.
 */
package core.common.kit.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.quavafen.flightcbdlinkwiwififi.AppApplication

object LocationHelper {

    /** What the WiFi page can show. */
    enum class State { LOCATION_UNAVAILABLE, WIFI_DISABLED, READY }

    /**
     * Only fine location is checked here, even though PermissionRequester also asks for coarse
     * location.
     */
    fun hasLocationPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun isLocationEnabled(context: Context) =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    fun isWifiEnabled(context: Context) =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled

    /** Scanning needs the permission and the location service; WiFi is checked only when asked. */
    fun getLocationState(checkWifi: Boolean): State {
        // This uses the context stored by AppApplication, so it fails if called before
        // Application.onCreate.
        val context = AppApplication.appContext
        return when {
            // Location problems come first: with permission missing and WiFi off, the result is
            // LOCATION_UNAVAILABLE, not WIFI_DISABLED.
            !hasLocationPermission(context) || !isLocationEnabled(context) -> State.LOCATION_UNAVAILABLE
            // With checkWifi false, a device whose WiFi is off still returns READY.
            checkWifi && !isWifiEnabled(context) -> State.WIFI_DISABLED
            else -> State.READY
        }
    }
}
