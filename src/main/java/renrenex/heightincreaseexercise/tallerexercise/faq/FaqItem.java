package renrenex.heightincreaseexercise.tallerexercise.faq;

/**
 * One row of the FAQ list: a section header (view type 1) that starts a tab's questions, or a
 * question with its answer (view type 0).
 */
public final class FaqItem {
    public static final int TYPE_QUESTION = 0;
    public static final int TYPE_HEADER = 1;

    private final int viewType;
    private final int tab;
    private final String title;
    private final String content;

    public FaqItem(int viewType, int tab, String title, String content) {
        this.viewType = viewType;
        this.tab = tab;
        this.title = title;
        this.content = content;
    }

    public int getViewType() {
        return viewType;
    }

    public int getTab() {
        return tab;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
