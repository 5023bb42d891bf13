// Stand-in for Google Maps (a service, not reachable here): told when the map can be used.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
