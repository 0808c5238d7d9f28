/*
 * Creates a new LowBalanceComponent2 on each createLowBalanceComponent call; no instance is cached
 * or shared between calls.
 */
package app.lowbalance.di;

import app.lowbalance.LowBalanceComponent2;

import com.quavenor.low_balance.di.LowBalanceAppComponent;

public final class LowBalanceAppComponentImpl implements LowBalanceAppComponent {

    @Override
    public final LowBalanceComponent2 createLowBalanceComponent() {
        return new LowBalanceComponent2();
    }
}
