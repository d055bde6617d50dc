package datasource

import androidx.datastore.core.CorruptionException

/** What a data store does when its file can't be read: give a value to use instead, or throw. */
interface DataSource<T> {
    suspend fun handleCorruption(ex: CorruptionException): T
}
