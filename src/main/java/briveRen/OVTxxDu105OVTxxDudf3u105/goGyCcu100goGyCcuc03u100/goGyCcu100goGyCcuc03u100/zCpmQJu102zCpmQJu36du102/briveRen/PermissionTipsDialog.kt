/*
 * Shows a modal dialog with a title, a message and two buttons, and reports which button was
 * pressed. The companion showDialog builds and shows it in one call, with default title and button
 * texts. onCreate inflates the layout, sets the window to three quarters of the display width, and
 * blocks cancelling by back press or outside touch. It then binds the texts and the click
 * handlers. Each button notifies the optional listener first and then dismisses the dialog.
 */
package briveRen.OVTxxDu105OVTxxDudf3u105.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.zCpmQJu102zCpmQJu36du102.briveRen

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.widget.TextView
import com.doris.media.picker.R

/**
 * 权限提示弹框
 */
class PermissionTipsDialog(
    context: Context,
    private var title: String,
    private var content: String,
    private var leftText: String,
    private var rightText: String,
    private var listener: DialogClickListener?
) :
    Dialog(context, R.style.StyleCustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.media_picker_permission_tips_dialog)
        setDialogWidth()
        // With both kinds of cancel turned off, only a button click or a dismiss call from code
        // closes the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        bindContent()
    }

    private fun bindContent() {
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvLeftBtn).text = leftText
        findViewById<TextView>(R.id.tvRightBtn).text = rightText
        // The listener runs before dismiss. A null listener means the click only closes the
        // dialog.
        findViewById<TextView>(R.id.tvLeftBtn).setOnClickListener {
            listener?.onNegativeClick(this)
            dismiss()
        }
        findViewById<TextView>(R.id.tvRightBtn).setOnClickListener {
            listener?.onPositiveClick(this)
            dismiss()
        }
    }

    /**
     * Width is 0.75 of the display width, truncated by toInt. For example, 1080 px gives 810 and
     * 1081 px gives 810.75, which becomes 810.
     */
    private fun setDialogWidth() {
        val windowManager = window?.windowManager
        val defaultDisplay = windowManager?.defaultDisplay
        val p = window?.attributes
        val point = Point()
        defaultDisplay?.getSize(point)
        p?.width = (point.x * 0.75).toInt()
        // Assigning the attributes back to the window is what applies the new width.
        window?.attributes = p
    }

    interface DialogClickListener {
        fun onPositiveClick(dialog: PermissionTipsDialog)
        fun onNegativeClick(dialog: PermissionTipsDialog)
    }

    companion object {
        /**
         * Content and listener have no defaults but come after defaulted parameters. Callers
         * skipping the defaults need named arguments, e.g. showDialog(ctx, content = text,
         * listener = l).
         */
        fun showDialog(
            context: Context
            , title: String = "提示"
            , content: String
            , leftText: String = "取消"
            , rightText: String = "前往授权"
            , listener: DialogClickListener?
        ) {
            PermissionTipsDialog(
                context
                , title
                , content
                , leftText
                , rightText
                , listener
            ).show()
        }
    }
}
