/*
 * Shows an image carousel: each ad item becomes a full-size image page in a ViewPager, with a row
 * of dots marking the current page. setPagerItems copies the given items and rebuilds the pages,
 * dots and adapter from scratch, and the view starts with none. isAutoScroll starts a Handler loop
 * that moves one page every 5000 ms and wraps on the page count. Detaching from the window stops
 * the loop. The page listener keeps exactly one focused dot, at the selected index.
 */
package com.telvinix.warmtimedido.fragment.video.dancecircle;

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

public class DanceCirclePointPagerView extends FrameLayout {
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.layout_dot)
    ViewGroup group;
    private List<AdListResponseJson.AdJson> pagerItems;
    private ImageView imageView;
    private ImageView[] imageViews;
    private ArrayList<View> pageViews;
    private Context context;

    public DanceCirclePointPagerView(Context context) {
        super(context);
        init(context);
    }

    public DanceCirclePointPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DanceCirclePointPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // Inflates without a parent and later attaches the result with addView. Binding comes
        // before initView because initView uses the bound pager and dot group.
        View view = LayoutInflater.from(context).inflate(R.layout.view_point_pager,null,false);
        ButterKnife.bind(this,view);
        pagerItems = new ArrayList<>();
        initView();
        addView(view);
    }

    /**
     * Builds one page per item, each a LinearLayout holding an ImageView whose image GlideUtil
     * loads from getAdImg.
     */
    private void initView(){
        pageViews = new ArrayList<View>();
        for (int i = 0; i < pagerItems.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.getIntance().setImageUrlWiththumbnail(0.1f, pagerItems.get(i).getAdImg(),imageView);
            // finalI copies the loop index so the click listener can capture it.
            final int finalI = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdListResponseJson.AdJson pagerItem = pagerItems.get(finalI);
                }
            });
            linearLayout.addView(imageView,layoutParams);
            pageViews.add(linearLayout);
        }
        // There is one dot slot per page. With no items the array is empty and no dots are drawn.
        imageViews = new ImageView[pageViews.size()];
        Log.e("PointPagerView",  "imageViews.length:"+imageViews.length);
        // Dots are 15 by 15 pixels with a 15 pixel left gap. One params object is shared by every
        // dot. The dots of an earlier build go first, so there is one dot per page.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
        params.setMargins(15, 0, 0, 0);
        group.removeAllViews();
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(context);

            imageViews[i] = imageView;
            // Dot 0 starts focused, matching a fresh adapter that opens on page 0.
            if (i == 0) {
                imageViews[i].setImageResource(R.drawable.dot_focused);
            } else {
                imageViews[i].setImageResource(R.drawable.dot_normal);
            }
            group.addView(imageViews[i],params);
            Log.e("PointPagerView",  "group.getChildCount():"+group.getChildCount());
        }
        // Each rebuild sets a new adapter, so the pager shows the new page list.
        GoodsViewAdapter myGoodsViewAdapter = new GoodsViewAdapter(pageViews);
        vpGoods.setAdapter(myGoodsViewAdapter);
        vpGoods.setOnPageChangeListener(new GuidePageChangeListener());
    }
    /**
     * itemPosition only grows, and the modulo in the runnable turns it into a valid page.
     */
    private int itemPosition;
    private Handler mHandler = new Handler();
    private static final int TIME = 5000;
    Runnable runnableForViewPager = new Runnable() {
        @Override
        public void run() {
            try {
                itemPosition++;
                // Reposting before the page change keeps the loop alive even if the change throws.
                mHandler.postDelayed(this, TIME);
                // Wraps on the page count: itemPosition 5 with 3 pages selects page 2. A count of
                // 0 throws ArithmeticException, and the catch swallows it.
                vpGoods.setCurrentItem(itemPosition%(pageViews.size()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    //有多页时先切到第二页，再定时轮播
    public void isAutoScroll() {
        // Moves to page 1 only when there are at least two items. The first automatic step comes
        // 5000 ms later. A loop already running is replaced, not doubled.
        if (pagerItems.size() > 1) {
            vpGoods.setCurrentItem(1);
        }
        mHandler.removeCallbacks(runnableForViewPager);
        mHandler.postDelayed(runnableForViewPager, TIME);
    }

    /**
     * Stops the loop so the handler no longer runs it after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(runnableForViewPager);
    }

    /**
     * Copies into the view's own list, so later changes to the caller's list do not affect the
     * carousel.
     */
    public void setPagerItems(List<AdListResponseJson.AdJson> pagerItems) {
        this.pagerItems.clear();
        this.pagerItems.addAll(pagerItems);
        initView();
    }

    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // imageViews has one entry per page, so position is a valid index. Every other dot is
            // reset: selecting 2 of 4 resets dots 0, 1 and 3.
            for (int i = 0; i < imageViews.length; i++) {
                if (position != i){
                    imageViews[i].setImageResource(R.drawable.dot_normal);
                }
                imageViews[position].setImageResource(R.drawable.dot_focused);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
