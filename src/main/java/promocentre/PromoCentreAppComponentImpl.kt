package promocentre

import cashout.CashoutFeaturesDependency
import com.quavenor.promo_centre.di.PromoCentreAppComponent
import core.AppComponent2

/** The promo centre's app component, made from the app's root component and the cash-out features' dependencies. */
class PromoCentreAppComponentImpl(
    val coreDependencies: AppComponent2,
    val promocodeDependencies: CashoutFeaturesDependency
) : PromoCentreAppComponent()
