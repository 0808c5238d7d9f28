package cashout

/**
 * What the promo centre's app component takes from the cash-out features (the promocodes); its
 * users read none of it yet.
 */
interface CashoutFeaturesDependency
