/*
 * Shows a dance team's details inside a LinearLayout. It inflates its own layout, binds the child
 * views with ButterKnife, fills them from a DanceTeamResponseBean and forwards button taps to a
 * MyTeamViewClickListener supplied by the host. setJoin hides all four action buttons.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamhome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.beans.DanceTeamResponseBean;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TeamInfoView extends LinearLayout{
    @BindView(R.id.iv_team)
    ImageView ivTeam;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_leader)
    TextView tvTeamLeader;
    @BindView(R.id.tv_team_introduction)
    TextView tvTeamIntroduction;
    @BindView(R.id.group_star_level)
    AutoLinearLayout groupStarLevel;
    @BindView(R.id.iv_team_qr_code)
    ImageView ivTeamQrCode;
    @BindView(R.id.btn_share_qrcode)
    AutoLinearLayout btnShareQrcode;
    @BindView(R.id.btn_member)
    AutoRelativeLayout btnMember;
    @BindView(R.id.btn_team_rewards)
    AutoRelativeLayout btnTeamRewards;
    @BindView(R.id.btn_exit_team)
    Button btnExitTeam;
    /**
     * This must be set before any bound button is tapped, because the click handlers call it
     * without a null check.
     */
    MyTeamViewClickListener myTeamViewClickListener;
    /**
     * Every constructor runs initView, so the bound fields are filled however the view is created.
     */
    public TeamInfoView(Context context){
        super(context);
        initView(context);
    }

    public TeamInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TeamInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = 21)
    public TeamInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context){
        // Inflating with a null parent means the layout's root layout attributes are not applied.
        // addView then gives the inflated view this layout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_team,null);
        // Binding targets the inflated tree, so it must happen after inflation and before
        // setContent or setJoin touch the fields.
        ButterKnife.bind(this,view);
        addView(view);
    }

    @OnClick({R.id.btn_share_qrcode, R.id.btn_member, R.id.btn_team_rewards})
    public void onViewClicked(View view) {
        // Three of the four buttons share this handler and are told apart by view id. The exit
        // button has its own handler.
        switch (view.getId()) {
            case R.id.btn_share_qrcode:
                myTeamViewClickListener.onShare();
                break;
            case R.id.btn_member:
                myTeamViewClickListener.onMember();
                break;
            case R.id.btn_team_rewards:
                myTeamViewClickListener.onTeamRewards();
                break;
        }
    }

    public void setContent(DanceTeamResponseBean danceTeamResponseBean){
        tvTeamIntroduction.setText(danceTeamResponseBean.getTeamIntroduction());
        tvTeamLeader.setText(danceTeamResponseBean.getTeamLeader());
        tvTeamName.setText(danceTeamResponseBean.getTeamName());
        // The QR bitmap is created here, on the calling thread, from the team's QR code string.
        GlideUtil.getIntance().setImageWithCache(danceTeamResponseBean.getTeamHeadImgUrl(),ivTeam);
        ivTeamQrCode.setImageBitmap(AppUtil.CreateQrCode(danceTeamResponseBean.getTeamQrCode()));
    }

    public void setMyTeamViewClickListener(MyTeamViewClickListener myTeamViewClickListener) {
        this.myTeamViewClickListener = myTeamViewClickListener;
    }

    public interface MyTeamViewClickListener{
        void onShare();
        void onMember();
        void onTeamRewards();
        void onExit();
    }

    @OnClick(R.id.btn_exit_team)
    public void onViewClicked() {
        myTeamViewClickListener.onExit();
    }

    /**
     * Hides the share, member, rewards and exit buttons and leaves only the team details. Hidden
     * views cannot be tapped, so none of the listener callbacks fire from this view afterwards.
     */
    public void setJoin() {

        btnShareQrcode.setVisibility(View.GONE);
        btnMember.setVisibility(View.GONE);
        btnTeamRewards.setVisibility(View.GONE);
        btnExitTeam.setVisibility(View.GONE);

    }
}
