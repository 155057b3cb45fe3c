/*
 * A home-page carousel that only passes context and attributes to MallPointPagerView, so every
 * behaviour comes from that class.
 */
package com.telvinix.warmtimedido.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.telvinix.warmtimedido.fragment.mall.mallhome.MallPointPagerView;

/**
 * 首页广告轮播:与商城的轮播相同(setPagerItems, isAutoScroll)
 */
public class PointPagerView extends MallPointPagerView {

    public PointPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
