/*
 * Shows the user's profile page: the nickname and a sex-based avatar from the locally stored user,
 * plus buttons to edit the profile, check for a new version, log out and open downloaded videos.
 * Views are bound in onCreateView on whatever view the base class builds, and unbound in
 * onDestroyView. Content is filled in initFragment and filled again each time the fragment becomes
 * visible, so edits made on a pushed screen show on return. The version check and logout go
 * through PersonalPresenter, which reaches back for the activity through getMactivity.
 */
package com.telvinix.warmtimedido.fragment.home.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.UserInfoJson;
import com.telvinix.warmtimedido.fragment.home.changeuserinfo.ChangeUserInfoFragment;
import com.telvinix.warmtimedido.fragment.home.my_download_video.MyVideoFragment;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

public class PersonalFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.btn_change_personal_info)
    LinearLayout btnChangePersonalInfo;
    @BindView(R.id.btn_get_new_version)
    LinearLayout btnGetNewVersion;
    @BindView(R.id.btn_logout)
    LinearLayout btnLogout;
    @BindView(R.id.btn_my_download)
    LinearLayout btnMyDownload;
    Unbinder unbinder;
    private PersonalPresenter personalPresenter;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitle("个人中心", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {
        // Only the left toolbar area pops this fragment; other toolbar clicks are ignored.
        if (view.getId() == R.id.main_left_layout) {
            pop();
        }
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();

        setContent();


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reruns setContent each time the fragment becomes visible again, for example after
        // ChangeUserInfoFragment is popped, so a changed nickname or sex is shown.
        setContent();
    }

    private void setContent() {
        // Assumes a stored user exists; a null user would fail on the next line.
        UserInfoJson user = GreenDaoManager.getmInstance().getUser();

        tvUserName.setText(user.getUserNickName());
        LogUtil.d("性别:" + user.getUserSex());

        // A sex value of 0 selects the boy image; any other value, such as 1, selects the girl
        // image.
        ivHeadImg.setImageResource(user.getUserSex() == 0 ? R.mipmap.boy : R.mipmap.girl);

    }

    @Override
    public BasePresenter initPresenter() {
        personalPresenter = new PersonalPresenter(this);
        return personalPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens on the view returned by the base class rather than in
        // onToolBarCreateView, so every bound ID is looked up across that whole view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_change_personal_info, R.id.btn_get_new_version, R.id.btn_logout})
    public void onViewClicked(View view) {
        // The three buttons share this handler, so it dispatches on the clicked view's ID. The
        // download button has its own handler below.
        switch (view.getId()) {
            case R.id.btn_change_personal_info:
                start(ChangeUserInfoFragment.newInstance());
                break;
            case R.id.btn_get_new_version:
                personalPresenter.getNewVersion();
                break;
            case R.id.btn_logout:
                personalPresenter.logout();
                break;
        }
    }

    @OnClick(R.id.btn_my_download)
    public void onViewClicked() {
        start(MyVideoFragment.newInstance());
    }

    /**
     * Gives PersonalPresenter the hosting activity, which it uses as the context for its dialog
     * and its download.
     */
    FragmentActivity getMactivity() {
        return _mActivity;
    }
}
