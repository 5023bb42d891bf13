// Stand-in for Firebase Cloud Messaging (a service, not reachable here): a push token made once and kept on the device.
package com.google.firebase.messaging

import android.app.ActivityThread
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private var memoryToken: String? = null

    // The token is kept in the preferences "firebase_messaging" of the app (in memory while the
    // process has no application yet), so it stays the same across runs
    val token: Task<String>
        @Synchronized get() {
            // The real SDK gets the app from its start-up provider; the stand-in asks the framework
            val prefs = ActivityThread.currentApplication()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val token = prefs?.getString(KEY, null) ?: memoryToken ?: UUID.randomUUID().toString()
            memoryToken = token
            prefs?.edit()?.putString(KEY, token)?.apply()
            return Tasks.forResult(token)
        }

    companion object {
        private const val PREFS = "firebase_messaging"
        private const val KEY = "token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
