package renrenex.heightincreaseexercise.tallerexercise.vo;

/** One row of the debug ad screen: a placement's title and its chosen sources. */
public class AdConfigItem {
    private int type;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
