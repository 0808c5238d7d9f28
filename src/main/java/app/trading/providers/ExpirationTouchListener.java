/*
 * Tracks user scrolling on the expiration chooser. A move event marks the view model as scrolling.
 * Lifting the finger starts a three-second timer on the io scheduler: its success value is routed
 * through ViewModelCallbacks wrapped in RoutedConsumerC, and its error goes to RoutedConsumerE
 * wrapping a ResultMapper. The view model holds the current timer subscription, so successive
 * touches share it.
 */
package app.trading.providers;

import android.view.MotionEvent;
import android.view.View;

import com.quavenor.core.rx.RxSchedulers;
import com.quavenor.instrument.expirations.fx.FxExpirationChooserViewModel;

import app.callbacks5.RoutedConsumerC;
import app.callbacks5.RoutedConsumerE;
import app.functions8.ResultMapper;
import app.functions8.ViewModelCallbacks;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.concurrent.TimeUnit;

public final class ExpirationTouchListener implements View.OnTouchListener {
    public final FxExpirationChooserViewModel viewModel;

    public ExpirationTouchListener(FxExpirationChooserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        FxExpirationChooserViewModel viewModel = this.viewModel;
        // 1 is ACTION_UP, 2 is ACTION_MOVE
        if (action != 1) {
            // Other actions, such as a down or cancel event, change nothing.
            if (action == 2) {
                Boolean flag = Boolean.TRUE;
                viewModel.userScrolling.setValue(flag);
            }
        } else {
            // Any timer still pending from an earlier lift is disposed first. Repeated lifts
            // therefore restart the three-second wait instead of stacking several timers.
            ConsumerSingleObserver observer = viewModel.scrollResetObserver;
            if (observer != null) {
                DisposableHelper.dispose(observer);
            }
            io.reactivex.Single single = io.reactivex.Single.timer(3L, TimeUnit.SECONDS, RxSchedulers.ioScheduler);
            ViewModelCallbacks callbacks = new ViewModelCallbacks(viewModel, 5);
            RoutedConsumerC consumer = new RoutedConsumerC(callbacks, 3);
            ResultMapper mapper = new ResultMapper(5);
            io.reactivex.disposables.Disposable subscription;
            io.reactivex.disposables.Disposable subscription1 = subscription = single.subscribe(consumer, new RoutedConsumerE(mapper, 2));
            // The new subscription is kept so the next lift can cancel it. It is also passed to
            // addDisposable on the view model.
            viewModel.scrollResetObserver = (ConsumerSingleObserver) subscription;
            viewModel.addDisposable(subscription1);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}
