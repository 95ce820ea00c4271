/*
 * Stand-in for com.lwj.widget.viewpagerindicator.ViewPagerIndicator (a ViewPager page indicator,
 * not served by the registry). The app only holds it in FragmentHomeBinding and calls none of its
 * members, so it is a plain view.
 */
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ViewPagerIndicator extends LinearLayout {
    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
