package motto

/** One motto as the debug screen lists it: its id, text resource, the flags its text takes and their values. */
data class MottoItem(
    val value: Int,
    val labelRes: Int,
    val flags: List<ItemFlag> = emptyList(),
    val overrides: Map<ItemFlag, String> = emptyMap()
)
