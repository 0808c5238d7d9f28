package app.suppliers;

import app.callbacks5.SwitchFunction1;
import com.quavenor.core.manager.AccountProvider;
import org.reactivestreams.Publisher;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that makes a stream for the captured target; kind 7 (the only one built) is the
 * sorting of the asset category in target: for each signed-in account, the sorting kept in that
 * user's preferences and then each change of it (the account stream switched through
 * SwitchFunction1 case 7).
 */
public final class SwitchSupplier implements Function0 {
    private final Object target;
    private final int kind;

    public SwitchSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SwitchFunction1 perAccount = new SwitchFunction1(target, 7);
        return AccountProvider.Companion.account()
                .switchMap(account -> (Publisher<Object>) perAccount.invoke(account));
    }
}
