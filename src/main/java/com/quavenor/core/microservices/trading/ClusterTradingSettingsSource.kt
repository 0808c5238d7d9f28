package com.quavenor.core.microservices.trading

/**
 * Where the trading settings come from while the feature "trading-settings-cluster-do" is on: the
 * trading cluster's own service. Chosen in place of [DefaultTradingSettingsSource].
 */
class ClusterTradingSettingsSource
