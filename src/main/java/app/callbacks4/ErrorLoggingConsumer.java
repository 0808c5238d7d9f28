/*
 * A Consumer2 whose target is a plain Object rather than a Function1, so the kind given at
 * construction decides both the class the target is cast to and what is done with the value. Most
 * kinds forward the value to the target's invoke. Kind 7 instead treats the value as a Throwable
 * and logs it under the tag of the LanguageSwitcher target.
 */
package app.callbacks4;

import calculator.CalculatorDispatcher;
import app.quavenor.functions.BinaryOptionExpiryUpdater;
import language.LanguageSwitcher;
import logging.Logger;
import mapping.ResultMapper;
import reactive.Consumer2;
import results.LambdaDispatcher;

import com.quavenor.instrument.amounttools.CalculatorViewModel;

public final class ErrorLoggingConsumer implements Consumer2 {
    public final int kind;
    public final Object target;

    public ErrorLoggingConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                ((TargetHandler) obj2).invoke(obj);
                return;
            case 1:
                ((BinaryOptionExpiryUpdater) obj2).invoke(obj);
                return;
            case 2:
            case 3:
            case 4:
            case 6:
                ((ResultMapper) obj2).invoke(obj);
                return;
            case 5:
                ((LambdaDispatcher) obj2).invoke(obj);
                return;
            case 7:
                // The value must be a Throwable here, or this cast throws ClassCastException
                // before anything is logged.
                Throwable error = (Throwable) obj;
                Logger.error(((LanguageSwitcher) obj2).tag, "error during change lang", error);
                return;
            case 8:
                CalculatorViewModel.Companion companion = CalculatorViewModel.Companion;
                ((ResultMapper) obj2).invoke(obj);
                return;
            // Kinds 9 and above, or negative kinds, expect a CalculatorDispatcher target.
            default:
                ((CalculatorDispatcher) obj2).invoke(obj);
                return;
        }
    }
}
