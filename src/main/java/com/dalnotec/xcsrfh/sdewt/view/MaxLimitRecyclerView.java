/*
 * A RecyclerView that caps its measured height and width at maximums read from the m_MaxHeight and
 * m_MaxWidth XML attributes. Every constructor leads into inti, which stores those limits once.
 * onMeasure then lets the normal measurement run first and shrinks any dimension that exceeds its
 * limit.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotec.xcsrfh.sdewt.R;

public class MaxLimitRecyclerView extends RecyclerView {
   private int mMaxHeight;
   private int mMaxWidth;

   public MaxLimitRecyclerView(Context context) {
      this(context, null);
   }

   public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public MaxLimitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
      super(context,attrs,defStyle);
      inti(attrs);
   }


   private void inti(AttributeSet attrs) {
      // Without XML attributes both limits stay 0, which onMeasure treats as no limit.
      if (getContext() == null || attrs == null) return;
      TypedArray array = null;
      try {
         array = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);
         if (array.hasValue(R.styleable.MaxLimitRecyclerView_m_MaxHeight))
            mMaxHeight = array.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_m_MaxHeight, -1);
         if (array.hasValue(R.styleable.MaxLimitRecyclerView_m_MaxWidth))
            mMaxWidth = array.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_m_MaxWidth, -1);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (array != null) {
            // The TypedArray is recycled even when reading an attribute fails.
            array.recycle();
         }
      }
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // A limit of zero or below turns off the cap for that side.
      boolean isreset = mMaxHeight > 0 || mMaxWidth > 0;
      if (isreset) {
         int width = getMeasuredWidth();
         int height = getMeasuredHeight();


         // For example, a measured height of 900 with a limit of 600 becomes 600, while 400 stays
         // 400; width is handled the same way.
         if (mMaxHeight > 0 && getMeasuredHeight() > mMaxHeight) {
            height = mMaxHeight;
         }
         if (mMaxWidth > 0 && getMeasuredWidth() > mMaxWidth) {
            width = mMaxWidth;
         }
         setMeasuredDimension(width, height);
      }
   }
}
