package androidx.lifecycle.data.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One day of a plan: its name and the actions of that day. */
public class DayVo implements Serializable {
    public String name;
    public List<ActionListVo> dayList = new ArrayList<>();

    public DayVo() {
    }

    public DayVo(String name, List<ActionListVo> dayList) {
        this.name = name;
        this.dayList = dayList;
    }
}
