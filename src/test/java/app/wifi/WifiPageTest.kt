/*
 * Robolectric tests of the WiFi page's lists and state layouts under different device setups. rows
 * reads the SSIDs from a RecyclerView's current child views, and shown checks a view's own
 * visibility only, not its parents'. Each test calls setDevice and then launch, so every new
 * activity starts from the device state set just before it.
 */
package app.wifi

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.warmaawifi.mysmartwarmwifif.R
import core.common.kit.util.PermissionRequester
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SSIDs a list shows. */
fun Activity.rows(list: Int) = findViewById<RecyclerView>(list).run { (0 until childCount).map { (getChildAt(it) as TextView).text.toString() } }

/**
 * A view whose parent is hidden still counts as shown here.
 */
fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

@RunWith(RobolectricTestRunner::class)
class WifiPageTest {

    @Test
    fun listsOpenAndSecuredNetworks() {
        // Only Home has a password capability (PSK), so the two [ESS]-only networks go to the open
        // list.
        setDevice(true, true, true, listOf("Cafe=[ESS]", "Library=[ESS]", "Home=[WPA2-PSK-CCMP][ESS]"))
        val activity = launch().get()
        assertEquals(listOf("Cafe", "Library"), activity.rows(R.id.wifi_home_free_wifi_rv))
        assertEquals(listOf("Home"), activity.rows(R.id.wifi_home_password_wifi_rv))
        // With networks found and the device ready, only the refresh layout is visible, and the
        // empty-open-list notice is hidden.
        assertEquals(listOf(true, false, false, false), listOf(R.id.wifi_home_wifi_refresh_layout, R.id.wifi_home_layout_no_free_wifi,
            R.id.wifi_home_layout_no_location, R.id.wifi_home_layout_wifi_disable).map { activity.shown(it) })

        setDevice(true, true, true, listOf("Station=[ESS]"))
        // autoRefresh fires the refresh listener, which scans again and picks up the new scan
        // results.
        activity.findViewById<SmartRefreshLayout>(R.id.wifi_home_wifi_refresh_layout).autoRefresh()
        idle()
        assertEquals(listOf("Station"), activity.rows(R.id.wifi_home_free_wifi_rv))
    }

    @Test
    fun pageStatesFollowTheDevice() {
        // WEP, EAP and SAE each mark a network as secured, so all three go to the password list
        // and the open list is empty.
        setDevice(true, true, true, listOf("A=[WEP][ESS]", "B=[WPA2-EAP-CCMP][ESS]", "C=[RSN-SAE-CCMP][ESS]"))
        var activity = launch().get()
        assertEquals(listOf<String>(), activity.rows(R.id.wifi_home_free_wifi_rv))
        assertEquals(listOf("A", "B", "C"), activity.rows(R.id.wifi_home_password_wifi_rv))
        assertEquals(true, activity.shown(R.id.wifi_home_layout_no_free_wifi))

        setDevice(true, true, false, listOf())
        // WiFi off with location ready is expected to show only the WiFi-disabled layout.
        activity = launch().get()
        assertEquals(listOf(false, true, false), listOf(R.id.wifi_home_layout_no_location, R.id.wifi_home_layout_wifi_disable,
            R.id.wifi_home_wifi_refresh_layout).map { activity.shown(it) })
        activity.findViewById<View>(R.id.wifi_home_open_wifi_tv).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        for (location in listOf(true, false)) {
            // The first pass has location on without permission and the second has permission
            // without location. Both are expected to show the no-location layout, matching the
            // first branch of LocationHelper.getLocationState.
            setDevice(!location, location, true, listOf())
            activity = launch().get()
            assertEquals(listOf(true, false, false), listOf(R.id.wifi_home_layout_no_location, R.id.wifi_home_layout_wifi_disable,
                R.id.wifi_home_wifi_refresh_layout).map { activity.shown(it) })
        }
        activity.findViewById<View>(R.id.wifi_home_open_location_tv).performClick()
        // The location button is expected to ask for permission with the code that WifiFragment
        // checks for.
        assertEquals(PermissionRequester.REQUEST_CODE, shadowOf(activity).lastRequestedPermission.requestCode)
    }
}
