/*
 * A callback with a single method that receives a string message.
 */
package core.common.kit.callback

interface MessageCallback {
    fun onMessage(message: String)
}
