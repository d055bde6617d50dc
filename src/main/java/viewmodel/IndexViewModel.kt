package viewmodel

import androidx.lifecycle.ViewModel
import helper.EventCenter

/** The main screen's model: refresh() asks the screen to read its data (streak badge) again. */
class IndexViewModel : ViewModel() {
    fun refresh() {
        EventCenter.refreshEvent().value = true
    }
}
