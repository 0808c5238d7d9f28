package multibalancedi

/** The multi-balance feature's component under this package's name: [com.quavenor.multi_balance.common.di.WelmeTiaComponent]. */
typealias WelmeTiaComponent = com.quavenor.multi_balance.common.di.WelmeTiaComponent
