// Stand-in for QMUI arch's com.qmuiteam.qmui.arch.QMUIActivity (com.qmuiteam:arch, not served;
// QMUI core is): the AppCompatActivity base that the app's BaseActivity extends.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
