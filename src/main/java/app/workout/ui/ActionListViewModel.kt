/*
 * Holds the action list, the replaced list and the selected index as LiveData taken from
 * SavedStateHandle, so the values are restored with the saved state. The keys come from
 * StringDecoder.
 */
package app.workout.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.resource2.StringDecoder

/**
 * 动作列表信息
 */
class ActionListViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    val actionList: MutableLiveData<List<ActionListItem>> = savedState.getLiveData(StringDecoder.decode("", ""))

    val replacedList: MutableLiveData<List<ActionListItem>> = savedState.getLiveData(StringDecoder.decode("", ""))

    /**
     * Reads 0 when no index has been saved.
     */
    val selectedIndex: MutableLiveData<Int> = savedState.getLiveData(StringDecoder.decode("", ""), 0)
}
