package app.actions.api

/** A provider of actions for one action group; registered with app.actions.ActionRegistry. */
interface ActionProvider
