/*
 * Expandable group node in the adapter library's node tree, with a title and an image resource.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class CheckLuckyDayTypeModel(
        private val childNode: MutableList<BaseNode>?,
        var title: String,
        var imageRes: Int
) : BaseExpandNode() {
    /**
     * Hands back the constructor list unchanged, so passing null gives a group with no children.
     */
    override fun getChildNode(): MutableList<BaseNode>? {
        return childNode
    }

}
