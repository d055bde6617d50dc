/*
 * Assembles an ActionResources for one action. The list starts with an attribute resource, then a
 * text resource, then frame resources, with one frame resource built per requested frame type.
 * Versions come from the action's ActionJson. If there is no ActionJson, every version is -1. With
 * the special speed flag, at most one frame resource is kept.
 */
package app.action

import actions.ActionJsonStore
import androidx.core.content.db.ActionJson
import androidx.core.content.res.ActionResources
import androidx.core.content.res.AttrResource
import androidx.core.content.res.ActionResource
import androidx.core.content.res.ResourceTypes
import androidx.core.content.res.TextResource

/**
 * 构建动作资源
 */
fun buildActionResources(
    actionId: Int,
    map: Map<Int, ActionJson>? = null,
    framesTypes: List<Int>,
    isHard: Boolean,
    decrypt: Boolean,
    isSpecialSpeed: Boolean = false
): ActionResources {
    // The store is consulted only when map is null or empty. A non-empty map that lacks actionId
    // yields null here, and every version below then becomes -1.
    val actionJson = if (map.isNullOrEmpty()) {
        ActionJsonStore.getActionJson(actionId)
    } else {
        map[actionId]
    }
    
    // The attribute and text resources are always added first, so the list is never empty.
    val resourceList = mutableListOf<ActionResource>()
    
    // 添加属性资源
    resourceList.add(
        AttrResource(
            actionId, 
            actionJson?.attrsVersion ?: -1
        )
    )
    
    // 添加文本资源
    resourceList.add(
        TextResource(
            actionId, 
            actionJson?.textVersion ?: -1
        )
    )
    
    // 添加帧类型资源
    val actionResources = mutableListOf<ActionResource>()
    // Frame resources follow framesTypes order, and a repeated type produces a repeated resource.
    framesTypes.forEach { type ->
        addResource(
            type, 
            actionId, 
            actionJson, 
            actionResources, 
            isHard, 
            decrypt
        )
    }
    
    // 如果是特殊速度，只添加第一个非负数的资源
    if (isSpecialSpeed) {
        // Nothing is added when no frame resource has n() >= 0, which includes an empty framesTypes.
        val firstValidResource = actionResources.firstOrNull { it.n() >= 0 }
        firstValidResource?.let { resourceList.add(it) }
    } else {
        // Without special speed, every frame resource is appended after the attribute and text
        // entries.
        resourceList.addAll(actionResources)
    }
    
    return ActionResources(actionId, resourceList, 0)
}

/**
 * 添加资源到资源列表
 */
fun addResource(
    frameType: Int,
    actionId: Int,
    actionJson: ActionJson?,
    resources: MutableList<ActionResource>,
    isHard: Boolean,
    decrypt: Boolean
) {
    // 计算资源版本号
    val resourceKey = ActionJson.a(frameType)
    // A null actionJson gives -1 here. The key from ActionJson.a and the isHard and decrypt flags
    // decide which version getVersion returns.
    val version = actionJson?.getVersion(resourceKey, isHard, decrypt) 
        ?: -1
    
    // 使用资源工厂创建资源
    val resource = ResourceTypes.createResource(frameType, actionId, version, isHard, decrypt)
    // Appends to the caller's list; this function does not return the resource.
    resources.add(resource)
}
