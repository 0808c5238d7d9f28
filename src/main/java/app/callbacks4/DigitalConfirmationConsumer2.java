/*
 * Adapts a stored Function1 to an RxJava Consumer. accept picks the cast from the kind code fixed
 * at construction and invokes the target with each emitted value. Kinds 0, 1 and 4 expect a
 * SwitchedFunction, 2 and any value above 5 or below 0 expect a ChartStrikeFunction, 3 expects an
 * OrderMapper and 5 a PrimaryLambdaSwitch. A mismatched pairing throws ClassCastException.
 */
package app.callbacks4;

import app.callbacks5.PrimaryLambdaSwitch;

import app.portfolio.order.OrderMapper;

import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel;

import kotlin.jvm.functions.Function1;

import app.chart.ChartStrikeFunction;

public final class DigitalConfirmationConsumer2 implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 target;

    public DigitalConfirmationConsumer2(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((SwitchedFunction) this.target).invoke(obj);
                return;
            case 1:
                ((SwitchedFunction) this.target).invoke(obj);
                return;
            case 2:
                ((ChartStrikeFunction) this.target).invoke(obj);
                return;
            case 3:
                ((OrderMapper) this.target).invoke(obj);
                return;
            case 4:
                ((SwitchedFunction) this.target).invoke(obj);
                return;
            case 5:
                // Reading the static Companion forces DigitalConfirmationViewModel to initialize
                // before the target runs.
                DigitalConfirmationViewModel.Companion companion = DigitalConfirmationViewModel.Companion;
                PrimaryLambdaSwitch primaryLambdaSwitch = (PrimaryLambdaSwitch) this.target;
                primaryLambdaSwitch.invoke(obj);
                return;
            default:
                ((ChartStrikeFunction) this.target).invoke(obj);
                return;
        }
    }
}
