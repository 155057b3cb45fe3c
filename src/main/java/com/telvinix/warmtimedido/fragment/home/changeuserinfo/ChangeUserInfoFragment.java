/*
 * Shows the stored user's profile in editable fields and sends the edits when the toolbar's right
 * button is pressed. On setup it fills the fields from the local user record held by
 * GreenDaoManager. It keeps the chosen sex in a shared int field that the presenter reads. The
 * presenter made in initPresenter validates the fields and posts them; on success it writes them
 * back locally and pops this screen. The left toolbar button pops without saving. Views are bound
 * by ButterKnife in onCreateView and released in onDestroyView.
 */
package com.telvinix.warmtimedido.fragment.home.changeuserinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.UserInfoJson;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

public class ChangeUserInfoFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_real_name)
    EditText etUserRealName;
    @BindView(R.id.et_user_date)
    EditText etUserDate;
    @BindView(R.id.et_user_address)
    EditText etUserAddress;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    Unbinder unbinder;
    private ChangeUserInfoPresenter changeUserInfoPresenter;
    /**
     * Sex code read by the presenter: 0 for male, 1 for female, kept in step with the radio
     * buttons by the listeners set up in initListener.
     */
    int sex=0;

    public static ChangeUserInfoFragment newInstance() {
        return new ChangeUserInfoFragment();
    }


    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_user_info, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolbar) {
        toolbar.setLeftArrowCenterTextTitleRightText("更改信息","保存",_mActivity);
        toolbar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()) {
            case R.id.main_left_layout:
                pop();
                break;


            case R.id.main_right_layout:
                // isEmpty returns true only when nickname, birthday and address are all filled in;
                // otherwise it shows a toast and nothing is sent.
                if (changeUserInfoPresenter.isEmpty()){
                    changeUserInfoPresenter.setUserInfo();
                }
                break;
        }
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        // Listeners are attached before setContent so that its setChecked calls fire them and sex
        // starts at the stored value rather than at the default 0.
        initListener();
        setContent();
    }

    private void initListener() {
        rbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    sex=0;
                }
            }
        });
        rbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    sex=1;
                }
            }
        });
    }

    private void setContent() {
        UserInfoJson user = GreenDaoManager.getmInstance().getUser();

        // Null fields in the stored record are shown as empty text. For example, a missing
        // birthday leaves etUserDate blank, and isEmpty then blocks saving until one is typed.
        etUserAddress.setText(user.getUserAddress()==null?"":user.getUserAddress());
        etUserDate.setText(user.getUserBirthday()==null?"":user.getUserBirthday());
        etUserRealName.setText(user.getUserRealName()==null?"":user.getUserRealName());
        etUserName.setText(user.getUserNickName()==null?"":user.getUserNickName());
        // Any stored sex other than 1 selects male: 0 or 2 both check rbMale and, through its
        // listener, set sex to 0.
        if (user.getUserSex() == 1){
            rbFemale.setChecked(true);
            rbMale.setChecked(false);
        }else {
            rbFemale.setChecked(false);
            rbMale.setChecked(true);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // The presenter keeps this fragment and reads its bound views directly, so it relies on
        // them still being bound, before onDestroyView nulls them.
        changeUserInfoPresenter=new ChangeUserInfoPresenter(this);
        return changeUserInfoPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding to the view returned by the superclass fills the @BindView fields; the Unbinder
        // is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
