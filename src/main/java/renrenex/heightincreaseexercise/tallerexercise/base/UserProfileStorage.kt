/*
 * Backs UserProfileManager's profile data with SpUtil preferences. Weight and height are converted
 * from their stored types, and the weight history is one string under data_weight, read as [] when
 * absent. Writes to height or weight history notify the ListenerHolder listener if one is set, and
 * weight writes tell UserProfileManager first. Birthday writes notify no one.
 */
package renrenex.heightincreaseexercise.tallerexercise.base

import android.content.Context
import com.cylalor.thirtydaylib.utils.SpUtil
import com.cylalor.workout.userprofile.UserProfileDataSource
import com.cylalor.workout.userprofile.UserProfileManager
import renrenex.heightincreaseexercise.tallerexercise.utils.ListenerHolder

class UserProfileStorage internal constructor() : UserProfileDataSource {
    override fun getWeight(context: Context): Double = SpUtil.getWeight(context).toDouble()
    /**
     * Height is stored as a float and toInt truncates it, so 170.9 reads back as 170.
     */
    override fun getHeight(context: Context): Int = SpUtil.getHeight(context).toInt()
    override fun getBirthday(context: Context): Long = SpUtil.getBirthday(context)
    override fun getWeightData(context: Context): String = SpUtil.getString(context, "data_weight", "[]")
    override fun setBirthday(context: Context, birthday: Long) {
        SpUtil.setBirthday(context, birthday)
    }

    override fun setHeight(context: Context, height: Int) {
        SpUtil.setHeight(context, height.toFloat())
        ListenerHolder.getListener()?.onProfileChanged()
    }

    override fun setWeightData(context: Context, weights: String) {
        SpUtil.putString(context, "data_weight", weights)
        UserProfileManager.onWeightsChanged()
        ListenerHolder.getListener()?.onProfileChanged()
    }

}
