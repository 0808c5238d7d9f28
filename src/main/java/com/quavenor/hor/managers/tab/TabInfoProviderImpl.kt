package com.quavenor.hor.managers.tab

import com.quavenor.instruments.InstrumentRepository

/** Gives the info of the chart's tabs; each tab's instrument is read from [instrumentRepository]. */
class TabInfoProviderImpl(val instrumentRepository: InstrumentRepository)
