package adapters

import com.drakeet.multitype.ItemViewBinder

/** The binder of one item type in a MultiTypeAdapter (the multitype library's ItemViewBinder). */
typealias BaseAdapter2<T, VH> = ItemViewBinder<T, VH>
