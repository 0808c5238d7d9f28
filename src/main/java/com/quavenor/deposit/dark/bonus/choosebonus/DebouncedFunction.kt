package com.quavenor.deposit.dark.bonus.choosebonus

import datasource.CloseableDataSource

/** The choose-bonus screen's reads of the bonus [dataSource]. */
class DebouncedFunction(val dataSource: CloseableDataSource)
