package store.data

import androidx.datastore.core.CorruptionException
import datasource.DataSource

/**
 * A [DataSource] that rethrows the [CorruptionException] it is given.
 */
class CorruptionThrower<T> : DataSource<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
