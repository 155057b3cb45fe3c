/*
 * Displays the form for creating a sports activity: name, place, participant count, required
 * integral, and start, end and sign-up dates. The view inflates and binds its layout in init and
 * owns a CreateSportPresenter built in initPresenter. Date clicks ask the presenter for a picker
 * tagged with one of three type codes. The create button asks the presenter to read these fields
 * and submit. The presenter reads and writes the package-private bound fields directly.
 */
package com.telvinix.warmtimedido.fragment.danceteam.create_activity_info;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.BaseFragment;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayout;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayoutPresenter;

public class CreateSportView extends BaseFrameLayout {
    /**
     * Used as the date pickers' context; every constructor sets it.
     */
    Context context;
    /**
     * Set only by the fragment-taking constructor; the presenter navigates through it after a
     * successful submit, so that step needs a view built with this constructor.
     */
    BaseFragment fragment;

    private CreateSportPresenter createSportPresenter;
    @BindView(R.id.et_activity_name)
    EditText etActivityName;
    @BindView(R.id.et_activity_place)
    EditText etActivityPlace;
    @BindView(R.id.tv_activity_date_start)
    TextView tvActivityDateStart;
    @BindView(R.id.tv_activity_date_end)
    TextView tvActivityDateEnd;
    @BindView(R.id.et_activity_joined_num)
    EditText etActivityJoinedNum;
    @BindView(R.id.tv_activity_description)
    TextView tvActivityDescription;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.tv_activity_report_date)
    TextView tvActivityReportDate;
    @BindView(R.id.et_activity_joined_integral)
    EditText etActivityJoinedIntegral;
    public CreateSportView(@NonNull Context context, BaseFragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
    }

    public CreateSportView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CreateSportView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CreateSportView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public void init() {
        // Inflated without a parent and added by hand; the bind must come before the presenter
        // reads or writes any field.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_team_create_activity_sport, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    @Override
    public BaseFrameLayoutPresenter initPresenter() {
        // Must run before any click reaches the handlers below, since they call through this
        // field.
        createSportPresenter = new CreateSportPresenter(this);
        return createSportPresenter;
    }
    /**
     * Type codes matched by the switch in CreateSportPresenter.showDatePicker to choose the target
     * view; the values must stay distinct for that switch to tell them apart.
     */
    public static final int START_TIME = 1;
    public static final int END_TIME = 2;
    public static final int APPLY_TIME = 3;

    @OnClick({R.id.tv_activity_date_start, R.id.tv_activity_date_end, R.id.tv_activity_report_date})
    public void onViewClicked(View view) {
        // The three date views share one handler; the clicked view's id selects the type code.
        switch (view.getId()) {
            case R.id.tv_activity_date_start://开始时间
                createSportPresenter.showDatePicker(context,START_TIME);
                break;
            case R.id.tv_activity_date_end://结束时间
                createSportPresenter.showDatePicker(context,END_TIME);
                break;
            case R.id.tv_activity_report_date://报名时间
                createSportPresenter.showDatePicker(context,APPLY_TIME);
                break;
        }
    }

    @OnClick(R.id.btn_create)
    public void onViewClicked() {
        // The two number fields are checked in the presenter, which reports a bad entry and sends
        // nothing.
        createSportPresenter.createSportActivity();
    }
}
