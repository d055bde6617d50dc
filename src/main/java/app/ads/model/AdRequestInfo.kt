/*
 * Lets callers in app.ads.model use ad.AdRequestInfo under this package.
 */
package app.ads.model

typealias AdRequestInfo = ad.AdRequestInfo
