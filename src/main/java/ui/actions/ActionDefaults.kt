/*
 * Combines UpdateBase and ActionProvider without adding members of its own.
 */
package ui.actions

import app.actions.api.ActionProvider
import app.common.UpdateBase

class ActionDefaults : UpdateBase(), ActionProvider {}
