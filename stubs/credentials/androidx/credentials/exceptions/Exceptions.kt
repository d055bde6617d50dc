// Stand-in for the exceptions of Jetpack Credential Manager (androidx.credentials:credentials),
// which the registry does not serve.
package androidx.credentials.exceptions

abstract class GetCredentialException(val type: String, val errorMessage: CharSequence?) : Exception(errorMessage?.toString())

class GetCredentialCancellationException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_USER_CANCELED", errorMessage)

class NoCredentialException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage)

abstract class ClearCredentialException(val type: String, val errorMessage: CharSequence?) : Exception(errorMessage?.toString())
