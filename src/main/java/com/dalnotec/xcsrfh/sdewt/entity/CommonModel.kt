/*
 * Serializable selectable item with an id, a title and optional content, unselected by default.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

class CommonModel(
        var id: Int,
        var title: String,
        var content: String = "",
        var isSelect: Boolean = false
) : Serializable {
    /**
     * No-argument form gives id 0 and an empty title and content.
     */
    constructor() : this(0, "", "")
}
