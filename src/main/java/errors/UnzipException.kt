package errors

/** An action zip that could not be unpacked. */
class UnzipException(message: String, cause: Throwable?) : Exception(message, cause)
