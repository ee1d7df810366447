/*
 * Provides a popup window base whose content is a data-binding layout inflated by initView from
 * the constructor, so subclass overrides of getLayoutId, getDarkViewId and initAnimStyle run
 * before the subclass's own field initialisers. The size methods set width, height and the
 * fullScreenMode flag, which showAsDropDown(View) reads on API 24 and later to stretch the popup
 * down to the bottom of the visible frame. The show helpers measure content and anchor to work out
 * x and y offsets for showAsDropDown. dismiss restores full window alpha only when mShowPopCenter
 * is set.
 */
package app.core.common.common.interceptor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.base.common.ad.DimensionUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 *
 * 可以改变背景透明度的封装popupWindow，形同于底部弹窗。
 */
public abstract class BasePopupWindow<T extends ViewDataBinding> extends PopupWindow {

    /**
     * Set in initView, so it is non-null once the constructor returns.
     */
    public T mBinding;
    public Context context;
    /**
     * 是否显示在非边缘的位置
     */
    public boolean mShowPopCenter;
    public View contentView;
    /**
     * True after setFullScreen or setNoScreen(int); only showAsDropDown(View) reads it.
     */
    private boolean fullScreenMode;
    /**
     * Created lazily by addOnChildClickViews, so it stays null until that method is first called.
     */
    private ArrayList<Integer> mOnClickViewsId;
    private View.OnClickListener onChildClickListener;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();

    }

    private void onDismissClick(View v) {
        dismiss();
    }

    /**
     * 给 PopupWindow 需要的多个监听事件的 view 的id 添加到当前列表中。
     * 设置监听的方法是 {@link #setOnChildClickListener(View.OnClickListener)}
     */
    public void addOnChildClickViews(Integer... id) {

        if (mOnClickViewsId == null) {
            mOnClickViewsId = new ArrayList<>();
        }
        mOnClickViewsId.addAll(Arrays.asList(id));
    }

    public void backgroundAlpha(float bgAlpha) {
        // Only an Activity context has a window to change; other contexts leave the call with no
        // effect. The alpha applies to the whole activity window, e.g. 0.5f makes it half
        // transparent.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            ((Activity) context).getWindow().setAttributes(lp);
        }

    }

    public void debug(String msg) {
        Log.d("testZ", msg);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Callers that dim the window with backgroundAlpha must set mShowPopCenter, otherwise the
        // window keeps its lowered alpha after the popup closes.
        if (mShowPopCenter) {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * 动画效果
     *
     * @param context
     */
    public void initAnimStyle(Context context) {

    }

    public abstract int getLayoutId();

    public int getContentViewHeight() {
        View view = this.getContentView();
        int contentW = view.getMeasuredHeight();
        // A height of 0 means the view has not been laid out yet; measure(0, 0) passes UNSPECIFIED
        // specs, so the content reports its natural size.
        if (contentW <= 0) {
            view.measure(0, 0);
            contentW = view.getMeasuredHeight();
        }
        return contentW;
    }

    public int getContentViewWidth() {
        View view = this.getContentView();
        int contentW = view.getMeasuredWidth();
        // Same fallback as the height: an unmeasured view is measured with unspecified specs.
        if (contentW <= 0) {
            view.measure(0, 0);
            contentW = view.getMeasuredWidth();
        }
        return contentW;
    }

    /**
     * Subclasses return the id of a view that should close the popup when tapped; initView
     * attaches the listener only if that id is found in the content.
     */
    public int getDarkViewId() {
        return 0;
    }

    public void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        contentView = mBinding.getRoot();
        this.setContentView(contentView);

        // Focusable plus a background drawable lets the popup receive the back key and close on
        // touches outside it.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(2131100003)));

        initAnimStyle(context);

        int darkId = getDarkViewId();
        View darkView = contentView.findViewById(darkId);
        if (darkView != null) {
            darkView.setOnClickListener(this::onDismissClick);
        }

        // The default size is full width with wrapped height; callers switch modes after
        // construction.
        setNoScreen();
    }

    /**
     * 给视图播放动画，并保持动画结束时的状态。
     *
     * @param context
     * @param rootView
     */
    public void setAnimStyleDown(Context context, View rootView) {
        Animation animation = AnimationUtils.loadAnimation(context, com.dalnotec.xcsrfh.sdewt.R.anim.popup_down);
        animation.setFillAfter(true);
        rootView.startAnimation(animation);
    }

    /**
     * 将这个 pop 的大小设置为全屏
     */
    public void setFullScreen() {
        fullScreenMode = true;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 将这个 pop 的大小设置为填满全屏的宽，且 height == wrap_content
     */
    public void setNoScreen() {
        fullScreenMode = false;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置 添加在 mOnClickViewsId 中的监听
     */
    public void setOnChildClickListener(View.OnClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
        // Every collected id must exist in contentView; one listener is shared, so it tells the
        // clicked views apart by the View it receives.
        for (int id : mOnClickViewsId) {
            contentView.findViewById(id).setOnClickListener(onChildClickListener);
        }
    }

    /**
     * 设置大小高按照 内容的大小显示
     */
    public void setWrapScreen() {
        fullScreenMode = false;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAsDownCenter(View anchor) {
        int w1 = anchor.getMeasuredWidth();
        int w2 = getContentViewWidth();
        // Anchor width 200 and content width 80 give 100 - 80 = 20, placing the popup's right edge
        // at the anchor's middle.
        int xoff = w1 / 2 - w2;
        debug("w1=" + w1);
        debug("w2=" + w2);
        debug("xoff=" + xoff);

        this.showAsDropDown(anchor, xoff, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        debug("xoff=" + xoff);
        debug("yoff=" + yoff);

        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAsDropDownAlignRight(View anchor) {

        //获取要显示的视图
        View contentView = this.getContentView();

        //测量内容视图的宽高
        contentView.measure(0, 0);
        // Anchor width 300 and content width 120 give xoff 180, lining up the right edges of popup
        // and anchor.
        int contentWidth = contentView.getMeasuredWidth();
        int anchorWidth = anchor.getMeasuredWidth();

        this.showAsDropDown(anchor, anchorWidth - contentWidth, 0);
    }

    public void showAsDropDownAlignXY(View anchor, View destinationView, int width) {
        setWidth(width);
        int[] destinationPos = new int[2];
        destinationView.getLocationInWindow(destinationPos);
        int[] anchorPos = new int[2];
        anchor.getLocationInWindow(anchorPos);

        // Window coordinates make the offset the horizontal gap between the views, e.g.
        // destination at 40 and anchor at 10 give 30, so the popup's left edge lines up with
        // destinationView.
        int x = destinationPos[0] - anchorPos[0];
        showAsDropDown(anchor, x, 0);
    }

    public void showAsDropDownByWidth(View anchor, int width) {
        setWidth(width);
        showAsDropDown(anchor);
    }

    public void showAsDropDownInCenter(View anchor) {
        showAsDropDownInCenterFixWidth(anchor, null);
    }

    public void showAsDropDownInCenterFixWidth(View anchor, Integer width) {
        if (width != null) {
            this.setWidth(width);
        }
        int x1 = 0;
        // A given width is used as is; otherwise the content's natural width is measured.
        if (width != null) {
            x1 = width;
        } else {
            //获取要显示的视图
            View view = this.getContentView();

            //测量内容视图的宽高
            view.measure(0, 0);
            x1 = view.getMeasuredWidth();
        }
        debug("x1=" + x1);


        int x = anchor.getMeasuredWidth();
        debug("x=" + x);

        // Anchor 300 and popup 100 give (300 - 100) / 2 = 100; a popup wider than the anchor gets
        // a negative offset and extends to the left.
        int px = (x - x1) / 2;

        showAsDropDown(anchor, px, 0);
    }

    public void showAsDropDownSameWidth(View anchor) {
        int anchorWidth = anchor.getMeasuredWidth();
        debug("anchor width = " + anchorWidth);
        this.showAsDropDownByWidth(anchor, anchorWidth);
    }

    public void showAsUpRight(View anchor) {
        int w1 = anchor.getMeasuredWidth();
        int w2 = getContentViewWidth();
        int xoff = w1 - w2;
        debug("w1=" + w1);
        debug("w2=" + w2);
        debug("xoff=" + xoff);
        int h2 = getContentViewHeight();
        int h1 = anchor.getMeasuredHeight();
        // A drop-down sits below the anchor, so shifting up by anchor height plus content height
        // puts it above; anchor 48 and content 120 give -168.
        int yoff = -(h1 + h2);
        debug("h1=" + h1);
        debug("h2=" + h2);
        debug("yoff=" + yoff);

        this.showAsDropDown(anchor, xoff, yoff);
    }


    public void showAsUpRightCenter(View anchor) {
        this.showAsUpRightCenter(anchor, 0);
    }

    public void showAtAnchorBottom(View anchor) {
        // The anchor only supplies the window; the popup sits at that window's bottom wherever the
        // anchor is.
        super.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void showAsUpRightCenter(View anchor, int offsetY) {
        // Half the anchor width minus the content width puts the popup's right edge at the
        // anchor's middle; offsetY is added after the upward shift.
        int w1 = anchor.getMeasuredWidth() / 2;
        int w2 = getContentViewWidth();
        int xoff = w1 - w2;
        debug("w1=" + w1);
        debug("w2=" + w2);
        debug("xoff=" + xoff);
        int h2 = getContentViewHeight();
        int h1 = anchor.getMeasuredHeight();
        int yoff = -(h1 + h2);
        debug("h1=" + h1);
        debug("h2=" + h2);
        debug("yoff=" + yoff);

        this.showAsDropDown(anchor, xoff, yoff + offsetY);
    }

    public void setNoScreen(int distanceFromTop) {
        // Because fullScreenMode is set, showAsDropDown(View) on API 24 and later replaces this dp
        // height with the space below the anchor.
        fullScreenMode = true;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(DimensionUtils.dpToPx(context, distanceFromTop));
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, in full-screen mode, the height is recomputed from the anchor's
        // position within the visible display frame. The anchor's context must be an Activity for the cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && anchor != null && fullScreenMode) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            Activity targetActivity = (Activity) anchor.getContext();
            Rect vis = new Rect();
            targetActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(vis);
            // A visible frame bottom of 1800 and an anchor bottom of 400 give a height of 1400, so
            // the popup ends at the visible area's edge.
            setHeight(vis.bottom - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
