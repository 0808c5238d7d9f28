/*
 * On a throttled click, subscribes to the stream returned by the view model's priceFlow.
 * MappingFunction2(11) is the error handler, and a value handler ignores each item. The resulting
 * disposable is handed to the view model through addDisposable.
 */
package app.lanterel;

import android.view.View;

import app.functions3.MappingFunction2;
import app.ui.ThrottledClickListener;

import com.quavenor.fragment.rightpanel.binary.BinaryRightPanelViewModel;

import io.reactivex.rxkotlin.SubscribersKt;

public final class SubscribeClickListener extends ThrottledClickListener {

    public final BinaryRightPanelFragment fragment;

    public SubscribeClickListener(BinaryRightPanelFragment fragment) {

        super();

        this.fragment = fragment;
    }

    @Override
    public final void onThrottledClick(View v) {

        BinaryRightPanelViewModel viewModel = this.fragment.viewModel;
        // subscribeBy takes onError as its first handler. Each click adds one more subscription.
        viewModel.addDisposable(SubscribersKt.subscribeBy(viewModel.priceFlow.invoke(), (kotlin.jvm.functions.Function1) new MappingFunction2(11), it -> kotlin.Unit.INSTANCE));
    }
}
