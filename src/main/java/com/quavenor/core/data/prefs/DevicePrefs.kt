package com.quavenor.core.data.prefs

/** Settings of this device, kept for every user. */
interface DevicePrefs
