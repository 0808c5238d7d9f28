package com.quavenor.core.util

/** What the app knows of the device it runs on. */
interface DeviceInfo
