package util

/** Which part of the app an analytics event belongs to. */
enum class SyncType {
    PLAN,
    TIPS,
    REPORT,
    SETTINGS
}
