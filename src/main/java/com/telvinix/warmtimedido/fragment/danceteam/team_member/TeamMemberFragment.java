/*
 * Lists the members of the current user's dance team and lets the user remove a member or hand
 * leadership to one. initFragment builds the adapter around an empty list and asks
 * TeamMemberPresenter to fetch the members; the presenter's result goes to setMemberList, which
 * refills that same list. Row clicks come back through the adapter listener. The listener refuses
 * actions on the user's own row and otherwise asks for confirmation in a TextDialog before calling
 * the presenter. After a removal succeeds the presenter deletes the row through memberAdapter, and
 * after a transfer it closes this screen.
 */
package com.telvinix.warmtimedido.fragment.danceteam.team_member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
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
import com.telvinix.warmtimedido.beans.DanceTeamResponseBean;
import com.telvinix.warmtimedido.dialog.TextDialog;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberFragment extends ToolbarFragment  implements  AppToolBar.OnToolBarClickLisenear{
    /**
     * The presenter reads this field to remove a row after a kick succeeds.
     */
    public MemberAdapter memberAdapter;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;

    Unbinder unbinder;
    private TeamMemberPresenter teamMemberPresenter;
    /**
     * This is the list the adapter holds, so setMemberList must change it in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<DanceTeamResponseBean.User> container;


    public TeamMemberFragment() {
        // Required empty public constructor
    }


    public static TeamMemberFragment newInstance() {
        return new TeamMemberFragment();
    }


    @Override
    protected void initFragment() {
        setUpDownOrange();
        // Runs before the fetch so that container and memberAdapter exist when the result reaches
        // setMemberList.
        initAdapter();
        teamMemberPresenter.getTeamMember();
    }



    private void initAdapter(){
        container = new  ArrayList<>();
    LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
     memberAdapter = new MemberAdapter(_mActivity,container);
    rvMember.setLayoutManager(layoutManager);
    rvMember.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
    rvMember.setAdapter(memberAdapter);
        memberAdapter.setKickListener(new MemberAdapter.OnKickClcik() {

            @Override
            public void kick(DanceTeamResponseBean.User user,int position) {
                // Compares the row's user id with the logged-in id from ShareUtil; a match means
                // the user's own row, which only gets a toast.
                if (user.getUserId()!= ShareUtil.getInstance().getUserID()){
                         TextDialog  kickDialog = new TextDialog(_mActivity);
                    kickDialog.setBtnContent("确认逐出","放弃");
                    kickDialog.setTitle("警告");
                    kickDialog.setContent("确认将用户:"+user.getUserName()+"逐出舞队么?");
                    kickDialog.setButton(new TextDialog.DialogTextListener() {

                        @Override
                        public void yes() {
                            // position is the index captured at click time; the presenter stores
                            // it and removes that row when the kick succeeds.
                            teamMemberPresenter.kickMember(user.getUserId(),position);
                            kickDialog.dismiss();
                        }

                        @Override
                        public void no() {
                            kickDialog.dismiss();
                        }
                    });
                    kickDialog.show();
                }else {
                        Toast.showText("你不能把自己逐出舞队");
                }
            }

            @Override
            public void changeLeader(DanceTeamResponseBean.User user) {
                // Same own-row check as kick; tapping one's own row only shows a toast saying the
                // user is already the leader.
                if (user.getUserId()!= ShareUtil.getInstance().getUserID()){
                        TextDialog  changeDialog = new TextDialog(_mActivity);
                    changeDialog.setBtnContent("确认转让","放弃");
                    changeDialog.setTitle("警告");
                    changeDialog.setContent("确认将用户:"+user.getUserName()+"设为舞队队长么?");
                    changeDialog.setButton(new TextDialog.DialogTextListener() {
                        @Override
                        public void yes() {
                            // No list update is made here because the presenter pops this fragment
                            // when the transfer succeeds.
                            teamMemberPresenter.changeLeader(user.getUserId());
                            changeDialog.dismiss();
                        }

                        @Override
                        public void no() {
                            changeDialog.dismiss();
                        }
                    });
                    changeDialog.show();
                }else {
                    Toast.showText("你已经是队长");
                }
            }
        });
    }

    void setMemberList(List<DanceTeamResponseBean.User> userList ){
        // Clears and refills in place, then refreshes the whole adapter; a null userList makes
        // addAll throw NullPointerException.
        container.clear();
        container.addAll(userList);
        memberAdapter.notifyDataSetChanged();
    }
    @Override
    public BasePresenter initPresenter() {
        teamMemberPresenter = new TeamMemberPresenter(this);
        return teamMemberPresenter;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_member, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        // Only the left action is set up, and onToolBarClick handles only that id.
        toolBar.setLeftArrowCenterTextTitle("成员管理",_mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {
        int id = view.getId();
        if (id== R.id.main_left_layout) {
            pop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sets rvMember, which initAdapter needs to be bound before it runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding, which leaves rvMember null afterwards.
        unbinder.unbind();
    }
}
