/*
 * Lists downloaded videos loaded from GreenDaoManager and lets the user play or delete them. The
 * toolbar's right button is a two-step switch: the first press enters check mode, and the next
 * deletes each chosen video's file and database record, then leaves check mode. isCheckMode also
 * decides what a row tap does: in check mode it flips the video's isChosen flag, otherwise it
 * opens OfflinePlayerActivity with that video. myVideo is the same list the adapter reads, so
 * removing from it is what removes rows.
 */
package com.telvinix.warmtimedido.fragment.home.my_download_video;

import android.content.Intent;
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
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.OffLineVideo;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class MyVideoFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {


    @BindView(R.id.rv_my_video)
    RecyclerView rvMyVideo;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private MyVideoAdapter myVideoAdapter;
    private List<OffLineVideo> myVideo;

    public static MyVideoFragment newInstance() {
        return new MyVideoFragment();
    }

    @Nullable
    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_video, container, false);
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null; this screen has no presenter.
        return null;
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {

        // The right text starts as the select label; openCheckMode and deleteChosen swap it
        // between that and the delete label.
        toolBar.setLeftArrowCenterTextTitleRightText("我的下载", "选择", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);


    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                // The same button enters check mode or deletes, depending on isCheckMode.
                if (isCheckMode)
                    deleteChosen();
                else
                    openCheckMode();
                break;
        }
    }

    private void openCheckMode() {
        isCheckMode = true;
        myVideoAdapter.setCheckMode(isCheckMode);
        toolBar.setRight("删除");
    }

    /**
     * The record and list entry are removed even when the file is already gone or cannot be
     * deleted; the toast appears only after an actual file delete. With nothing chosen, it just
     * leaves check mode.
     */
    private void deleteChosen() {

        // removal goes through the iterator so the list can shrink while it is walked
        Iterator<OffLineVideo> iterator = myVideo.iterator();
        while (iterator.hasNext()) {
            OffLineVideo video = iterator.next();
            if (video.isChosen) {
                File file = new File(video.getVideoPath());
                if (file.exists()){
                    if (file.delete()){
                        LogUtil.d(video.getVideoPath()+ "删除成功");
                        Toast.showText(file.getName()+ "   删除成功");
                    }

                }
                GreenDaoManager.getmInstance().delteMyVideo(video);
                iterator.remove();

            }
        }
        isCheckMode = false;
        toolBar.setRight("选择");
        // setCheckMode already refreshes the adapter, so the notify below repeats it.
        myVideoAdapter.setCheckMode(false);
        myVideoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        // This list object is handed to the adapter unchanged, and deleteChosen edits it in place.
        myVideo = GreenDaoManager.getmInstance().getMyVideo();
        myVideoAdapter = new MyVideoAdapter(_mActivity, myVideo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);

        rvMyVideo.setLayoutManager(linearLayoutManager);
        rvMyVideo.setAdapter(myVideoAdapter);
        // With a single group, childPosition indexes myVideo directly.
        myVideoAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                if (isCheckMode) {
                    // In check mode a tap only flips isChosen, and the refresh redraws the box.
                    if (myVideo.get(childPosition).isChosen) {
                        myVideo.get(childPosition).isChosen = false;
                    } else {
                        myVideo.get(childPosition).isChosen = true;
                    }
                    myVideoAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(_mActivity,OfflinePlayerActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole video is passed as a Serializable under the key offlineVideo; the
                    // reading side in OfflinePlayerActivity must use the same key.
                    bundle.putSerializable("offlineVideo",myVideo.get(childPosition));
                    intent.putExtras(bundle);
                    _mActivity.startActivity(intent);
                }

            }
        });
    }

    /**
     * Starts false; only openCheckMode and deleteChosen change it.
     */
    boolean isCheckMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound against the hierarchy returned by super.onCreateView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the parent has torn its view down.
        unbinder.unbind();
    }

}
