package app.motto

/** One motto card: its id, its text resource and the values its text is filled with. */
data class MottoText(
    val id: Int,
    val textResId: Int,
    val paramTypes: List<ReportArg> = emptyList(),
    val params: Map<ReportArg, String> = emptyMap()
)
