/*
 * Adapts a stored Function1 to an RxJava Consumer. Each accept call casts the target to the type
 * chosen by the kind code and invokes it with the emitted value, and any result is dropped. The
 * constructor fixes both kind and target for the instance's lifetime, so the caller must pair them
 * correctly or the first emission throws ClassCastException.
 */
package app.callbacks4;

import app.functions3.ResultActionFunction;

import app.functions3.RxMapperFunction;

import app.callbacks8.TradeFragmentAction;

import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel;
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel;

import kotlin.jvm.functions.Function1;

public final class BinaryConfirmationConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the cast used in accept; 0 through 9 have their own cases and every other value,
     * negatives included, takes the default branch.
     */
    public final int kind;
    /**
     * Receives every emitted value; its runtime class must match the type that the case for kind
     * casts to.
     */
    public final Function1 target;

    public BinaryConfirmationConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0, 1, 2, 5, 7 and 8 share one target type; 6, 9 and the default all use
        // RxMapperFunction, so kind 9 and kind 42 behave the same. The static Companion reads in 9
        // and the default force those view model classes to initialize before the target runs.
        switch (this.kind) {
            case 0:
                ((ReactiveMappingDispatchFunction) this.target).invoke(obj);
                return;
            case 1:
                ((ReactiveMappingDispatchFunction) this.target).invoke(obj);
                return;
            case 2:
                ((ReactiveMappingDispatchFunction) this.target).invoke(obj);
                return;
            case 3:
                ((ResultActionFunction) this.target).invoke(obj);
                return;
            case 4:
                ((TradeFragmentAction) this.target).invoke(obj);
                return;
            case 5:
                ((ReactiveMappingDispatchFunction) this.target).invoke(obj);
                return;
            case 6:
                ((RxMapperFunction) this.target).invoke(obj);
                return;
            case 7:
                ((ReactiveMappingDispatchFunction) this.target).invoke(obj);
                return;
            case 8:
                ((ReactiveMappingDispatchFunction) this.target).invoke(obj);
                return;
            case 9:
                BinaryConfirmationViewModel.Companion companion = BinaryConfirmationViewModel.Companion;
                RxMapperFunction rxMapperFunction = (RxMapperFunction) this.target;
                rxMapperFunction.invoke(obj);
                return;
            default:
                DigitalConfirmationViewModel.Companion companion2 = DigitalConfirmationViewModel.Companion;
                RxMapperFunction rxMapperFunction2 = (RxMapperFunction) this.target;
                rxMapperFunction2.invoke(obj);
                return;
        }
    }
}
