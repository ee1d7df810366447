/*
 * Shows a modal privacy-consent dialog and remembers acceptance in the "LuckyPrivacy"
 * SharedPreferences file. showPrivacy reads that file and shows the dialog while the "first" flag
 * is still true or the stored "version" is not "1.8.1". On the first show, super.show() runs
 * onCreate, which inflates the layout, finds the views and wires the buttons; refreshView then
 * fills in the linked message. The positive button records acceptance, notifies the listener and
 * dismisses. The negative button notifies and dismisses without writing anything, so the next
 * showPrivacy call shows the dialog again.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dalnotec.xcsrfh.sdewt.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity;

import androidx.core.content.ContextCompat;

public class PrivacyDialog extends Dialog {

    /**
     * Set once in the constructor; both button handlers call it just before dismiss().
     */
    private final OnClickBottomListener onClickBottomListener;
    private TextView negtiveBn;
    private QMUIAlphaImageButton positiveBn;
    private TextView messageTv;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param onClickListener 回调
     */
    public PrivacyDialog(Context context,OnClickBottomListener onClickListener) {
        super(context, 2131886326);
        this.onClickBottomListener = onClickListener;
    }

    /**
     * 初始化view
     */
    private void initView(){
        negtiveBn = (TextView) findViewById(R.id.tv_privacy_negative);
        positiveBn = (QMUIAlphaImageButton) findViewById(R.id.btn_privacy_close);
        messageTv = (TextView)findViewById(R.id.message);
    }

    /**
     * 设置监听
     */
    private void initEvent(){
        // initView must run first, since these lambdas are attached to the fields it assigns.
        positiveBn.setOnClickListener(view -> handlePositiveClick(view));
        negtiveBn.setOnClickListener(view -> handleNegativeClick(view));
    }

    private void handlePositiveClick(View view) {
        // Same file and keys that showPrivacy reads, so this write is what stops the dialog from
        // showing again.
        SharedPreferences pref = getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // apply() writes in the background. This version string must equal the one compared in
        // showPrivacy, or the dialog keeps reappearing after acceptance.
        editor.putBoolean("first",false).putString("version", "1.8.1").apply();
        onClickBottomListener.onPositiveClick(this);
        dismiss();
    }

    private void handleNegativeClick(View  view) {
        // Nothing is persisted here, so the stored state still calls for the dialog next time.
        onClickBottomListener.onNegtiveClick();
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493014);

        // With both of these off, the back key and outside taps cannot close the dialog; only the
        // two buttons dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() because the first show triggers onCreate, which assigns
        // messageTv.
        refreshView();
    }
    private void refreshView(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(
                        "(1)《隐私政策》中我们如何收集和使用您的个人信息。\n" +
                        "(2)《隐私政策》中我们如何共享、转让、公开披露您的个人信息。\n" +
                        "用户协议和隐私政策说明：\n" +
                        "阅读完整的《用户协议》和《隐私政策》了解详情信息内容。");
        ClickableSpan clickable1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the page for the first link, 《用户协议》, passing 1; the second link passes 0.
                PrivacyActivity.start(getContext(),1);
            }
        };
        ClickableSpan clickable2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(),0);
            }
        };
        // The offsets index into the last sentence: it starts at 72, 《 is at 77, so 78–82 covers
        // 用户协议 and 85–89 covers 隐私政策. Any change to the text shifts these offsets.
        spannableStringBuilder.setSpan(clickable1, 78, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置点击效果
        spannableStringBuilder.setSpan(clickable2, 85, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置点击效果
        messageTv.setText(spannableStringBuilder);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),2131099729));
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),2131099729)), 78, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(blueSpan, 85, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpans.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(spannableStringBuilder);
    }

    public interface OnClickBottomListener {

        void onPositiveClick(PrivacyDialog dialog);

        void onNegtiveClick();
    }

    /**
     * 在app调用此方法
     * @param context 上下文
     * @param actionListener 回调动作
     * @return true if dialog is shown
     */
    public static boolean showPrivacy(Context context,
                                      OnClickBottomListener actionListener) {
        SharedPreferences pref = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        String version = pref.getString("version", "1.0");
        boolean f = pref.getBoolean("first", true);
        // On first run, the defaults "1.0" and true make this true. When the stored values are
        // first=false and version "1.8.1", it is false. A stored "1.7" shows the dialog even when
        // first is false.
        boolean needShow = ((!version.equals("1.8.1"))) || f;

        if (needShow) {
            PrivacyDialog dialog = new PrivacyDialog(context,actionListener);
            dialog.show();
        }
        return needShow;
    }

}
