package me.drakeet.multitype

// MultiType's item binder under its 3.x package name; the build has MultiType 4 (com.drakeet.multitype).
typealias ItemViewBinder<T, VH> = com.drakeet.multitype.ItemViewBinder<T, VH>
