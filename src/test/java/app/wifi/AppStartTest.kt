/*
 * Robolectric tests of the main activity's start-up and tab bar. tabStyles reads each tab's icon
 * resource, label visibility and whether it has a background. selected builds the same triples
 * expected when a given tab is chosen. The tests compare the two after launch, after taps and
 * after the activity is recreated. They also check that a generated view binding rejects a layout
 * that lacks its views.
 */
package app.wifi

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.wifi.ui.binding.ItemCheckSafeBinding
import app.wifi.ui.home.tab.JianceFragment
import app.wifi.ui.home.tab.WifiFragment
import app.wifi.ui.home.tab.YouhuaFragment
import com.quavafen.flightcbdlinkwiwififi.AppApplication
import com.quavafen.flightcbdlinkwiwififi.new_.NewMainActivity
import com.warmaawifi.mysmartwarmwifif.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** Each tab's icon, label visibility and background, in tab order. */
    private fun tabStyles(activity: NewMainActivity) = activity.getBinding().run {
        // The icon is compared by the drawable resource it was created from, and the selected look
        // by whether a background is set.
        listOf(Triple(tab1, tab1Icon, tab1Tv), Triple(tab2, tab2Icon, tab2Tv), Triple(tab3, tab3Icon, tab3Tv)).map { (tab, icon, label) ->
            Triple(shadowOf(icon.drawable).createdFromResId, label.visibility, tab.background != null)
        }
    }

    /**
     * The chosen index gets its _p icon, a visible label and a background; every other tab gets
     * its _n icon, a hidden label and no background.
     */
    private fun selected(index: Int) = listOf(
        R.drawable.tab_wifi_p to R.drawable.tab_wifi_n,
        R.drawable.tab_youhua_p to R.drawable.tab_youhua_n,
        R.drawable.tab_jiance_p to R.drawable.tab_jiance_n
    ).mapIndexed { i, (p, n) -> if (i == index) Triple(p, View.VISIBLE, true) else Triple(n, View.GONE, false) }

    @Test
    fun startShowsWifiTab() {
        val activity = launch().get()
        // The application instance must be what AppApplication stored, which shows that onCreate
        // ran before the activity.
        assertSame(activity.application, AppApplication.appContext)
        // The fragment found in the main_viewpager container is the page currently on screen.
        assertEquals(WifiFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.main_viewpager)?.javaClass)
        assertEquals(selected(0), tabStyles(activity))
    }

    @Test
    fun tabsSwitchPageAndStyle() {
        val activity = launch().get()
        val binding = activity.getBinding()
        // The taps go from tab 2 to tab 3 and back to tab 1, so the expected selection runs 1, 2,
        // 0: step 2 gives (2 + 1) % 3 = 0.
        listOf(binding.tab2 to YouhuaFragment::class.java, binding.tab3 to JianceFragment::class.java,
            binding.tab1 to WifiFragment::class.java).forEachIndexed { step, (tab, page) ->
            tab.performClick()
            // Runs the posted fragment transactions before the checks.
            idle()
            // Exactly one fragment is expected to be visible after each tap.
            assertEquals(listOf(page), activity.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
            assertEquals(selected((step + 1) % 3), tabStyles(activity))
        }
        // Each tab keeps its one page.
        assertEquals(3, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun recreatedActivityKeepsOnePagePerTab() {
        // Keeps the controller so that the same activity can be recreated further down.
        val controller = launch()
        controller.get().getBinding().tab3.performClick()
        idle()
        val activity = controller.recreate().get().also { idle() }
        assertEquals(listOf(WifiFragment::class.java), activity.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        // The WiFi page from launch and the check page from the tap are the only two opened, and
        // recreation is expected to leave exactly those two.
        assertEquals(2, activity.supportFragmentManager.fragments.size)
        // Recreation is expected to select the WiFi tab again, even though tab 3 was chosen
        // before.
        assertEquals(selected(0), tabStyles(activity))
    }

    @Test
    fun bindingFailsOnMissingView() {
        val error = assertThrows(NullPointerException::class.java) {
            // An empty ConstraintLayout lacks every view the binding needs, and the error names
            // the first one looked up.
            ItemCheckSafeBinding.bind(ConstraintLayout(RuntimeEnvironment.getApplication()))
        }
        assertEquals("Missing required view with ID: com.warmaawifi.mysmartwarmwifif:id/item_check_safe_name_tv", error.message)
    }
}
