// Stand-in for the billing library's purchase-signature check. No public key is in this build,
// so no purchase data verifies: the check stays in force and answers false.
package purchase

object PurchaseVerifier {
    @JvmStatic
    fun verify(signedData: String?): Boolean = false
}
