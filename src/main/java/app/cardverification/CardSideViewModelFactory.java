/*
 * Builds a CardSideVerificationViewModel for one card side and card. On every create it pulls a
 * fresh value from each provider in CardSideDependencies and passes them, in constructor order,
 * after the two call arguments.
 */
package app.cardverification;

import cardverify.CardVerifyAnalytics;

import com.quavenor.bririlix.data.VerifyCard;
import com.quavenor.bririlix.status.CardSideVerificationViewModel;
import com.quavenor.bririlix.status.model.CardSide;
import com.quavenor.bririlix.status.perform.PerformVerifyResources;
import com.quavenor.core.rx.DisposableStateHost;

import uistate.UIController;

public final class CardSideViewModelFactory implements ContextLifecycleHandler {

    public final CardSideDependencies dependencies;

    public CardSideViewModelFactory(CardSideDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final CardSideVerificationViewModel create(CardSide cardSide, VerifyCard verifyCard) {
        CardVerifyAnalytics cardVerifyAnalytics = this.dependencies.analytics.get();
        // The resources provider's value is cast to PerformVerifyResources; a value of another
        // type throws ClassCastException.
        PerformVerifyResources performVerifyResources = (PerformVerifyResources) this.dependencies.resources.get();
        DisposableStateHost disposableStateHost = this.dependencies.rxProvider.get();
        // sessionProvider is untyped, so its value is cast to UIController here.
        return new CardSideVerificationViewModel(cardSide, verifyCard, cardVerifyAnalytics, performVerifyResources, disposableStateHost, (UIController) this.dependencies.sessionProvider.get());
    }
}
