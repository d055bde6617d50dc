/*
 * Lets the user pick a challenge length on a wheel and starts the workout with that length on its
 * first action. A static list of TimeItem entries, longest first, backs the wheel, and the wheel's
 * selected index maps straight into that list. y() loads the workout, sets up the wheel, and
 * preselects the saved length. The start button writes the chosen seconds into the first action
 * and into preferences, then opens LWDoActionActivity as a challenge. Both the back key and the
 * home arrow open LWIndexActivity and finish this screen.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.entity.WheelItem;
import cn.qqtheme.framework.widget.WheelView;

import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.data.DataManager;
import com.cylalor.thirtydaylib.utils.DisplayUtils;
import app.fitness.FontManager;
import app.fitness.PrefUtil;
import androidx.lifecycle.data.vo.ActionListVo;
import androidx.lifecycle.data.vo.WorkoutVo;
import com.obrobex.firebase_analytics.d;

import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity;
import renrenex.heightincreaseexercise.tallerexercise.R;
import renrenex.heightincreaseexercise.tallerexercise.utils.reminder.ReminderManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChallengeSettingActivity extends BaseActivity {
  /**
   * Filled once by the static block with 208 entries. There are 49 five-minute steps from 18000 to
   * 3600, 100 thirty-second steps from 3570 to 600, and 59 ten-second steps from 590 to 10.
   */
  private static final List<TimeItem> timeItems = new ArrayList<>();

  private View startButton;
  private TextView timeTextView;
  private WheelView wheelView;

  /**
   * Replaced by the workout's data list in y(). If y() returns early, this stays empty, so get(0)
   * in startChallenge throws and the catch there swallows it.
   */
  private ArrayList<ActionListVo> actions = new ArrayList<>();

  /**
   * Set before anything else in startChallenge, so later clicks return at once, even if the first
   * attempt threw.
   */
  private boolean started = false;


  static {
    // The grid gets finer as durations shrink. Hours move in 300-second steps, then 30-second
    // steps below an hour, then 10-second steps below 600.
    for (int i = 18000; i >= 3600; i -= 300) {
      timeItems.add(new TimeItem(i));
    }

    for (int i = 3570; i >= 600; i -= 30) {
      timeItems.add(new TimeItem(i));
    }

    for (int i = 590; i >= 10; i -= 10) {
      timeItems.add(new TimeItem(i));
    }
  }

  private void goToIndex() {
    Intent intent = new Intent(this, LWIndexActivity.class);
    // Tells the index screen that this is not a first launch.
    intent.putExtra(LWIndexActivity.EXTRA_FIRST_OPEN, false);
    startActivity(intent);
    finish();
  }

  /**
   * Formats seconds as zero-padded hours, minutes and seconds. For 3725, hour is 1, the remainder
   * is 125, minute is 2 and second is 5, giving "01:02:05". When hour is 0 the value is already
   * under 3600, so skipping the modulo changes nothing. 600 gives "00:10:00".
   */
  public static String formatClock(long secondTime) {
    long hour = secondTime / 3600;
    long minute, second;
    StringBuilder sbBuilder = new StringBuilder();
    secondTime = hour > 0 ? secondTime % 3600 : secondTime;
    minute = secondTime / 60l;
    second = secondTime % 60l;
    sbBuilder.append(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second));
    return sbBuilder.toString();
  }

  /**
   * Builds a short label with units, dropping zero minute or second parts. 45 gives "45 s" and 90
   * gives "1 m 30 s". Because "h " carries a trailing space and the next part adds a leading one,
   * 3660 gives "1 h  1 m", and exactly 3600 gives "1 h " with a trailing space.
   */
  public static String formatDuration(long durationInSeconds) {
    StringBuilder sbBuilder = new StringBuilder();
    if (durationInSeconds < 60) {
      sbBuilder.append(durationInSeconds).append(" " + "s");
    } else if (durationInSeconds < 3600) {
      sbBuilder.append(durationInSeconds / 60);
      sbBuilder.append(" " + "m");
      long second = durationInSeconds % 60;
      if (second > 0) {
        sbBuilder.append(" " + second);
        sbBuilder.append(" " + "s");
      }
    } else {
      sbBuilder.append(durationInSeconds / 3600);
      sbBuilder.append(" " + "h ");
      long minuteAndSecond = durationInSeconds % 3600;
      long minute = minuteAndSecond / 60;
      if (minute > 0) {
        sbBuilder.append(" " + minute);
        sbBuilder.append(" " + "m");
      }
      long second = minuteAndSecond % 60;
      if (second > 0) {
        sbBuilder.append(" " + second);
        sbBuilder.append(" " + "s");
      }
    }
    return sbBuilder.toString();
  }


  private void startChallenge() {
    try {
      if (started) {
        return;
      }

      // 防止快速点击, 避免打开多个counting
      started = true;

      ReminderManager.getInstance().setWorkoutStarted(this, true);
      Intent intent = new Intent(this, LWDoActionActivity.class);
      // The wheel index is a position in timeItems, so this relies on the wheel holding that same
      // list in the same order.
      int duration = timeItems.get(wheelView.getSelectedIndex()).getValue();

      // 挑战时长只设置到第一个动作
      actions.get(0).time = duration;
      // Saved so that y() preselects this length the next time the screen opens.
      PrefUtil.savePlankChallengeTime(this, duration);

      intent.putExtra("is_challenge", true);
      startActivity(intent);

      // Finishing here keeps this setup screen off the back stack under the running challenge.
      finish();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void A() {
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      d.e(this, "ChallengeSettingActivity", "点击返回-硬件返回");
      goToIndex();
      // Returning true consumes the back key, so the default back handling does not run after
      // goToIndex has already finished this activity.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      d.e(this, "ChallengeSettingActivity", "点击返回-左上角");
      goToIndex();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void s() {
    startButton = findViewById(R.id.start_button);
    timeTextView = findViewById(R.id.challenge_duration_text);
    wheelView = findViewById(R.id.challenge_time_wheel_view);
  }

  @Override
  public void y() {
    WorkoutVo workoutVo = DataManager.INSTANCE.getWorkout(0L, 0);
    if (workoutVo == null) {
      return;
    }

    // The cast fails with ClassCastException if getDataList returns a List that is not an
    // ArrayList.
    actions = (ArrayList<ActionListVo>) workoutVo.getDataList();

    wheelView.setOffset(2);

    wheelView.setCycleDisable(true);
    wheelView.setUseWeight(true);
    wheelView.setTextColor(
        getResources().getColor(R.color.white),
        getResources().getColor(R.color.white30));

    wheelView.setTextSize(20);
    wheelView.setTypeface(FontManager.getInstance().getSystemTypeface());

    WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
    dividerConfig.setThick(DisplayUtils.toPx(this, 4));
    dividerConfig.setColor(getResources().getColor(R.color.acb6));
    wheelView.setDividerConfig(dividerConfig);

    wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
      @Override
      public void onSelected(int position) {
        // position indexes timeItems, so the label shows the clock form, such as "00:10:00", of
        // the row just selected.
        timeTextView.setText(getResources().getString(R.string.lw_challenge_duration) + " " + timeItems.get(position).getFormattedText());
      }
    });

    // TimeItem.equals compares only the seconds, so indexOf finds the grid entry that matches the
    // saved length. A saved value that is not on the grid yields -1.
    TimeItem timeItem = new TimeItem(PrefUtil.getPlankChallengeTime(ChallengeSettingActivity.this));
    timeTextView.setText(getResources().getString(R.string.lw_challenge_duration) + " " + timeItem.getFormattedText());
    wheelView.setItems(timeItems, timeItems.indexOf(timeItem));

    startButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startChallenge();
      }
    });
  }

  @Override
  public int t() {
    return R.layout.lw_activity_challenge_setting;
  }

  @Override
  public String u() {
    return "";
  }

  /**
   * A wheel row. getName gives the formatDuration label shown on the wheel, and getFormattedText
   * gives the formatClock text used in the duration label above it.
   */
  static class TimeItem implements WheelItem {
    private final String name;
    private final String formatedText;

    public TimeItem(int value) {
      name = formatDuration(value);
      this.value = value;
      formatedText = formatClock(value);
    }

    public String getFormattedText() {
      return formatedText;
    }

    public int getValue() {
      return value;
    }

    private final int value;

    /**
     * Two items are equal when their seconds match, whatever their text. indexOf in y() depends on
     * this.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      TimeItem timeItem = (TimeItem) o;

      if (value != timeItem.value) return false;
      //noinspection RedundantIfStatement
      return true;
    }

    @Override
    public String getName() {
      return name;
    }
  }
}
