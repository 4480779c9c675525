/*
 * Checks that the check tab shows one row per device check, with its icon matching the device
 * state set before launch.
 */
package app.wifi

import android.view.ViewGroup
import app.wifi.ui.binding.ItemCheckSafeBinding
import app.wifi.ui.home.tab.JianceFragment
import com.warmaawifi.mysmartwarmwifif.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JiancePageTest {

    @Test
    fun rowPerCheckFollowsDevice() {
        // Permission and location service are on and WiFi is off, so only the last row should
        // fail.
        setDevice(true, true, false, listOf())
        val activity = launch().get()
        activity.getBinding().tab3.performClick()
        idle()
        // The page's root view is the vertical list, and each child is bound back through
        // ItemCheckSafeBinding to read its name and icon.
        val page = activity.supportFragmentManager.fragments.first { it is JianceFragment }.requireView() as ViewGroup
        val rows = (0 until page.childCount).map { ItemCheckSafeBinding.bind(page.getChildAt(it)) }
        val names = rows.map { it.itemCheckSafeNameTv.text.toString() }
        val icons = rows.map { shadowOf(it.itemCheckSafeStateIcon.drawable).createdFromResId }
        // These are the Chinese labels from the string resources, in the order JianceFragment
        // lists its checks.
        assertEquals(listOf("定位权限", "定位服务", "WiFi开关"), names)
        assertEquals(listOf(R.drawable.check_passed, R.drawable.check_passed, R.drawable.check_failed), icons)
    }
}
