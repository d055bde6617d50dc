/*
 * Builds the rows of a debug settings screen for a SettingView and wires each row to a debug
 * action. getSettingRows returns one GroupDescriptor from createSettingGroup, which adds the rows
 * in a fixed order. Each create method makes a descriptor keyed by a resource id and attaches a
 * click listener. Toggle rows flip a stored flag, then fetch their own descriptor from
 * containerView by that id to re-render the checked state. The other rows open debug screens or
 * dialogs, post a sample reminder, delete cloud sync data after confirmation, or load every
 * exercise into the exercise tester.
 */
package renrenex.heightincreaseexercise.tallerexercise.presenters

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.test.exercisestester.AllExerciseActivity
import androidx.appcompat.test.exercisestester.ExerciseTesterConfig
import androidx.appcompat.test.exercisestester.ExercisePlayerProvider
import androidx.core.lg.sync.SyncManager

import com.cytevex.widget.BaseActionPlayer
import com.zj.lib.guidetips.ExerciseDataManager
import com.zj.lib.setting.base.BaseRowDescriptor
import com.zj.lib.setting.base.RowClickListener
import com.zj.lib.setting.base.SettingView
import com.zj.lib.setting.view.GroupDescriptor
import com.zj.lib.setting.view.NormalRowDescriptor
import com.zj.lib.setting.view.ToggleRowDescriptor
import com.cylalor.explore.ExploreHelper
import com.cylalor.sleep.ui.SleepDebugActivity
import com.cylalor.thirtydaylib.views.ThemedAlertDialog
import com.cylalor.workouthelper.WorkoutHelper
import androidx.lifecycle.data.vo.ActionListVo

import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.DebugAdActivity
import renrenex.heightincreaseexercise.tallerexercise.dialog.AbTestDialog
import renrenex.heightincreaseexercise.tallerexercise.utils.ActionPlayerHelper
import reminder.ReminderNotifier
import reminder.ReminderTexts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ConfigFlags
import unnamed.SafeToast

class DebugPresenter(debugView: SettingView) {
    /**
     * Picks which reminder text the next click shows. It cycles 0 to 6 and lives only as long as
     * this presenter.
     */
    private var reminderCount: Int = 0
    private val containerView = debugView.containerView
    /**
     * Captured once at construction, and used by every row listener and by the dialog and toast
     * calls.
     */
    private val context = containerView.context

