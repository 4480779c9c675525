package base.page.host

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activity base.
 */
open class HostActivity : AppCompatActivity()
