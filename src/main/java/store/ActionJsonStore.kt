/*
 * Lets callers in this package use actions.ActionJsonStore as store.ActionJsonStore, the same type
 * under another name.
 */
package store

typealias ActionJsonStore = actions.ActionJsonStore
