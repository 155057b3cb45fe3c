/*
 * Lets the user pick one mp4 video, shows its thumbnail and hands it, with a name and description,
 * to the presenter for upload. The grid's footer tile opens the Daguerre picker under request code
 * LOAD_VIDEO, and onActivityResult turns each chosen path into a thumbnail bitmap and a saved
 * image file, filling two lists in step. The right toolbar item opens a dialog whose confirm
 * button checks the text and passes the first picked entry to UploadVideoPresenter, which pops
 * this screen once the server accepts it.
 */
package com.telvinix.warmtimedido.fragment.danceteam.upload_video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jay.daguerre.Daguerre;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.ContainerVideoUpload;
import com.telvinix.warmtimedido.dialog.UploadVideoDialog;
import com.telvinix.warmtimedido.utils.BitmapUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.VideoLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 上传舞队视频
 */
public class UploadVideoFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear{
    /**
     * Request code given to the picker; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int LOAD_VIDEO = 0x01;
    @BindView(R.id.rv_add_video)
    RecyclerView rvAddVideo;


    private UploadVideoAdapter uploadVideoAdapter;

    /**
     * Thumbnails shown by the adapter, which holds this same list, so it is only cleared and
     * refilled, never replaced after initAdapter.
     */
    private ArrayList<Bitmap> container;

    /**
     * Upload entries kept index-aligned with container: both lists receive an element in the same
     * step, and only when the thumbnail file was saved.
     */
    private ArrayList<ContainerVideoUpload> fileVideo;

    private UploadVideoPresenter uploadVideoPresenter;

    private Daguerre daguerre;

    Unbinder unbinder;

    /**
     * Written by UploadVideoPresenter when a team video list arrives; holds how many videos the
     * server returned.
     */
    int videoNum = 0;

    public static UploadVideoFragment newInstance(){
        return new UploadVideoFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upload_video,container,false);
    }

    @Override
    public void setToolBar(AppToolBar mToolBar) {
        mToolBar.setLeftArrowCenterTextTitleRightText("上传舞队视频", "上传",_mActivity);
        mToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()){
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                upload();
                break;
             default:
                 break;
        }
    }

    private void upload(){
        // An empty list means nothing was picked or every thumbnail save failed, so no dialog is
        // opened.
        if (fileVideo.size() > 0 ){
            UploadVideoDialog uploadVideoDialog = new UploadVideoDialog(_mActivity);
            // Not cancelable, so only the yes and no buttons close it.
            uploadVideoDialog.setCancelable(false);
            uploadVideoDialog.setListener(new UploadVideoDialog.ButtonListener() {
                @Override
                public void yes() {
                    // The name is checked before the description; on either failure a toast is
                    // shown and the dialog stays open, because dismiss is reached only after a
                    // successful hand-off.
                    if (uploadVideoDialog.getVideoName().equals(""))
                        Toast.showText("视频名不能为空");
                    else if (uploadVideoDialog.getDisCription().equals(""))
                        Toast.showText("视频介绍不能为空");
                    else {
                        // Only the first entry is sent; the picker allows a single selection, so
                        // there is at most one entry.
                        uploadVideoPresenter.uploadVideo(uploadVideoDialog.getVideoName(),uploadVideoDialog.getDisCription(),fileVideo.get(0).Photo,fileVideo.get(0).Video);
                        uploadVideoDialog.dismiss();
                    }
                }

                @Override
                public void no() {
                    uploadVideoDialog.dismiss();
                }
            });
            uploadVideoDialog.show();
        }else {
            Toast.showText("你还未选择视频");
        }
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        // Picker set to a three-column grid, one selectable item and mp4 files only; it is built
        // before initAdapter wires the footer click that launches it.
        daguerre = Daguerre.with(this)
                .theme(R.style.DaguerreTheme)
                .spanCount(3)
                .maxSelectable(1)
                .mimeType(2, "video/mp4")
                .setImageLoader(new VideoLoader());
        initAdapter();
    }

    private void initAdapter() {
        container = new ArrayList<>();
        fileVideo = new ArrayList<>();
        uploadVideoAdapter = new UploadVideoAdapter(_mActivity,container);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity,2);
        rvAddVideo.setLayoutManager(gridLayoutManager);
        rvAddVideo.setAdapter(uploadVideoAdapter);
        uploadVideoAdapter.setOnFooterClickListener(new GroupedRecyclerViewAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                daguerre.launch(LOAD_VIDEO);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOAD_VIDEO && resultCode == Activity.RESULT_OK){
            // A new selection replaces the previous one, so both lists are emptied before
            // refilling.
            container.clear();
            fileVideo.clear();
            ArrayList<String> result = Daguerre.obtainResultSet(data);
            LogUtil.d("选择视频个数:" + result.size());
                for (String  videoPath : result) {
                    Bitmap vidio = BitmapUtil.getVideoThumbnail(videoPath);
                    // If saving fails for a path, neither list gets an entry for it, which keeps
                    // the two lists aligned; a toast is shown and the loop moves on to the next
                    // path.
                    try {
                        ContainerVideoUpload upload = new ContainerVideoUpload();
                        upload.Photo =  BitmapUtil.saveBitmap(vidio,"视频图片.png");
                        upload.Video = new File(videoPath);
                        fileVideo.add(upload);
                        container.add(vidio);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.showText("视频图片保存失败");
                    }
                }
            // One redraw after the loop covers both the cleared and the newly added items.
            uploadVideoAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public BasePresenter initPresenter() {
        uploadVideoPresenter = new UploadVideoPresenter(this);
        return uploadVideoPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvAddVideo to the view built by the toolbar base class; the unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
