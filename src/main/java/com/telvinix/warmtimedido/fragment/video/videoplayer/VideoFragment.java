/*
 * Plays one video passed in as a serialized argument and builds its intro and comments pages, with
 * comment posting, likes, download and sharing routed through VideoPlayerPeresenter. The setup
 * runs in order: onCreate reads the video, initPresenter creates the presenter, onCreateView binds
 * the views, setToolBar sets title and share button, and initFragment records a play, builds the
 * pages, loads comments and starts playback. The player's orientation callback switches between
 * full screen, with the info area and toolbar hidden, and the normal layout. onSaveInstanceState,
 * onViewStateRestored and onResume share time and simpleMediaSource, so the video restarts at the
 * saved position.
 */
package com.telvinix.warmtimedido.fragment.video.videoplayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.GoodsViewAdapter;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.new_perfect_video.PerfectCircleVideo;
import com.telvinix.warmtimedido.beans.new_perfect_video.VideoComment;
import com.telvinix.warmtimedido.popup.SharePop;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusInfoCode;
import com.telvinix.warmtimedido.utils.eventbus.EventBusUtil;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.view.VideointroductionView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one video. A ViewPager holds an intro page (0) and a comments page (1), switched by two
 * radio buttons. On leaving, the likes added here are reported through the VIDEO_REFRESH_IN_POSITION event.
 */
