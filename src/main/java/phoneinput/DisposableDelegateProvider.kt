package phoneinput

import com.quavenor.core.rx.DefaultDisposableStateHost
import phone.confirmation.DisposableUseCaseDelegate
import phoneconfirmation.Provider

/** Hands out a new disposable delegate for each phone input use case that is built. */
class DisposableDelegateProvider : Provider<DisposableUseCaseDelegate> {
    override fun get(): DisposableUseCaseDelegate = DisposableUseCaseDelegate(DefaultDisposableStateHost())
}
