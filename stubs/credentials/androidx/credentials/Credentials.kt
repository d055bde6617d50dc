// Stand-in for Jetpack Credential Manager (androidx.credentials:credentials), which the registry
// does not serve; the credential providers are a host this machine lacks. getCredential answers as
// a device with no Google account: NoCredentialException.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import androidx.credentials.exceptions.NoCredentialException

abstract class Credential(val type: String, val data: Bundle)

class CustomCredential(type: String, data: Bundle) : Credential(type, data)

class PasswordCredential(val id: String, val password: String) : Credential("android.credentials.TYPE_PASSWORD_CREDENTIAL", Bundle())

class PublicKeyCredential(val authenticationResponseJson: String) : Credential("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", Bundle())

class GetCredentialResponse(val credential: Credential)

open class CredentialOption(val type: String)

class GetCredentialRequest private constructor(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = mutableListOf<CredentialOption>()

        fun addCredentialOption(option: CredentialOption): Builder {
            options.add(option)
            return this
        }

        fun build(): GetCredentialRequest = GetCredentialRequest(options.toList())
    }
}

class ClearCredentialStateRequest

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun clearCredentialState(request: ClearCredentialStateRequest)

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = object : CredentialManager {
            // The answer comes back from the host after the caller's current main-thread work.
            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
                suspendCoroutine { continuation ->
                    Handler(Looper.getMainLooper()).post {
                        continuation.resumeWithException(NoCredentialException("No credentials available"))
                    }
                }

            override suspend fun clearCredentialState(request: ClearCredentialStateRequest) {}
        }
    }
}
