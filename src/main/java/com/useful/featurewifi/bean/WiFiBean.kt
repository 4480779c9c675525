package com.useful.featurewifi.bean

/**
 * One scanned network, as the WiFi page lists it.
 */
data class WiFiBean(val ssid: String, val needPassword: Boolean)
