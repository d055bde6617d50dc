package app.scope

/**
 * Error that the exception handler of [AndroidScope] rethrows instead of passing it to
 * [AndroidScope.handleException].
 * @param msg the detail message
 */
class ScopeFatalError(msg: String) : Error(msg)
