/*
 * Groups a payment method id, its properties and optional restored values.
 */
package deposit.constructor.property

data class FieldsParams(
    val methodId: Long,
    val properties: List<PayProperty>,
    val restoredValues: Map<String, String>?
)
