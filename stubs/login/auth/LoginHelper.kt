// Stand-in for the Google sign-in helper. No sign-in service is linked, so no sign-in flow is ever
// started and there is no result to handle.
package auth

import android.content.Intent

object LoginHelper {
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
