/*
 * Wraps an ActionListVo as a serializable list item that also carries a mutable origin value and a
 * random id generated per instance.
 */
package app.workout.ui

import androidx.lifecycle.data.vo.ActionListVo
import java.io.Serializable
import java.util.UUID

class ActionListItem(
    val actionListVo: ActionListVo
) : Serializable {

    var origin = 0
    var id: String = UUID.randomUUID().toString()

    /**
     * Equality and the hash code depend only on actionListVo, so two items with different origin
     * or id values still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionListItem) return false

        if (actionListVo != other.actionListVo) return false

        return true
    }

    override fun hashCode(): Int {
        return actionListVo.hashCode()
    }

    override fun toString(): String {
        return "SixActionListVo(actionListVo.id=${actionListVo.actionId}, origin=$origin"
    }
}
