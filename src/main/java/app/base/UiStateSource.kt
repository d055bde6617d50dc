/*
 * Contract for a state holder backed by a SavedStateHandle. The helper's extensions read and write
 * the state under one fixed key, so each implementer keeps a single saved slot in its own handle.
 */
package app.base

import androidx.lifecycle.SavedStateHandle
import com.cylalor.thirtydaylib.base.State
import kotlinx.coroutines.flow.StateFlow

interface UiStateSource<STATE : State, EVENT, EFFECT : UserProfileUiState> {

    fun saveUiState(state: STATE): StateFlow<STATE>

    fun getUiState(): StateFlow<STATE>

    fun getSavedStateHandle(): SavedStateHandle

    fun getCurrentState(): STATE

    object UiStateHelper {
        fun <STATE : State, EVENT : Any, EFFECT : UserProfileUiState> UiStateSource<STATE, EVENT, EFFECT>.restoreUiState(uiState: STATE): STATE {
            return saveUiState(uiState).value
        }

        fun <STATE : State, EVENT : Any, EFFECT : UserProfileUiState> UiStateSource<STATE, EVENT, EFFECT>.saveUiStateFlow(
            uiState: STATE
        ): StateFlow<STATE> {
            // getStateFlow stores uiState only if the key is absent, so an existing saved value
            // takes precedence.
            return getSavedStateHandle().getStateFlow(
                "ui_state",
                uiState
            )
        }

        fun <STATE : State, EVENT : Any, EFFECT : UserProfileUiState> UiStateSource<STATE, EVENT, EFFECT>.persistUiState() {
            // Overwrites the saved slot with the current state.
            getSavedStateHandle()["ui_state"] = getUiState().value
        }

        fun <STATE : State, EVENT : Any, EFFECT : UserProfileUiState> UiStateSource<STATE, EVENT, EFFECT>.observeUiState(block: (STATE) -> Unit) {
            // Calls block once with the current value; it does not subscribe to later changes.
            block(getUiState().value)
        }
    }
}
