/*
 * Lets callers in app.ads.model use ad.AdError under this package.
 */
package app.ads.model

typealias AdError = ad.AdError
