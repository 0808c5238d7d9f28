package depositflow

/** The Rx mapping function under the name the deposit flow imports: [mappers.RxFunction]. */
typealias DepositFunction = mappers.RxFunction
