/*
 * Test helpers that set up the emulated phone, launch the main activity and idle the main looper,
 * plus a runner that prints the screen. setDevice drives the Robolectric shadows for the
 * permissions, the location service, the WiFi radio and the scan results. Launcher.start reads the
 * device state and a list of taps from system properties. After the start and after each tap,
 * settle answers any new permission request, then prints the visible view tree, any showing
 * dialog, any started activity and any new toast.
 */
package app.wifi

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.quavafen.flightcbdlinkwiwififi.new_.NewMainActivity
import core.common.kit.util.PermissionRequester
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The phone's part: permission, location service, WiFi radio and the networks in reach ("SSID=capabilities"). */
fun setDevice(permission: Boolean, location: Boolean, wifi: Boolean, networks: List<String>) {
    // The same Application instance is what AppApplication stores, so the helper classes read this
    // state too.
    val app = RuntimeEnvironment.getApplication()
    // Both location permissions are granted or denied together.
    if (permission) shadowOf(app).grantPermissions(*PermissionRequester.PERMISSIONS) else shadowOf(app).denyPermissions(*PermissionRequester.PERMISSIONS)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(location)
    val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    wifiManager.isWifiEnabled = wifi
    // Each entry is split at its first '='. For example, "Home=[WPA2-PSK-CCMP][ESS]" gives SSID
    // "Home" and those capabilities. An entry with no '=' uses the whole string for both.
    shadowOf(wifiManager).setScanResults(networks.map {
        ScanResult().apply { SSID = it.substringBefore('='); capabilities = it.substringAfter('=') }
    })
}

/** Starts the app from its manifest, as the phone's launcher does, and runs its main looper. */
fun launch(): ActivityController<NewMainActivity> = Robolectric.buildActivity(NewMainActivity::class.java).setup().also { idle() }

/**
 * Runs every message that is already due on the paused main looper. It does not advance the clock,
 * so delayed messages stay queued.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Starts the app as the phone would, in the device state given by system properties, and prints
 * what the screen shows after the start and after each tap. Not part of the test run: run it with
 * mvn test -Dtest=Launcher (see README).
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    // The last request that was answered. The shadow keeps returning it, so this stops it from
    // being answered twice.
    private var answered: ShadowActivity.PermissionsRequest? = null
    // The toast count already printed, so only a new toast is reported.
    private var toasts = 0

    @Test
    fun start() {
        // Only "on", "granted" or "true" (after trimming) count as true, so any other value, such
        // as "off", turns the setting off.
        fun on(name: String, default: String) = System.getProperty(name, default).trim() in setOf("on", "granted", "true")
        val permission = on("permission", "granted")
        setDevice(permission, on("location", "on"), on("wifi", "on"),
            System.getProperty("networks", "").split(',').filter { it.isNotBlank() })
        val activity = launch().get()
        // The grant answer defaults to the starting permission state, so a device that begins
        // granted also grants any later request.
        val grant = on("grant", if (permission) "granted" else "denied")
        settle(activity, grant, "start")
        System.getProperty("taps", "").split(',').filter { it.isNotBlank() }.forEach { name ->
            val id = activity.resources.getIdentifier(name.trim(), "id", activity.packageName).takeIf { it != 0 }
                ?: activity.resources.getIdentifier(name.trim(), "id", "android")
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            // The view is looked up in the activity first, and in the showing dialog only when the
            // activity has no such view.
            val view = activity.findViewById<View>(id) ?: dialog?.findViewById(id)
            if (view == null) println("== no view $name") else view.performClick()
            settle(activity, grant, "tap $name")
        }
    }

    /** Runs the main looper, answers a new permission request with the given grant, and prints the screen. */
    private fun settle(activity: Activity, grant: Boolean, step: String) {
        idle()
        // The shadow returns the most recent request even after it has been answered.
        val request = shadowOf(activity).lastRequestedPermission
        if (request != null && request !== answered) {
            answered = request
            val app = activity.application
            // Granting in the shadow first means later permission checks in the app see the new
            // state; a denial leaves the permissions as setDevice set them.
            if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
            println("== permission request ${request.requestedPermissions.joinToString()}: ${if (grant) "granted" else "denied"}")
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // The result goes through the activity, which forwards it to its fragments, with every
            // permission given the same answer.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
            idle()
        }
        println("== $step")
        print(activity.window.decorView, "")
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog is AlertDialog && dialog.isShowing) println("dialog: ${(shadowOf(dialog) as ShadowAlertDialog).message}")
        // Taking the next started intent removes it from the shadow's queue, so each started
        // activity is printed once.
        shadowOf(activity).nextStartedActivity?.let { println("started: ${it.action}") }
        if (ShadowToast.shownToastCount() > toasts) println("toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
    }

    private fun print(view: View, indent: String) {
        // A view that isn't shown also hides its children, so the whole hidden subtree is skipped.
        if (!view.isShown) return
        // Views without an id print no name.
        val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""
        when {
            // A TextView with text prints its name and text; one with empty text falls through to
            // the named-view case.
            view is TextView && view.text.isNotEmpty() -> println("$indent$name \"${view.text}\"")
            // An image made from a resource prints that resource's name; an image with no resource
            // id prints nothing.
            view is ImageView && view.drawable != null -> shadowOf(view.drawable).createdFromResId.takeIf { it > 0 }
                ?.let { println("$indent$name [${view.resources.getResourceEntryName(it)}]") }
            // Any other named view prints its name, marked "(selected)" when it has a background,
            // which is how the tab bar shows the chosen tab.
            name.isNotEmpty() -> println("$indent$name${if (view.background != null) " (selected)" else ""}")
        }
        // Children are printed two spaces deeper than their parent.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
