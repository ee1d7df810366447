/*
 * Base for bottom-sheet dialogs. Subclasses supply a layout id and initView, and onCreate sets
 * that layout before calling initView so views can be looked up there. onStart, which runs after
 * the sheet exists, applies the peek height, drag setting and width to the sheet's behavior. It
 * then sizes the window to full width by peekHeight, anchors it at the bottom, and applies
 * isCancelable. Subclasses tune all of this by overriding the open properties; by default the
 * sheet is not draggable and not cancelable.
 */
package app.core.common.common.interceptor

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialog(context: Context) :
    BottomSheetDialog(context, com.dalnotec.xcsrfh.sdewt.R.style.BottomSheetStyle) {

    abstract fun getContentViewId(): Int

    /**
     * The non-null assertion makes an unknown id throw instead of returning null.
     */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    abstract fun initView()

    open val isFixHeight: Boolean
        get() = true

    open val isDraggable: Boolean
        get() = false

    open val peekHeight: Int
        get() = -1

    private fun changePeekHeight() {
        val peekHeight = peekHeight
        // With the default of -1 the behavior and sheet layout are left untouched.
        if (peekHeight > 0) {
            val view = findViewById<View>(R.id.design_bottom_sheet)
            if (view != null) {
                val behavior = BottomSheetBehavior.from(view)
                behavior.isDraggable = isDraggable
                behavior.setPeekHeight(peekHeight)
                val width = Resources.getSystem().displayMetrics.widthPixels
                behavior.setMaxWidth(width)
                val layoutParams = view.layoutParams
                // 是否需要完全展开
                if (isFixHeight) {
                    // The sheet's height is pinned to the peek height, e.g. peekHeight 600 gives a
                    // 600 px sheet with nothing further to expand.
                    layoutParams.height = peekHeight
                }
                view.layoutParams = layoutParams
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        initView()
    }

    open val isCancelable: Boolean
        get() = false

    override fun onStart() {
        super.onStart()
        changePeekHeight()
        val window = window
        if (window != null) {
            // MATCH_PARENT is -1, so the default peekHeight of -1 makes the window fill the
            // height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, peekHeight)
            window.setGravity(Gravity.BOTTOM or Gravity.CENTER)
            setCanceledOnTouchOutside(isCancelable)
            setCancelable(isCancelable)
        }
    }
}
