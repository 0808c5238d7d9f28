package funds

/**
 * What the balance history asks the transaction service for: the operations of [balanceId] whose
 * status is one of [statuses], between [startTime] and [endTime] (ms; open on a side that is null).
 */
data class HistoryRequest(
    val balanceId: Long,
    val statuses: List<String>,
    val startTime: Long?,
    val endTime: Long?,
)
