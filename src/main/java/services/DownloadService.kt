package services

import download.task.DownloadTaskManager

/** The download service's record of the batches under way. */
class DownloadService private constructor() {
    inner class Database {
        fun clearAll() = DownloadTaskManager.instance.clearMissions()
    }

    private val database = Database()

    fun database(): Database = database

    companion object {
        private val instance = DownloadService()
        @JvmStatic fun instance(): DownloadService = instance
    }
}
