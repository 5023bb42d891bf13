package jp.co.pelvelia.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CameraReceiver : BroadcastReceiver(){

    /**
     * onReceive runs on the main thread, so any work added here must stay short.
     */
    override fun onReceive(rcvContext: Context, rcvIntent: Intent) {

        // The action is read but not acted on.
        rcvIntent.action
    }
}
