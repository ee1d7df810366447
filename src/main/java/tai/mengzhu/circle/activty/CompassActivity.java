/*
 * Rotates a compass image to follow the device heading and offers four buttons that open fixed
 * articles. A CompassSensor created in initViews reports each heading through
 * onOrientationChanged, which animates the image from the last applied angle to the new one. The
 * sensor runs only between onResume and onPause.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

import java.util.HashMap;

import tai.mengzhu.circle.util.CompassSensor;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.ArticleModel;

public final class CompassActivity extends AdActivity implements CompassSensor.OrientationListener {
    private HashMap viewCache;
    /**
     * Last angle given to an animation, in degrees; the next animation starts from here, so the
     * image turns smoothly instead of jumping.
     */
    private float currentRotation;
    private CompassSensor sensor;

    /**
     * Index into ArticleModel.getData(); the four buttons pass 0 to 3, so the list needs at least
     * four entries.
     */
    private final void openArticle(int i) {
        ArticleDetailActivity.start(this.context, (ArticleModel) ArticleModel.getData().get(i));
    }

    private final void rotateCompass(float azimuth) {
        // The image turns against the heading: an azimuth of 30 rotates it to -30 degrees.
        float target = -azimuth;
        // Type 1 is Animation.RELATIVE_TO_SELF, so both 0.5f pivots place the centre of rotation
        // at the middle of the image.
        RotateAnimation rotateAnimation = new RotateAnimation(this.currentRotation, target, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(200);
        // Keeps the final angle after the 200 ms animation ends; without it the image would snap
        // back to its layout angle.
        rotateAnimation.setFillAfter(true);
        ((ImageView) findViewCached(R.id.compassImage)).startAnimation(rotateAnimation);
        this.currentRotation = target;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(R.id.compassTopBar)).setTitle("罗盘");
        ((QMUITopBarLayout) findViewCached(R.id.compassTopBar)).addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });
        CompassSensor compassSensor = new CompassSensor(this.context);
        this.sensor = compassSensor;
        // Registering the activity as listener routes headings to onOrientationChanged; readings
        // start only in onResume.
        compassSensor.setListener(this);
        findViewCached(R.id.articleButton1).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openArticle(0);
            }
        });
        findViewCached(R.id.articleButton2).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openArticle(1);
            }
        });
        findViewCached(R.id.articleButton3).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                openArticle(2);
            }
        });
        findViewCached(R.id.articleButton4).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openArticle(3);
            }
        });
    }

    // Looks up views by id once and caches them
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(id, found);
        return found;
    }

    @Override
    public void onOrientationChanged(float azimuth) {
        rotateCompass(azimuth);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops readings while the screen is hidden; the null check covers a sensor that has not
        // been created yet.
        CompassSensor compassSensor = this.sensor;
        if (compassSensor != null) {
            compassSensor.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CompassSensor compassSensor = this.sensor;
        if (compassSensor != null) {
            compassSensor.start();
        }
    }
}
