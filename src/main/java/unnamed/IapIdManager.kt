package unnamed

/**
 * The products the legacy billing repository asks about, and its licence key. No key is built in
 * (the billing stand-in checks no signature and accepts no purchase).
 */
object IapIdManager {
    private const val REMOVE_ADS = "renrenex.heightincreaseexercise.tallerexercise.removeads"

    @JvmStatic
    fun getBase64EncodedPublicKey(): String = ""

    @JvmStatic
    fun getInAppSkus(): List<String> = listOf(REMOVE_ADS)

    @JvmStatic
    fun getSubsSkus(): List<String> = emptyList()
}
