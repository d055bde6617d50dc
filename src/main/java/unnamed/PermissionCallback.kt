package unnamed

/** Hears the result of a runtime permission request. */
interface PermissionCallback {
    fun onPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
