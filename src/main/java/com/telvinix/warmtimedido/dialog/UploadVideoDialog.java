/*
 * Collects a video name and description in two text fields and reports the confirm or cancel
 * choice to an optional listener. initView inflates the layout and binds the five views.
 * ButterKnife then routes both button clicks to onViewClicked. The two getters read the fields'
 * current text, so a yes() handler can call them to fetch what was typed. A click that arrives
 * with no listener set is ignored.
 */
package com.telvinix.warmtimedido.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;

public class UploadVideoDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_video_name)
    EditText etVideoName;
    @BindView(R.id.et_video_description)
    EditText etVideoDescription;
    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    private Context context;
    private ButtonListener buttonListener;

    public UploadVideoDialog(@NonNull Context context) {
        super(context, R.style.DialogFullScreen);
        this.context = context;
    }

    @Override
    protected void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_upload_video, null, false);
        Log.e("TextDialog", "" + v);
        setContentView(v);
        ButterKnife.bind(this);

        setGrayCenter();
        setBottomUpAnimation();

    }

    public void setListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Returns the field's text exactly as typed, with no trimming, so whitespace-only input comes
     * back unchanged.
     */
    public String getDisCription() {
        return etVideoDescription.getText().toString();
    }

    public String getVideoName() {
        return etVideoName.getText().toString();
    }

    /**
     * Each branch checks for a listener. This lets the dialog be shown and used before setListener
     * is called; the clicks then have no effect.
     */
    @OnClick({R.id.btn_cancle, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle://取消
                if (buttonListener != null) {
                    buttonListener.no();
                }
                break;
            case R.id.btn_ok://确认
                if (buttonListener != null) {
                    buttonListener.yes();
                }
                break;
        }
    }

    public interface ButtonListener {
        void yes();

        void no();
    }
}
