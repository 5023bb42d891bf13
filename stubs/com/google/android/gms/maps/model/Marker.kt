// Stand-in for Google Maps (a service, not reachable here): a marker placed on the map.
package com.google.android.gms.maps.model

class Marker internal constructor(val position: LatLng?, val title: String?)
