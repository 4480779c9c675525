/*
 * Shows nearby networks split into an open list and a secured list, or a layout that explains why
 * no scan can run. onCreateView makes a ScanController whose results go to showNetworks. onResume
 * runs a location check and then showState, which picks one of three layouts and scans when the
 * state is READY. The controller's waitingForSettings flag links a settings screen opened by a
 * check to the next onResume. A permission result from PermissionRequester either refreshes the
 * state or opens a dialog that leads back to settings.
 */
package app.wifi.ui.home.tab

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.wifi.scan.location.LocationCheckAction
import app.wifi.scan.location.PermissionHelpListener
import app.wifi.scan.location.ScanController
import app.wifi.scan.location.wifiEnableCheck
import app.wifi.ui.binding.FeatureWifiFragmentBinding
import base.widget.dialog.common.PermissionDialog
import com.quavafen.flightcbdlinkwiwififi.new_.NewMainActivity
import com.useful.featurewifi.bean.WiFiBean
import com.warmaawifi.mysmartwarmwifif.R
import core.common.kit.util.LocationHelper
import core.common.kit.util.PermissionRequester
import kotlinx.coroutines.launch

/**
 * The WiFi tab: nearby networks, open ones and secured ones apart, or what stops the scan.
 */
class WifiFragment : Fragment() {
    private lateinit var binding: FeatureWifiFragmentBinding
    /**
     * Public so that tests can reach the handler and the timing fields. It is replaced on every
     * onCreateView, so a recreated view gets a fresh controller and handler.
     */
    lateinit var controller: ScanController
    /**
     * Both adapters belong to the fragment rather than the view, and they are attached again
     * whenever a new binding is made.
     */
    private val freeAdapter = WifiAdapter()
    private val passwordAdapter = WifiAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeatureWifiFragmentBinding.inflate(inflater, container, false)
        controller = ScanController(requireActivity() as NewMainActivity, ::showNetworks)
        binding.wifiHomeFreeWifiRv.adapter = freeAdapter
        binding.wifiHomePasswordWifiRv.adapter = passwordAdapter
        // ScanController.scan reads scanResults straight after startScan, so the lists are
        // refreshed before finishRefresh stops the spinner.
        binding.wifiHomeWifiRefreshLayout.setOnRefreshListener {
            controller.scan()
            it.finishRefresh()
        }
        binding.wifiHomeOpenWifiTv.setOnClickListener {
            controller.startActivitySafely(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        // The result comes back through onRequestPermissionsResult below, tagged with
        // PermissionRequester.REQUEST_CODE.
        binding.wifiHomeOpenLocationTv.setOnClickListener { PermissionRequester.request(requireActivity()) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Back from the settings that a check opened, the check runs again at once.
        val forceCheck = controller.waitingForSettings
        // The flag is cleared before the check, so only the first resume after a settings trip
        // forces a check.
        controller.waitingForSettings = false
        LocationCheckAction(controller.activity, controller, forceCheck, false).check()
        showState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending scan (1) and recheck (2) messages so that they don't run after the view is
        // gone.
        controller.handler.removeCallbacksAndMessages(null)
    }

    private fun showState() {
        // The coroutine is tied to the view's lifecycle, so it is cancelled with the view and
        // never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val state = wifiEnableCheck()
            // Only one State value is true at a time, so exactly one of the three layouts is
            // visible.
            binding.wifiHomeLayoutNoLocation.visibility = visibleIf(state == LocationHelper.State.LOCATION_UNAVAILABLE)
            binding.wifiHomeLayoutWifiDisable.visibility = visibleIf(state == LocationHelper.State.WIFI_DISABLED)
            binding.wifiHomeWifiRefreshLayout.visibility = visibleIf(state == LocationHelper.State.READY)
            // A scan starts only when permission, location service and WiFi all allow it.
            if (state == LocationHelper.State.READY) controller.scan()
        }
    }

    private fun showNetworks(networks: List<WiFiBean>) {
        // For example, Cafe with [ESS] goes to the open list, and Home with [WPA2-PSK-CCMP][ESS]
        // goes to the secured list, because it contains PSK.
        freeAdapter.items = networks.filter { !it.needPassword }
        passwordAdapter.items = networks.filter { it.needPassword }
        // The empty-list notice depends only on the open list, so it shows even when secured
        // networks were found.
        binding.wifiHomeLayoutNoFreeWifi.visibility = visibleIf(freeAdapter.items.isEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for other request codes are ignored, so they open no dialog.
        if (requestCode != PermissionRequester.REQUEST_CODE) return
        // An empty result array counts as a refusal. Every entry must be granted: if only coarse
        // location of the two permissions is granted, the dialog still shows.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            showState()
        } else {
            PermissionDialog(requireActivity()).apply {
                setMessage(R.string.permission_refused)
                // The listener gets the raw grant results along with the controller it works
                // through.
                setPositiveButton(R.string.go_setting, PermissionHelpListener(controller.activity, controller, grantResults))
                show()
            }
        }
    }

    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

    /** A row per network, showing its SSID. */
    private class WifiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each assignment replaces the list and redraws every row.
         */
        var items: List<WiFiBean> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Each row is a bare TextView with padding in pixels; onBindViewHolder casts itemView back
         * to TextView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].ssid
        }

        override fun getItemCount() = items.size
    }
}
