package com.quavenor.option_pending_orders.settings.ui

/** A function that the dispatching adapters call through invoke. */
interface SettingsComparison : (Any?, Any?) -> Any?
