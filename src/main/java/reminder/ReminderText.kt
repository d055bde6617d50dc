/*
 * Bundles one reminder entry: fixed id, resource ids and formatting flags, plus mutable resolved
 * title and content.
 */
package reminder

data class ReminderText(
    val id: Int,
    val emoji: String = "",
    var title: String = "",
    val titleRes: Int,
    var content: String = "",
    val contentRes: Int,
    val titleNeedFormatting: Boolean = false,
    val contentNeedFormatting: Boolean = false,
    val type: ReminderType
)
