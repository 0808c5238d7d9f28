package com.quavenor.portfolio.details.viewcontroller.body.analytics

/** What a deal's details screen shows: a pending order or an open position. */
enum class DealType { ORDER, POSITION }
