package com.quavenor.core.rx

/** The schedulers the app runs its streams on, by the names the portfolio screens use. */
typealias IqSchedulers = AppSchedulers
