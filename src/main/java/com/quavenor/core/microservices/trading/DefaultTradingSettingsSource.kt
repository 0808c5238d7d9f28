package com.quavenor.core.microservices.trading

/**
 * Where the trading settings come from unless the feature "trading-settings-cluster-do" is on
 * ([ClusterTradingSettingsSource] then).
 */
class DefaultTradingSettingsSource
