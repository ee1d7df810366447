package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

public class NamingActivity_ViewBinding implements Unbinder {

    @UiThread
    public NamingActivity_ViewBinding(final NamingActivity target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view = c.b(source, R.id.malebg, "field 'malebg' and method 'onClick'");
        target.malebg = c.a(view, R.id.malebg, "field 'malebg'", ImageView.class);
        view.setOnClickListener(new b() {

            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        View view2 = c.b(source, R.id.femalebg, "field 'femalebg' and method 'onClick'");
        target.femalebg = c.a(view2, R.id.femalebg, "field 'femalebg'", ImageView.class);
        view2.setOnClickListener(new b() {

            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        target.et_name = c.c(source, R.id.et_name, "field 'et_name'", EditText.class);

        View view3 = c.b(source, R.id.et_date, "field 'et_date' and method 'onClick'");
        target.et_date = c.a(view3, R.id.et_date, "field 'et_date'", QMUIAlphaTextView.class);
        view3.setOnClickListener(new b() {

            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        View view4 = c.b(source, R.id.singleName, "field 'singleName' and method 'onClick'");
        target.singleName = c.a(view4, R.id.singleName, "field 'singleName'", TextView.class);
        view4.setOnClickListener(new b() {

            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        View view5 = c.b(source, R.id.doubleName, "field 'doubleName' and method 'onClick'");
        target.doubleName = c.a(view5, R.id.doubleName, "field 'doubleName'", TextView.class);
        view5.setOnClickListener(new b() {

            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });


        View view6 = c.b(source, R.id.tv_male, "method 'onClick'");
        view6.setOnClickListener(new b() {

            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        View view7 = c.b(source, R.id.tv_female, "method 'onClick'");
        view7.setOnClickListener(new b() {

            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        View view8 = c.b(source, R.id.start, "method 'onClick'");
        view8.setOnClickListener(new b() {

            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
