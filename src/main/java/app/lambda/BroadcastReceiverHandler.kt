package app.lambda

import android.content.BroadcastReceiver

/** A broadcast receiver that the app registers for a screen's lifetime (DynamicReceiverRegistrar). */
abstract class BroadcastReceiverHandler : BroadcastReceiver()
