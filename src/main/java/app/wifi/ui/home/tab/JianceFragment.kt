/*
 * Builds the check tab as a vertical list with one row for each of three device checks. Each check
 * is read once, when the view is created, so the icons change only when the page is made again.
 */
package app.wifi.ui.home.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.wifi.ui.binding.ItemCheckSafeBinding
import com.warmaawifi.mysmartwarmwifif.R
import core.common.kit.util.LocationHelper

/**
 * The 检测 tab: a row for each check the app makes, with its state as read when the page is made.
 */
class JianceFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The LinearLayout itself is the fragment's view, so the rows are its direct children in
        // check order.
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Each pair holds a label resource and whether that check passed; the order here is the
        // order of the rows on screen.
        listOf(
            R.string.check_location_permission to LocationHelper.hasLocationPermission(context),
            R.string.check_location_service to LocationHelper.isLocationEnabled(context),
            R.string.check_wifi to LocationHelper.isWifiEnabled(context)
        ).forEach { (name, passed) ->
            val row = ItemCheckSafeBinding.inflate(inflater, rows, true)
            row.itemCheckSafeNameTv.setText(name)
            // For example, with WiFi off the third row gets check_failed while the other two can
            // still show check_passed.
            row.itemCheckSafeStateIcon.setImageResource(if (passed) R.drawable.check_passed else R.drawable.check_failed)
        }
        return rows
    }
}
