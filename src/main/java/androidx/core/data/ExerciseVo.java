package androidx.core.data;

import app.coach.CoachTip;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One exercise: its name, description, unit ("s" for timed exercises) and media. */
public class ExerciseVo implements Serializable {
    public int id;
    public String name;
    public String introduce;
    public String unit;
    public boolean alternation;
    public boolean isPrepare;
    public String videoUrl;
    public List<Integer> groupActionList;
    public List<CoachTip> coachTips = new ArrayList<>();
    public CustomFields customFields;

    public boolean isTimeExercise() {
        return "s".equals(unit);
    }

    /** A copy whose lists can be changed without touching this one. */
    public ExerciseVo cloneExerciseVo() {
        ExerciseVo vo = new ExerciseVo();
        vo.id = id;
        vo.name = name;
        vo.introduce = introduce;
        vo.unit = unit;
        vo.alternation = alternation;
        vo.isPrepare = isPrepare;
        vo.videoUrl = videoUrl;
        vo.groupActionList = groupActionList == null ? null : new ArrayList<>(groupActionList);
        vo.coachTips = coachTips == null ? null : new ArrayList<>(coachTips);
        vo.customFields = customFields;
        return vo;
    }

    /** The focus-area field ids an exercise is tagged with. */
    public static class CustomFields implements Serializable {
        public List<Integer> fieldIds;
    }
}
