// Stand-in for Firebase (a service, not reachable here): the entry object the ktx extensions hang on.
package com.google.firebase

object Firebase
