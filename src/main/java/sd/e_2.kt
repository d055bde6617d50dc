package sd

/** The multi-type list adapter under the name the live-player debug screen uses. */
typealias e_2 = com.drakeet.multitype.MultiTypeAdapter
