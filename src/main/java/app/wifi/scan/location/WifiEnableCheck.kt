/*
 * Suspends for LocationHelper.getLocationState(true) and returns its result unchanged.
 */
package app.wifi.scan.location

import core.common.kit.util.LocationHelper

suspend fun wifiEnableCheck() = LocationHelper.getLocationState(true)
