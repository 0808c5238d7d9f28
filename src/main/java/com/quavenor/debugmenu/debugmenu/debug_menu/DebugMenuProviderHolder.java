/*
 * Keeps one phoneconfirmation.Provider reference in a final field set by the constructor and has
 * no behaviour of its own.
 */
package com.quavenor.debugmenu.debugmenu.debug_menu;

public final class DebugMenuProviderHolder {
    public final phoneconfirmation.Provider provider;

    public DebugMenuProviderHolder(phoneconfirmation.Provider provider) {
        this.provider = provider;
    }
}
