package adapter

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
