package kotpref.datastore

/** Where [KotStoreModel] files live: files/datastore (true) or the DataStore default place (false). */
object DataStoreFileConfig {
    @Volatile
    private var contextFilesDir = false

    @JvmStatic
    fun useContextFilesDir(): Boolean = contextFilesDir

    @JvmStatic
    fun setUseContextFilesDir(use: Boolean) {
        contextFilesDir = use
    }
}
