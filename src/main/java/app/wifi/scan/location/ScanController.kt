package app.wifi.scan.location

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.quavafen.flightcbdlinkwiwififi.new_.NewMainActivity
import com.useful.featurewifi.bean.WiFiBean

/**
 * The WiFi page's scanner and the state its location checks share. On its handler, message 1
 * scans again and message 2 runs the location check again.
 */
class ScanController(val activity: NewMainActivity, private val onScanned: (List<WiFiBean>) -> Unit) {
    var waitingForSettings = false
    var lastCheckTime = 0L

    val handler = Handler(Looper.getMainLooper()) { message ->
        when (message.what) {
            1 -> scan()
            2 -> LocationCheckAction(activity, this, false, false).check()
        }
        true
    }

    /** Throws what startActivity throws, so that the caller can tell the user. */
    fun startActivitySafely(intent: Intent) = activity.startActivity(intent)

    fun scan() {
        val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.startScan()
        onScanned(wifiManager.scanResults.map { result ->
            WiFiBean(result.SSID, SECURED.any { it in result.capabilities })
        })
    }

    private companion object {
        /** Capabilities of a network that asks for a password; [ESS] alone is open. */
        val SECURED = listOf("WEP", "PSK", "EAP", "SAE")
    }
}
