package ui.actions

import app.common.UpdateBase

class ActionDefaults : UpdateBase() {}
