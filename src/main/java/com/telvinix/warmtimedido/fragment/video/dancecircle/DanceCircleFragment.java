/*
 * Shows a three-page swipe screen whose pages are pull-to-refresh lists: a grouped video list, a
 * two-column coach grid and a second grouped video list, switched by three radio buttons kept in
 * step with the ViewPager. DanceCirclePresenter fetches the data and hands it back through
 * setTeachList, setRaceList and setCoachList. These change in place the lists the adapters were
 * built on, so the adapters only show new rows after notifyDataSetChanged. initFragment builds the
 * pages before it wires listeners, then starts the first coach and video requests. Toolbar taps go
 * back, open downloads or open search, and item taps open detail screens with start.
 */
package com.telvinix.warmtimedido.fragment.video.dancecircle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.GoodsViewAdapter;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.adapter.perfect_video.PerfectVideoAdapter;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.CoachInformationResponse;
import com.telvinix.warmtimedido.beans.new_perfect_video.VideoListBean;
import com.telvinix.warmtimedido.fragment.home.my_download_video.MyVideoFragment;
import com.telvinix.warmtimedido.fragment.video.search.SearchFragment;
import com.telvinix.warmtimedido.fragment.video.starcoach.StarCoachFragment;
import com.telvinix.warmtimedido.fragment.video.video_list.VideoListFragment;
import com.telvinix.warmtimedido.fragment.video.videoplayer.VideoFragment;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusInfoCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 舞圈
 */

public class DanceCircleFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear{

    public static DanceCircleFragment newInstance(){
        return new DanceCircleFragment();
    }

    @Override
    protected void initFragment() {
        // setViewPager must run before initListener because it creates the adapters, lists and
        // refresh layouts that the listeners use, and these are null before it. setLeftChecked
        // then whitens the first button's text to match page 0, where the pager starts.
        setUpDownOrange();
        setViewPager();
        initListener();
        setLeftChecked();
        // indexCoach is 1 here. Results come back through setCoachList, which appends to the grid.
        danceCirclePresenter.getCoachList(indexCoach,false);//第一次从服务器请求
        danceCirclePresenter.getTeachVideoList(true);
    }

