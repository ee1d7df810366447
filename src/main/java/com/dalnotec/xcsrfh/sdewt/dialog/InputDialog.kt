/*
 * Builds a bottom-sheet-styled dialog with a title, a prefilled text field and two buttons, all
 * set up in init so it is ready once constructed. Back presses and outside touches are disabled,
 * so only the buttons close it: cancel closes it outright, while confirm hands the text to event
 * and closes only when event returns true.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

/**
 * 输入弹窗
 */
class InputDialog(context: Context, title: String = "重命名", hint: String = "请输入...", content: String = "", negativeText: String = "取消", positiveText: String = "重命名",
                  negativeBackgroundResId : Int = R.drawable.qmui_s_round_rect_bg_1dp_white,
                  positiveBackgroundResId : Int = R.drawable.qmui_s_round_rect_bg_1dp_e8faf2,
                  event : (String) -> Boolean) : Dialog(context,R.style.QMUI_BottomSheet) {


    init {
        setCancelable(false)
        //触摸dialog之外的地方
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_input)
        findViewById<TextView>(R.id.tvInputTitle).text = title
        val etInput = findViewById<EditText>(R.id.etInput)
        // content defaults to empty, so a caller that omits content gets an empty field that
        // shows the hint.
        etInput.setText(content)
        etInput.hint = hint
        findViewById<TextView>(R.id.tvInputCancel).run {
            text = negativeText
            setBackgroundResource(negativeBackgroundResId)
            // 400ms 内的重复点击忽略
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // The timestamp is stored only when a click passes, so each ignored tap is
                // compared against the last accepted one, not the last tap.
                if (currentTimeMillis - getLastClickTime() > 400L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.tvInputOk).run {
            text = positiveText
            setBackgroundResource(positiveBackgroundResId)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 400L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // A false return keeps the dialog open with the typed text, letting the caller
                    // reject the input; the text is passed exactly as typed, untrimmed.
                    if (event(etInput.text.toString())) {
                        dismiss()
                    }
                }
            }
        }
    }
}
