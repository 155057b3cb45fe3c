/*
 * Shows a two-column grid of videos that comes either from a search result handed in as an
 * argument or from the server, one page at a time, for one video class. In class mode, initData
 * asks VideoListPresenter for the first page, and a scroll that stops at the bottom asks for the
 * next one. The presenter sends each page back through refreshList and clears the shared loading
 * flag when the request ends. Tapping an item raises its play count on screen and opens
 * VideoFragment for it.
 */
package com.telvinix.warmtimedido.fragment.video.video_list;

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

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.perfect_video.VideoAdapter;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.new_perfect_video.AllVideoBean;
import com.telvinix.warmtimedido.beans.new_perfect_video.PerfectCircleVideo;
import com.telvinix.warmtimedido.fragment.video.videoplayer.VideoFragment;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusInfoCode;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {


    /**
     * Set by onCreateView when the views are bound and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    private VideoListPresenter videoListPresenter;
    /**
     * The list the adapter draws from. Search results and every loaded page are appended to this
     * one object.
     */
    private List<PerfectCircleVideo> containerVideoList;
    private VideoAdapter videoAdapter;
    /**
     * The argument keys map to the fields: param1 holds the mode (mParam1), param2 the search
     * result bean (mParam2), param3 the toolbar title (mParam3) and param4 the video class id
     * (mParam4).
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private int mParam1;
    private AllVideoBean mParam2;
    private String mParam3;
    private int mParam4;
    /**
     * Values for mParam1. Only 0 means the data is already in mParam2; any other value makes the
     * fragment fetch by class.
     */
    private static final int SEARCH_RESULT = 0;
    private static final int VIDEO_LIST = 1;
    /**
     * The next page to request. It starts at 1 and only refreshList advances it, so a failed
     * request asks for the same page again.
     */
    public int pageIndex = 1;
    /**
     * True while a page request is on its way; the presenter clears it when the request ends.
     */
    boolean loading;

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onEventBusReceive(ClassEvent event) {
        super.onEventBusReceive(event);
        // REFRESH_PLAY_COUNT is the message VideoFragment.postEventToRefres sends. This fragment takes no
        // action on it.
        switch (event.Msg) {
            case EventBusInfoCode.REFRESH_PLAY_COUNT:
                break;
            default:
                break;
        }
    }

    /**
     * @param param1 区分数据源请求或者获取搜搜数据
     * @param param4 视频分类id
     * @param key    标题栏文字
     * @param al     已经搜索到的数据
     */

    public static VideoListFragment newInstance(int param1, int param4, String key, AllVideoBean al) {
        // al is only read in search mode, so class lists can pass a null bean.
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM4, param4);
        args.putString(ARG_PARAM3, key);
        args.putSerializable(ARG_PARAM2, al);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: mode 0, which is search mode, with a
        // null mParam2.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam4 = getArguments().getInt(ARG_PARAM4);
            mParam2 = (AllVideoBean) getArguments().getSerializable(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);

        }
    }


    @Override
    protected void initFragment() {
        // The order matters. initView creates the adapter that initData and initListener use, and
        // all three need the views bound in onCreateView and the presenter from initPresenter.
        setUpDownOrange();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // A class list asks for page pageIndex once, when a scroll stops at the end of the list and
        // no page is on its way. Search results are all there already.
        rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mParam1 != SEARCH_RESULT && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !recyclerView.canScrollVertically(1) && !loading) {
                    //是根据选项获取列表
                    loading = true;
                    videoListPresenter.getVideoList(mParam4, pageIndex);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // 条目点击事件处理
        videoAdapter.setOnChildClickListener((parent, holder, groupPosition, childPosition) -> {
            //直接更改列表item数据
            PerfectCircleVideo temp = containerVideoList.get(childPosition);
            // The count is unboxed, raised by one and written back. For example, 41 becomes 42,
            // and the cell is redrawn right away without reloading the list.
            Long playCount = temp.getVideoPlayCount();
            playCount = playCount + 1;
            temp.setVideoPlayCount(playCount);
            videoAdapter.notifyItemChanged(childPosition);
            // Passes the same list element that was just updated.
            start(VideoFragment.newInstance(containerVideoList.get(childPosition)));
        });
    }

    private void initView() {
        containerVideoList = new ArrayList<>();
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
        rvVideoList.setLayoutManager(gridLayoutManager);
        // The adapter keeps a reference to containerVideoList, so later addAll plus a notify call
        // is enough to show new items.
        videoAdapter = new VideoAdapter(_mActivity, containerVideoList);
        rvVideoList.setAdapter(videoAdapter);
    }

    private void initData() {
        // Search mode copies mParam2's videos once and sends no request. mParam2 must not be null
        // here.
        if (mParam1 == SEARCH_RESULT) {
            //是从搜索列表过来的
            containerVideoList.addAll(mParam2.getRaceVideos());
            videoAdapter.notifyDataSetChanged();
        } else {
            //是根据选项获取列表
            loading = true;
            videoListPresenter.getVideoList(mParam4, pageIndex);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // The presenter keeps this fragment so it can call refreshList and reset loading.
        videoListPresenter = new VideoListPresenter(this);
        return videoListPresenter;
    }

    /**
     * Appends a page and then moves pageIndex on. For example, after page 1 arrives pageIndex is
     * 2, so the next scroll to the bottom asks for page 2. A page with no videos adds nothing but
     * still moves pageIndex on.
     */
    public void refreshList(AllVideoBean allVideoBean) {
        List<PerfectCircleVideo> data = allVideoBean.getRaceVideos();
        containerVideoList.addAll(data);
        videoAdapter.notifyDataSetChanged();
        pageIndex++;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_list, container, false);
    }

    @Override
    public void setToolBar(AppToolBar tool) {
        toolBar = tool;
        // The title is the key text passed to newInstance.
        tool.setLeftArrowCenterTextTitle(mParam3, _mActivity);
        tool.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()) {
            // The left arrow closes this fragment.
            case R.id.main_left_layout: {
                pop();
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
        // Binding has to follow super, which inflates the root through onToolBarCreateView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }


}
