package com.quavenor.vellarex

/** The video catalog screen's model, under the name its callbacks import: [com.quavenor.vellarex.data.VellaRexViewModel]. */
typealias VellaRexViewModel = com.quavenor.vellarex.data.VellaRexViewModel
