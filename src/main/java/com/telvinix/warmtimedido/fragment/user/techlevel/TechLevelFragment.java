/*
 * Lists the user's technical-level entries, opens the add screen from the toolbar, and shows a
 * tapped entry's certificate in an image dialog. initPresenter creates a TechLevelPresenter, and
 * initFragment sets up the empty list and adapter. The list is requested from onSupportVisible
 * rather than only once at setup. The presenter delivers results to setRvTech, which refills the
 * list it shares with the adapter in place.
 */
package com.telvinix.warmtimedido.fragment.user.techlevel;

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
import com.telvinix.warmtimedido.beans.UserTechnicalResponse;
import com.telvinix.warmtimedido.dialog.ImageDialog;
import com.telvinix.warmtimedido.fragment.user.addtechicallevel.AddTechicalLevelFragment;

import java.util.ArrayList;

public class TechLevelFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    @BindView(R.id.rv_tech)
    RecyclerView rvTech;
    Unbinder unbinder;
    private TechLevelPresenter techLevelPresenter;
    private TechLevelRvAdapter tAdapter;
    /**
     * This is the same instance the adapter reads, so edit it in place only.
     */
    private ArrayList<UserTechnicalResponse.UserTechnicalJson> containerTechical;

    public static TechLevelFragment newInstance() {
        return new TechLevelFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tech_level, container,false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitleRightText("技术水平", "添加", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        // Created before setRvTechicalAdapter passes it to the adapter and before any fetch can
        // reach setRvTech.
        containerTechical = new ArrayList<>();
        setRvTechicalAdapter();
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list is requested again on each call here, so it is reloaded rather than kept from
        // the first load.
        getList();
    }
    public void getList() {
        // Needs techLevelPresenter, which is assigned only in initPresenter.
        techLevelPresenter.getTechicalData();
    }

    public void setRvTechicalAdapter() {
        tAdapter = new TechLevelRvAdapter(_mActivity, containerTechical);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTech.setLayoutManager(layoutManager);
        rvTech.setAdapter(tAdapter);
        tAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                UserTechnicalResponse.UserTechnicalJson item = (UserTechnicalResponse.UserTechnicalJson) tAdapter.getChildItem(childPosition);
                ImageDialog dialog = new ImageDialog(_mActivity);
                // childPosition indexes the shared list directly because the adapter has a single
                // group. The whole certificate string is passed, unlike the adapter's thumbnail,
                // which uses only the first semicolon-separated part.
                dialog.setImg(containerTechical.get(childPosition).getTechnicalCertificate());
                // The listener given to the dialog only dismisses it.
                dialog.setViewListener(dialog::dismiss);
                dialog.show();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        techLevelPresenter = new TechLevelPresenter(this);
        return techLevelPresenter;
    }

    @Override
    public void onToolBarClick(View view) {
        // Only the two toolbar layouts are handled; any other id is ignored.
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
        // ButterKnife binds to the view the base class builds, so rvTech is set only after this
        // line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void jumpToAdd() {
        start(AddTechicalLevelFragment.newInstance());
    }

    public void setRvTech(UserTechnicalResponse response) {
        // Clearing and then adding into the same list keeps the adapter's reference valid, and
        // each fetch replaces the rows rather than appending them.
        containerTechical.clear();
        containerTechical.addAll(response.getList());
        tAdapter.notifyDataSetChanged();
    }

}
