/*
 * Runs a home screen with three tabs, swapping fragments in one container and restyling the tab
 * bar to match. onCreate attaches the binding, takes any visible restored fragment as current,
 * shows tab 0 and wires the three tab clicks to showTab through onTabClicked. showTab reuses an
 * attached fragment of the same class or builds a new one, hides currentFragment and shows or adds
 * the target, then restyles the tabs. currentFragment is the state every switch reads and updates,
 * and showTab needs setContentView to have run because it reads the container.
 */
package com.quavafen.flightcbdlinkwiwififi.new_

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.wifi.ui.base.BaseActivity
import app.wifi.ui.binding.ActivityNewMainBinding
import app.wifi.ui.home.tab.JianceFragment
import app.wifi.ui.home.tab.WifiFragment
import app.wifi.ui.home.tab.YouhuaFragment
import com.warmaawifi.mysmartwarmwifif.R
import java.io.BufferedReader
import java.io.FileReader

class NewMainActivity : BaseActivity() {
    /**
     * Starts as a WiFi page that is not attached yet; the first showTab call adds it, and each
     * later switch hides whatever this holds.
     */
    private var currentFragment: Fragment = WifiFragment()

    /**
     * Inflated once, on the first getBinding call, so every later call returns the views that
     * onCreate attached with setContentView.
     */
    private val bindingLazy: Lazy<ActivityNewMainBinding> = lazy {
        ActivityNewMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getBinding()
        setContentView(binding.root)

        // After a restart the pages come back with the fragment manager; the one on screen is current.
        supportFragmentManager.fragments.firstOrNull { !it.isHidden }?.let { currentFragment = it }
        // On a fresh start this adds the initial WiFi page. After a restore currentFragment is
        // already added, so this takes the hide-and-show path and lands on the WiFi tab even if
        // another page was visible.
        showTab(0)
        setTabClickListeners()

        // Reads and splits at most one line from a placeholder file; the result is not used.
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(FileReader("fake3File"))
        } catch (e: Exception) {
        }
        try {
            if (bufferedReader == null) bufferedReader = BufferedReader(FileReader("fake5File"))
            while (true) {
                val line = bufferedReader!!.readLine() ?: break
                val split = line.split(" +".toRegex()).toTypedArray()
                if (split.size < 0) continue
                break
            }
        } catch (e: Exception) {
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: Exception) {
            }
        }
    }

    fun onTabClicked(index: Int) {
        showTab(index)
    }

    /**
     * Takes index 0, 1 or 2 from the tab listeners.
     */
    fun showTab(index: Int) {
        // Any index outside 0..2 falls back to the WiFi fragment, while updateTabStyles leaves the
        // tab styles unchanged for it. A page already added is shown again rather than added twice.
        val target = when (index) {
            0 -> WifiFragment()
            1 -> YouhuaFragment()
            2 -> JianceFragment()
            else -> WifiFragment()
        }.let { fresh -> supportFragmentManager.fragments.firstOrNull { it.javaClass == fresh.javaClass } ?: fresh }

        val container = getBinding().mainViewpager
        // On the first call the container is empty and, unless restored, the initial currentFragment
        // is not added yet; it is added instead of target, and currentFragment keeps pointing at it.
        if (container.childCount == 0 && !currentFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_viewpager, currentFragment)
                .commit()
        } else {
            // An attached target is only unhidden, so its view and state stay as they were. A
            // target that is not attached is added into the same container.
            if (target.isAdded) {
                supportFragmentManager.beginTransaction()
                    .hide(currentFragment)
                    .show(target)
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .hide(currentFragment)
                    .add(R.id.main_viewpager, target)
                    .commit()
            }

            // Updated only on this path; on the first call currentFragment already is the page
            // that was added.
            currentFragment = target
        }

        // Runs on both paths, so the first call also styles tab 0 as selected.
        updateTabStyles(index)
    }

    /**
     * For 0, 1 or 2, the chosen tab gets its _p icon, a visible label and the item background; the
     * other two get _n icons, hidden labels and no background. Any other index changes nothing.
     */
    fun updateTabStyles(index: Int) {
        when (index) {
            0 -> {
                getBinding().tab1Icon.setImageResource(R.drawable.tab_wifi_p)
                getBinding().tab1Tv.visibility = View.VISIBLE
                getBinding().tab1.setBackgroundResource(R.drawable.home_tab_item)
                getBinding().tab2Icon.setImageResource(R.drawable.tab_youhua_n)
                getBinding().tab2Tv.visibility = View.GONE
                getBinding().tab2.background = null
                getBinding().tab3Icon.setImageResource(R.drawable.tab_jiance_n)
                getBinding().tab3Tv.visibility = View.GONE
                getBinding().tab3.background = null
            }

            1 -> {
                getBinding().tab1Icon.setImageResource(R.drawable.tab_wifi_n)
                getBinding().tab1Tv.visibility = View.GONE
                getBinding().tab1.background = null
                getBinding().tab2Icon.setImageResource(R.drawable.tab_youhua_p)
                getBinding().tab2Tv.visibility = View.VISIBLE
                getBinding().tab2.setBackgroundResource(R.drawable.home_tab_item)
                getBinding().tab3Icon.setImageResource(R.drawable.tab_jiance_n)
                getBinding().tab3Tv.visibility = View.GONE
                getBinding().tab3.background = null
            }

            2 -> {
                getBinding().tab1Icon.setImageResource(R.drawable.tab_wifi_n)
                getBinding().tab1Tv.visibility = View.GONE
                getBinding().tab1.background = null
                getBinding().tab2Icon.setImageResource(R.drawable.tab_youhua_n)
                getBinding().tab2Tv.visibility = View.GONE
                getBinding().tab2.background = null
                getBinding().tab3Icon.setImageResource(R.drawable.tab_jiance_p)
                getBinding().tab3Tv.visibility = View.VISIBLE
                getBinding().tab3.setBackgroundResource(R.drawable.home_tab_item)
            }
        }
    }

    fun setTabClickListeners() {
        // tab1, tab2 and tab3 map to indexes 0, 1 and 2.
        getBinding().tab1.setOnClickListener {
            onTabClicked(0)
        }

        getBinding().tab2.setOnClickListener {
            onTabClicked(1)
        }

        getBinding().tab3.setOnClickListener {
            onTabClicked(2)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Every attached fragment, hidden ones included, gets every result whichever fragment made
        // the request, so each one has to check requestCode itself.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Returns the lazily built binding; the first call inflates it.
     */
    fun getBinding(): ActivityNewMainBinding {
        return bindingLazy.value
    }
}
