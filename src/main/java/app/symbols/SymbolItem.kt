package app.symbols

/** One tracked activity as a list shows it: its code, name, icon and the letter on the icon. */
data class SymbolItem(
    val code: Int,
    val label: String,
    val icon: Int,
    val letter: Char
)
