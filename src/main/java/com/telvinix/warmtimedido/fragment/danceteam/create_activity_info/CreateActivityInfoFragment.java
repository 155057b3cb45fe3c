/*
 * Hosts one of two activity-creation forms under a toolbar, chosen by an int passed through
 * newInstance. onCreate reads that int from the arguments. onCreateView inflates the layout
 * through the toolbar base and binds layoutContainer with ButterKnife. initFragment adds the
 * chosen form view to that container at full size. The toolbar title follows the same int, and a
 * toolbar click pops this fragment.
 */
package com.telvinix.warmtimedido.fragment.danceteam.create_activity_info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;

public class CreateActivityInfoFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear{
    /**
     * Bundle key under which newInstance stores the form type and onCreate reads it back.
     */
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.layout_container)
    FrameLayout layoutContainer;
    /**
     * Stays 0 when no arguments are set, which selects the group-buy form and title.
     */
    private int type;

    Unbinder unbinder;

    public CreateActivityInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Always use this factory; the public constructor alone leaves type at 0.
     */
    public static CreateActivityInfoFragment newInstance( int param2) {
        CreateActivityInfoFragment fragment = new CreateActivityInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only onCreate copies the argument into type, so setToolBar and initFragment see the
        // right form only after it has run.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    protected void initFragment() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // Type 0 adds a CreateBuyView and type 1 adds a CreateSportView. Any other value adds no
        // view and leaves the container empty. layoutContainer is assigned only by the ButterKnife
        // bind in onCreateView, so this must run after that bind.
        switch (this.type){
            case 0:
                CreateBuyView buyView = new CreateBuyView(_mActivity,this);
                layoutContainer.addView(buyView,layoutParams);
                break;
            case 1:
                CreateSportView sportView = new CreateSportView(_mActivity,this);
                layoutContainer.addView(sportView,layoutParams);

                break;
        }
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_activity_info,container,false);
    }

    @Override
    public void setToolBar(AppToolBar toolbar) {
        // Type 0 gets the title "create group-buy activity"; every other value, not just 1, gets
        // "create sports activity".
        toolbar.setLeftArrowCenterTextTitle(this.type==0?"创建团购活动":"创建运动活动",_mActivity);
        toolbar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        // The listener does not check which toolbar view was clicked; any click pops the fragment.
        pop();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bind has to follow super.onCreateView, because it needs the view that call returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
