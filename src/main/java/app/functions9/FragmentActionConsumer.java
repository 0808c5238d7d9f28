/*
 * Dispatches each accepted value according to the kind fixed at construction. Most kinds cast the
 * target to a handler type and call its invoke with the value. Kind 9 instead treats the value as
 * a Throwable and hands it to the target's reporter, together with the target's own source and
 * flag. Kinds 0, 2, 6 and 7 share the SwitchLambda cast. Kinds 5 and 8, and every value outside 0
 * to 9, use ResultHandler.
 */
package app.functions9;

import app.trading.option.ResultHandler;
import com.quavenor.portfolio.fragment.MicroPortfolioFragment;
import app.errors.ErrorReporter2;
import welcome.social.Receiver;
import app.updates.Updater2;
import app.presenter.Presenter;

import app.rx.Consumer2;

/**
 * Forwards each value to the wrapped target; {@code kind} tells which target type it is.
 */
public final class FragmentActionConsumer implements Consumer2 {

    /**
     * Must agree with the concrete type of target. A mismatched pair throws ClassCastException on
     * the first accept, not at construction.
     */
    public final int kind;

    public final Object target;

    public FragmentActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        int k = kind;
        Object t = target;
        switch (k) {
            case 0: {
                ((SwitchLambda) t).invoke(o);
                return;
            }
            case 1: {
                ((Receiver) t).invoke(o);
                return;
            }
            case 2: {
                ((SwitchLambda) t).invoke(o);
                return;
            }
            case 3: {
                ((Updater2) t).invoke(o);
                return;
            }
            case 4: {
                ((Presenter) t).invoke(o);
                return;
            }
            case 5: {
                MicroPortfolioFragment.Companion companion = MicroPortfolioFragment.Companion;
                ((ResultHandler) t).invoke(o);
                return;
            }
            case 6: {
                ((SwitchLambda) t).invoke(o);
                return;
            }
            case 7: {
                ((SwitchLambda) t).invoke(o);
                return;
            }
            case 8: {
                ((ResultHandler) t).invoke(o);
                return;
            }
            case 9: {
                // A value that is not a Throwable fails this cast before the null check. A null
                // value passes the cast and is then skipped.
                Throwable e = (Throwable) o;
                ErrorReporter2 holder = (ErrorReporter2) t;
                // Only non-null errors are reported.
                if (e != null) {
                    boolean flag = holder.reportFlag;
                    // The reporter gets the source and flag stored on the holder, not values from
                    // the error itself.
                    holder.reporter.report(holder.source, flag, e);
                }
                return;
            }
            default: {
                ((ResultHandler) t).invoke(o);
                return;
            }
        }
    }
}
