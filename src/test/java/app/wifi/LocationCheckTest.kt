/*
 * Tests of the location check that the WiFi page runs: the settings dialogs it opens, the toast
 * when settings can't open, the timing of the scan and recheck messages on the controller's
 * handler, and the path after a permission is refused. The helpers reach the WiFi page's
 * controller, the latest alert dialog and its message. pass advances the main looper's clock so
 * that delayed handler messages run.
 */
package app.wifi

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import app.wifi.scan.location.LocationCheckAction
import app.wifi.ui.home.tab.WifiFragment
import com.quavafen.flightcbdlinkwiwififi.new_.NewMainActivity
import com.warmaawifi.mysmartwarmwifif.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationCheckTest {
    /**
     * This assumes the WiFi page is the first fragment, which holds right after launch.
     */
    private fun NewMainActivity.controller() = (supportFragmentManager.fragments.first() as WifiFragment).controller

    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()

    private fun message(dialog: AlertDialog) = shadowOf(dialog).message.toString()

    /**
     * Unlike idle, this moves the clock forward and runs every message that falls due within that
     * time.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun locationOffDialogOpensSettings() {
        // With permission and location both off, the test expects the location-service dialog
        // rather than a permission one.
        setDevice(false, false, true, listOf())
        val app = launch()
        val activity = app.get()
        assertEquals("您未开启定位服务，请手动开启定位功能才能扫描附近WiFI", message(dialog()))
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // The positive button is expected to start the location settings and mark the controller
        // as waiting for them.
        assertTrue(activity.controller().waitingForSettings)

        // Back from the settings, the page checks again at once, inside the 10 s gate.
        val first = dialog()
        // Pausing and resuming calls onResume, which reads the flag as a forced check and clears
        // it, so a new dialog is expected.
        app.pause().resume()
        assertFalse(activity.controller().waitingForSettings)
        assertNotSame(first, dialog())
    }

    @Test
    fun settingsThatCannotOpenToast() {
        setDevice(false, false, true, listOf())
        // Robolectric now throws when no activity can handle an intent, so opening the settings
        // fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val activity = launch().get()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("您的手机暂不支持", ShadowToast.getTextOfLatestToast())
        // The flag stays false when the settings couldn't open, so the next resume doesn't force a
        // check.
        assertFalse(activity.controller().waitingForSettings)
    }

    @Test
    fun checkSchedulesScanAndRecheck() {
        setDevice(true, true, true, listOf("Cafe=[ESS]"))
        val activity = launch().get()
        val controller = activity.controller()
        // The scan results change after launch, so the list shows "Park" only once a later scan
        // runs.
        setDevice(true, true, true, listOf("Park=[ESS]"))
        // The check that message 2 runs at 5 s passes the gate and moves the scan to 25 s.
        controller.lastCheckTime -= 10_000
        pass(24)
        // At 24 s no new scan has run, so the list still shows the scan from launch.
        assertEquals(listOf("Cafe"), activity.rows(R.id.wifi_home_free_wifi_rv))
        pass(1)
        assertEquals(listOf("Park"), activity.rows(R.id.wifi_home_free_wifi_rv))

        // The next message 2, at 10 s, fell inside the gate, so nothing is due now.
        assertFalse(controller.handler.hasMessages(1) || controller.handler.hasMessages(2))
        // An unforced check right after the previous one is expected to queue no scan.
        LocationCheckAction(activity, controller, false, false).check()
        assertFalse(controller.handler.hasMessages(1))
        // With both flags true, the check is expected to queue a scan (message 1) but no recheck
        // (message 2).
        LocationCheckAction(activity, controller, true, true).check()
        assertTrue(controller.handler.hasMessages(1))
        assertFalse(controller.handler.hasMessages(2))
        // Moving lastCheckTime 10 s into the past is expected to let an unforced check queue a
        // recheck again.
        controller.lastCheckTime -= 10_000
        LocationCheckAction(activity, controller, false, false).check()
        assertTrue(controller.handler.hasMessages(2))
    }

    @Test
    fun refusedPermissionAsksAgain() {
        setDevice(false, true, true, listOf())
        val activity = launch().get()
        // Two denials, one for each permission in PermissionRequester.PERMISSIONS.
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        activity.findViewById<android.view.View>(R.id.wifi_home_open_location_tv).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // A result with any other request code is expected to be ignored by the WiFi page, so no
        // dialog appears.
        activity.onRequestPermissionsResult(request.requestCode + 1, request.requestedPermissions, denied)
        assertEquals(null, dialog())

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        assertEquals(activity.getString(R.string.permission_refused), message(dialog()))
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The dialog's button is expected to make a new permission request, mark the controller as
        // waiting for settings and show a help toast.
        assertNotSame(request, shadowOf(activity).lastRequestedPermission)
        assertTrue(activity.controller().waitingForSettings)
        assertEquals(activity.getString(R.string.setting_permission_help), ShadowToast.getTextOfLatestToast())

        setDevice(true, true, true, listOf("Cafe=[ESS]"))
        // IntArray(2) holds two zeros, and zero is PERMISSION_GRANTED, so the page treats this as
        // a grant and scans.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2))
        idle()
        assertEquals(listOf("Cafe"), activity.rows(R.id.wifi_home_free_wifi_rv))
    }
}
