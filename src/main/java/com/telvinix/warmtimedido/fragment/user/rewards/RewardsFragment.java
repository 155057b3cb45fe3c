/*
 * Shows the user's reward records in a vertical list and opens the add screen from the toolbar.
 * initPresenter creates a RewardsPresenter tied to this fragment. initFragment builds the empty
 * backing list and adapter, then asks the presenter for the list once. When the request succeeds,
 * the presenter calls setRvRewards, which refills the same list the adapter reads and refreshes
 * the view.
 */
package com.telvinix.warmtimedido.fragment.user.rewards;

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
import com.telvinix.warmtimedido.beans.UserObtainResponse;
import com.telvinix.warmtimedido.fragment.user.addrewards.AddRewardsFragment;

import java.util.ArrayList;

public class RewardsFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    @BindView(R.id.rv_rewards)
    RecyclerView rvRewards;
    /**
     * Set in onCreateView and released in onDestroyView, after which rvRewards is no longer bound.
     */
    Unbinder unbinder;
    private RewardsRvAdapter tAdapter;
    /**
     * The adapter holds this exact list by reference, so the list must be edited in place rather
     * than reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<UserObtainResponse.UserObtainJson> containerUserRewards;
    private RewardsPresenter rewardsPresenter;

    public static RewardsFragment newInstance() {
        return new RewardsFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        // Sets a left arrow, a centered title and right-hand text; clicks on the left and right
        // layouts come back to onToolBarClick.
        toolBar.setLeftArrowCenterTextTitleRightText("获奖记录", "添加", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    protected void initFragment() {
        getmImmersionBar()
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.bt_color_orange_fill)
            .statusBarColor(R.color.bt_color_orange_fill)
            .init();
        // The list must exist before setRvRewardsAdapter hands it to the adapter, and the adapter
        // must exist before a response can reach setRvRewards.
        containerUserRewards = new ArrayList<>();
        setRvRewardsAdapter();
        // rewardsPresenter is assigned only in initPresenter, so that must have run before this
        // line. The list is fetched only here, not each time the screen is shown again.
        rewardsPresenter.getRewardsList();
    }

    public void setRvRewardsAdapter() {
        tAdapter = new RewardsRvAdapter(_mActivity, containerUserRewards);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRewards.setLayoutManager(layoutManager);
        rvRewards.setAdapter(tAdapter);
        tAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        rewardsPresenter = new RewardsPresenter(this);
        return rewardsPresenter;
    }

    @Override
    public void onToolBarClick(View view) {
        // Only the two toolbar layouts are handled; any other id falls through and is ignored.
        switch (view.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                jumpToAdd();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view that ButterKnife binds, so rvRewards is usable only after
        // this line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setRvRewards(UserObtainResponse response) {
        // Clearing and then calling addAll keeps the adapter's list reference intact, and each
        // response replaces the rows rather than appending; an empty response list shows no rows.
        containerUserRewards.clear();
        containerUserRewards.addAll(response.getList());
        tAdapter.notifyDataSetChanged();
    }

    public void jumpToAdd() {
        start(AddRewardsFragment.newInstance());
    }
}
