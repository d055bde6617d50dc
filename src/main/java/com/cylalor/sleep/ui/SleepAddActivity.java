/*
 * Lets the user add, edit or delete one sleep session for a selected day by scrolling two
 * horizontal chart strips: the top strip sets the start time and the bottom strip sets the end
 * time. onCreate runs onAfterSetup to read the intent and build the session, then setupToolbar to
 * bind views, then onBeforeSetup to build the charts and their listeners. Scroll events post
 * delayed messages to a Handler, which rewrites the shared sleepSession's date, start and duration
 * and then refreshes the labels. Saving merges the session into the day's list and persists it,
 * and deleting removes it by id. Both paths refresh the widget before finishing.
 */
package com.cylalor.sleep.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.locale.DateUtils;
import app.locale.LocaleUtils;
import app.locale.SleepDataManager;
import app.resource2.StringDecoder;

import chart.SleepChartScale;
import chart.SleepChartView;

import com.cylalor.sleep.view.bar.PCHorizontalScrollView;

import feedback.FeedbackSender;

import java.util.Calendar;
import java.util.List;

import sleep.LocaleManager;
import sleep.R;
import sleep.chart.SleepSession;
import sleep.widget.SleepWidgetUpdater;

import ui.BaseActivity;

/**
 * Both strips count positions as minutes from one base instant: the selected day minus one day, at
 * the scale's start hour. The handler and both scroll helpers rebuild that instant the same way.
 */
public class SleepAddActivity extends BaseActivity {
  /**
   * Intent extra key for the id of a session to edit. When it is absent, editId becomes -1 and the
   * screen adds a new session.
   */
  public static final String EXTRA_ID = StringDecoder.decode("", "");

  private static final String SCREEN_NAME =
      StringDecoder.decode("", "");

  private TextView durationText;
  private PCHorizontalScrollView topScrollView;
  private LinearLayout topContainer;
  /**
   * Each strip pairs a chart view with its own scale. The scale supplies the item width in pixels,
   * the maximum index and the start hour that scroll offsets are measured from.
   */
  private SleepChartView topChartView;
  private SleepChartScale topScale;
  private TextView startDateText;
  private TextView startDateAltText;
  private TextView startTimeText;
  private PCHorizontalScrollView bottomScrollView;
  private LinearLayout bottomContainer;
  private SleepChartView bottomChartView;
  private SleepChartScale bottomScale;
  private TextView endDateText;
  private TextView endDateAltText;
  private TextView endTimeText;
  private View saveButton;

  /**
   * Sessions already stored for the selected day. saveSleepSession changes this list in place
   * before persisting it.
   */
  private List<SleepSession> sleepSessions;
  private long dateMillis; // Selected day, millis
  /**
   * This shared session is mutated by the handler, read by updateViews and the scroll helpers, and
   * persisted on save.
   */
  private SleepSession sleepSession; // The resulting item
  /**
   * -1 means add mode. Any value of 0 or more means edit mode, which also shows the delete menu.
   */
  private long editId;

  /**
   * For the two scroll codes, arg1 carries the snapped strip index. The two update codes are
   * accepted and do nothing.
   */
  private final int msgTopScroll = 0; // Top scroll
  private final int msgTopUpdate = 1; // Top update
  private final int msgBottomScroll = 2; // Bottom scroll
  private final int msgBottomUpdate = 3; // Bottom update

  /**
   * These flags are true only while a finger is down or moving. While they are false, scroll
   * changes caused by code or by a fling do not post recompute messages.
   */
  private boolean userScrollingTop = false;
  private boolean userScrollingBottom = false;

