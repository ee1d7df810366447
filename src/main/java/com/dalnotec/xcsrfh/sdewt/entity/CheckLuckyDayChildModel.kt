/*
 * Leaf entry in the adapter library's node tree, holding a title and a child type.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

class CheckLuckyDayChildModel(
        var title: String,
        var childType: String
) : BaseNode(), Serializable {
    /**
     * Null marks this node as having no children.
     */
    override fun getChildNode(): MutableList<BaseNode>? {
        return null
    }
}
