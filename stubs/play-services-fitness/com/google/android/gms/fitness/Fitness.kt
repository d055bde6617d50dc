// Stands in for play-services-fitness (Google Fit), which no registry serves: the Fit APIs a
// GoogleApiClient is built with. The Fit host is not on this machine, so a client for these APIs
// never connects: its connection reports SERVICE_MISSING.
package com.google.android.gms.fitness

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.common.internal.IAccountAccessor
import java.io.FileDescriptor
import java.io.PrintWriter

/**
 * Only the sessions and history APIs exist here; the Fit library's Fitness also offers the
 * sensors, recording and config APIs.
 */
object Fitness {
    @JvmField
    val SESSIONS_API: Api<Api.ApiOptions.NoOptions> = fitApi("Fitness.SESSIONS_API")

    @JvmField
    val HISTORY_API: Api<Api.ApiOptions.NoOptions> = fitApi("Fitness.HISTORY_API")

    private fun fitApi(name: String): Api<Api.ApiOptions.NoOptions> =
        Api(name, MissingHostClientBuilder(), Api.ClientKey<MissingHostClient>())
}

private class MissingHostClientBuilder : Api.AbstractClientBuilder<MissingHostClient, Api.ApiOptions.NoOptions>() {
    override fun buildClient(
        context: Context, looper: Looper, settings: ClientSettings, options: Api.ApiOptions.NoOptions,
        callbacks: GoogleApiClient.ConnectionCallbacks, failedListener: GoogleApiClient.OnConnectionFailedListener
    ): MissingHostClient = MissingHostClient()
}

/** A Fit client with no Fit host to bind: every connection attempt fails. */
private class MissingHostClient : Api.Client {
    override fun connect(callbacks: BaseGmsClient.ConnectionProgressReportCallbacks) {
        // Each connect reports SERVICE_MISSING at once, without binding anything, so the client
        // never gets connected. The real Fit client binds to the Play services host.
        callbacks.onReportServiceBinding(ConnectionResult(ConnectionResult.SERVICE_MISSING))
    }

    override fun disconnect(reason: String) {}
    override fun disconnect() {}
    override fun isConnected(): Boolean = false
    override fun isConnecting(): Boolean = false
    override fun getRemoteService(accessor: IAccountAccessor?, scopes: MutableSet<Scope>?) {}
    override fun requiresSignIn(): Boolean = false
    override fun onUserSignOut(callbacks: BaseGmsClient.SignOutCallbacks) = callbacks.onSignOutComplete()
    override fun requiresAccount(): Boolean = false
    override fun requiresGooglePlayServices(): Boolean = true
    override fun providesSignIn(): Boolean = false
    override fun getSignInIntent(): Intent = Intent()
    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) {}
    override fun getServiceBrokerBinder(): IBinder? = null
    override fun getRequiredFeatures(): Array<Feature> = emptyArray()
    override fun getEndpointPackageName(): String = "com.google.android.gms"
    override fun getMinApkVersion(): Int = 0
    override fun getAvailableFeatures(): Array<Feature> = emptyArray()
    override fun getScopesForConnectionlessNonSignIn(): MutableSet<Scope> = mutableSetOf()
    override fun getLastDisconnectMessage(): String? = null
}
