package app.wifi.ui.home.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.warmaawifi.mysmartwarmwifif.R

/**
 * The 优化 tab: a plain page that shows its name.
 */
class YouhuaFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.tab_youhua) }
}
