/*
 * Shows a full-screen-styled dialog with a title, a body text and two buttons, and reports which
 * button was pressed to a caller-supplied listener. initView inflates the layout and calls
 * ButterKnife.bind, which fills the four view fields and routes clicks on both buttons to
 * onViewClicked, which then calls no() or yes() on the listener. The text setters write straight
 * into the bound views, so they only work after initView has run. setButton must have been given a
 * listener before either button is clicked.
 */
package com.telvinix.warmtimedido.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;

public class UpdateDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.tv_no)
    TextView tvNo;//左侧按钮
    @BindView(R.id.tv_yes)
    TextView tvYes;//右侧按钮

    private DialogTextListener dialogTextListener;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The first argument goes on the right button (tvYes) and the second on the left (tvNo).
     */
    public void setBtnContent(String positive, String nagative) {
        tvYes.setText(positive);
        tvNo.setText(nagative);
    }

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.DialogFullScreen);
        this.context = context;
        Log.e("TextDialog", "TextDialog");
        Log.e("dialog_text_alert", "2131427398");
        layoutInflater=layoutInflater;
    }

    @Override
    protected void initView() {
        Log.e("layoutInflater", "" + layoutInflater);
        Log.e("TextDialog", "TextDialogInitView");

        // Inflating with a null parent means the root element's layout_width and layout_height
        // attributes are not applied here.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null, false);
        Log.e("TextDialog", "" + v);
        setContentView(v);
        // Binding has to follow setContentView, because the annotated ids are looked up in the
        // dialog's content view.
        ButterKnife.bind(this);
        Log.e("textView", "" + tvTitle);

        setGrayBottom();
        setBottomUpAnimation();

    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setButton(DialogTextListener dialogTextListener) {
        this.dialogTextListener = dialogTextListener;
    }

    /**
     * Only the two ids named in the annotation are routed here. Any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                dialogTextListener.no();
                break;
            case R.id.tv_yes:
                dialogTextListener.yes();
                break;
        }
    }


    /**
     * 对话框中按钮的监听
     */
    public interface DialogTextListener {
        void no();

        void yes();
    }
}
