/*
 * Shows one coach's profile: a header image, name, introduction, like count, up to four photos and
 * a vertical list of the coach's videos. The coach object arrives serialized in the arguments
 * through newInstance and is read back in onCreate. initFragment then builds the empty video list,
 * fills the header from that coach and asks the presenter for the videos and photos, which come
 * back through setVideoList and setImage. A tap on the like button goes to the presenter, which on
 * success raises thumb and thumbsUp and rewrites the label. Leaving through the toolbar arrow or
 * the system back key posts a COACH_REFRESH_IN_POSITION event carrying thumb, then pops the
 * fragment.
 */
package com.telvinix.warmtimedido.fragment.video.starcoach;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.adapter.perfect_video.TeachVideoAdapter;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.CoachInformationResponse;
import com.telvinix.warmtimedido.fragment.video.videoplayer.VideoPlayerActivity;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusInfoCode;
import com.telvinix.warmtimedido.utils.eventbus.EventBusUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class StarCoachFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    // 教练
    public CoachInformationResponse.CoachInformation mParam1;

    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.iv_coach_top)
    ImageView ivCoachTop;
    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;
    @BindView(R.id.tv_coach_introduction)
    TextView tvCoachIntroduction;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;

    @BindView(R.id.rv_coach_video)
    RecyclerView rvCoachVideo;
    @BindView(R.id.tv_thumb_num)
    TextView tvThumbNum;
    @BindView(R.id.btn_thumb)
    AutoRelativeLayout btnThumb;

    private List<CircleVideoResponse.CircleVideo> container;
    private TeachVideoAdapter teachVideoAdapter;
    Unbinder unbinder;
    private StarCoachPresenter starCoachPresenter;
    /**
     * Like count shown in the label; it starts from the coach's stored count and rises by one for
     * each successful like.
     */
    public int thumbsUp;

    /**
     * Likes made while this screen is open, sent in the exit event; for example, two successful
     * likes send 2.
     */
    public int thumb = 0;
    /**
     * The four photo slots in display order, filled in setContent; setImage indexes into it, so it
     * must exist before the presenter's reply arrives.
     */
    private List<ImageView> imageViews;


    public static StarCoachFragment newInstance(CoachInformationResponse.CoachInformation param1) {
        StarCoachFragment fragment = new StarCoachFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast matches what newInstance stored under the same key.
            mParam1 = (CoachInformationResponse.CoachInformation) getArguments().getSerializable(ARG_PARAM1);
            LogUtil.d(mParam1.toString());
        }
    }

    @Override
    protected void initFragment() {
        // The adapter and the photo slots must exist before the request on the next lines, because
        // its success callback writes into container and imageViews.
        setVideoAdapter();
        setContent();
        initListener();
        starCoachPresenter.getImgListAndImgList();


    }

    private void initListener() {
    }

    /**
     * 创建视频列表
     */
    private void setVideoAdapter() {
        // The adapter keeps this same list, so setVideoList changes it in place instead of
        // replacing it.
        container = new ArrayList<>();
        teachVideoAdapter = new TeachVideoAdapter(_mActivity, container);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvCoachVideo.setLayoutManager(linearLayoutManager);
        rvCoachVideo.setAdapter(teachVideoAdapter);
        teachVideoAdapter.setLoadState(false);
        teachVideoAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Bundle bundle = new Bundle();
                // Only childPosition picks the video; the group position is ignored, and the item
                // is handed to the player under the key "video".
                bundle.putSerializable("video", teachVideoAdapter.getitem(childPosition));
                Intent intent = new Intent(_mActivity, VideoPlayerActivity.class);
                intent.putExtras(bundle);
                _mActivity.startActivity(intent);
            }
        });
    }

    public void setVideoList(List<CircleVideoResponse.CircleVideo> container) {
        // Clearing and refilling keeps the one list instance the adapter was built with, so
        // notifyDataSetChanged shows the new data.
        this.container.clear();
        this.container.addAll(container);

        teachVideoAdapter.notifyDataSetChanged();
    }

    public void setImage(List<String> list) {
        // Shows the smaller of the list size and the slot count: two URLs fill ivOne and ivTwo and
        // leave the other two untouched, while six URLs show only the first four.
        if (list.size() <= imageViews.size()) // 列表的数据 小于4
            for (int i = 0; i < list.size(); i++) {
                GlideUtil.getIntance().setImageWithCache(list.get(i), imageViews.get(i));
            }
        else
            for (int i = 0; i < imageViews.size(); i++) { // 直接显示4张
                GlideUtil.getIntance().setImageWithCache(list.get(i), imageViews.get(i));
            }
    }

    /**
     * 设置界面显示数据
     */
    @SuppressLint("SetTextI18n")
    public void setContent() {
        // Copies the coach's count so later likes can raise it without changing the coach object.
        thumbsUp = mParam1.getThumbsUp();
        imageViews = new ArrayList<>();
        imageViews.add(ivOne);
        imageViews.add(ivTwo);
        imageViews.add(ivThree);
        imageViews.add(ivFour);
        GlideUtil.getIntance().setImageWithCache(mParam1.getImage(), ivCoachTop);
        tvCoachIntroduction.setText(mParam1.getContent());
        tvCoachName.setText(mParam1.getCoachName());
        // Label reads like "赞(12)" for a count of 12.
        tvThumbNum.setText("赞(" + thumbsUp + ")");
    }

    @Override
    public BasePresenter initPresenter() {
        // Kept in a field so initFragment and the like click can call it directly.
        starCoachPresenter = new StarCoachPresenter(this);
        return starCoachPresenter;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_star_coach, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitle("明星教练", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }


    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()) {
            case R.id.main_left_layout:  // 返回
                // Tells listeners how many likes were added here before the fragment is removed.
                EventBusUtil.sendEvent(new ClassEvent(EventBusInfoCode.COACH_REFRESH_IN_POSITION, thumb));
                pop();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields stay null until this bind; unbinder is kept so onDestroyView can clear
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the like button's click listener.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {

        EventBusUtil.sendEvent(new ClassEvent(EventBusInfoCode.COACH_REFRESH_IN_POSITION, thumb));

        pop();
        // Returning true marks the back press as handled after the event and pop.
        return true;
    }

    @OnClick(R.id.btn_thumb)
    public void onViewClicked() {
        // The label changes only when the presenter reports success, not on the tap itself.
        starCoachPresenter.pressGood();
    }

}
