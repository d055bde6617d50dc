/*
 * A process-wide singleton holding one mutable string, which starts empty.
 */
package app.main2

object SharedTextHolder {
    var sharedText: String = ""
}
