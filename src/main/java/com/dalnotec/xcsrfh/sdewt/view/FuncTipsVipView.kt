/*
 * Shows an unlock prompt row with three parts: a tip text, an open button that starts
 * VipPayActivity, and an example button that opens FuncTipsExampleDialog with one or more
 * drawables. The constructor reads the XML attributes into fields, inflates the children and wires
 * both buttons. refreshView repeats only the text and open-button part, so setDialogType can
 * switch modes after construction. The example button is set up once and never changed afterwards.
 * Every click handler drops taps within 400 ms of the last accepted one on the same view, using
 * the shared lastClickTime extension.
 */
package com.dalnotec.xcsrfh.sdewt.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView

import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.FuncTipsExampleDialog
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipPayActivity

import app.bazi.module.module.common.util.lastClickTime

@SuppressLint("Recycle")
class FuncTipsVipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Mode values read from styleable index 0; any value other than TYPE_VERSION_TIP is handled
     * like TYPE_VIP_TIP.
     */
    val TYPE_VIP_TIP = 1001
    val TYPE_VERSION_TIP = 1002

    /**
     * -1 means no single example drawable; only values above 0 pick the single-image branch in
     * init, which wins over listDrawableExample.
     */
    private var drawableExample = -1
    private var textContent = ""
    private var dialogType: Int = TYPE_VIP_TIP

    /**
     * Filled from an array resource in init, skipping entries that resolve to 0; stays empty when
     * no array is given.
     */
    private val listDrawableExample = ArrayList<Int>()

    private val ivUnlockFuncExample2: View
    private val ivUnlockOpenVip2: View
    private val tvUnlockTips2: TextView

    init {
        // The indexes below are positions in the FuncTipsVipView styleable; missing attributes
        // fall back to -1, 0, the default tip text and TYPE_VIP_TIP.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FuncTipsVipView)
        drawableExample = typedArray.getResourceId(2, -1)
        val fbVipImageResources = typedArray.getResourceId(1, 0)
        textContent = typedArray.getString(3) ?: "开通会员查看"
        dialogType = typedArray.getInt(0, TYPE_VIP_TIP)
        typedArray.recycle()

        if (fbVipImageResources != 0) {
            // The attribute names an array resource, so each item is resolved to its own drawable
            // id; an array of three drawables gives a list of three ids.
            val drawablesArray: TypedArray = context.resources.obtainTypedArray(fbVipImageResources)
            for (i in 0 until drawablesArray.length()) {
                val drawableResId = drawablesArray.getResourceId(i, 0)
                if (drawableResId != 0) {
                    listDrawableExample.add(drawableResId)
                }
            }
            drawablesArray.recycle()
        }

        // attachToRoot is true, so view is this layout and the children are added directly to it;
        // the findViewById calls depend on this.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_unlock_func_tips2, this, true)

        ivUnlockFuncExample2 = view.findViewById(R.id.ivUnlockFuncExample2)
        ivUnlockOpenVip2 = view.findViewById(R.id.ivUnlockOpenVip2)
        tvUnlockTips2 = view.findViewById(R.id.tvUnlockTips2)

        // Version mode shows fixed text and hides the open button, so textContent is not used.
        if (dialogType == TYPE_VERSION_TIP) {
            tvUnlockTips2.text = "版本不支持"
            ivUnlockOpenVip2.visibility = View.GONE
        } else {
            tvUnlockTips2.text = textContent
            ivUnlockOpenVip2.visibility = View.VISIBLE
            ivUnlockOpenVip2.setOnClickListener {
                // ignore repeated clicks within 400 ms
                val currentTimeMillis = System.currentTimeMillis()
                // With the last accepted click at 1000 ms, a tap at 1300 ms is dropped and a tap
                // at 1401 ms goes through; a Checkable view is never throttled.
                if (currentTimeMillis - ivUnlockOpenVip2.lastClickTime > 400L || ivUnlockOpenVip2 is Checkable) {
                    ivUnlockOpenVip2.lastClickTime = currentTimeMillis
                    VipPayActivity.start(context)
                }
            }
        }

        // A single drawable wins even when an array was also given; with neither, the example
        // button is hidden.
        if (drawableExample > 0) {
            ivUnlockFuncExample2.visibility = View.VISIBLE
            ivUnlockFuncExample2.setOnClickListener {
                // ignore repeated clicks within 400 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ivUnlockFuncExample2.lastClickTime > 400L || ivUnlockFuncExample2 is Checkable) {
                    ivUnlockFuncExample2.lastClickTime = currentTimeMillis
                    FuncTipsExampleDialog.showDialog(context, arrayListOf(drawableExample))
                }
            }
        } else if (listDrawableExample.isNotEmpty()) {
            ivUnlockFuncExample2.visibility = View.VISIBLE
            ivUnlockFuncExample2.setOnClickListener {
                // ignore repeated clicks within 400 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ivUnlockFuncExample2.lastClickTime > 400L || ivUnlockFuncExample2 is Checkable) {
                    ivUnlockFuncExample2.lastClickTime = currentTimeMillis
                    FuncTipsExampleDialog.showDialog(context, listDrawableExample)
                }
            }
        } else {
            ivUnlockFuncExample2.visibility = View.GONE
        }
    }

    /**
     * Repeats the mode branch from init; the new listener replaces the earlier one, so handlers do
     * not stack.
     */
    private fun refreshView() {
        if (dialogType == TYPE_VERSION_TIP) {
            tvUnlockTips2.text = "版本不支持"
            ivUnlockOpenVip2.visibility = View.GONE
        } else {
            tvUnlockTips2.text = textContent
            ivUnlockOpenVip2.visibility = View.VISIBLE
            ivUnlockOpenVip2.setOnClickListener {
                // ignore repeated clicks within 400 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ivUnlockOpenVip2.lastClickTime > 400L || ivUnlockOpenVip2 is Checkable) {
                    ivUnlockOpenVip2.lastClickTime = currentTimeMillis
                    VipPayActivity.start(context)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Without an exact height, the height becomes the sum of the children's measured heights,
        // so children of 40 and 24 give 64. An EXACTLY spec keeps the given size, and the width
        // stays as LinearLayout measured it.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {

            // 将此布局作为一个整体进行计算
            var totalHeight = 0
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                totalHeight += child.getMeasuredHeight()
            }
            setMeasuredDimension(measuredWidth, totalHeight)
        } else {
            setMeasuredDimension(measuredWidth, heightSize)
        }
    }

    /**
     * Only the tip text and the open button are refreshed; the example button keeps its setup from
     * init.
     */
    fun setDialogType(dialogType: Int) {
        this.dialogType = dialogType
        refreshView()
    }
}
