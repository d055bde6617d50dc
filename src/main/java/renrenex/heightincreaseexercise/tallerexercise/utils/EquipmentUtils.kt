package renrenex.heightincreaseexercise.tallerexercise.utils

/**
 * Exercises that have an equipment version: body-weight action id -> equipment action id. The
 * player's equipment switch shows only for actions in this map.
 */
object EquipmentUtils {
    object EquipmentMapHolder {
        private val actionMap = HashMap<Int, Int>()

        @JvmStatic
        fun getEquipmentMap(): Map<Int, Int> = actionMap

        @JvmStatic
        fun getActionMap(): Map<Int, Int> = actionMap

        @JvmStatic
        fun register(bodyWeightId: Int, equipmentId: Int) {
            actionMap[bodyWeightId] = equipmentId
        }
    }
}
