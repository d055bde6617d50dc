package app.base

/** The quit and first-workout pages' base: the same base as `base.BaseActivity`. */
typealias BaseActivity = base.BaseActivity
