package app.policy

import android.content.Context

/** The privacy policy, user agreement and ad-policy switch the policy pages show. */
object PolicyConfig {
    private var privacyPolicy = ""
    private var userAgreement = ""
    private var adPolicy = false
    private var context: Context? = null

    @JvmStatic
    fun setPrivacyPolicy(policy: String) {
        privacyPolicy = policy
    }

    @JvmStatic
    fun setUserAgreementContent(content: String) {
        userAgreement = content
    }

    @JvmStatic
    fun setAdPolicy(show: Boolean) {
        adPolicy = show
    }

    @JvmStatic
    fun setupWith(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getPrivacyPolicy(): String = privacyPolicy

    @JvmStatic
    fun getUserAgreementContent(): String = userAgreement

    @JvmStatic
    fun isAdPolicyShown(): Boolean = adPolicy
}
