/*
 * No-op WiFiBean handler for any (WiFiBean) -> Unit parameter.
 */
package app.wifi.scan.location

import com.useful.featurewifi.bean.WiFiBean

object EmptyWifiBeanCallback : (WiFiBean) -> Unit {
    override fun invoke(it: WiFiBean) {
    }
}
