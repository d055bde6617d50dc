/*
 * Lets this package use errors.UnzipException by its short name.
 */
package unzip

typealias UnzipException = errors.UnzipException
