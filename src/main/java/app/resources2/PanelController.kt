package app.resources2

/** What a host app sets to control the exercise pages' loading panel. */
interface PanelController
