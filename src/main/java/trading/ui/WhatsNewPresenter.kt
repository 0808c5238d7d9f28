/*
 * Routes what's-new and onboarding screens through a shared navigation LiveData. Most show methods
 * post one command built by navigation.navigator. showDialog posts a lambda that receives the
 * fragment. showCommissions first loads balances on the io scheduler. The init block listens for
 * assets finishing loading and then runs showMoreOpportunities. Subscriptions are registered with
 * the delegated DisposableUseCase, so they end when it is disposed. Because postValue can be
 * called from any thread and keeps only the latest pending value, a rapid sequence of posts may
 * deliver only the last command.
 */
package trading.ui

import assetmanager.AssetsManager
import balance.BalanceMediatorProvider
import com.quavenor.core.IQAccount
import com.quavenor.core.coreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.core.microservices.risks.response.swap.SwapYearlyData
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.dialogs.whatsnew.IWhatsNewDelegate
import com.quavenor.hor.ClientPrefs
import com.quavenor.ixvelin.dialog.IxveLinDialogType
import common.DisposableUseCase
import common.LiveDataHolder
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

class WhatsNewPresenter(
    assetManager: AssetsManager,
    val navigation: LiveDataHolder,
    val disposableUseCase: DisposableUseCase,
    val whatsNewDelegate: IWhatsNewDelegate,
    val account: IQAccount
) : WhatsNewView, DisposableStateHost by disposableUseCase {

    /** The what's-new video of the app version, shown through [whatsNewDelegate]. */
    val videoHolder = WhatsNewVideoHolder(WhatsNewVideoSource(whatsNewDelegate))

    /**
     * Every true emission of isLoadedFlowable calls showMoreOpportunities again. Repeats are
     * stopped only by that method's own checks.
     */
    init {
        assetManager.isLoadedFlowable
            .filter { it }
            .subscribeOn(RxSchedulers.ioScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribeBy(
                onError = { },
                onNext = { showMoreOpportunities() }
            )
            .autoDispose()
    }

    override fun showStatus(statusType: StatusType) {
        navigation.liveData.postValue(navigation.navigator.status(statusType))
    }

    override fun showWelcome() {
        navigation.liveData.postValue(navigation.navigator.welcome())
    }

    override fun showDialog(dialogType: String) {
        // The posted value is a function of the fragment, so the dialog is created by whoever
        // receives the command, using that fragment.
        navigation.liveData.postValue { fragment ->
            whatsNewDelegate.showDialog(fragment, dialogType)
        }
    }

    override fun showTutorial() {
        navigation.liveData.postValue(navigation.navigator.tutorial())
    }

    override fun showSwapChanges(instrumentType: InstrumentType, changes: List<SwapYearlyData>) {
        navigation.liveData.postValue(navigation.navigator.swapChanges(instrumentType, changes))
    }

    override fun showMoreOpportunities() {
        // The screen is posted only when the feature is on, its shown flag is false, binary
        // instruments are off, and the account is unregulated or professional. The shown flag is
        // not written here.
        if (coreServices().isEnabled("more-trading-opportunities")
            && !ClientPrefs.instance().prefs.getBoolean("more_opportunities_shown", false)
            && !InstrumentFeatureHelper.isBinaryInstrumentEnabled() && (!account.isRegulated() || account.isProfessional())
        ) {
            navigation.liveData.postValue(navigation.navigator.moreOpportunities())
        }
    }

    override fun showCommissions(instrumentType: InstrumentType, commissions: ArrayList<*>) {
        // Only the first balance snapshot is used. The result has the shape ((instrumentType,
        // balances), commissions). It is posted from the io thread, and a failed balance load
        // posts nothing.
        BalanceMediatorProvider.instance.mediator.observeBalances()
            .firstOrError()
            .flatMap { balances -> Single.just(instrumentType to balances) }
            .map { result -> result to commissions }
            .subscribeOn(RxSchedulers.ioScheduler)
            .subscribeBy(onError = { }, onSuccess = { result ->
                navigation.liveData.postValue(navigation.navigator.commissions(instrumentType, result))
            })
            .autoDispose()
    }

    override fun showIxveLinDialog(type: IxveLinDialogType) {
        navigation.liveData.postValue(navigation.navigator.ixveLinDialog(type))
    }

    override fun showRisks() {
        navigation.liveData.postValue(navigation.navigator.risks())
    }

    override fun showTab(tabId: Int) {
        navigation.liveData.postValue(navigation.navigator.tab(tabId))
    }

    override fun showHelp() {
        navigation.liveData.postValue(navigation.navigator.help())
    }
}