  private Handler handler =
      new Handler() {
        @Override
        public void handleMessage(Message message) {
          switch (message.what) {
            // Start instant = base + arg1 minutes. For example, if the start hour is 18 and arg1
            // is 270, the start is 22:30 on the day before the selected day.
            case msgTopScroll:
              Calendar startDate = Calendar.getInstance();
              startDate.setTimeInMillis(dateMillis);
              startDate.add(Calendar.DAY_OF_YEAR, -1);
              startDate.set(Calendar.HOUR_OF_DAY, topScale.getStartHour());
              startDate.set(Calendar.MINUTE, 0);
              startDate.set(Calendar.SECOND, 0);
              startDate.set(Calendar.MILLISECOND, 0);
              startDate.add(Calendar.MINUTE, message.arg1);
              // The end is read before the start changes, so moving the top strip keeps the end
              // fixed and only the duration changes.
              long endMillis = sleepSession.calcEndMillis();
              sleepSession.setDate(DateUtils.toDayNumberFromMillis(startDate.getTimeInMillis()));
              // Start time is packed as HHMM, so 22:30 becomes 2230. updateViews unpacks it by
              // dividing by 100.
              sleepSession.setStartTime(
                  startDate.get(Calendar.HOUR_OF_DAY) * 100 + startDate.get(Calendar.MINUTE));
              sleepSession.setStartMillis(sleepSession.calcStartMillis());
              sleepSession.setEndMillis(endMillis);
              long startMillis = sleepSession.calcStartMillis();
              // When the start reaches or passes the fixed end, the duration collapses to 0 and
              // the bottom strip is moved to match the session's new end.
              if (endMillis <= startMillis) {
                sleepSession.setDuration(0);
                scrollBottomToEnd();
              } else {
                sleepSession.setDuration(DateUtils.daysDifference(startMillis, endMillis));
              }
              updateViews();
              break;

            case msgTopUpdate:
              break;

            // The same base-plus-minutes rule gives a candidate end instant. If it is at or before
            // the start, the start itself moves to that instant with zero duration and the top
            // strip follows. Otherwise only the duration changes.
            case msgBottomScroll:
              startDate = Calendar.getInstance();
              startDate.setTimeInMillis(dateMillis);
              startDate.add(Calendar.DAY_OF_YEAR, -1);
              startDate.set(Calendar.HOUR_OF_DAY, bottomScale.getStartHour());
              startDate.set(Calendar.MINUTE, 0);
              startDate.set(Calendar.SECOND, 0);
              startDate.set(Calendar.MILLISECOND, 0);
              startDate.add(Calendar.MINUTE, message.arg1);
              startMillis = sleepSession.calcStartMillis();
              long movedEndMillis = startDate.getTimeInMillis();
              if (movedEndMillis <= startMillis) {
                sleepSession.setDate(DateUtils.toDayNumberFromMillis(movedEndMillis));
                sleepSession.setStartTime(
                    startDate.get(Calendar.HOUR_OF_DAY) * 100 + startDate.get(Calendar.MINUTE));
                sleepSession.setStartMillis(sleepSession.calcStartMillis());
                sleepSession.setEndMillis(sleepSession.calcEndMillis());
                sleepSession.setDuration(0);
                scrollTopToStart();
              } else {
                sleepSession.setDuration(DateUtils.daysDifference(startMillis, movedEndMillis));
              }
              updateViews();
              break;

            case msgBottomUpdate:
              break;
          }
        }
      };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    themeMode = 1;
    super.onCreate(savedInstanceState);

    EdgeToEdge.enable(this, SystemBarStyle.dark(0));

    setContentView(R.layout.sleep_add);

    // This order is required. onAfterSetup needs no views, setupToolbar binds the views, and
    // onBeforeSetup uses both the views and the session.
    onAfterSetup();
    setupToolbar();
    onBeforeSetup();

