// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework:WheelPicker), which no registry
// serves: an item of a wheel, shown by its name.
package cn.qqtheme.framework.entity

interface WheelItem {
    fun getName(): String
}
