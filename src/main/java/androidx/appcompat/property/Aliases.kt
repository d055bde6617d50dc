package androidx.appcompat.property

/** The activity binding delegate and the content root under the names the debug screens use (those of package o). */
typealias a_2<A, T> = viewbinding.ActivityBindingDelegate<A, T>

typealias c_2 = o.e_2

typealias d_2 = o.e_2
