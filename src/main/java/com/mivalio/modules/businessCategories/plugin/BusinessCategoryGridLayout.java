package com.mivalio.modules.businessCategories.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mivalio.utility.Log;

/**
 * LinearLayout whose height spec is computed from its width spec, ignoring the height it is given:
 * 1.3 times the width's size, in the width's mode.
 */
public class BusinessCategoryGridLayout extends LinearLayout {
    public BusinessCategoryGridLayout(Context context) {
        super(context);
    }

    public BusinessCategoryGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessCategoryGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Height spec is 1.3 times the width spec's size, with the width spec's mode
            double heightSize = MeasureSpec.getSize(widthMeasureSpec)*1.3;
            // The cast drops the fraction, e.g. a width of 1001 gives 1301.3, which becomes 1301.
            int scaledHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int)heightSize, MeasureSpec.getMode(widthMeasureSpec));
            super.onMeasure(widthMeasureSpec, scaledHeightMeasureSpec);
            Log.e("=====", widthMeasureSpec+"======="+scaledHeightMeasureSpec);
    }
}
