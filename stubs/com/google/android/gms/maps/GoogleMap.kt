// Stand-in for Google Maps (a service, not reachable here): a map that records its markers and camera.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(private val onChange: (GoogleMap) -> Unit) {
    val markers = ArrayList<Marker>()
    var cameraTarget: LatLng? = null
        private set
    var cameraZoom = 0f
        private set

    fun addMarker(options: MarkerOptions): Marker? = Marker(options.position, options.title).also {
        markers.add(it)
        onChange(this)
    }

    fun moveCamera(update: CameraUpdate) {
        cameraTarget = update.target
        cameraZoom = update.zoom
        onChange(this)
    }
}
