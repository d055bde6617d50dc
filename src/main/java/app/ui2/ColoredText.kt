package app.ui2

/** Colours (and optionally bolds) the tagged part of this text: [applyTagSpans] with its default tags. */
fun CharSequence.toColoredText(color: Int, bold: Boolean = false): CharSequence =
    applyTagSpans(this, color, bold = bold)
