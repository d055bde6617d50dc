/*
 * Holds the in-app and subscription product id lists. addSkus appends each new id to the in-app
 * list, skipping duplicates, and returns the object for chaining. The getters return the live
 * mutable lists.
 */
package app.billing

object ProductIds {

    private val inAppSkus: MutableList<String> = mutableListOf()

    private val subsSkus: MutableList<String> = mutableListOf()

    fun addSkus(vararg skus: String): ProductIds {
        for (id in skus) {
            if (!inAppSkus.contains(id)) {
                inAppSkus.add(id)
            }
        }
        return this
    }


    fun getInAppSkus(): MutableList<String> {
        return inAppSkus
    }

    fun getSubsSkus(): MutableList<String> {
        return subsSkus
    }
}
