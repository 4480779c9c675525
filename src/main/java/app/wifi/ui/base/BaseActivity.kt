/*
 * An open activity base that inherits everything from HostActivity and adds nothing of its own.
 */
package app.wifi.ui.base

import base.page.host.HostActivity

open class BaseActivity : HostActivity()
