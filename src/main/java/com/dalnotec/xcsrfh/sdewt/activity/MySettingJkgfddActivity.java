package com.dalnotec.xcsrfh.sdewt.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnotec.xcsrfh.sdewt.R;
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 设置：the chart rules (早晚子时, 生肖立春算法, 真太阳时), each opening its switch screen
 * (RuleSwitchzlERYActivity type 0, 1, 2). instance is the one open; setSelectedIndex marks a row.
 */
public class MySettingJkgfddActivity extends BaseActivity {
    public static MySettingJkgfddActivity instance;
    private static final String[] RULES = {"早晚子时", "生肖立春算法", "真太阳时"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void init() {
        instance = this;
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ViewGroup rules = findViewById(R.id.ll_rules);
        for (int i = 0; i < RULES.length; i++) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_my_setting, rules, false);
            row.setText(RULES[i]);
            int type = i;
            row.setOnClickListener(v -> RuleSwitchzlERYActivity.Companion.start(this, type));
            rules.addView(row);
        }
    }

    public void setSelectedIndex(int index) {
        ViewGroup rules = findViewById(R.id.ll_rules);
        for (int i = 0; i < rules.getChildCount(); i++) {
            rules.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
