package unnamed;

/** The history row naming a month ("" hides it). */
public class MonthTitleItem extends HistoryItem {
    private final String yearMonth;

    public MonthTitleItem(String yearMonth) {
        super(1);
        this.yearMonth = yearMonth;
    }

    public String getYearMonth() {
        return yearMonth;
    }
}