    final View rootView = findViewById(R.id.content);
    // Edge-to-edge drawing is enabled above, so the root view is padded by the system bar insets
    // to keep content out from under the bars.
    ViewCompat.setOnApplyWindowInsetsListener(rootView, SleepAddActivity::applySystemBarPadding);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The delete action is offered only when an existing session is being edited.
    if (editId >= 0) {
      getMenuInflater().inflate(R.menu.sleep_add, menu);
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Delete goes through saveAndFinish, which removes the stored session with editId and
    // finishes.
    if (id == R.id.action_delete) {
      saveAndFinish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void setupToolbar() {
    super.setupToolbar();
    durationText = (TextView) findViewById(R.id.duration);
    topScrollView = (PCHorizontalScrollView) findViewById(R.id.top_scroll);
    topContainer = (LinearLayout) findViewById(R.id.top_container);
    startDateText = (TextView) findViewById(R.id.start_date);
    startDateAltText = (TextView) findViewById(R.id.start_date_alt);
    startTimeText = (TextView) findViewById(R.id.start_time);
    bottomScrollView = (PCHorizontalScrollView) findViewById(R.id.bottom_scroll);
    bottomContainer = (LinearLayout) findViewById(R.id.bottom_container);
    endDateText = (TextView) findViewById(R.id.end_date);
    endDateAltText = (TextView) findViewById(R.id.end_date_alt);
    endTimeText = (TextView) findViewById(R.id.end_time);
    saveButton = findViewById(R.id.save);
  }

  @Override
  protected String getScreenName() {
    return SCREEN_NAME;
  }

  @Override
  public void onAfterSetup() {
    Intent intent = getIntent();
    // The selected day defaults to the start of today. Only sessions stored under that day number
    // are loaded.
    dateMillis = getIntent().getLongExtra(StringDecoder.decode("", ""), DateUtils.startOfToday());
    long selectedDay = DateUtils.toDayNumberFromMillis(dateMillis);
    this.sleepSessions = SleepDataManager.getSleepItemsByDay(selectedDay);

    // nextDay is midnight after the selected day. It caps the default duration of a new session
    // that follows existing ones.
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.setTimeInMillis(dateMillis);
    tomorrow.add(Calendar.DAY_OF_YEAR, 1);
    tomorrow.set(Calendar.HOUR_OF_DAY, 0);
    tomorrow.set(Calendar.MINUTE, 0);
    long nextDay = tomorrow.getTimeInMillis();

    editId = intent.getLongExtra(EXTRA_ID, -1);

    if (editId < 0) {
      // Add new
      if (this.sleepSessions.size() == 0) {
        sleepSession =
            new SleepSession(
                DateUtils.toDayNumberFromMillis(dateMillis),
                DateUtils.toDayNumberFromMillis(DateUtils.addDays(dateMillis, -1)),
                2200,
                480);

      } else {
        List<SleepSession> items = this.sleepSessions;
        // On a non-empty day, the new session starts where the last listed session ends. The
        // Calendar is reused to read that end's hour and minute, for example 23:15 becomes 2315.
        long prevMillis = items.get(items.size() - 1).calcEndMillis();
        int maxDuration = DateUtils.daysDifference(prevMillis, nextDay);

        tomorrow.setTimeInMillis(prevMillis);
        int startHour = tomorrow.get(Calendar.HOUR_OF_DAY);
        int startMinute = tomorrow.get(Calendar.MINUTE);
        // The duration is the smaller of 120 and the DateUtils.daysDifference from that end to
        // nextDay.
        sleepSession =
            new SleepSession(
                DateUtils.toDayNumberFromMillis(dateMillis),
                DateUtils.toDayNumber(tomorrow),
                startHour * 100 + startMinute,
                Math.min(120, maxDuration));
      }

    } else {
      // Edit existing
      sleepSession = SleepDataManager.getSleepItemById(editId);

      // An id with no stored session falls back to the same default as an empty day.
      if (sleepSession == null) {
        sleepSession =
            new SleepSession(
                DateUtils.toDayNumberFromMillis(dateMillis),
                DateUtils.toDayNumberFromMillis(DateUtils.addDays(dateMillis, -1)),
                2200,
                480);
      }
    }
  }

  @Override
  public void onBeforeSetup() {
    setTitle(DateUtils.formatRelativeDay(this, dateMillis, locale));
    // updateViews runs before the charts exist because it only touches the text views and the
    // session.
    updateViews();

    topContainer.removeAllViews();
    // Both strips use the same scale arguments, so one index means the same minute offset on
    // either strip.
    topScale = new SleepChartScale(this, 12, 36);
    topChartView = new SleepChartView(this, topScale);
    topContainer.addView(topChartView);

    topScrollView.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
            // UP and CANCEL clear the flag, so a fling after release posts nothing; onStop applies
            // the final position. Returning false lets the scroll view still handle the touch.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
              userScrollingTop = true;
            } else {
              userScrollingTop = false;
            }
            return false;
          }
        });

    topScrollView.setOnScrollChangedListener(
        new PCHorizontalScrollView.OnScrollChangedListener() {
          @Override
          public void onScrollChanged() {
            // The index is scrollX divided by the item width, rounded and clamped. For example,
            // with an item width of 10 and scrollX 347, 34.7 rounds to 35, capped at
            // getMaxIndex().
            int scrollX = Math.max(0, topScrollView.getScrollX());
            float idxF = scrollX * 1f / topScale.getItemWidth();
            int idx = Math.round(idxF);
            idx = Math.min(topScale.getMaxIndex(), idx);

            if (userScrollingTop) {
              Message msg = Message.obtain();
              msg.what = msgTopScroll;
              msg.arg1 = idx;
              // Each scroll change while touching queues its own message after 100 ms. The
              // messages are handled in order, so the last index queued wins.
              handler.sendMessageDelayed(msg, 100);
            }

            // The chart is updated on every scroll change, including programmatic ones, with the
            // touch flag telling it whether the user is dragging.
            topChartView.updateScroll(scrollX, idx, userScrollingTop);
          }
        });

    topScrollView.setOnScrollStopListener(
        new PCHorizontalScrollView.OnScrollStopListener() {
          @Override
          public void onStop() {
            int scrollX = Math.max(0, topScrollView.getScrollX());
            float idxF = scrollX * 1f / topScale.getItemWidth();
            int idx = Math.round(idxF);
            idx = Math.min(topScale.getMaxIndex(), idx);

            // When scrolling stops, the strip snaps to an exact item boundary. A recompute is then
            // posted regardless of the touch flag, so the resting position always reaches the
            // session.
            topScrollView.smoothScrollTo((int) (idx * topScale.getItemWidth()), 0);

            Message msg = Message.obtain();
            msg.what = msgTopScroll;
            msg.arg1 = idx;
            handler.sendMessageDelayed(msg, 100);
          }
        });

    // The top strip's first position comes from the session's start.
    scrollTopToStart();

    bottomContainer.removeAllViews();
    bottomScale = new SleepChartScale(this, 12, 36);
    bottomChartView = new SleepChartView(this, bottomScale);
    bottomContainer.addView(bottomChartView);

    bottomScrollView.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
              userScrollingBottom = true;
            } else {
              userScrollingBottom = false;
            }
            return false;
          }
        });

    // Mirrors the top listener but posts msgBottomScroll, so the handler treats the index as an
    // end time.
    bottomScrollView.setOnScrollChangedListener(
        new PCHorizontalScrollView.OnScrollChangedListener() {
          @Override
          public void onScrollChanged() {
            int scrollX = Math.max(0, bottomScrollView.getScrollX());
            float idxF = scrollX * 1f / bottomScale.getItemWidth();
            int idx = Math.round(idxF);
            idx = Math.min(bottomScale.getMaxIndex(), idx);

            if (userScrollingBottom) {
              Message msg = Message.obtain();
              msg.what = msgBottomScroll;
              msg.arg1 = idx;
              handler.sendMessageDelayed(msg, 100);
            }

            bottomChartView.updateScroll(scrollX, idx, userScrollingBottom);
          }
        });

    bottomScrollView.setOnScrollStopListener(
        new PCHorizontalScrollView.OnScrollStopListener() {
          @Override
          public void onStop() {
            int scrollX = Math.max(0, bottomScrollView.getScrollX());
            float idxF = scrollX * 1f / bottomScale.getItemWidth();
            int idx = Math.round(idxF);
            idx = Math.min(bottomScale.getMaxIndex(), idx);

            bottomScrollView.smoothScrollTo((int) (idx * bottomScale.getItemWidth()), 0);

            Message msg = Message.obtain();
            msg.what = msgBottomScroll;
            msg.arg1 = idx;
            handler.sendMessageDelayed(msg, 100);
          }
        });

    // The bottom strip's first position comes from the session's end.
    scrollBottomToEnd();

    saveButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // An empty session is not saved
            if (sleepSession.getDuration() == 0) {
              // saveAndFinish deletes the stored session in edit mode and simply finishes in add
              // mode.
              saveAndFinish();
            } else {
              saveSleepSession();
            }
          }
        });
  }

  /** Save the updated list to database, update others and finish */
  private void saveSleepSession() {
    if (editId < 0) {
      FeedbackSender.send(
          SleepAddActivity.this,
          SCREEN_NAME,
          StringDecoder.decode("", ""));
      // In add mode the new session is appended to the day's list.
      this.sleepSessions.add(this.sleepSession);

    } else {
      FeedbackSender.send(
          SleepAddActivity.this,
          SCREEN_NAME,
          StringDecoder.decode("", ""));
      // Walks backward so that removing an entry never shifts an index not yet visited. Every
      // entry with the edited id is dropped before the new version is appended.
      for (int i = this.sleepSessions.size() - 1; i >= 0; i--) {
        if (Long.valueOf(editId).equals(this.sleepSessions.get(i).getId())) this.sleepSessions.remove(i);
      }
      this.sleepSessions.add(this.sleepSession);
    }
    // A single session is saved on its own. Otherwise the whole list goes through
    // SleepSession.mergeSessions and replaces everything stored for the day.
    if (this.sleepSessions.size() == 1) {
      // Only one item
      SleepDataManager.saveSleepItem(this.sleepSession);
    } else {
      SleepDataManager.replaceSleepItemsOfDay(SleepSession.mergeSessions(this.sleepSessions));
    }

    // After persisting, the widget is refreshed with this session's score and the current time,
    // and RESULT_OK tells the caller to reload.
    new SleepWidgetUpdater(this).update(sleepSession.getScore(), System.currentTimeMillis());
    LocaleManager.getInstance().apply();
    setResult(Activity.RESULT_OK);
    finish();
  }

  /** Deletes the edited item, if any, then finishes the activity. */
  private void saveAndFinish() {
    if (editId >= 0) {
      FeedbackSender.send(
          SleepAddActivity.this,
          SCREEN_NAME,
          StringDecoder.decode("", ""));

      // Storage is deleted only when the day's loaded list is non-empty. The caller still receives
      // RESULT_OK either way.
      if (this.sleepSessions.size() > 0) {
        SleepDataManager.deleteSleepItem(editId);
        new SleepWidgetUpdater(this).update(sleepSession.getScore(), System.currentTimeMillis());
      }

      Intent data = new Intent();

      LocaleManager.getInstance().apply();
      setResult(Activity.RESULT_OK, data);
      finish();
    } else {
      // In add mode nothing was stored, so the activity finishes without setting a result.
      FeedbackSender.send(
          SleepAddActivity.this,
          SCREEN_NAME,
          StringDecoder.decode("", ""));
      finish();
    }
  }

  /** Scrolls the views so that the bottom scroller shifts the chart view to end time. */
  private void scrollBottomToEnd() {
    // Walks minute by minute from the base instant and keeps the last index whose instant is at or
    // before the session end. Starting one minute early makes the first step land exactly on index
    // 0.
    Calendar startDate = Calendar.getInstance();
    startDate.setTimeInMillis(dateMillis);
    startDate.add(Calendar.DAY_OF_YEAR, -1);
    startDate.set(Calendar.HOUR_OF_DAY, bottomScale.getStartHour());
    startDate.set(Calendar.MINUTE, 0);
    startDate.set(Calendar.SECOND, 0);
    startDate.set(Calendar.MILLISECOND, 0);
    startDate.add(Calendar.MINUTE, -1);
    int idx = 0;
    // If the end is before the base instant, idx stays 0. If it is after the whole range, idx ends
    // at getMaxIndex().
    for (int i = 0; i <= bottomScale.getMaxIndex(); i++) {
      startDate.add(Calendar.MINUTE, 1);
      if (sleepSession.calcEndMillis() < startDate.getTimeInMillis()) {
        break;
      } else {
        idx = i;
      }
    }

    final int index = idx;

    // The scroll is posted to the view's queue rather than run inline, so when it is called from
    // onBeforeSetup it runs after setup returns. The chart is told directly with a false touch
    // flag, so this scroll never counts as a user drag.
    bottomScrollView.post(
        new Runnable() {
          @Override
          public void run() {
            bottomScrollView.smoothScrollTo((int) (index * bottomScale.getItemWidth()), 0);
            int scrollX = (int) (index * bottomScale.getItemWidth());
            bottomChartView.updateScroll(scrollX, index, false);
          }
        });
  }

  /** Scrolls the views so that the top scroller shifts the chart view to start time. */
  private void scrollTopToStart() {
    // Same minute walk as scrollBottomToEnd, but matched against the session start, so idx is the
    // last index at or before the start.
    Calendar startDate = Calendar.getInstance();
    startDate.setTimeInMillis(dateMillis);
    startDate.add(Calendar.DAY_OF_YEAR, -1);
    startDate.set(Calendar.HOUR_OF_DAY, topScale.getStartHour());
    startDate.set(Calendar.MINUTE, 0);
    startDate.set(Calendar.SECOND, 0);
    startDate.set(Calendar.MILLISECOND, 0);
    startDate.add(Calendar.MINUTE, -1);
    int idx = 0;
    for (int i = 0; i <= topScale.getMaxIndex(); i++) {
      startDate.add(Calendar.MINUTE, 1);
      if (sleepSession.calcStartMillis() < startDate.getTimeInMillis()) {
        break;
      } else {
        idx = i;
      }
    }

    final int index = idx;

    // Posted like the bottom strip, with the chart updated directly and the touch flag false.
    topScrollView.post(
        new Runnable() {
          @Override
          public void run() {
            topScrollView.smoothScrollTo((int) (index * topScale.getItemWidth()), 0);
            int scrollX = (int) (index * topScale.getItemWidth());
            topChartView.updateScroll(scrollX, index, false);
          }
        });
  }

  /** Updates the views under the two chart views */
  private void updateViews() {
    // Fills the duration label, the start and end dates, and the start and end times from the
    // current session.
    durationText.setText(LocaleUtils.formatMinutesSeconds(this, sleepSession.getDuration()));

    long startTime = DateUtils.dayNumberToMillis(sleepSession.getDate());
    // A start on or after the selected day shows its relative date in the alternate label and
    // clears the main one. An earlier start uses the main label instead.
    if (sleepSession.getDate() >= DateUtils.toDayNumberFromMillis(dateMillis)) {
      startDateText.setText("");
      startDateAltText.setText(DateUtils.formatRelativeDay(this, startTime, locale));
    } else {
      startDateText.setText(DateUtils.formatRelativeDay(this, startTime, locale));
      startDateAltText.setText("");
    }

    // Unpacks HHMM. For example, 2230 gives hour 22 and minute 30.
    int startHour = (int) (sleepSession.getStartTime() / 100);
    int startMinute = (int) (sleepSession.getStartTime() - startHour * 100);

    startTimeText.setText(DateUtils.formatTime(this, startHour, startMinute));

    // The end is rebuilt from the start day, hour and minute plus the duration in minutes. For
    // example, 22:30 plus 480 gives 06:30 on the next day, and Calendar handles the date rollover.
    Calendar endCal = Calendar.getInstance();
    endCal.setTimeInMillis(startTime);
    endCal.set(Calendar.HOUR_OF_DAY, startHour);
    endCal.set(Calendar.MINUTE, startMinute);
    endCal.add(Calendar.MINUTE, sleepSession.getDuration());
    long endTime = endCal.getTimeInMillis();
    int endHour = endCal.get(Calendar.HOUR_OF_DAY);
    int endMinute = endCal.get(Calendar.MINUTE);

    if (sleepSession.getEndMillis() >= DateUtils.toDayNumberFromMillis(dateMillis)) {
      endDateText.setText("");
      endDateAltText.setText(DateUtils.formatRelativeDay(this, endTime, locale));
    } else {
      endDateText.setText(DateUtils.formatRelativeDay(this, endTime, locale));
      endDateAltText.setText("");
    }

    endTimeText.setText(DateUtils.formatTime(this, endHour, endMinute));
  }

  /**
   * Applies the system bar insets as padding and returns them unconsumed, so child views still
   * receive them.
   */
  private static WindowInsetsCompat applySystemBarPadding(View v, WindowInsetsCompat insets) {
    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
    return insets;
  }
}
