/*
 * ViewModel base for a state and effect pattern. State lives in a MutableStateFlow seeded from
 * getCurrentState and is exposed read-only as uiState. After every reduceState call it is copied
 * into the SavedStateHandle under the helper's key. Effects are emitted in batches on
 * viewModelScope and exposed as a SharedFlow of lists.
 */
package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cylalor.thirtydaylib.base.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseMviViewModel<STATE : State, EVENT : Any, EFFECT : UserProfileUiState>(
    application: Application,
    private val savedState: SavedStateHandle
) : AndroidViewModel(application),
    UiStateSource<STATE, EVENT, EFFECT> {

    /**
     * Lazy, so the flow is built on the first getStateFlow call; the uiState initialiser makes
     * that call during construction.
     */
    private val stateLazy = lazy { createStateFlow() }

    private val uiState: StateFlow<STATE> = getStateFlow().asStateFlow()

    private val effectFlow = mutableListFlow<EFFECT>()

    private val effects = effectFlow.asSharedFlow()

    override fun saveUiState(state: STATE): StateFlow<STATE> =
        UiStateSource.UiStateHelper.run { saveUiStateFlow(state) }

    override fun getUiState(): StateFlow<STATE> = uiState

    override fun getSavedStateHandle(): SavedStateHandle = savedState

    open fun sendEffects(vararg effects: EFFECT) {
        viewModelScope.launch {
            effectFlow.emitArray(*effects)
        }
    }

    /**
     * Applies the reducer to the current value, stores the result and then persists it, so every
     * reduction is also saved; returns the new state.
     */
    open fun reduceState(reducer: STATE.() -> STATE): STATE {
        getStateFlow().value = getUiState().value.reducer()
        saveState()
        return getStateFlow().value
    }

    fun getAppContext() = getApplication<Application>().applicationContext

    open fun getEffects(): SharedFlow<List<EFFECT>> = effects

    /**
     * Returns the value saved under the key if one exists, otherwise the given state; it does not
     * write into the state flow.
     */
    open fun restoreState(state: STATE) = UiStateSource.UiStateHelper.run { restoreUiState(state) }

    open fun saveState() = UiStateSource.UiStateHelper.run { persistUiState() }

    open fun observeState(block: (STATE) -> Unit) =
        viewModelScope.launch { getUiState().collect { block(it) } }

    private fun getStateFlow(): MutableStateFlow<STATE> = stateLazy.value

    private fun createStateFlow(): MutableStateFlow<STATE> = MutableStateFlow(getCurrentState())

}
