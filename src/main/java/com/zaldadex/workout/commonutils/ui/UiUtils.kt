package com.zaldadex.workout.commonutils.ui

/** dp to pixels (a Float) of app.locale.DimenUtil under the name the weight chart imports. */
typealias UiUtils = app.locale.DimenUtil
