/*
 * Search screen: shows saved search terms as clickable tags above a list of recommended videos. A
 * search starts either from the toolbar search button, using the typed text, or from a history
 * tag. In both cases SearchPresenter saves the term, refreshes the tags and, when the reply
 * arrives, calls jumpToResult. That opens a VideoListFragment if any race videos came back, or
 * shows a toast otherwise. initFragment relies on initPresenter having already set
 * searchPresenter, and on the ButterKnife binding made in onCreateView having filled the view
 * fields.
 */
package com.telvinix.warmtimedido.fragment.video.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.perfect_video.RecommendVideoAdapter;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.new_perfect_video.AllVideoBean;
import com.telvinix.warmtimedido.beans.new_perfect_video.PerfectCircleVideo;
import com.telvinix.warmtimedido.db.SearchHistory;
import com.telvinix.warmtimedido.fragment.video.video_list.VideoListFragment;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

//搜索页面

public class SearchFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.fl_search_history)
    TagFlowLayout flSearchHistory;
    Unbinder unbinder;
    private SearchPresenter searchPresenter;
    /**
     * The adapter holds this same list, so setRecommendVideo changes it in place instead of
     * replacing it.
     */
    private List<PerfectCircleVideo> containerRecommendVideo;
    @BindView(R.id.rv_recommend_video)
    RecyclerView rvRecommendVideo;
    private RecommendVideoAdapter recommendVideoAdapter;
    /**
     * Replaced on each refreshHistory. The tag click handler reads it by position, so it must
     * match the list the current tag adapter was built from.
     */
    private List<SearchHistory> searchHistories;


    public SearchFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty.
     */
    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void initFragment() {
        // The order matters. initData must create the recommend list before initView hands it to
        // the adapter, and the adapter must exist before the recommend request can reply into
        // setRecommendVideo.
        setUpDownOrange();
        initData();
        initView();
        initListener();
        searchPresenter.getRecommendVideo();
    }

    private void initListener() {
        // A tag click searches again with that entry's text, which saves it to history again.
        // Returning true marks the click as handled.
        flSearchHistory.setOnTagClickListener((view, position, parent) -> {
            searchPresenter.searchVideo(searchHistories.get(position).getSearchInfo());
            return true;
        });
    }

    private void initData() {
        containerRecommendVideo = new ArrayList<>();
    }

    void refreshHistory() {
        searchHistories = GreenDaoManager.getmInstance().getUserHistory();
        // With null or empty history the tag adapter is not replaced, so any tags already shown
        // stay on screen.
        if (searchHistories != null && searchHistories.size() > 0) {
            TagAdapter tagAdapter = new TagAdapter<SearchHistory>(searchHistories) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHistory searchHistory) {
                    // Each tag is inflated from R.layout.tv against the flow layout but not
                    // attached; the TagAdapter adds it.
                    TextView tv = (TextView) LayoutInflater.from(_mActivity).inflate(R.layout.tv, flSearchHistory, false);
                    tv.setText(searchHistory.getSearchInfo());
                    return tv;
                }
            };

            flSearchHistory.setAdapter(tagAdapter);
        }
    }

    private void initView() {
        refreshHistory();
        recommendVideoAdapter = new RecommendVideoAdapter(_mActivity, containerRecommendVideo);
        LinearLayoutManager llm = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvRecommendVideo.setLayoutManager(llm);
        rvRecommendVideo.setAdapter(recommendVideoAdapter);
    }

    public void setRecommendVideo(List<PerfectCircleVideo> allVideo) {
        // Clearing and refilling the shared list, then notifying, is what lets the adapter see new
        // data without being rebuilt.
        containerRecommendVideo.clear();
        containerRecommendVideo.addAll(allVideo);
        recommendVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter initPresenter() {
        searchPresenter = new SearchPresenter(this);
        return searchPresenter;
    }

    public void jumpToResult(AllVideoBean allVideoBean) {
        // Only race videos decide whether results exist. The whole bean is passed on under the
        // title shown for search results.
        if (allVideoBean.getRaceVideos().size() > 0)
            start(VideoListFragment.newInstance(0, 0, "搜索结果", allVideoBean));
        else Toast.showText("未查询到结果");
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        // The toolbar is kept in the toolBar field so the search click can read the typed text
        // later.
        appToolBar.setLeftArrowCentreEditRightSearch(_mActivity);
        appToolBar.setOnToolBarClickLisenear(this);
        toolBar = appToolBar;
    }

    @Override
    public void onToolBarClick(View view) {
        switch (view.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                // An empty query shows a toast and sends no request.
                if (!toolBar.getSearchInfo().equals("")) {
                    searchPresenter.searchVideo(toolBar.getSearchInfo());
                } else Toast.showText("请输入要查找的内容");

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the view. Binding runs on that view, so the bound fields are ready
        // before initFragment uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view references once the view is gone.
        unbinder.unbind();
    }
}
