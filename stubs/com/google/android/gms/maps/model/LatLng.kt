// Stand-in for Google Maps (a service, not reachable here): a point on the map.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
