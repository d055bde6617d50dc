/*
 * Asks a ViewModelProvider.Factory to build a model of the given class, retrying the create call
 * when the factory throws AbstractMethodError.
 */
@file:JvmName("ViewModelCreator")

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * 初始化一个ViewModel
 */
fun <VM : ViewModel> create(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<VM>,
    extras: CreationExtras,
): VM {
    return try {
        factory.create(modelClass.java)
    } catch(e : AbstractMethodError) {
        // 工厂未实现该重载时，依次回退到旧的 create 方法
        try {
            @Suppress("DEPRECATION")
            factory.create(modelClass.java)
        } catch (ignore: AbstractMethodError) {
            @Suppress("DEPRECATION")
            factory.create(modelClass.java)
        }
    }
}
