package app.kyc.lambdas

import livedata.Marker

/** The navigator of the screen that hosts the identity check's steps. */
interface KycNavigatorHost : Marker
