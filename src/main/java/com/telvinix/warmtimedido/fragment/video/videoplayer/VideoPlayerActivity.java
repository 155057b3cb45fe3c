/*
 * Plays one video and shows two swipeable pages below it: an introduction page with like and
 * download buttons, and a pull-to-refresh comment list. Two radio buttons, the ViewPager and the
 * reply bar are kept in step through listeners, and the tabs are restyled by resetTabHost()
 * followed by one setLeftChecked() or setRightChecked() call. Network work goes through
 * videoPresenter, which is created in initPresenter() and loads comment pages by number.
 * setComment() appends those pages to the list behind CommentAdapter. Orientation changes reported
 * by the system or by the player's own listener switch between a full-screen landscape layout and
 * the normal portrait layout.
 */
package com.telvinix.warmtimedido.fragment.video.videoplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.CommentAdapter;
import com.telvinix.warmtimedido.adapter.GoodsViewAdapter;
import com.telvinix.warmtimedido.baseclass.BaseActivity;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.CommentResponse;
import com.telvinix.warmtimedido.popup.SharePop;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusInfoCode;
import com.telvinix.warmtimedido.utils.eventbus.EventBusUtil;
import com.telvinix.warmtimedido.view.VideointroductionView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.me_title_left_arrow)
    ImageView meTitleLeftArrow;
    @BindView(R.id.main_left_layout)
    AutoRelativeLayout mainLeftLayout;
    @BindView(R.id.me_title_text)
    TextView meTitleText;
    @BindView(R.id.me_title_right_text)
    TextView meTitleRightText;
    @BindView(R.id.main_right_layout)
    AutoRelativeLayout mainRightLayout;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.exo_player_view)
    ExoVideoView exoPlayerView;
    @BindView(R.id.rb_name)
    RadioButton rbName;
    @BindView(R.id.rb_comment)
    RadioButton rbComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_submit_comment)
    Button btnSubmitComment;
    @BindView(R.id.rl_reply)
    AutoLinearLayout rlReply;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.wrapper)
    AutoLinearLayout wrapper;
    @BindView(R.id.tool)
    AutoRelativeLayout tool;
    public CircleVideoResponse.CircleVideo circleVideo;
    public CommentAdapter commentAdapter;
    public VideointroductionView videointroductionView;
    private RecyclerView rvComment;
    private Context mContext;
    /**
     * Passed to CommentAdapter in init(). setComment() and refreshComment() change it and then
     * call notifyDataSetChanged().
     */
    private ArrayList<CommentResponse.VideoComment> container;
    /**
     * Value handed to exoPlayerView.play() as its third argument. It is 0 until
     * onRestoreInstanceState() reads the saved "time" entry.
     */
    private int time = 0;
    /**
     * Comment page number for getCommitList(). It starts at 1, and refreshComment() puts it back
     * to 1.
     */
    public int indexComment = 1;
    public SwipeRefreshLayout rfComment;
    private VideoPresenter videoPresenter;
    /**
     * Posted with VIDEO_REFRESH_IN_POSITION when the screen closes from the title bar's back area
     * or from the back key in portrait.
     */
    int thumb = 0;
    /**
     * A checked tab gets white text and an unchecked tab gets orange; see setLeftChecked(),
     * setRightChecked() and resetTabHost().
     */
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.bt_color_orange_fill)
    int orange;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind(), which looks up the annotated views in
        // it. init() and prepareVideoPlayer() then use those bound views.
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        mContext = this;
        meTitleText.setText("视频");
        meTitleRightText.setText("分享");
        init();
        prepareVideoPlayer();
    }

    @Override
    public void receiveEvent(ClassEvent event) {
        super.receiveEvent(event);
    }

    @Override
    protected void initData() {
        // videoPresenter exists only after initPresenter(). This first load asks for page
        // indexComment (1 at start) with true, while later reloads in this class pass false.
        videoPresenter.getEvent();
        videoPresenter.getCommitList(indexComment, true);
    }

    @Override
    protected void initListener() {
        vpVideo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab change calls resetTabHost() first and then styles one side, so exactly
                // one tab looks checked. A swipe also checks the matching radio button, and the
                // reply bar shows only on the comment page.
                if (position == 0) {
                    rlReply.setVisibility(View.GONE);
                    resetTabHost();
                    setLeftChecked();
                    rbName.setChecked(true);
                } else {
                    rlReply.setVisibility(View.VISIBLE);
                    resetTabHost();
                    setRightChecked();
                    rbComment.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only the isChecked == true callback acts, so the callback sent when a button loses its
        // check does nothing. setCurrentItem() here triggers onPageSelected(), which calls
        // setChecked(true) on this already checked button. CompoundButton reports only real
        // changes, so the two listeners do not call each other in a loop.
        rbComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    resetTabHost();
                    setRightChecked();
                    vpVideo.setCurrentItem(1);
                    rlReply.setVisibility(View.VISIBLE);
                }
            }
        });
        rbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    resetTabHost();
                    setLeftChecked();
                    vpVideo.setCurrentItem(0);
                    rlReply.setVisibility(View.GONE);
                }
            }
        });
        // rvComment and rfComment are created in init(), so init() must have run before this
        // point. A fling (SCROLL_STATE_SETTLING) marks the adapter as loading and, only if
        // getHasData() is true, asks for page indexComment. A drag that stops without settling
        // loads nothing.
        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    commentAdapter.setLoadState(true);
                    if (commentAdapter.getHasData()) {
                        videoPresenter.getCommitList(indexComment, false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
        // A pull on the comment page reloads from page 1 through refreshComment().
        rfComment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshComment();
            }
        });

    }

    public void refreshComment() {
        // The list is cleared and the page index reset to 1 before reloading, because setComment()
        // only appends. The adapter is told at once, so the list holds no rows that are gone.
        container.clear();
        commentAdapter.notifyDataSetChanged();
        indexComment = 1;
        videoPresenter.getCommitList(indexComment, false);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any orientation other than landscape, including undefined, takes the portrait path.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandscape();
            LogUtil.e("onConfigurationChanged横屏");
        } else {
            changeToPortrait();
            LogUtil.e("onConfigurationChanged书评");
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public BasePresenter initPresenter() {
        // Kept in a field as well as returned, because the click, scroll and refresh handlers call
        // its methods directly.
        videoPresenter = new VideoPresenter(this);
        return videoPresenter;
    }

    public void init() {

        // The screen starts on the introduction tab: the name tab is styled as checked and the
        // reply bar is hidden, which matches page 0.
        setLeftChecked();

        container = new ArrayList<>();
        rlReply.setVisibility(View.GONE);

        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

        // Page order matters. Index 0 is the introduction and index 1 the comments, which is what
        // onPageSelected() and the setCurrentItem(0) and setCurrentItem(1) calls assume.
        ArrayList<View> listView = new ArrayList<>();

        RelativeLayout layout1 = new RelativeLayout(mContext);
        videointroductionView = new VideointroductionView(mContext);
        // Like and download taps go straight to the presenter.
        videointroductionView.setListener(new VideointroductionView.onButtonZanClick() {
            @Override
            public void zanClick() {
                videoPresenter.pressGood();
            }

            @Override
            public void downloadVideo() {
                videoPresenter.downLoadVideo();
            }
        });
        layout1.addView(videointroductionView, params);
        listView.add(layout1);

        rfComment = new SwipeRefreshLayout(mContext);
        rvComment = new RecyclerView(mContext);
        rfComment.addView(rvComment, params);

        listView.add(rfComment);

        // container must exist before the adapter is built, because the adapter is given this
        // list.
        commentAdapter = new CommentAdapter(mContext, container);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvComment.setLayoutManager(manager);
        rvComment.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvComment.setAdapter(commentAdapter);

        vpVideo.setAdapter(new GoodsViewAdapter(listView));
    }

    public void prepareVideoPlayer() {

        // The player is told the starting orientation: true when the configuration is portrait, so
        // it opens in the matching mode.
        exoPlayerView.setPortrait(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);//设置当前播放器处于什么模式 true表示竖屏

        // The player's own back control is hidden, so leaving the screen goes through the title
        // bar or the back key.
        exoPlayerView.changeWidgetVisibility(R.id.exo_player_controller_back, View.INVISIBLE);

        // The player reports 0 for portrait and 1 for landscape. Any other value changes nothing.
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

    @OnClick({R.id.main_left_layout, R.id.main_right_layout, R.id.btn_submit_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_comment:
                videoPresenter.submitComment();
                break;
            case R.id.main_left_layout:
                // Posts VIDEO_REFRESH_IN_POSITION carrying thumb on the event bus before closing.
                // The back key in portrait does the same.
                EventBusUtil.sendEvent(new ClassEvent(EventBusInfoCode.VIDEO_REFRESH_IN_POSITION, thumb));
                finish();
                break;
            case R.id.main_right_layout:
                // A new popup is made on every tap. Friend sharing passes 0 and circle sharing
                // passes 1 to ShareToWx(), and the popup closes after either choice.
                SharePop sPop = new SharePop(mContext);
                sPop.showAtBottom(mainRightLayout);
                sPop.setShareListener(new SharePop.ShareListener() {
                    @Override
                    public void onFrinend() {
                        Toast.showText("好友分享");
                        videoPresenter.ShareToWx(0);
                        sPop.dismiss();
                    }

                    @Override
                    public void onCircle() {
                        Toast.showText("朋友圈");
                        videoPresenter.ShareToWx(1);
                        sPop.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Appends without clearing, so a fresh list needs refreshComment() first. An empty list adds
     * nothing but still redraws the list.
     */
    public void setComment(List<CommentResponse.VideoComment> lists) {
        container.addAll(lists);
        commentAdapter.notifyDataSetChanged();
    }


    public void setVideo(String url) {
        LogUtil.d(url);
        // The flag passed to play() is true only when getNetWorkConnectionType() returns 1. For
        // example, a return value of 2 plays with false. time supplies the third argument.
        SimpleMediaSource source = new SimpleMediaSource(url);
        if (AppUtil.getNetWorkConnectionType(mContext) == 1) {
            exoPlayerView.play(source, true, time);
        } else {
            exoPlayerView.play(source, false, time);
        }
    }

    /**
     * Restores the normal layout: it drops FLAG_LAYOUT_NO_LIMITS and shows wrapper and the title
     * bar tool again.
     */
    private void changeToPortrait() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Window window = getWindow();
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        LogUtil.d(exoPlayerView.isPortrait() + "");
        wrapper.setVisibility(View.VISIBLE);
        tool.setVisibility(View.VISIBLE);
    }

    /**
     * Full-screen mode: FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen
     * decorations. Hiding wrapper and tool leaves the space to the player.
     */
    private void changeToLandscape() {
        LogUtil.d("changeToLandscape");
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Window window = getWindow();
        window.setAttributes(params);
        LogUtil.d(exoPlayerView.isPortrait() + "");
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        wrapper.setVisibility(View.GONE);
        tool.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // exoPlayerView becomes null once the view bindings are cleared, so the player is released
        // only while the field is still set.
        if (exoPlayerView != null) {
            exoPlayerView.releasePlayer();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Saves the player's controller show timeout under "time". onRestoreInstanceState() reads
        // it back into time, which setVideo() later passes to play(). The player is stopped before
        // the state is handed on.
        outState.putInt("time", exoPlayerView.getControllerShowTimeoutMs());
        LogUtil.d("横竖屏切换保存数据");
        exoPlayerView.stop();
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0 when no "time" entry was saved.
        time = savedInstanceState.getInt("time");
        LogUtil.d("横竖屏切换取出数据:" + time);
        super.onRestoreInstanceState(savedInstanceState);


    }

    private void setLeftChecked() {
        rbName.setBackgroundResource(R.drawable.tab_middle_checked);
        rbName.setTextColor(white);
    }

    private void setRightChecked() {
        rbComment.setBackgroundResource(R.drawable.tab_middle_checked);
        rbComment.setTextColor(white);
    }

    /**
     * Puts both tabs in the unchecked look; callers then mark one tab as checked.
     */
    private void resetTabHost() {
        rbComment.setBackgroundResource(R.drawable.tab_middle_unchecked);
        rbName.setBackgroundResource(R.drawable.tab_middle_unchecked);
        rbName.setTextColor(orange);
        rbComment.setTextColor(orange);
    }


    @Override
    public void onBackPressedSupport() {
        // In landscape the back key only returns to portrait and keeps the screen open. In
        // portrait it closes the screen, like the title bar's back area.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeToPortrait();
        } else {
            EventBusUtil.sendEvent(new ClassEvent(EventBusInfoCode.VIDEO_REFRESH_IN_POSITION, thumb));
            finish();
        }
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Also tied to the submit button by annotation, but the binding class wires that button only
     * to onViewClicked(View).
     */
    @OnClick(R.id.btn_submit_comment)
    public void onViewClicked() {
        videoPresenter.submitComment();
    }
}
