/*
 * Screen that lists the user's equipment. initFragment wires an empty list into an ArmorAdapter
 * and then asks ArmorPresenter to fetch data. The presenter's success callback comes back through
 * setList, which refills that same list and refreshes the view. The toolbar's left button pops
 * back and its right button opens the QR scanner. ButterKnife binds rv in onCreateView and
 * releases it in onDestroyView.
 */
package com.telvinix.warmtimedido.fragment.user.armor;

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
import com.telvinix.warmtimedido.beans.EquipmentResponseJson;
import com.telvinix.warmtimedido.fragment.qrcode.ScanFragment;

import java.util.ArrayList;
import java.util.List;

public class ArmorFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Assigned only in initPresenter. initFragment dereferences it, so initPresenter has to run
     * first.
     */
    private ArmorPresenter armorPresenter;
    /**
     * The same instance the adapter holds. It must be changed in place and never reassigned, or
     * the adapter would keep showing the old list.
     */
    private List<EquipmentResponseJson.EquipmentJson> container;
    private ArmorAdapter armorAdapter;

    public ArmorFragment() {
    }

    public static ArmorFragment newInstance() {

        return new ArmorFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_armor, container, false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        appToolBar.setLeftArrowCenterTextTitleRightText("我的装备", "绑定装备", _mActivity);
        appToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {

        // Any other view id falls through and is ignored.
        switch (view.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                start(ScanFragment.newInstance());
                break;
        }
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        initAdapter();
        // The list stays empty until the presenter delivers a successful response.
        armorPresenter.getArmorList();
    }

    /**
     * rv must already be bound by ButterKnife at this point, or setLayoutManager throws a
     * NullPointerException.
     */
    private void initAdapter() {
        container = new ArrayList<>();
        armorAdapter = new ArmorAdapter(_mActivity, container);
        final LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(armorAdapter);
    }

    /**
     * Replaces the contents instead of appending, so a repeated fetch does not duplicate entries.
     * A null list throws in addAll.
     */
    public void setList(List<EquipmentResponseJson.EquipmentJson> list) {
        container.clear();
        container.addAll(list);
        armorAdapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter initPresenter() {
        armorPresenter = new ArmorPresenter(this);
        return armorPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, after which rv is null.
        unbinder.unbind();
    }
}