    private fun createAbTestRow(): BaseRowDescriptor {
        val row =
            NormalRowDescriptor(R.id.btn_ab_test)
        row.setTitle("AB Test")
        row.setOnRowClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: BaseRowDescriptor) {
                // Requires the SettingView's context to be an Activity; otherwise this cast
                // throws.
                AbTestDialog.show(context as Activity)
            }
        })
        return row
    }

    private fun createAdsSwitchRow(): BaseRowDescriptor {
        val row =
            NormalRowDescriptor(R.id.btn_ad_test)
        row.setTitle("Ads Switch")
        row.setOnRowClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: BaseRowDescriptor) {
                context.startActivity(Intent(context, DebugAdActivity::class.java))
            }
        })
        return row
    }

    private fun createSleepDebugRow(): BaseRowDescriptor {
        val row =
            NormalRowDescriptor(R.id.ll_simulate_sleep_data)
        row.setTitle("Add sleep debug data")
        row.setOnRowClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: BaseRowDescriptor) {
                val intent = Intent(context, SleepDebugActivity::class.java)
                context.startActivity(intent)
            }
        })
        return row
    }
    private fun createSettingGroup(): GroupDescriptor {
        // The order of the addRow calls is the order the rows appear on screen.
        val group: GroupDescriptor = GroupDescriptor()
        group.addRow(createDebugToggleRow())
        group.addRow(createExploreToggleRow())
        group.addRow(createAbTestRow())
        group.addRow(createAdsSwitchRow())
        group.addRow(createExerciseListRow())
        group.addRow(createReminderRow())
        group.addRow(createSleepDebugRow())
        // The clear-cloud row exists only when SignedInAccount.isLoggedIn() returns true; otherwise
        // the group has seven rows.
        if (androidx.core.lg.SignedInAccount.isLoggedIn()) {
            group.addRow(createClearCloudRow())
        }
        group.hasTitle(false)
        group.hasDivider(true)
        return group
    }
    private fun createDebugToggleRow(): BaseRowDescriptor {
        val row =
            ToggleRowDescriptor(R.id.btn_debug_mode)
        row.setTitleRes(R.string.label_debug_mode)
        row.setChecked(ConfigFlags.debugMode)
        row.setOnRowClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: BaseRowDescriptor) {
                // The flag is flipped first and then read back, so the displayed check always
                // matches the stored value.
                ConfigFlags.debugMode = !ConfigFlags.debugMode
                val toggleRow =
                    containerView.getRowDescriptor(R.id.btn_debug_mode) as ToggleRowDescriptor
                toggleRow.checked = ConfigFlags.debugMode
                containerView.updateRow(R.id.btn_debug_mode, toggleRow)
            }
        })
        return row
    }

    private fun createExploreToggleRow(): BaseRowDescriptor {
        val row =
            ToggleRowDescriptor(R.id.btn_explore_mode)

        row.setTitleRes(R.string.btn_explore_mode)
        row.setChecked(ExploreHelper.isDebugMode(context))
        row.setOnRowClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: BaseRowDescriptor) {
                // Same pattern as the debug toggle: write the negated value, then re-read it for
                // the checked state.
                ExploreHelper.setDebugMode(
                    context,
                    !ExploreHelper.isDebugMode(context)
                )
                val toggleRow: ToggleRowDescriptor =
                    containerView.getRowDescriptor(R.id.btn_explore_mode) as ToggleRowDescriptor
                toggleRow.checked = ExploreHelper.isDebugMode(context)
                containerView.updateRow(R.id.btn_explore_mode, toggleRow)
            }
        })
        return row
    }

    private fun createClearCloudRow(): BaseRowDescriptor {
        val row =
            NormalRowDescriptor(R.id.btn_clear_cloud_data)
        row.setTitle("Clear Cloud data")
        row.setOnRowClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: BaseRowDescriptor) {
                confirmClearCloudData(context)
            }
        })
        return row
    }

    private fun confirmClearCloudData(context: Context) {
        try {
            // The dialog sets only a positive button, which triggers the deletion. Any exception
            // while building or showing it is printed and swallowed.
            val dlgBuilder: AlertDialog.Builder = ThemedAlertDialog.Builder(context)
            dlgBuilder.setMessage("确认删除云端数据吗？")
            dlgBuilder.setPositiveButton(
                "确认",
                DeleteCloudDataListener(
                    context
                )
            )
            dlgBuilder.create().show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * As a non-inner nested class, it holds only the Context it is given and no reference to the
     * presenter.
     */
    private class DeleteCloudDataListener(private val context: Context) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // onStart does nothing. The result is reported only through a short toast in onSuccess
            // or onFailure, each wrapped by SafeToast.
            SyncManager.deleteUserZipData(context, object :
                SyncManager.SyncDataListener {
                override fun onStart() {}
                override fun onSuccess() {
                    SafeToast.show(
                        Toast.makeText(
                            context,
                            "删除成功", Toast.LENGTH_SHORT
                        )
                    )
                }

                override fun onFailure(e: Exception) {
                    SafeToast.show(
                        Toast.makeText(
                            context,
                            "删除失败，检查是否登陆和网络问题", Toast.LENGTH_SHORT
                        )
                    )
                }

            })
        }
    }

    private fun createReminderRow(): BaseRowDescriptor {
        val row =
            NormalRowDescriptor(R.id.show_inactive_reminder)
        row.setTitle("Show Inactive Reminder")
        row.setOnRowClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: BaseRowDescriptor) {
                // The text is chosen from the count before it is incremented: clicks one to seven
                // pass 0 to 6, and the eighth passes 0 again.
                ReminderNotifier.showReminderNotification(context, ReminderTexts.pickDayRangeText(context, reminderCount))
                ++reminderCount
                if (reminderCount >= 7) {
                    reminderCount = 0
                }
            }
        })
        return row
    }

    private fun createExerciseListRow(): BaseRowDescriptor {
        val row =
            NormalRowDescriptor(R.id.btn_exercise_page)
        row.setTitle("Show All Exercise List")
        row.setOnRowClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: BaseRowDescriptor) {
                startAllExercise(context)
            }
        })
        return row
    }

    private fun startAllExercise(context: Context) {
        // The player provider is registered before the workout is built, so the tester plays
        // actions with ActionPlayerHelper's player made from the application context.
        ExerciseTesterConfig.usePlayerProvider(object : ExercisePlayerProvider {
            override fun createPlayer(): BaseActionPlayer =
                ActionPlayerHelper.getPlayer(context.applicationContext)
        })
        // Loading runs on Dispatchers.IO inside a coroutine started on Main, so the toast and
        // startActivity calls that follow run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // Builds a workout from every known exercise off the main thread
            val list = withContext(Dispatchers.IO) {
                val map =
                    ExerciseDataManager.getInstance(context).exerciseMap
                val exerciseVos =
                    mutableListOf<ActionListVo>()
                // Each exercise-map key becomes one ActionListVo with only actionId set, so the
                // list has as many entries as the map has keys.
                for (key in map.keys)
                    exerciseVos.add(ActionListVo().apply { actionId = key })
                WorkoutHelper.getInstance().buildWorkoutVo(
                    context,
                    Long.MIN_VALUE,
                    exerciseVos
                )
            }
            // On a null result, ExerciseTesterConfig.useWorkout is never called and
            // AllExerciseActivity is not started.
            if (list == null) {
                SafeToast.show(
                    Toast.makeText(
                        context,
                        "No exercise data found",
                        Toast.LENGTH_LONG
                    )
                )
                return@launch
            }
            // The workout is stored in ExerciseTesterConfig before AllExerciseActivity starts, so
            // the activity finds it when it opens.
            ExerciseTesterConfig.useWorkout(list)
            context.startActivity(Intent(context, AllExerciseActivity::class.java))
        }
    }

    /**
     * Returns a list holding exactly one group.
     */
    fun getSettingRows(): List<GroupDescriptor> {
        val list = ArrayList<GroupDescriptor>()
        list.add(createSettingGroup())
        return list
    }
}
