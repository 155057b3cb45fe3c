/*
 * Lets the user view and edit a delivery name, phone and address. ButterKnife binds the views in
 * onCreateView, and initPresenter builds the presenter. initFragment asks the presenter to load
 * the stored address, which comes back through setAddress to fill the three fields. Pressing the
 * toolbar's right side makes the presenter read those same fields directly and post them. On
 * success the presenter broadcasts an address refresh event and pops this page.
 */
package com.telvinix.warmtimedido.fragment.mall.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.UserAddressResponse;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;

public class AddressFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_address)
    EditText etUserAddress;

    /**
     * Created in initPresenter and used by initFragment and the toolbar handler, so initPresenter
     * has to run before either of them.
     */
    private AddressPresenter addressPresenter;
    Unbinder unbinder;

    public AddressFragment() {
    }

    public static AddressFragment newInstance() {
        AddressFragment fragment = new AddressFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void receiveEvent(ClassEvent classEvent) {
        super.receiveEvent(classEvent);

    }

    @Override
    protected void initFragment() {
        addressPresenter.getAddress();
    }

    /**
     * Called by the presenter with the server reply. The EditTexts must still be bound, because
     * onDestroyView sets them back to null.
     */
    public void setAddress(UserAddressResponse userAddressResponse) {
        etUserAddress.setText(userAddressResponse.getAddress());
        etUserName.setText(userAddressResponse.getUserRelname());
        etUserPhone.setText(userAddressResponse.getPhone());
    }

    @Override
    public BasePresenter initPresenter() {
        addressPresenter = new AddressPresenter(this);
        return addressPresenter;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address, container, false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        appToolBar.setLeftArrowCenterTextTitleRightText("地址","保存",_mActivity);
        appToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()){
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                addressPresenter.setAddress();
                break;
        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Binding runs on the view returned by the base class, so the looked-up ids must exist in the
     * layout inflated by onToolBarCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the three EditText fields. Calling unbind a
        // second time on the same binding throws.
        unbinder.unbind();
    }
}
