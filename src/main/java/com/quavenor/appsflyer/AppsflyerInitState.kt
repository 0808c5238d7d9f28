package com.quavenor.appsflyer

/** The state of the attribution SDK's start, under the name these callers use: [AppsflyerInit]. */
typealias AppsflyerInitState = AppsflyerInit
