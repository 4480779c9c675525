/*
 * Message callback that discards every message; onMessage has an empty body.
 */
package app.wifi.scan.location

import core.common.kit.callback.MessageCallback

object EmptyMessageCallback : MessageCallback {

    override fun onMessage(message: String) {
    }
}
