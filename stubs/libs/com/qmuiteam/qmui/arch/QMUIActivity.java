// Stand-in for QMUI arch's com.qmuiteam.qmui.arch.QMUIActivity (com.qmuiteam:arch, not served;
// QMUI core is): the AppCompatActivity base that the app's BaseActivity extends. Back goes through
// onBack(), which subclasses override (super.onBack() leaves the screen).
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        onBack();
    }

    protected void onBack() {
        super.onBackPressed();
    }
}
