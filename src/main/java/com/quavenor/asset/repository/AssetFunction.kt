package com.quavenor.asset.repository

/** A function that the dispatching adapters call through invoke. */
interface AssetFunction : (Any?) -> Any?
