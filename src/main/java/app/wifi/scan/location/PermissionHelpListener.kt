/*
 * Dialog button handler that starts a permission request through PermissionRequester, then marks
 * the controller as waiting for the user to return from settings and shows the localized
 * permission help text as a short toast.
 */
package app.wifi.scan.location

import android.content.DialogInterface
import android.widget.Toast

import com.quavafen.flightcbdlinkwiwififi.AppApplication
import com.warmaawifi.mysmartwarmwifif.R

import base.page.host.HostActivity

import core.common.kit.util.PermissionRequester

class PermissionHelpListener(val context: HostActivity, private val controller: ScanController, grantResults: IntArray) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        PermissionRequester.request(context)
        controller.waitingForSettings = true
        val settingPermissionHelp = context.getString(R.string.setting_permission_help)
        Toast.makeText(AppApplication.appContext, settingPermissionHelp, Toast.LENGTH_SHORT).show()
    }

}
