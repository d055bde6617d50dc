/*
 * Defines a result carrying the optionally selected id and a count, delivered as profile UI state.
 */
package renrenex.heightincreaseexercise.tallerexercise.editPlan

import app.base.UserProfileUiState

internal sealed class FocusAreaResult : UserProfileUiState {
    class SelectedCount(
        val selectedId: Int?,
        val count: Int,
    ) : FocusAreaResult()
}
