package com.telvinix.warmtimedido.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.GoodsViewAdapter;
import com.telvinix.warmtimedido.beans.AdListResponseJson;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad pager of the home page: one image per ad, a row of dots marking the current page, and
 * automatic paging every 5 seconds once isAutoScroll has been called.
 */
public class PointPagerView extends FrameLayout {

    private static final int TIME = 5000;

    private ViewPager vpGoods;
    private ViewGroup dotLayout;
    private final List<ImageView> dots = new ArrayList<>();
    private final Handler handler = new Handler();

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            int count = dots.size();
            if (count > 0) {
                vpGoods.setCurrentItem((vpGoods.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, TIME);
        }
    };

    public PointPagerView(Context context) {
        super(context);
        init(context);
    }

    public PointPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PointPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_point_pager, this, false);
        vpGoods = (ViewPager) view.findViewById(R.id.vp_goods);
        dotLayout = (ViewGroup) view.findViewById(R.id.layout_dot);
        vpGoods.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.size(); i++) {
                    dots.get(i).setImageResource(i == position ? R.drawable.dot_focused : R.drawable.dot_normal);
                }
            }
        });
        addView(view);
    }

    /**
     * Replaces the pages and dots with one per ad; the first page is shown.
     */
    public void setPagerItems(List<AdListResponseJson.AdJson> adJsons) {
        Context context = getContext();
        ArrayList<View> pageViews = new ArrayList<>();
        dots.clear();
        dotLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
        params.setMargins(15, 0, 0, 0);
        for (int i = 0; i < adJsons.size(); i++) {
            LinearLayout page = new LinearLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.getIntance().setImageUrlWiththumbnail(0.1f, adJsons.get(i).getAdImg(), image);
            page.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews.add(page);

            ImageView dot = new ImageView(context);
            dot.setImageResource(i == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);
            dots.add(dot);
            dotLayout.addView(dot, params);
        }
        vpGoods.setAdapter(new GoodsViewAdapter(pageViews));
    }

    /**
     * Starts paging forward every 5 seconds, wrapping to the first page after the last. Calling it
     * again restarts the timer instead of adding a second one.
     */
    public void isAutoScroll() {
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }
}
