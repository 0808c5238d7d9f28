package invest.deal

/** Keeps the state of the deal animation of the invest deal panel. */
class DealAnimationStateStore
