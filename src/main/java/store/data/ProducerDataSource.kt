package store.data

import androidx.datastore.core.CorruptionException
import datasource.DataSource

/**
 * An implementation of [DataSource] based on a given method [produceNewData].
 *
 * It replaces any [CorruptionException] with a [T] value produced by [produceNewData].
 */
class ProducerDataSource<T>(
    private val produceNewData: (CorruptionException) -> T
) : DataSource<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
