/*
 * A non-cancelable loading dialog that shows a tip text, an animated GIF and an optional
 * underlined close link. The constructor inflates the layout and binds all the views, so they
 * exist before show. The one-argument form uses a built-in tip and turns the close link on.
 */
package com.dalnotec.xcsrfh.sdewt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnotec.xcsrfh.sdewt.R;

import com.bumptech.glide.Glide;

public class ReportLoadingDialog extends Dialog {

    private ImageView mImageView;
    private TextView tvLoadingTips;
    private TextView tvClose;


    public ReportLoadingDialog(Context context) {
        this(context, "解析正在生成中……", 1);
    }

    public ReportLoadingDialog(Context context,String tipMsg,int showClose) {
        super(context, 2131886326);
        setContentView(2131493020);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mImageView = findViewById(R.id.mImageView);
        tvLoadingTips = findViewById(R.id.tvLoadingTips);
        tvClose = findViewById(R.id.tvClose);

        tvLoadingTips.setText(tipMsg);
        // Only 1 shows the close link. Any other value hides it, and because cancel is off, the
        // dialog then closes only from code.
        if (showClose == 1){
            tvClose.setVisibility(View.VISIBLE);
            tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvClose.setOnClickListener(this::onCloseClick);

        }else {
            tvClose.setVisibility(View.GONE);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The GIF is loaded from the app assets through Glide each time show is called, after the
        // window is up.
        Glide.with(getContext()).load("file:///android_asset/gif_loaging_report.gif").into(mImageView);

    }

}
