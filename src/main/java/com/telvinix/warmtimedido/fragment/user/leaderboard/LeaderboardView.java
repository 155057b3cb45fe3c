/*
 * Shows a dance-force leaderboard. A header for the current user or team (ranking, name, score,
 * level, thumbs-up count and head image) sits above a vertical list of other entries. After init
 * inflates the layout and binds the views, initType picks personal or team mode. It then builds
 * the matching adapter around a list this view keeps, and shows either the level text or the star
 * row. setListPersonal or setListTeam then refill that same list and the header from a response.
 * Thumb clicks on rows or on the header button go to the ViewListener given to setlisten.
 */
package com.telvinix.warmtimedido.fragment.user.leaderboard;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayout;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayoutPresenter;
import com.telvinix.warmtimedido.utils.DanceForceToLevel;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

//排行榜
public class LeaderboardView extends BaseFrameLayout {
    /**
     * Mode codes passed to initType; only PERSONAL and TEAM have a branch in initAdapter.
     */
    public static final int PERSONAL = 1;//个人排行
    public static final int TEAM = 3;//团队排行
    public static final int PERSONAL_IN_TEAM = 2;//团队排行的个人排行
    private Context context;
    /**
     * Backing list handed to PersonalleaderBoardAdapter. It is refilled in place rather than
     * replaced, so the adapter, which reads this same object, sees the new rows.
     */
    private List<DancerValueResponse.DanceValueJson> containerPersonal;
    /**
     * Backing list for TeamLeaderBoardAdapter, refilled in place the same way as the personal
     * list.
     */
    private List<DancerTeamValueResponse.DanceTeamValueJson> danceTeamValueJsons;
    @BindView(R.id.tv_ranking_num)
    TextView tvRankingNum;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.btn_thumb)
    AutoLinearLayout btnThumb;
    @BindView(R.id.container_view_1)
    AutoLinearLayout containerView1;
    private int type;

    public LeaderboardView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LeaderboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LeaderboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LeaderboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public void init() {
        // Inflating with a null parent and then calling addView makes the inflated root a child of
        // this frame. Binding against that root fills every annotated field before any setter
        // runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dance_force_leaderboard, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    //  类型1个人排行2团队内个人排行3团队排行
    void initType(int type) {
        // Must run after init and before setListPersonal or setListTeam, since it creates the list
        // and adapter those methods fill.
        this.type = type;
        initAdapter(type);
    }

    @BindView(R.id.rv_leaderboard)
    RecyclerView rvLeaderboard;

    @BindView(R.id.iv_personal_level)
    ImageView ivPersonalLevel;

    @BindView(R.id.tv_personal_level)
    TextView tvPersonalLevel;

    @BindView(R.id.container_view_personal_level)
    AutoLinearLayout containerViewPersonalLevel;
    @BindView(R.id.container_view_star)
    AutoLinearLayout containerViewStar;
    @BindView(R.id.tv_dance_force)
    TextView tvDanceForce;

    private void initAdapter(int type) {
        // One vertical, non-reversed manager, given to whichever adapter the chosen branch
        // installs.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        if (type == PERSONAL) {
            containerPersonal = new ArrayList<>();
            personalleaderBoardAdapter = new PersonalleaderBoardAdapter(context, containerPersonal);
            rvLeaderboard.setLayoutManager(manager);
            rvLeaderboard.setAdapter(personalleaderBoardAdapter);
            // Personal mode shows the level text block and hides the star row; team mode does the
            // reverse.
            containerViewPersonalLevel.setVisibility(VISIBLE);
            containerViewStar.setVisibility(GONE);

            personalleaderBoardAdapter.setListener(new PersonalleaderBoardAdapter.ThumbListener() {
                @Override
                public void thumb(int position, DancerValueResponse.DanceValueJson danceValueJson) {
                    // Row thumb clicks pass only the entry up; the row position is dropped here.
                    viewListener.onPersonalListThumb(danceValueJson);
                }
            });
        } else if (type == LeaderboardView.TEAM) {
            danceTeamValueJsons = new ArrayList<>();
            teamLeaderBoardAdapter = new TeamLeaderBoardAdapter(context, danceTeamValueJsons);
            rvLeaderboard.setLayoutManager(manager);
            rvLeaderboard.setAdapter(teamLeaderBoardAdapter);
            containerViewPersonalLevel.setVisibility(GONE);
            containerViewStar.setVisibility(VISIBLE);
            teamLeaderBoardAdapter.setListener(new TeamLeaderBoardAdapter.ThumbListener() {
                @Override
                public void thumb(int position, DancerTeamValueResponse.DanceTeamValueJson danceTeamValueJson) {
                    viewListener.onTeamListThumb(danceTeamValueJson);
                }
            });
        }
    }

    void setListPersonal(DancerValueResponse response) {
        // Requires initType(PERSONAL) first. It replaces the list contents and redraws all rows,
        // then fills the header from the response's own entry.
        containerPersonal.clear();
        containerPersonal.addAll(response.getList());
        personalleaderBoardAdapter.notifyDataSetChanged();
        // Appending an empty string turns the number into text, e.g. a score of 1520 shows as
        // "1520".
        tvDanceForce.setText(response.getDanceValueJson().getDancerValue() + "");
        tvPersonalLevel.setText(DanceForceToLevel.getforce(response.getDanceValueJson().getDanceLevel()));
        // Wraps the count in parentheses, e.g. 12 shows as "(12)".
        tvThumbNum.setText("(" + response.getDanceValueJson().getThumbsUp() + ")");
        tvUserName.setText(response.getDanceValueJson().getNickUserName());
        tvRankingNum.setText(response.getDanceValueJson().getRanking()+"");
        // Sex code 0 selects the boy icon; any other value selects the girl icon.
        ivHeadImg.setImageResource(response.getDanceValueJson().getUserSex() == 0 ? R.mipmap.boy : R.mipmap.girl);
    }

    void setListTeam(DancerTeamValueResponse response) {
        // Requires initType(TEAM) first. Here the header takes the team's photo through GlideUtil
        // instead of a sex-based icon.
        danceTeamValueJsons.clear();
        danceTeamValueJsons.addAll(response.getList());
        teamLeaderBoardAdapter.notifyDataSetChanged();
        tvDanceForce.setText(response.getDanceTeamValueJson().getDanceTeamValue() + "");
        int danceTeamLevel=response.getDanceTeamValueJson().getDanceTeamLevel();
        // Clearing first keeps stars from piling up across refreshes. The loop then adds one star
        // per level, so level 3 gives three stars and a level of 0 or less gives none.
        containerViewStar.removeAllViews();
        for (int i = 0; i <danceTeamLevel ; i++) {
            ImageView img=new ImageView(context);
            img.setImageResource(R.mipmap.star);
            containerViewStar.addView(img);
        }
        tvThumbNum.setText("(" + response.getDanceTeamValueJson().getThumbsUp() + ")");
        tvUserName.setText(response.getDanceTeamValueJson().getNickUserName());
        tvRankingNum.setText(response.getDanceTeamValueJson().getRanking()+"");
        GlideUtil.getIntance().setImageWithCache(response.getDanceTeamValueJson().getDanceTeamPhoto(), ivHeadImg);
    }

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_thumb_num)
    TextView tvThumbNum;

    private PersonalleaderBoardAdapter personalleaderBoardAdapter;//个人排行
    private ViewListener viewListener;
    private TeamLeaderBoardAdapter teamLeaderBoardAdapter;//团队排行

    //    点赞监听
    void setlisten(ViewListener viewListener) {
        // Should be set before any thumb click, since both adapters' callbacks and the header
        // button call straight into it.
        this.viewListener = viewListener;
    }

    public interface ViewListener {
        void onPersonalListThumb(DancerValueResponse.DanceValueJson danceValueJson);

        void onTeamListThumb(DancerTeamValueResponse.DanceTeamValueJson danceTeamValueJson);

        /**
         * Fired by the header thumb button, with no entry attached.
         */
        void onOutThumb();
    }

    @OnClick(R.id.btn_thumb)
    public void onViewClicked() {
        viewListener.onOutThumb();
    }

    @Nullable
    @Override
    public BaseFrameLayoutPresenter initPresenter() {
        // Returns no presenter, so this view fills its own widgets from the responses passed in.
        return null;
    }
}
