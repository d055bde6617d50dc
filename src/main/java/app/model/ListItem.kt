package app.model

import java.io.Serializable

/** A row of the workout history list; [type] picks its view. */
abstract class ListItem : Serializable {
    var type: Int = 0
}
