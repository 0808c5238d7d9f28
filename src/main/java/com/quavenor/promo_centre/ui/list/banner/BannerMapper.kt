package com.quavenor.promo_centre.ui.list.banner

/** A function that the dispatching adapters call through invoke. */
interface BannerMapper : (Any?) -> Any?
