// Stand-in for Google Maps (a service, not reachable here): a fragment whose map is a plain placeholder view.
package com.google.android.gms.maps

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private var placeholder: TextView? = null

    // The placeholder names the last marker and the camera position
    private val map = GoogleMap { map ->
        val target = map.cameraTarget
        placeholder?.text = listOfNotNull(map.markers.lastOrNull()?.title,
            target?.let { "%.5f, %.5f (zoom %.0f)".format(it.latitude, it.longitude, map.cameraZoom) }).joinToString("\n")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(229, 227, 223))
            placeholder = this
        }

    override fun onDestroyView() {
        super.onDestroyView()
        placeholder = null
    }

    // The map is handed over on the main thread once the current work there is done
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
