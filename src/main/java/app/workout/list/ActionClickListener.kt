package app.workout.list

/**
 * 动作操作回调接口
 */
interface ActionClickListener<T> {
    /**
     * 动作项按钮点击回调
     *
     * @param data 对应的动作数据
     * @param position 列表位置
     */
    fun onItemClick(data: T, position: Int)

    /**
     * 动作长按回调
     *
     * @param data 长按的动作数据
     * @param position 列表位置
     */
    fun onItemLongClick(data: T, position: Int)
}
