/*
 * Runs a throttled location check as a callable action against a shared ScanController. The
 * controller holds the lastCheckTime timestamp, the waitingForSettings flag and a handler, and
 * check uses all three. If permission is missing and location services are off, it shows a dialog
 * whose button opens the system location settings. If permission is granted, it reschedules
 * handler message 1. Unless the action is one-shot, it also reschedules message 2 for five seconds
 * later.
 */
package app.wifi.scan.location

import android.content.Intent
import android.provider.Settings
import android.widget.Toast

import com.quavafen.flightcbdlinkwiwififi.AppApplication
import com.quavafen.flightcbdlinkwiwififi.new_.NewMainActivity

import core.common.kit.util.LocationHelper

import base.widget.dialog.common.PermissionDialog

class LocationCheckAction(
        val activity: NewMainActivity,
        val controller: ScanController,
        val forceCheck: Boolean,
        val isOneShot: Boolean
) : () -> Unit {

    override fun invoke() = check()

    fun check() {
        // Runs at most once per 10 s unless forced; abs tolerates clock jumps, e.g. last 5,000 and
        // now 12,000 give 7,000, so the check is skipped.
        if (forceCheck || Math.abs(controller.lastCheckTime - System.currentTimeMillis()) >= 1000 * 10) {
            if (!LocationHelper.hasLocationPermission(activity)) {
                if (!LocationHelper.isLocationEnabled(AppApplication.appContext)) {
                    PermissionDialog(activity).apply {
                        setMessage("您未开启定位服务，请手动开启定位功能才能扫描附近WiFI")
                        setPositiveButton("确定") { _/* dialog */, _/*which*/ ->
                            try {
                                controller.startActivitySafely(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                controller.waitingForSettings = true
                            } catch (e: Exception) {
                                Toast.makeText(AppApplication.appContext, "您的手机暂不支持", Toast.LENGTH_SHORT).show()
                            }
                        }
                        show()
                    }
                }
            } else {
                controller.handler.removeMessages(1)
                controller.handler.sendEmptyMessageDelayed(1, 20_000)
            }
            controller.lastCheckTime = System.currentTimeMillis()
            if (!isOneShot) {
                //覆盖之前的
                controller.handler.removeMessages(2)
                controller.handler.sendEmptyMessageDelayed(2, 5_000)
            }
        }
    }
}
