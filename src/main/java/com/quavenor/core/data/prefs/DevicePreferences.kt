package com.quavenor.core.data.prefs

/** Settings of this device (SharedPreferences file "device_prefs"). */
class DevicePreferences : Prefs("device_prefs")
