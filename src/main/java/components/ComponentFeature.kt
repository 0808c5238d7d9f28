package components

import cashbox.CashboxDependency

/** What a feature's component is built from: the app's component and the user's cashbox. */
class ComponentFeature(val appComponent: AppComponent2, val cashboxDependency: CashboxDependency)
