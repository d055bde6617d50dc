package com.zaldadex.workout.commonutils.ui

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view of the Activity's layout by id, looked up on each read; null when the layout lacks it. */
fun <V : View?> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    ReadOnlyProperty { thisRef: Activity, _: KProperty<*> ->
        @Suppress("UNCHECKED_CAST")
        thisRef.findViewById<View>(id) as V
    }

/** A view of this View's tree by id, looked up on each read; null when the tree lacks it. */
fun <V : View?> View.bindView(id: Int): ReadOnlyProperty<View, V> =
    ReadOnlyProperty { thisRef: View, _: KProperty<*> ->
        @Suppress("UNCHECKED_CAST")
        thisRef.findViewById<View>(id) as V
    }
