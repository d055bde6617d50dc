package app.coach;

import java.io.Serializable;

/** One coach tip of an exercise: the text spoken (also the id of its audio) and its content. */
public class CoachTip implements Serializable {
    private String text;
    private String content;

    public CoachTip() {
    }

    public CoachTip(String text, String content) {
        this.text = text;
        this.content = content;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return content;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
