package base.widget.dialog.common

import android.app.Activity
import android.app.AlertDialog

/**
 * The app's permission prompt: a message and one positive button.
 */
class PermissionDialog(activity: Activity) : AlertDialog.Builder(activity)
