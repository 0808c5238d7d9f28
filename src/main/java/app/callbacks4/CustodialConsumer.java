/*
 * Adapts a stored Function1 to an RxJava Consumer. accept casts the target according to the kind
 * code fixed in the constructor and invokes it with each emitted value. Kinds 0 to 3 expect a
 * MultiActionFunction2, while kind 4, kind 5 and every other value expect a BanStatusMapper. A
 * mismatched pairing fails with ClassCastException on the first emission.
 */
package app.callbacks4;

import com.quavenor.bottomsheet.custodial.CustodialHistoryViewModel;

import kotlin.jvm.functions.Function1;

import status.BanStatusMapper;

public final class CustodialConsumer implements io.reactivex.functions.Consumer {
    /**
     * Values other than 0 to 5 all fall into the default branch.
     */
    public final int kind;
    public final Function1 target;

    public CustodialConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MultiActionFunction2) this.target).invoke(obj);
                return;
            case 1:
                ((MultiActionFunction2) this.target).invoke(obj);
                return;
            case 2:
                ((MultiActionFunction2) this.target).invoke(obj);
                return;
            case 3:
                ((MultiActionFunction2) this.target).invoke(obj);
                return;
            case 4:
                ((BanStatusMapper) this.target).invoke(obj);
                return;
            case 5:
                // Reading the static Companion field forces CustodialHistoryViewModel to
                // initialize before the mapper runs.
                CustodialHistoryViewModel.Companion companion = CustodialHistoryViewModel.Companion;
                BanStatusMapper banStatusMapper = (BanStatusMapper) this.target;
                banStatusMapper.invoke(obj);
                return;
            default:
                ((BanStatusMapper) this.target).invoke(obj);
                return;
        }
    }
}
