/*
 * Reads the configuration descriptor id once, when this class initializes, and exposes it as a
 * constant.
 */
package config;

import com.quavenor.config.Config;

public final class ConfigIds {
    public static final int configId = Config.Companion.getInstance().getDescriptor().getId();
}
