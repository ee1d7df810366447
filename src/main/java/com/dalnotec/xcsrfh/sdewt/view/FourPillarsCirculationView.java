/*
 * Draws up to four columns from a list of SiZhuLiuTongModel items, each showing a main star, a
 * stem, a branch, a sub star and an optional tappable underlined label. It then overlays relation
 * markers between neighbouring stems, between neighbouring branches and between each column's own
 * stem and branch. onDraw draws the columns and collects tap rectangles, then calls drawRelations.
 * Each relation helper that drawRelations calls also sets drawableRes, labelColorRes and the two
 * counters, so the marker drawn depends on the most recent helper call. onTouchEvent maps a touch
 * back to a model through the rectangles collected in the last draw.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalnotec.xcsrfh.sdewt.R;
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuLiuTongModel;
import com.dalnotec.xcsrfh.sdewt.util.data.SiZhuLiuTongRelationsUtils;

import app.core.base.common.utils.TextColorPicker;
import com.app.base.common.ad.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class FourPillarsCirculationView extends View {

    private Paint circlePaint;
    private Paint labelPaint;
    private List<SiZhuLiuTongModel> listSiZhu;
    private Paint textPaint;
    private Paint linePaint;
    private List<Rect> textBounds; // 存储文本区域
    /**
     * Parallel to textBounds: entry i is the model whose label was measured into textBounds entry
     * i, so both lists must always be cleared and filled together.
     */
    private List<SiZhuLiuTongModel> listClickModel;
    private boolean isShowJieJiao = true;//是否显示制约关系文字
    private OnTextClickListener onTextClickListener;
    /**
     * Bitmap resource for the marker currently being drawn, set as a side effect of the relation
     * helpers; -1 means draw no bitmap, only a circle and the label.
     */
    private int drawableRes = 0;
    private int labelColorRes = 0;
    /**
     * Tallies of non-obstructing and obstructing relations found during the last completed onDraw;
     * they are zeroed at the start of each non-empty draw.
     */
    private int countLiuTong = 0;
    private int countZhangAi = 0;

    public FourPillarsCirculationView(Context context) {
        this(context, null);
    }

    public FourPillarsCirculationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FourPillarsCirculationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Returns 270dp when the label row is shown and 230dp otherwise, that is 4 or 3 rows of 40dp
     * plus 110dp, matching the y positions used in onDraw.
     */
    private int calculateDesiredHeight() {
        int height = 0;
        if (isShowJieJiao) { // 自定义高度
            height = DimensionUtils.dpToPx(getContext(), 40) * 4 + DimensionUtils.dpToPx(getContext(), 110);
        } else {
            height = DimensionUtils.dpToPx(getContext(), 40) * 3 + DimensionUtils.dpToPx(getContext(), 110);
        }
        return height;
    }

    /**
     * Draws three kinds of relation markers in passes: stem to next stem (3 pairs for 4 columns),
     * branch to next branch, then each column's stem to its own branch. Each pass calls a helper
     * first, because the helper sets drawableRes and labelColorRes for the marker drawn right
     * after it.
     */
    private void drawRelations(Canvas canvas) {
        int width = getWidth();
        int height = DimensionUtils.dpToPx(getContext(), 40) ;
        // Width minus 28dp, the span over which the column centers are spread at fractions i/3, so
        // a fourth column lands at the right edge minus 14dp.
        int textViewWidth = width - DimensionUtils.dpToPx(getContext(), 28);
        // Loops over adjacent pairs, so an empty or single-item list draws no horizontal markers.
        for (int i = 0; i < (listSiZhu.size() - 1); i++) {
            int lefttemp = 0;
            if (i == 0) {
                lefttemp = DimensionUtils.dpToPx(getContext(), 28) + DimensionUtils.dpToPx(getContext(), 4);
            } else {
                // Marker i starts 4dp past column i's center. With textViewWidth 300dp, column
                // centers are at 14, 114, 214 and 314dp, so marker 1 runs from 132dp to 196dp,
                // just inside the gap between the centers at 114dp and 214dp.
                lefttemp = (int) (textViewWidth * (i / 3f)) + DimensionUtils.dpToPx(getContext(), 28) + DimensionUtils.dpToPx(getContext(), 4);
            }
            int left = lefttemp;
            int right = (int) (textViewWidth * ((i + 1) / 3f)) - DimensionUtils.dpToPx(getContext(), 4);
            int top = height + DimensionUtils.dpToPx(getContext(), 40);
            int bottom = top;

            // The helper never returns null, so every adjacent pair gets a label; it also
            // overwrites drawableRes, labelColorRes and the counters for this pair.
            String relation = getHeavenlyStemRelation(listSiZhu.get(i).getHeavenlyStem(), listSiZhu.get(i + 1).getHeavenlyStem());
            if (relation != null) {
                int realTop = top - DimensionUtils.dpToPx(getContext(), 20);
                int realBottom = bottom + DimensionUtils.dpToPx(getContext(), 2);
                float centerX = (left + right) / 2f;
                float centerY = (realTop + realBottom) / 2f;

                // -1 is the value set for obstructing relations, which get no bitmap.
                if (drawableRes != -1) {
                    Bitmap lineBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
                    Rect srcRect = new Rect(0, 0, lineBitmap.getWidth(), lineBitmap.getHeight());
                    Rect destRect = new Rect(left, realTop, right, realBottom);
                    Paint paint = new Paint();
                    canvas.drawBitmap(lineBitmap, srcRect, destRect, paint);
                }
                // Obstructing labels get a filled 10dp circle behind them so the text sits on a
                // disc.
                if (isBadRelation(relation)) {
                    canvas.drawCircle(centerX, centerY, DimensionUtils.dpToPx(getContext(), 10), circlePaint);
                }
                // Draw the text label at the center
                labelPaint.setColor(ContextCompat.getColor(getContext(), labelColorRes));
                // Adding a third of the text size to the baseline roughly centers the glyphs
                // vertically on centerY.
                canvas.drawText(relation, centerX, centerY + labelPaint.getTextSize() / 3, labelPaint);
            }
        }

        for (int i = 0; i < (listSiZhu.size() - 1); i++) {
            int lefttemp = 0;
            if (i == 0) {
                lefttemp = DimensionUtils.dpToPx(getContext(), 28) + DimensionUtils.dpToPx(getContext(), 4);
            } else {
                lefttemp = (int) (textViewWidth * (i / 3f)) + DimensionUtils.dpToPx(getContext(), 28) + DimensionUtils.dpToPx(getContext(), 4);
            }
            int left = lefttemp;
            int right = (int) (textViewWidth * ((i + 1) / 3f)) - DimensionUtils.dpToPx(getContext(), 4);
            // The branch row is 100dp below the stem row, so this band spans 160dp to 182dp, just
            // above the branch baseline at 180dp.
            int top = height + DimensionUtils.dpToPx(getContext(), 40) + DimensionUtils.dpToPx(getContext(), 100);
            int bottom = top;
            String relation = getEarthlyBranchRelation(listSiZhu.get(i).getEarthlyBranch(), listSiZhu.get(i + 1).getEarthlyBranch());
            if (relation != null) {
                int realTop = top - DimensionUtils.dpToPx(getContext(), 20);
                int realBottom = bottom + DimensionUtils.dpToPx(getContext(), 2);
                float centerX = (left + right) / 2f;
                float centerY = (realTop + realBottom) / 2f;
                if (drawableRes != -1) {
                    Bitmap lineBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
                    Rect srcRect = new Rect(0, 0, lineBitmap.getWidth(), lineBitmap.getHeight());
                    Rect destRect = new Rect(left, realTop, right, realBottom);
                    Paint paint = new Paint();
                    canvas.drawBitmap(lineBitmap, srcRect, destRect, paint);
                }
                // 绘制
                if (isBadRelation(relation)) {
                    canvas.drawCircle(centerX, centerY, DimensionUtils.dpToPx(getContext(), 10), circlePaint);
                }

                // Draw the text label at the center
                labelPaint.setColor(ContextCompat.getColor(getContext(), labelColorRes));
                canvas.drawText(relation, centerX, centerY + labelPaint.getTextSize() / 3, labelPaint);
            }
        }

        // Vertical markers between each column's own stem (baseline 80dp) and branch (baseline
        // 180dp); the band runs from 90dp to 150dp.
        for (int i = 0; i < listSiZhu.size(); i++) {
            int top1 = height + DimensionUtils.dpToPx(getContext(), 50);
            int bottom1 = height + DimensionUtils.dpToPx(getContext(), 110);
            int lefttemp = 0;
            if (i == 0) {
                lefttemp = DimensionUtils.dpToPx(getContext(), 14);
            } else {
                // Same column center as onDraw uses for the texts, so the marker lines up under
                // the stem.
                lefttemp = (int) (textViewWidth * (i / 3f)) + DimensionUtils.dpToPx(getContext(), 14);
            }
            int x = lefttemp;

            String relation = getStemBranchRelation(listSiZhu.get(i).getHeavenlyStem(), listSiZhu.get(i).getEarthlyBranch());
            if (relation != null) {
                // A 23dp-wide band around the column center, narrow enough to fit the vertical
                // bitmap.
                int left = x - DimensionUtils.dpToPx(getContext(), 11);
                int right = x + DimensionUtils.dpToPx(getContext(), 12);
                float centerX = (left + right) / 2f;
                float centerY = (top1 + bottom1) / 2f;


                if (drawableRes != -1) {
                    Bitmap lineBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
                    Rect srcRect = new Rect(0, 0, lineBitmap.getWidth(), lineBitmap.getHeight());
                    Rect destRect = new Rect(left, top1, right, bottom1);
                    Paint paint = new Paint();
                    canvas.drawBitmap(lineBitmap, srcRect, destRect, paint);
                }

                // Draw the text label at the center
                labelPaint.setColor(ContextCompat.getColor(getContext(), labelColorRes));
                // Obstructing labels are single characters and are drawn once on the circle; other
                // labels are stacked vertically.
                if (isBadRelation(relation)) {
                    canvas.drawCircle(centerX, centerY, DimensionUtils.dpToPx(getContext(), 10), circlePaint);
                    canvas.drawText(relation, centerX, centerY + labelPaint.getTextSize() / 3, labelPaint);
                } else {
                    float likely = centerY - labelPaint.getTextSize() / 4;
                    // Splitting on the empty string yields one element per character; any empty
                    // element is skipped, and each character is drawn one text size lower than the
                    // previous one. For "相生" the two characters sit at centerY - size/4 and
                    // centerY + 3*size/4.
                    String[] relationSplit = relation.split("");
                    for (int j = 0; j < relationSplit.length; j++) {
                        if (!TextUtils.isEmpty(relationSplit[j])) {
                            canvas.drawText(relationSplit[j], x, likely, labelPaint);
                            likely = likely + labelPaint.getTextSize();
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the branch relation from SiZhuLiuTongRelationsUtils to a label, and records the bitmap,
     * color and counter for it. "克", "冲" and "刑" count as obstructions with no bitmap; the others
     * count as flow.
     */
    private String getEarthlyBranchRelation(String item1, String item2) {
        SiZhuLiuTongRelationsUtils.DirectionType relation = SiZhuLiuTongRelationsUtils.getBranchRelation(item1, item2);

        if (relation == SiZhuLiuTongRelationsUtils.DirectionType.LEFT_SHENG) {
            drawableRes = R.mipmap.left_come;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "相生";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.RIGHT_SHENG) {
            drawableRes = R.mipmap.right_come;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "相生";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.KE) {
            drawableRes = -1;
            labelColorRes = R.color.zhangai;
            countZhangAi += 1;
            return "克";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.CHONG) {
            drawableRes = -1;
            labelColorRes = R.color.zhangai;
            countZhangAi += 1;
            return "冲";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.SAN_HE) {
            drawableRes = R.mipmap.san_he;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "三合";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.LIU_HE) {
            drawableRes = R.mipmap.san_he;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "六合";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.XING) {
            drawableRes = -1;
            labelColorRes = R.color.zhangai;
            countZhangAi += 1;
            return "刑";
        } else {
            // Any relation type not matched above, including one the utility may add later, falls
            // back to "相助" with the plain bitmap.
            drawableRes = R.mipmap.come;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "相助";
        }

    }

    /**
     * Stem version of the mapping; it recognizes fewer relation types, and anything other than the
     * four listed becomes "相助".
     */
    private String getHeavenlyStemRelation(String item1, String item2) {
        SiZhuLiuTongRelationsUtils.DirectionType relation = SiZhuLiuTongRelationsUtils.getStemRelation(item1, item2);

        if (relation == SiZhuLiuTongRelationsUtils.DirectionType.LEFT_SHENG) {
            drawableRes = R.mipmap.left_come;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "相生";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.RIGHT_SHENG) {
            drawableRes = R.mipmap.right_come;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "相生";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.KE) {
            drawableRes = -1;
            labelColorRes = R.color.zhangai;
            countZhangAi += 1;
            return "克";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.WU_HE) {
            drawableRes = R.mipmap.san_he;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "五合";
        } else {
            drawableRes = R.mipmap.come;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "相助";
        }
    }

    /**
     * Stem-to-branch mapping, using bitmaps oriented for the vertical marker; only "克" counts as
     * an obstruction here.
     */
    private String getStemBranchRelation(String item1, String item2) {
        SiZhuLiuTongRelationsUtils.DirectionType relation = SiZhuLiuTongRelationsUtils.getStemBranchRelation(item1, item2);

        if (relation == SiZhuLiuTongRelationsUtils.DirectionType.LEFT_SHENG) {
            drawableRes = R.mipmap.right_top_come;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "相生";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.RIGHT_SHENG) {
            drawableRes = R.mipmap.right_top_go;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "相生";
        } else if (relation == SiZhuLiuTongRelationsUtils.DirectionType.KE) {
            drawableRes = -1;
            labelColorRes = R.color.zhangai;
            countZhangAi += 1;
            return "克";
        } else {
            drawableRes = R.mipmap.come_right_bottom;
            labelColorRes = R.color.white;
            countLiuTong += 1;
            return "相助";
        }

    }

    /**
     * Reads showJieJiao from XML, defaulting to true, and builds the paints that onDraw and
     * drawRelations reuse on every frame.
     */
    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FourPillarsCirculationView);
        isShowJieJiao = ta.getBoolean(R.styleable.FourPillarsCirculationView_showJieJiao, true);
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        // This size is a starting value only; onDraw sets textPaint's color and size again before
        // each text it draws.
        textPaint.setTextSize(DimensionUtils.spToPx(getContext(), 28));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true); // 开启抗锯齿
        textPaint.setFilterBitmap(true); // 开启位图过滤

        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.line));
        // Stroke width is 3 raw pixels, not dp, so the underline gets thinner relative to the text
        // on denser screens.
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);

        labelPaint = new Paint();
        labelPaint.setColor(Color.BLUE); // 标签颜色
        labelPaint.setTextSize(DimensionUtils.spToPx(getContext(), 12));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true); // 开启抗锯齿
        labelPaint.setFilterBitmap(true); // 开启位图过滤


        circlePaint = new Paint();
        circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.line));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);

        textBounds = new ArrayList<>();
        listClickModel = new ArrayList<>();


    }

    /**
     * Matches exactly the three labels that the helpers pair with the zhangai color and
     * drawableRes -1.
     */
    private boolean isBadRelation(String str) {
        return TextUtils.equals(str, "克") || TextUtils.equals(str, "冲") || TextUtils.equals(str, "刑");
    }

    /**
     * Valid only after a draw has run; before the first non-empty draw it returns 0.
     */
    public int getCountLiuTong() {
        return countLiuTong;
    }

    public int getCountZhangAi() {
        return countZhangAi;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The tap targets are rebuilt from scratch on every draw, so they always match what is on
        // screen.
        super.onDraw(canvas);

        // 每次重绘重新收集可点击区域
        textBounds.clear();
        listClickModel.clear();
        // Returns before the counters are zeroed, so an empty list keeps the counts from the
        // previous draw.
        if (listSiZhu == null || listSiZhu.isEmpty()) {
            return;
        }
        countLiuTong = 0;
        countZhangAi = 0;
        int width = getWidth();
        int dpY = DimensionUtils.dpToPx(getContext(), 40);
        for (int i = 0; i < listSiZhu.size(); i++) {
            float percentage = i / 3f;
            int x1 = (int) (width * percentage);
            if (i != 0) {
                // For i = 0 this still yields 0. For i > 0, with width 328dp, column 2 gets x1 =
                // 300 * 2/3 = 200dp, and adding 14dp gives a center of 214dp.
                x1 = (int) ((width - DimensionUtils.dpToPx(getContext(), 28)) * percentage);
            }
            int x = x1 + DimensionUtils.dpToPx(getContext(), 14);
            int y = dpY;

            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_color));
            textPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 14));
            canvas.drawText(listSiZhu.get(i).getMainStar(), x, y, textPaint);

            // Baselines run at 40dp, 80dp, 180dp, 210dp and 240dp, with the underline at 243dp,
            // within the 270dp measured height.
            y += DimensionUtils.dpToPx(getContext(), 40);
            String item = listSiZhu.get(i).getHeavenlyStem();
            textPaint.setColor(ContextCompat.getColor(getContext(), TextColorPicker.getColorRes(item)));
            textPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 28));
            canvas.drawText(item, x, y, textPaint);

            y += DimensionUtils.dpToPx(getContext(), 100);
            String item1 = listSiZhu.get(i).getEarthlyBranch();
            textPaint.setColor(ContextCompat.getColor(getContext(), TextColorPicker.getColorRes(item1)));
            textPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 28));
            canvas.drawText(item1, x, y, textPaint);

            y += DimensionUtils.dpToPx(getContext(), 30);
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_color));
            textPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 14));
            canvas.drawText(listSiZhu.get(i).getSubStar(), x, y, textPaint);

            y += DimensionUtils.dpToPx(getContext(), 30);
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.line));
            textPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 14));
            // Only non-empty labels become tap targets, so textBounds may hold fewer entries than
            // there are columns.
            if (isShowJieJiao) {
                if (!TextUtils.isEmpty(listSiZhu.get(i).getRestrictiveRelation())) {
                    Rect bounds = new Rect();
                    String restrictiveRelation = listSiZhu.get(i).getRestrictiveRelation();
                    textPaint.getTextBounds(restrictiveRelation, 0, restrictiveRelation.length(), bounds);
                    // Expands the measured text by 6dp on each side, centered on x because the
                    // paint is center-aligned, and extends from 6dp above the baseline to the text
                    // height plus 6dp below it.
                    bounds = new Rect(x - bounds.width() / 2 - DimensionUtils.dpToPx(getContext(), 6), y - DimensionUtils.dpToPx(getContext(), 6), x + bounds.width() / 2 + DimensionUtils.dpToPx(getContext(), 6), y + bounds.height() + DimensionUtils.dpToPx(getContext(), 6));
                    textBounds.add(bounds);
                    listClickModel.add(this.listSiZhu.get(i));
                    canvas.drawText(restrictiveRelation, x, y, textPaint);
                    y += DimensionUtils.dpToPx(getContext(), 3);
                    canvas.drawLine(x - DimensionUtils.dpToPx(getContext(), 14), y, x + DimensionUtils.dpToPx(getContext(), 14), y, linePaint);
                }
            }
        }

        // Drawn after the column texts, so markers paint over anything they overlap.
        drawRelations(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken as the spec size whatever the mode, so the view expects a bounded width
        // from its parent.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int desiredHeight = calculateDesiredHeight();
        // EXACTLY uses the parent's height, AT_MOST caps the desired height at the limit, and
        // UNSPECIFIED gives the desired height.
        int finalHeight = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0);
        setMeasuredDimension(desiredWidth, finalHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so a tap fires on press, not on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();

            for (int i = 0; i < textBounds.size(); i++) {
                if (textBounds.get(i).contains((int) x, (int) y)) {
                    // 处理点击事件
                    if (onTextClickListener != null) {
                        // Uses the same index as the hit rectangle, relying on the parallel order
                        // built in onDraw.
                        onTextClickListener.onTextClick(listClickModel.get(i).getRestrictiveRelation());
                    }
                    // The touch is consumed on a hit even when no listener is set.
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stores the caller's list reference and only redraws, because the height depends on
     * isShowJieJiao, which this overload leaves unchanged.
     */
    public void setListSiZhu(List<SiZhuLiuTongModel> listSiZhu) {
        this.listSiZhu = listSiZhu;
        invalidate();
    }

    /**
     * Changing isShowJieJiao changes the desired height, so a layout pass is requested as well as
     * a redraw.
     */
    public void setListSiZhu(List<SiZhuLiuTongModel> listSiZhu, Boolean isShowJieJiao) {
        this.listSiZhu = listSiZhu;
        this.isShowJieJiao = isShowJieJiao;
        requestLayout();
        invalidate();
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.onTextClickListener = listener;
    }

    /**
     * Receives the restrictive-relation text of the tapped column label.
     */
    public interface OnTextClickListener {
        void onTextClick(String identifier);
    }
}
