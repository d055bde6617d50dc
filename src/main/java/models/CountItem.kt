package models

/** A week row of a plan: its name, how many days it has ([total]) and how many are done ([current]). */
class CountItem(val name: String, val total: Int, var current: Int) {
    fun getCount(): Int = current

    fun setCount(count: Int) {
        current = count
    }
}
