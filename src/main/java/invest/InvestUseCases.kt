package invest

/**
 * The use cases of an invest deal on the right panel: the same object as the panel's quantity
 * validator, which holds the deal's animation state and the panel's state (see the
 * `dealState`/`rightPanel` members beside their callers).
 */
typealias InvestUseCases = invest.deal.InvestQuantityValidator
