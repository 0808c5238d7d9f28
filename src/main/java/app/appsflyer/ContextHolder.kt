package app.appsflyer

import android.content.Context

/** Carries the context that the AppsFlyer SDK reads the install's id from. */
class ContextHolder(@JvmField val context: Context)
