/*
 * Exception type for workout download failures, defaulting to a network-error message.
 */
package app.download3

class WorkoutDownloadException(message: String = "workout downloader network error") : Exception(message)
