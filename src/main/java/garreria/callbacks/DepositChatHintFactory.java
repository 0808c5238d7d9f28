/*
 * Creates a new DepositChatHintViewModel on each get call from three sources. These are a
 * LiveDataHolder from the common component, a HintSource read directly from the hint provider's
 * component, and a DepositHintPresenter from the invest instrument provider.
 */
package garreria.callbacks;

import app.callbacks4.InvestInstrumentProvider;

import garreria.di.DepositChatHintComponentImpl;

import common.CommonComponent;

import hint.DepositHintPresenter;

import inject.Provider;

import source.HintSource;

import livedata.LiveDataHolder;

public final class DepositChatHintFactory implements Provider {
    public final CommonComponent chatProvider;
    public final DepositChatHintComponentImpl.HintSourceProvider hintProvider;
    public final InvestInstrumentProvider repositoryProvider;

    public DepositChatHintFactory(
            CommonComponent chatProvider,
            DepositChatHintComponentImpl.HintSourceProvider hintProvider,
            InvestInstrumentProvider repositoryProvider
    ) {
        this.chatProvider = chatProvider;
        this.hintProvider = hintProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        LiveDataHolder chat = (LiveDataHolder) chatProvider.get();
        HintSource hintSource = hintProvider.component.hintSource();
        // Despite its name, repositoryProvider must yield the presenter; any other type fails this
        // cast.
        DepositHintPresenter repository = (DepositHintPresenter) repositoryProvider.get();
        // Arguments follow the view model constructor: chat holder, hint source, presenter.
        return new DepositChatHintViewModel(chat, hintSource, repository);
    }
}
