package com.quavenor.asset_info.conditions

/** A function that the dispatching adapters call through invoke. */
interface ConditionsCallback : (Any?) -> Any?