    private void initListener() {
        //滑动到每一项时改变按钮的选中样式
        vpVideo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the button text in step with swipes: all three buttons go black, then the one
            // for the new page goes white. Position 0 maps to rbTeach, 1 to rbStarCoach and any
            // other position to rbTeachVideo.
            @Override
            public void onPageSelected(int position) {
               if (position==0){
                   resetTabHost();
                   setLeftChecked();
               }else  if (position==1){
                   resetTabHost();
                   setMiddleChecked();

               }else {
                   resetTabHost();
                   setRightChecked();
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //点击舞蹈教程按钮时，页面滑动到第一项
        rbTeach.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listener also fires when the button is unchecked, and that case is ignored.
            // Moving the pager then fires onPageSelected, which recolors the text.
            if (isChecked)
                vpVideo.setCurrentItem(0);
        });
        rbStarCoach.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                vpVideo.setCurrentItem(1);
        });
        rbTeachVideo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                vpVideo.setCurrentItem(2);
        });
        // Loads more coaches when the grid enters SCROLL_STATE_SETTLING, the state reached after a
        // fling or a smooth scroll, not during a plain drag.
        rvStarCoach.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // SCROLL_STATE_SETTLING：惯性的滑动状态
                if (newState == RecyclerView.SCROLL_STATE_SETTLING){
                    starCoachAdapter.setLoadState(true);//每次在上拉加载前显示加载view
                    if (starCoachAdapter.getHasData()){//有更多数据时，重新请求
                        danceCirclePresenter.getCoachList(indexCoach,false);
                    }else{//没有更多数据时，隐藏加载View
                        // With no more data, the loading view is hidden only when the count is
                        // odd. With 2 columns, 7 coaches leave one cell in the last row and the
                        // view is hidden, while with 8 it stays shown because setLoadState(true)
                        // ran just above.
                        if (containerCoach.size()%2==1){
                            starCoachAdapter.setLoadState(false);
                        }

                    }
                }

            }
        });

        // Page 0 holds rfRaceVideo, and refreshing it requests getTeachVideoList(true). The
        // spinner stops at once rather than waiting for the reply.
        rfRaceVideo.setOnRefreshListener(() -> {
            danceCirclePresenter.getTeachVideoList(true);
            rfRaceVideo.setRefreshing(false);
        });

        //下拉刷新
        rfDanceTeach.setOnRefreshListener(() -> {
            // The teach page is the only caller that passes false.
            danceCirclePresenter.getTeachVideoList(false);
            rfDanceTeach.setRefreshing(false);
        });
        //下拉刷新
        rfStarCoach.setOnRefreshListener(() -> {
            indexCoach = 1;//索引值先变为初始值，再请求
            containerCoach.clear();//在下拉刷新前先将原先的集合清空
            // Notifying right after clear stops the grid from drawing rows that were just removed
            // while the new page is on its way.
            starCoachAdapter.notifyDataSetChanged();
            danceCirclePresenter.getCoachList(indexCoach,false);
            rfStarCoach.setRefreshing(false);
        });

        starCoachAdapter.setOnChildClickListener((adapter, holder, position, coachPosition) -> {
            // coachPosition indexes the coach list. getitem on the adapter supplies the coach
            // handed to the detail screen.
            this.coachPosition = coachPosition;
            //跳转明星教练二级界面
            start(StarCoachFragment.newInstance(starCoachAdapter.getitem(coachPosition)));
        });

        // Both video adapters index their list by group, then by child within that group's
        // getRaceVideos. A tap on (2, 0) opens the first video of the third group.
        teachVideoAdapter.setListener(new PerfectVideoAdapter.OnChildClickListener() {
            @Override
            public void onVideoClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
               //跳转视频界面
                start(VideoFragment.newInstance(containerTeachVideo.get(groupPosition).getRaceVideos().get(childPosition)));
            }

            @Override
            public void onTitleClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
              //跳转视频列表
                Toast.showText(groupPosition+"");
                // The list screen gets 1, the group's class id and class name, and null.
                start(VideoListFragment.newInstance(1,containerTeachVideo.get(groupPosition).getClassId(),containerTeachVideo.get(groupPosition).getClassName(),null));
            }
        });

        // Works like the listener above but reads containerRaceVideo, the list behind the race
        // adapter.
        raceVideoAdapter.setListener(new PerfectVideoAdapter.OnChildClickListener() {
            @Override
            public void onVideoClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                //跳转赛事视频界面
                start(VideoFragment.newInstance(containerRaceVideo.get(groupPosition).getRaceVideos().get(childPosition)));
            }

            @Override
            public void onTitleClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                //跳转赛事视频列表
                Toast.showText(groupPosition+"");
                start(VideoListFragment.newInstance(1,containerRaceVideo.get(groupPosition).getClassId(),containerRaceVideo.get(groupPosition).getClassName(),null));
            }
        });
    }

    private DanceCirclePresenter danceCirclePresenter;
    private RecyclerView rvDanceTeach;
    public RecyclerView rvStarCoach;
    private RecyclerView rvRaceVideo;
    private List<CircleVideoResponse.CircleVideo> containerCircleVideo;
    public SwipeRefreshLayout rfDanceTeach;
    public SwipeRefreshLayout rfStarCoach;
    private SwipeRefreshLayout rfRaceVideo;
    private PerfectVideoAdapter teachVideoAdapter;
    public StarCoachAdapter starCoachAdapter;
    private PerfectVideoAdapter raceVideoAdapter;
    /**
     * Coaches pile up here across pages, and only a pull-to-refresh clears it.
     */
    private List<CoachInformationResponse.CoachInformation> containerCoach;
    private int coachPosition;
    private int teachVideoPosition;
    private List<VideoListBean.VideoList> containerTeachVideo;
    private List<VideoListBean.VideoList> containerRaceVideo;
    @BindView(R.id.rb_teach)
    RadioButton rbTeach;
    @BindView(R.id.rb_star_coach)
    RadioButton rbStarCoach;
    /**
     * Bound to the btn_my_team view and used as the third tab button.
     */
    @BindView(R.id.btn_my_team)
    RadioButton rbTeachVideo;
    @BindView(R.id.rg_video)
    RadioGroup rgVideo;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    Unbinder unbinder;
    int indexTeachVideo = 1;
    int indexCoach = 1;
    int raceListLoads = 1;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.bt_color_orange_fill)
    int orange;
    @BindColor(R.color.black) int black;

    /**
     * Each page is a SwipeRefreshLayout wrapping a RecyclerView that fills it. The adapters keep
     * references to the container lists, so those lists must be changed in place and never
     * reassigned. The page order is race list, coach grid, teach list.
     */
    private void setViewPager(){
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        final LinearLayoutManager teachLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        final LinearLayoutManager raceLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        ArrayList<View> pageViews = new ArrayList<>();
        containerTeachVideo = new ArrayList<>();
        containerRaceVideo = new ArrayList<>();
        containerCoach = new ArrayList<>();

        rfDanceTeach = new SwipeRefreshLayout(_mActivity);
        rvDanceTeach = new RecyclerView(_mActivity);

        rfDanceTeach.addView(rvDanceTeach,layoutParams);

        rvDanceTeach.setLayoutManager(teachLayoutManager);
        teachVideoAdapter = new PerfectVideoAdapter(_mActivity,containerTeachVideo);
        rvDanceTeach.setAdapter(teachVideoAdapter);

        rfStarCoach = new SwipeRefreshLayout(_mActivity);
        rvStarCoach = new RecyclerView(_mActivity);
        rfStarCoach.addView(rvStarCoach,layoutParams);
        starCoachAdapter = new StarCoachAdapter(_mActivity,containerCoach);

        // The grid has two columns, and the odd-count check in the scroll listener relies on this.
        rvStarCoach.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        rvStarCoach.setAdapter(starCoachAdapter);

        rfRaceVideo = new SwipeRefreshLayout(_mActivity);
        rvRaceVideo = new RecyclerView(_mActivity);
        rfRaceVideo.addView(rvRaceVideo,layoutParams);
        rvRaceVideo.setLayoutManager(raceLayoutManager);
        raceVideoAdapter = new PerfectVideoAdapter(_mActivity,containerRaceVideo);

        rvRaceVideo.setAdapter(raceVideoAdapter);
        pageViews.add(rfRaceVideo);
        pageViews.add(rfStarCoach);
        pageViews.add(rfDanceTeach);

        GoodsViewAdapter myVideoViewAdapter = new GoodsViewAdapter(pageViews);
        vpVideo.setAdapter(myVideoViewAdapter);
    }

    private void setLeftChecked(){
        rbTeach.setTextColor(white);
    }
    private void setMiddleChecked(){
        rbStarCoach.setTextColor(white);
    }
    private void setRightChecked(){
        rbTeachVideo.setTextColor(white);
    }

    /**
     * Runs before each set*Checked call so that only one button stays white.
     */
    private void resetTabHost(){
        rbTeach.setTextColor(black);
        rbStarCoach.setTextColor(black);
        rbTeachVideo.setTextColor(black);
    }

    /**
     * Replaces the contents of the list the teach adapter already holds, which keeps the adapter
     * and the list in sync.
     */
    public void setTeachList(List<VideoListBean.VideoList> teachList){
        containerTeachVideo.clear();
        containerTeachVideo.addAll(teachList);
        teachVideoAdapter.notifyDataSetChanged();

    }
    public void setRaceList(List<VideoListBean.VideoList> raceList){
        containerRaceVideo.clear();
        containerRaceVideo.addAll(raceList);
        raceVideoAdapter.notifyDataSetChanged();
        // The first race result triggers one more getTeachVideoList(true) request. raceListLoads
        // then becomes 2, so later results do not repeat it.
        if (raceListLoads == 1) {
            danceCirclePresenter.getTeachVideoList(true);
            raceListLoads++;
        }
    }

    /**
     * Appends rather than replaces, so each coach page adds to the grid. The same page arriving
     * twice is added twice.
     */
    public void setCoachList(List<CoachInformationResponse.CoachInformation> coachList){
        containerCoach.addAll(coachList);
        starCoachAdapter.notifyDataSetChanged();

    }

    @Override
    public BasePresenter initPresenter() {
        // Stores the presenter in a field as well as returning it, because the fragment calls it
        // directly throughout.
        return danceCirclePresenter = new DanceCirclePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and colors against the view the parent class returns. The
        // binder is kept so it can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the parent's teardown. A second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dance_circle,container,false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        appToolBar.setLeftArrowCentreSearchRightText("我的下载",_mActivity);
        appToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {
        // Chooses by the id of the clicked toolbar view: left goes back, right opens downloads and
        // center opens search. Any other id is ignored.
        switch (view.getId()){
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout://我的下载
                start(MyVideoFragment.newInstance());
                break;
            case R.id.center_search_view:
                Toast.showText("123213");
                //进入搜索页面
                start(SearchFragment.newInstance());
                break;
        }
    }

    @Override
    public boolean isRegistEventBus() {
        // Returning true makes this fragment receive events through receiveEvent.
        return true;
    }

    @Override
    public void receiveEvent(ClassEvent event) {
        switch (event.Msg){
            case EventBusInfoCode.COACH_REFRESH_IN_POSITION:
                break;
            case EventBusInfoCode.VIDEO_REFRESH_IN_POSITION:
                break;
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Each resume requests the video list again with true, on top of the request made in
        // initFragment.
        danceCirclePresenter.getTeachVideoList(true);
    }
}
