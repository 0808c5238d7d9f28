package com.quavenor.core.util

/**
 * What the app knows of the device it runs on. Also a [TpslConfig]: the staking component reads
 * the device's info under that type.
 */
interface DeviceInfo : TpslConfig
