/*
 * Shows a horizontally paged strip of ad images with a row of dot indicators and a timed
 * auto-advance. Construction inflates view_point_pager, binds the pager and dot container, and
 * builds an empty page set. setPagerItems then copies the ads in and rebuilds every page and dot
 * through initView. The page-change listener moves the focused dot, while a Handler runnable
 * re-posts itself every TIME ms to step the pager; isAutoScroll starts it and detaching cancels
 * it. pagerItems, pageViews and imageViews are shared by all of these, so they are rebuilt
 * together.
 */
package com.telvinix.warmtimedido.fragment.mall.mallhome;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.GoodsViewAdapter;
import com.telvinix.warmtimedido.beans.AdListResponseJson;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MallPointPagerView extends FrameLayout {



    /**
     * One LinearLayout wrapper per ad, in pagerItems order; it is handed to GoodsViewAdapter and
     * also serves as the modulus for auto-scroll.
     */
    private ArrayList<View> pageViews;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;

    @BindView(R.id.layout_dot)
    ViewGroup group;

    /**
     * Dot indicators, index-aligned with pageViews, so onPageSelected can index this array
     * directly with the pager position.
     */
    private ImageView[] imageViews;
    private ImageView imageView;
    private Context context;

    private List<AdListResponseJson.AdJson> pagerItems;
    /**
     * Auto-scroll interval in milliseconds, used both for the first delay and for each re-post.
     */
    private static final int TIME=5000;




    public MallPointPagerView(Context context) {
        super(context);
        init(context);
    }

    public MallPointPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallPointPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    /**
     * Binding must happen before initView, which touches vpGoods and group. On this first call
     * pagerItems is empty, so no pages or dots are created and an adapter with no pages is set.
     * The inflated layout is added as a child only afterwards.
     */
    private void init(Context context){
        this.context=context;
        View view= LayoutInflater.from(context).inflate(R.layout.view_point_pager,null);
        ButterKnife.bind(this,view);
        pagerItems=new ArrayList<>();
        initView();
        addView(view);


    }

    /**
     * Rebuilds everything from pagerItems. Each ad becomes a FIT_XY image inside a full-size
     * LinearLayout, loaded through GlideUtil with a 0.1 thumbnail. Then one 15px dot per page is
     * added with a 15px left margin, and the first dot is focused. group is cleared first so
     * repeated calls do not stack dots, and a fresh adapter replaces the old one.
     */
    private void initView(){
        pageViews = new ArrayList<View>();
        for (int i = 0; i < pagerItems.size(); i++) {
            // Final copy of the loop index, so each click listener reads the ad for its own page
            // rather than the loop's last value.
            final int item=i;
            LinearLayout linearLayout = new LinearLayout(context);
            ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView iv_gp = new ImageView(context);
            iv_gp.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.getIntance().setImageUrlWiththumbnail(0.1f, pagerItems.get(i).getAdImg(), iv_gp);
            iv_gp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdListResponseJson.AdJson adJson=pagerItems.get(item);

                }
            });
            linearLayout.addView(iv_gp, mParams);
            pageViews.add(linearLayout);
        }


        imageViews = new ImageView[pageViews.size()];

        Log.e("PointPagerView","imageViews.length:"+imageViews.length);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
        params.setMargins(15, 0, 0, 0);
        group.removeAllViews();
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(context);
            imageViews[i] = imageView;
            if (i == 0) {
                imageViews[i].setImageResource(R.drawable.dot_focused);
            } else {
                imageViews[i].setImageResource(R.drawable.dot_normal);
            }
            group.addView(imageViews[i], params);
            Log.e("PointPagerView","group.getChildCount():"+group.getChildCount());
        }

        vpGoods.setAdapter(new GoodsViewAdapter(pageViews));

        vpGoods.setOnPageChangeListener(new GuidePageChangeListener());

    }

    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Sets every dot except the selected one to normal and the selected one to focused; for
         * example, selecting page 2 of 3 leaves dots 0 and 1 normal and dot 2 focused.
         */
        public void onPageSelected(int currentItem) {
            for (int i = 0; i < imageViews.length; i++) {
                if(currentItem!=i){
                    imageViews[i].setImageResource(R.drawable.dot_normal);
                }
                imageViews[currentItem].setImageResource(R.drawable.dot_focused);
            }
        }
    }

    private Handler mHandler=new Handler();
    /**
     * Counts runs and is only ever incremented, so the page shown is itemPosition modulo the page
     * count.
     */
    private int itemPosition;

    Runnable runnableForViewPager= new Runnable() {
        @Override
        public void run() {
            try {
                itemPosition++;
                // Re-posting before setCurrentItem keeps the timer going even if that call throws.
                // With 3 pages, successive runs select pages 1, 2, 0, 1. With no pages the modulo
                // throws ArithmeticException, which is caught and printed while the next run is
                // already queued.
                mHandler.postDelayed(this, TIME);
                // cycle through all pages, not only the ones the pager keeps attached
                vpGoods.setCurrentItem(itemPosition%pageViews.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Jumps straight to the second page when there are at least two ads. It then removes any
     * pending runnable before posting a new one, so repeated calls leave a single timer running.
     */
    public void isAutoScroll(){
        if (pagerItems.size()>1) {
            vpGoods.setCurrentItem(1);
        }
        mHandler.removeCallbacks(runnableForViewPager);
        mHandler.postDelayed(runnableForViewPager,TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-re-posting runnable so it no longer drives the pager after the view
        // leaves the window.
        mHandler.removeCallbacks(runnableForViewPager);
    }

    /**
     * Copies the given ads into the owned list instead of keeping the caller's list, then rebuilds
     * pages, dots and adapter; an empty list clears both the pager and the dots.
     */
    public void setPagerItems(List<AdListResponseJson.AdJson> adJsons){
        pagerItems.clear();
        pagerItems.addAll(adJsons);
        initView();
    }
}
