/*
 * Holds one providers.Provider reference, set once at construction.
 */
package ui.lambdas2;

public final class ServiceHolder {

    public final providers.Provider provider;

    public ServiceHolder(providers.Provider provider) {
        this.provider = provider;
    }
}
