/*
 * Lets code in package mk refer to app.resource2.StringDecoder as StringLookup.
 */
package mk

typealias StringLookup = app.resource2.StringDecoder
