/*
 * Holds a flat set of mutable view-style properties in one process-wide Kotlin object that has no
 * methods. Every reader and writer shares the same instance, so a value assigned in one place
 * stays visible everywhere until it is overwritten. Nothing here fixes an order of calls. Each
 * field starts at its type's zero value (0, 0f, false or null), except visible.
 */
package app.calendar.utils

import android.graphics.drawable.Drawable

/**
 * A Kotlin object has a single instance, created on first access. Its fields are plain vars with
 * no custom setters, so any value, including negative or out-of-range numbers, is stored as given.
 */
object goGyCcu100goGyCcuc03u100 {
    var active: Boolean = false
    var alpha: Float = 0f
    /**
     * Drawable fields start as null, so code reading them must handle null before use.
     */
    var background: Drawable? = null
    var bottomMargin: Int = 0
    var checked: Boolean = false
    var clickable: Boolean = false
    var columnCount: Int = 0
    var columnSpan: Int = 0
    var cornerRadius: Int = 0
    var delay: Int = 0
    /**
     * The String fields also start as null rather than empty.
     */
    var description: String? = null
    var divider: Drawable? = null
    var dividerHeight: Int = 0
    var duration: Int = 0
    var elevation: Float = 0f
    var endOffset: Int = 0
    var enabled: Boolean = false
    var expanded: Boolean = false
    var focused: Boolean = false
    var fontWeight: Int = 0
    var gravity: Int = 0
    var hintColor: Int = 0
    var hovered: Boolean = false
    var icon: Drawable? = null
    var iconEnd: Drawable? = null
    var iconPadding: Int = 0
    var iconStart: Drawable? = null
    var indeterminate: Boolean = false
    var label: String? = null
    var layoutWeight: Int = 0
    var loading: Boolean = false
    var marginEnd: Int = 0
    var marginStart: Int = 0
    var maxLines: Int = 0
    var maxWidth: Int = 0
    var minHeight: Int = 0
    var minWidth: Int = 0
    var overlay: Drawable? = null
    var pageIndex: Int = 0
    var paddingBottom: Int = 0
    var paddingLeft: Int = 0
    var paddingRight: Int = 0
    var paddingTop: Int = 0
    var pivotX: Float = 0f
    var pivotY: Float = 0f
    var placeholder: Drawable? = null
    var pressed: Boolean = false
    var progress: Float = 0f
    var radius: Int = 0
    var rotation: Float = 0f
    var rowCount: Int = 0
    var rowSpan: Int = 0
    var scaleX: Float = 0f
    var scaleY: Float = 0f
    var selected: Boolean = false
    var shadow: Drawable? = null
    var spacing: Int = 0
    var startOffset: Int = 0
    var strokeColor: Int = 0
    var strokeWidth: Int = 0
    var tabIndex: Int = 0
    var textColor: Int = 0
    var textSize: Int = 0
    var thumb: Drawable? = null
    var tintColor: Int = 0
    var title: String? = null
    var topMargin: Int = 0
    var translationY: Float = 0f
    var translationZ: Float = 0f
    /**
     * This is the only field whose default is true, and the only one not at its type's zero value.
     */
    var visible: Boolean = true
    var zIndex: Int = 0
}
