package core.common.kit.util

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionRequester {
    /** Fragments check it, as the activity hands every permission result to each of them. */
    const val REQUEST_CODE = 0x10C

    val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun request(activity: Activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE)
    }
}
