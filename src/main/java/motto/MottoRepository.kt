package motto

import app.motto.MottoText
import app.motto.ReportCards

/** The app's motto cards ([ReportCards]): start page, workout result and report. */
object MottoRepository {
    fun heightMottos(): List<MottoItem> = ReportCards.splashCards.map(::toItem)

    fun weightMottos(): List<MottoItem> = ReportCards.resultCards.map(::toItem)

    fun targetMottos(): List<MottoItem> = ReportCards.reportCards.map(::toItem)

    private fun toItem(card: MottoText) =
        MottoItem(card.id, card.textResId, card.paramTypes.map { ItemFlag.of(it) })
}
