/*
 * Shows the team's uploaded videos in a vertical list and lets the user delete them or open the
 * upload screen. The presenter fetches the list when the fragment initialises and again whenever
 * it goes from hidden to shown. A delete tap stores the row index in deletePosition and asks the
 * presenter to delete by id; on success the presenter calls removeItem, which removes that index
 * from the adapter.
 */
package com.telvinix.warmtimedido.fragment.danceteam.video_mange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.fragment.danceteam.upload_video.UploadVideoFragment;
import com.telvinix.warmtimedido.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频管理模块
 */
public class VideoMangeFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear{

    @BindView(R.id.rv_team_video)
    RecyclerView rvTeamVideo;

    Unbinder unbinder;

    /**
     * Shared with the adapter; refilled in place by setVideoList and never reassigned after
     * setDanceVideoAdapter.
     */
    private ArrayList<CircleVideoResponse.CircleVideo> containerCircleVideo;

    private TeamVideoAdapter teamVideoAdapter;

    private VideoManagePresent videoManagePresent;

    /**
     * Row index of the last delete request, read by removeItem once the server confirms; for
     * example, tapping delete on the third row stores 2.
     */
    int deletePosition;

    public static VideoMangeFragment newInstance() {
        return new VideoMangeFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_mange,container,false);
    }

    @Override
    public void setToolBar(AppToolBar mToolBar) {
        mToolBar.setLeftArrowCenterTextTitleRightText("视频管理", "上传视频",_mActivity);
        mToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()){
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                start(UploadVideoFragment.newInstance());
                break;
            default:
                break;
        }
    }

    private void setDanceVideoAdapter() {
        containerCircleVideo = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL,false);
        teamVideoAdapter = new TeamVideoAdapter(_mActivity,containerCircleVideo);
        rvTeamVideo.setLayoutManager(linearLayoutManager);
        rvTeamVideo.setAdapter(teamVideoAdapter);
        teamVideoAdapter.setListener(new TeamVideoAdapter.DeleteListener() {
            @Override
            public void delete(int id, int position) {
                // Stored before the request because the presenter's success callback does not know
                // which row was deleted.
                deletePosition = position;
                videoManagePresent.deleteVideo(id);
            }
        });
    }

    void setVideoList(List<CircleVideoResponse.CircleVideo> videoList){
        // clear and addAll keep the list object the adapter holds; assigning a new list here would
        // leave the adapter showing the old one.
        containerCircleVideo.clear();
        containerCircleVideo.addAll(videoList);
        teamVideoAdapter.notifyDataSetChanged();
    }

    void removeItem(){
        teamVideoAdapter.removeItems(deletePosition);
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        // The adapter and its list must exist before the fetch, because setVideoList writes into
        // both when the response arrives.
        setDanceVideoAdapter();
        videoManagePresent.getVideoList();
    }

    @Override
    public BasePresenter initPresenter() {
        videoManagePresent = new VideoManagePresent(this);
        return videoManagePresent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        LogUtil.d("onResume");
        super.onResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.d("" + hidden);
        // Refetches each time the fragment becomes visible again, so changes made while it was
        // hidden, such as an upload, show up.
        if (!hidden){
            videoManagePresent.getVideoList();
        }
        super.onHiddenChanged(hidden);
    }
}
