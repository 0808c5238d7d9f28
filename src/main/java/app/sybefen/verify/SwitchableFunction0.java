/*
 * Packs two unrelated zero-argument actions into one Function0, picked by the kind fixed at
 * construction. Kind 0 treats the target as a ChooseFactorViewModel and posts a null action event,
 * returning Unit; any other kind treats it as AvailableBalanceData and returns its available
 * balance as a Double.
 */
package app.sybefen.verify;

import com.quavenor.core.data.mediators.AvailableBalanceData;
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance;
import com.quavenor.welcome.sybefen.ChooseFactorViewModel;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableFunction0 implements Function0 {
  public final int kind;
  
  public final Object target;
  
  public SwitchableFunction0(Object paramObject, int paramInt) {
    this.kind = paramInt;
    this.target = paramObject;
  }
  
  @Override
  public final Object invoke() {
    // The target must match the kind, otherwise the cast throws ClassCastException.
    switch (this.kind) {
      case 0:
        ((ChooseFactorViewModel) this.target).actionEvent.postValue(null);
        return Unit.INSTANCE;
      default: {
        MarginalBalance balance = ((AvailableBalanceData) this.target).marginalBalance;
        // Missing or negative balances are reported as zero.
        double value = 0.0;
        if (balance != null) {
          BigDecimal decimal = balance.getAvailable();
          if (decimal != null) {
            double doubleValue = decimal.doubleValue();
            // For example, an available balance of 12.50 yields 12.5, while -3 leaves value at
            // 0.0.
            if (!(doubleValue < 0.0)) {
              value = doubleValue;
            }
          }
        }
        // Autoboxed to Double because invoke returns Object.
        return value;
      }
    }
  }
}
