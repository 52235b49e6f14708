package com.mivalio.modules.businessCategories.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mivalio.utility.Log;

/**
 * LinearLayout whose height spec is computed from its width spec, ignoring the height it is given.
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
            // Height spec is derived as 1.3 times the width spec
            double heightMeasureSpecNEW = widthMeasureSpec+(widthMeasureSpec*.3);
            // The cast drops the fraction, e.g. 1001 + 300.3 = 1301.3 becomes 1301.
            int heightMeasureSpecNEWW = (int)heightMeasureSpecNEW;
            super.onMeasure(widthMeasureSpec, heightMeasureSpecNEWW);
            Log.e("=====", widthMeasureSpec+"======="+heightMeasureSpecNEWW);
    }
}
