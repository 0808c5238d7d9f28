/*
 * Immutable holder for the single ConfigurationProvider reference passed in at construction.
 */
package com.quavenor.staking.thanks;

import app.callbacks.ConfigurationProvider;

public final class ThanksDataHolder {
    public final ConfigurationProvider data;

    public ThanksDataHolder(ConfigurationProvider configurationProvider) {
        this.data = configurationProvider;
    }
}
