/*
 * Shows the message list screen under a toolbar with a back arrow. initFragment styles the system
 * bars, attaches an adapter over an empty list and asks NewsPresenter for the list. The presenter
 * later hands the result to setNewsList, which replaces the adapter's rows. The presenter is
 * created in initPresenter, which has to have run before initFragment uses it.
 */
package com.telvinix.warmtimedido.fragment.home.news;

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
import com.telvinix.warmtimedido.beans.InformationResponseJson;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    private NewsPresenter newsPresenter;
    private NewsAdapter newsAdapter;

    public NewsFragment() {
        // Required empty public constructor
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    Unbinder unbinder;

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // The unbinder kept here is released in onDestroyView to drop the bound view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitle("消息", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    protected void initFragment() {
        getmImmersionBar().transparentNavigationBar()
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.bt_color_orange_fill)
                .statusBarColor(R.color.bt_color_orange_fill)
                .init();
        List<InformationResponseJson.InformationJson> list = new ArrayList<>();

        // The empty list becomes the adapter's own data, so the screen shows no rows until the
        // request answers.
        newsAdapter = new NewsAdapter(_mActivity, list);
        rvNews.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvNews.setAdapter(newsAdapter);
        newsPresenter.getNewsList();
    }

    void setNewsList(List<InformationResponseJson.InformationJson> list) {
        // Works on the adapter's list instance rather than swapping it, then redraws every row. A
        // null list would fail in addAll.
        newsAdapter.data.clear();
        newsAdapter.data.addAll(list);
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter initPresenter() {
        newsPresenter = new NewsPresenter(this);
        return newsPresenter;
    }

    @Override
    public void onToolBarClick(View view) {
        // Any toolbar click pops this fragment, whichever view was tapped.
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
