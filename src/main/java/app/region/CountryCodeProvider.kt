package app.region

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** The user's country as an upper-case ISO code: the SIM's country, else the network's, else the locale's. */
object CountryCodeProvider {
    @JvmStatic
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        return code.uppercase(Locale.ROOT)
    }
}
