package androidx.lifecycle.data.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The animation of one action: image frames, or the paths of its man/woman animation files, of one
 * type; the other downloaded types are kept in downloadedActionFramesMap by type.
 */
public class ActionFrames implements Serializable {
    public int type;
    public int actionId;
    public List<Frame> mActionFrames;
    public String manPath = "";
    public String womanPath = "";
    public String basePath = "";
    public String fileName = "";
    public Map<Integer, ActionFrames> downloadedActionFramesMap = new HashMap<>();
    private boolean isMan = true;
    private boolean isWhite;
    private boolean isFromDownload;

    public ActionFrames(List<Frame> frames) {
        mActionFrames = frames == null ? new ArrayList<>() : new ArrayList<>(frames);
    }

    public boolean isMan() {
        return isMan;
    }

    public void setMan(boolean man) {
        isMan = man;
    }

    public boolean isWhite() {
        return isWhite;
    }

    public void setWhite(boolean white) {
        isWhite = white;
    }

    public boolean isFromDownload() {
        return isFromDownload;
    }

    public void setFromDownload(boolean fromDownload) {
        isFromDownload = fromDownload;
    }

    /** Frames that were not downloaded ship with the app's assets. */
    public boolean isFromAssets() {
        return !isFromDownload;
    }

    /** The animation path for the chosen gender. */
    public String getCurrentPath() {
        return isMan ? manPath : womanPath;
    }

    public int getFrameCount() {
        return mActionFrames.size();
    }

    /** Number of frames. */
    public int h() {
        return mActionFrames.size();
    }

    /** Frame at index i. */
    public Frame a(int i) {
        return mActionFrames.get(i);
    }

    /** One image frame: its path and how long it stays on screen, in ms. */
    public static class Frame implements Serializable {
        private final String path;
        private final int duration;

        public Frame(String path, int duration) {
            this.path = path;
            this.duration = duration;
        }

        /** Duration in ms. */
        public int a() {
            return duration;
        }

        /** Image path. */
        public String b() {
            return path;
        }
    }
}
