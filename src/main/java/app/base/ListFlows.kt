package app.base

import kotlinx.coroutines.flow.MutableSharedFlow

/** A flow of batches of [T]. */
fun <T> mutableListFlow(): MutableSharedFlow<List<T>> = MutableSharedFlow()

/** Emits [items] as one batch. */
suspend fun <T> MutableSharedFlow<List<T>>.emitArray(vararg items: T) {
    emit(items.toList())
}
