package com.quavenor.security.activesessions

/** The adapter of the active sessions list; its rows call back through [callback]. */
class ActiveSessionsAdapter(val callback: ActiveSessionsFragment.Callback)