public class VideoFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    /**
     * newInstance stores the video under this key, and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.exo_player_view)
    ExoVideoView exoPlayerView;
    @BindView(R.id.wrapper)
    AutoLinearLayout wrapper;
    /**
     * The video shown here. setToolBar, initFragment and onResume all dereference it.
     */
    PerfectCircleVideo perfectCircleVideo;
    private String mParam2;
    /**
     * Tab colours. The selected tab gets white text and the unselected tabs orange.
     */
    @BindColor(R.color.bt_color_orange_fill)
    int orange;
    @BindColor(R.color.white)
    int white;
    @BindView(R.id.rb_name)
    RadioButton rbName;
    @BindView(R.id.rb_comment)
    RadioButton rbComment;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.rl_reply)
    AutoLinearLayout rlReply;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_submit_comment)
    Button btnSubmitComment;
    Unbinder unbinder;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    private VideoPlayerPeresenter videoPlayerPeresenter;
    private List<VideoComment> commentsContainer;
    private CommentListAdapter commentAdapter;
    private SwipeRefreshLayout rfComment;
    private RecyclerView rvComment;
    VideointroductionView videointroductionView;
    /**
     * Null once onSaveInstanceState has released the player or a saved position was restored;
     * onResume then plays the video again from time.
     */
    private SimpleMediaSource simpleMediaSource;
    //时间
    private int time = 0;

    /**
     * The toolbar given to setToolBar. It is hidden in landscape and shown again in portrait.
     */
    private AppToolBar tool;
    /**
     * Likes tapped on this screen. They go out with the VIDEO_REFRESH_IN_POSITION event when leaving.
     */
    int thumb = 0;

    @Override
    public void receiveEvent(ClassEvent classEvent) {
        super.receiveEvent(classEvent);
    }

    public VideoFragment() {
        // Required empty public constructor
        LogUtil.e("VideoFragment新实例");
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param perfectCircleVideo perfectCircleVideo
     * @return A new instance of fragment VideoFragment.
     */

    public static VideoFragment newInstance(PerfectCircleVideo perfectCircleVideo) {
        // Putting the video in the arguments keeps it when the framework recreates the fragment.
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, perfectCircleVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no arguments were set, perfectCircleVideo stays null and later calls fail on it.
        if (getArguments() != null) {
            perfectCircleVideo = (PerfectCircleVideo) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    protected void initFragment() {
        // Marks the intro tab as selected to match page 0, which the pager shows first.
        setLeftChecked();
        // Asks the server to count a play each time initFragment runs.
        videoPlayerPeresenter.addPlayCount(perfectCircleVideo.getVideoId());

        // If the screen is already landscape when the fragment is built, the layout starts in the
        // same full-screen state that changeToLandscape produces.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wrapper.setVisibility(View.GONE);
            tool.setVisibility(View.GONE);
            getmImmersionBar().navigationBarColor(R.color.bt_color_orange_fill).init();
        }


        // Must exist before the adapter is built, because the adapter and setComment share it.
        commentsContainer = new ArrayList<>();
        // The reply bar belongs to the comments page, so it starts hidden while the intro page is
        // shown.
        rlReply.setVisibility(View.GONE);
        // Both pages fill the pager.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        ArrayList<View> viewpagerContainer = new ArrayList<>();

        // Page 0 is the intro view inside a RelativeLayout. The order of the adds into
        // viewpagerContainer gives each page its index.
        RelativeLayout rl = new RelativeLayout(_mActivity);
        videointroductionView = new VideointroductionView(_mActivity);
        videointroductionView.setListener(new VideointroductionView.onButtonZanClick() {
            @Override
            public void zanClick() {
                // The server counts the like; the presenter raises the count on success.
                videoPlayerPeresenter.pressGood(perfectCircleVideo.getVideoId());
            }

            @Override
            public void downloadVideo() {
                videoPlayerPeresenter.downLoadVideo(perfectCircleVideo);
            }
        });
        videointroductionView.setViewContent(perfectCircleVideo);
        rl.addView(videointroductionView,layoutParams);


        viewpagerContainer.add(rl);
        // Page 1 is the comments RecyclerView inside a SwipeRefreshLayout. Pulling it reloads the
        // comments.
        rfComment = new SwipeRefreshLayout(_mActivity);
        rvComment = new RecyclerView(_mActivity);
        rfComment.addView(rvComment,layoutParams);

        viewpagerContainer.add(rfComment);
        LinearLayoutManager linearLayout = new LinearLayoutManager(_mActivity);
        commentAdapter = new CommentListAdapter(_mActivity,commentsContainer);
        rvComment.setLayoutManager(linearLayout);
        rvComment.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        rvComment.setAdapter(commentAdapter);
        vpVideo.setAdapter(new GoodsViewAdapter(viewpagerContainer));
        // The first comment load. The pull-to-refresh listener repeats this same call.
        videoPlayerPeresenter.getComments(perfectCircleVideo.getVideoId());
        // Sets up the player's orientation mode and listener before setVideo starts playback.
        prepareVideoPlayer();
        initListener();
        // Marks the video as downloaded when GreenDaoManager has a local record of it.
        if (GreenDaoManager.getmInstance().isDownloadVideo(perfectCircleVideo.getVideoId())) {
            videointroductionView.setHasDownload();
        }
        setVideo(perfectCircleVideo.getVideoUrl());
    }

    /**
     * Makes a new source on each call, so simpleMediaSource is non-null afterwards. time is passed
     * as the position, and the boolean is true only when getNetWorkConnectionType returns 1.
     */
    public void setVideo(String url) {
        LogUtil.d(url);
        simpleMediaSource = new SimpleMediaSource(url);
        //判断网络连接状态
        if (AppUtil.getNetWorkConnectionType(_mActivity) == 1) {
            //wifi
            exoPlayerView.play(simpleMediaSource, true, time);
        } else {
            exoPlayerView.play(simpleMediaSource, false, time);
        }
    }

    private void initListener() {
        btnSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly empty text is rejected. Text of only spaces is still sent.
                if (!etComment.getText().toString().equals("")) {
                    videoPlayerPeresenter.submitComments(perfectCircleVideo.getVideoId(),etComment.getText().toString());
                } else {
                    Toast.showText("评论内容不能为空");
                }
            }
        });
        // Fires only when the comments tab becomes checked. It restyles both tabs, shows page 1
        // and shows the reply bar.
        rbComment.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                resetTabHost();
                setRightChecked();
                vpVideo.setCurrentItem(1);
                rlReply.setVisibility(View.VISIBLE);
            }
        });
        // The mirror of the comments listener: page 0, with the reply bar hidden.
        rbName.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked) {
                resetTabHost();
                setLeftChecked();
                vpVideo.setCurrentItem(0);
                rlReply.setVisibility(View.GONE);
            }
        }));
        // Reloads the whole list. setComment stops the spinner.
        rfComment.setOnRefreshListener(() -> videoPlayerPeresenter.getComments(perfectCircleVideo.getVideoId()));
        // A swipe checks the matching radio button, whose listener styles the tabs and the reply bar.
        vpVideo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? rbName : rbComment).setChecked(true);
            }
        });
    }


    /**
     * The playback position is kept in time and saved as "time", which onViewStateRestored reads
     * back. The player is released before super saves the rest; onResume plays again from time.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        time = (int) exoPlayerView.getPlayer().getCurrentPosition();
        outState.putInt("time", time);
        // The player is released here, and clearing the source makes onResume build a new one.
        exoPlayerView.releasePlayer();
        simpleMediaSource = null;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Only runs when there is saved state. On first creation time stays 0.
        if (savedInstanceState != null) {
            time = savedInstanceState.getInt("time");
            simpleMediaSource = null;
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a source is still held, the running player is left as it is, so an ordinary pause
        // and resume does not restart the video.
        if (simpleMediaSource == null) {
            setVideo(perfectCircleVideo.getVideoUrl());
        }
    }

    /**
     * Only logs the new orientation. The layout changes come from the player's orientation
     * listener.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.e("onConfigurationChanged横屏");
        } else {
            LogUtil.e("onConfigurationChanged书评");
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public BasePresenter initPresenter() {
        // The presenter keeps this fragment. initFragment and the listeners call it through
        // videoPlayerPeresenter.
        videoPlayerPeresenter = new VideoPlayerPeresenter(this);
        return videoPlayerPeresenter;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void setToolBar(AppToolBar tool) {
        this.tool = tool;
        //左图标中间文字,右侧文字
        tool.setLeftArrowCenterTextTitleRightText(perfectCircleVideo.getVideoName(), "分享", _mActivity);
        //设置Toolbar点击监听
        tool.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()) {
            case R.id.main_left_layout: {
                //返回
                EventBusUtil.sendEvent(new ClassEvent(EventBusInfoCode.VIDEO_REFRESH_IN_POSITION, thumb));
                pop();
                break;
            }
            case R.id.main_right_layout: {
                //分享

                SharePop sPop = new SharePop(_mActivity);
                sPop.showAtBottom(v);
                sPop.setShareListener(new SharePop.ShareListener() {
                    @Override
                    public void onFrinend() {
                        //分享给好友
                        Toast.showText("好友分享");
                        videoPlayerPeresenter.ShareToWx(0, perfectCircleVideo);
                        sPop.dismiss();
                    }

                    @Override
                    public void onCircle() {
                        //分享到朋友圈
                        Toast.showText("朋友圈");
                        videoPlayerPeresenter.ShareToWx(1, perfectCircleVideo);
                        sPop.dismiss();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The views used by initFragment and setToolBar come from this binding, which needs the
        // root that super inflated.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    public void prepareVideoPlayer() {
        // Starts the player in the mode that matches the current screen orientation.
        exoPlayerView.setPortrait(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        //隐藏播放器后退按钮
        exoPlayerView.changeWidgetVisibility(R.id.exo_player_controller_back, View.INVISIBLE);
        // The callback value 0 selects the portrait layout and 1 the landscape one. Other values
        // are ignored.
        exoPlayerView.setOrientationListener(orientation -> {
            if (orientation == 0) {
                LogUtil.d("竖向");
                changeToPortrait();
            } else if (orientation == 1) {
                LogUtil.d("横向");
                changeToLandscape();
            }
        });
    }

    private void changeToPortrait() {
        LogUtil.d("切换横屏");
        // Writes the window's current attributes back before clearing the full-screen layout flag,
        // so the layout returns inside the system bars.
        WindowManager.LayoutParams attrNoFull = _mActivity.getWindow().getAttributes();
        Window window = _mActivity.getWindow();
        window.setAttributes(attrNoFull);
        // 清除全屏标识
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        LogUtil.d(exoPlayerView.isPortrait() + "");
        // Brings back the info area and toolbar that changeToLandscape hid.
        wrapper.setVisibility(View.VISIBLE);
        tool.setVisibility(View.VISIBLE);
    }

    /**
     * The REFRESH_PLAY_COUNT event carries the given like count. VideoListFragment receives it without acting.
     */
    void postEventToRefres(int thumb ){
        EventBusUtil.sendEvent(new ClassEvent(EventBusInfoCode.REFRESH_PLAY_COUNT,thumb));
    }

    private void changeToLandscape() {
        LogUtil.d("切换竖屏");
        WindowManager.LayoutParams attrs = _mActivity.getWindow()
                .getAttributes();
        Window window = _mActivity.getWindow();
        window.setAttributes(attrs);
        LogUtil.d(exoPlayerView.isPortrait() + "");
        // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen decorations. Hiding the
        // info area and toolbar leaves the whole screen to the player.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        wrapper.setVisibility(View.GONE);
        tool.setVisibility(View.GONE);
    }

    /**
     * Replaces the comments in place. The adapter holds this list object, so assigning a new list
     * would not be shown. Ends the pull-to-refresh spinner.
     */
    void setComment(List<VideoComment> data) {
        commentsContainer.clear();
        commentsContainer.addAll(data);
        commentAdapter.notifyDataSetChanged();
        rfComment.setRefreshing(false);
    }

    /**
     * Must follow resetTabHost. Otherwise the other tab keeps its checked look.
     */
    private void setLeftChecked() {
        rbName.setBackgroundResource(R.drawable.tab_middle_checked);
        rbName.setTextColor(white);

    }

    private void setRightChecked() {
        rbComment.setBackgroundResource(R.drawable.tab_middle_checked);
        rbComment.setTextColor(white);
    }


    /**
     * Paints both tabs as unselected. The tab listeners then highlight one of them.
     */
    private void resetTabHost() {
        rbComment.setBackgroundResource(R.drawable.tab_middle_unchecked);
        rbName.setBackgroundResource(R.drawable.tab_middle_unchecked);
        rbName.setTextColor(orange);
        rbComment.setTextColor(orange);
    }

    @Override
    public void onDestroy() {
        LogUtil.d("destory");
        // Releases the player before unbinding, which clears exoPlayerView.
        exoPlayerView.releasePlayer();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressedSupport() {
        // In landscape, back forces the activity to portrait and restores the layout without
        // leaving. In portrait it reports thumb and pops. It returns true in both cases, so back
        // is always consumed here.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏变成竖屏
            LogUtil.d("横屏切换竖屏");
            _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeToPortrait();
        } else {
            EventBusUtil.sendEvent(new ClassEvent(EventBusInfoCode.VIDEO_REFRESH_IN_POSITION, thumb));
            pop();
        }
        return true;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }
}
