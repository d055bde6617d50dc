package app.common

/**
 * Subclasses cannot read or change the flag, because it is private and starts as true.
 */
abstract class UpdateBase {

    /**
     * It is true for every new instance, and no code in this class changes it.
     */
    private var enabled = true
}
