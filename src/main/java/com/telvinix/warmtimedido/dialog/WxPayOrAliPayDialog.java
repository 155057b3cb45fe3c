/*
 * Offers a two-entry choice list plus a cancel control at the bottom of the screen and forwards
 * both kinds of click to a caller-supplied listener. initView inflates the layout and binds the
 * list and the cancel view. It registers this dialog as the click handler for both and fills the
 * list through a TextAdapter built from two TypeBean entries. The listener receives the adapter
 * and the position of the tapped row, so it can read the chosen entry itself. setViewListener must
 * have been called before anything is tapped.
 */
package com.telvinix.warmtimedido.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvinix.warmtimedido.R;

import java.util.ArrayList;

/**
 * 多个的dialog
 */
public class WxPayOrAliPayDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;
    @BindView(R.id.lv)
    ListView lv;//展示的list
    @BindView(R.id.btn_cancle)
    RelativeLayout btnCancle;//取消按钮


private DialogTextListener dialogTextListener;
    private TextAdapter textAdapter;
    public WxPayOrAliPayDialog(@NonNull Context context) {
        super(context, R.style.DialogFullScreen);
        this.context = context;
        Log.e("TextDialog", "TextDialog");
        Log.e("dialog_text_alert", "2131427396");

    }

    @Override
    protected void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_addtechnical, null, false);
        Log.e("TextDialog", "" + v);
        setContentView(v);
        ButterKnife.bind(this);
        // These listeners are attached by hand rather than through annotations, so the dialog
        // itself handles both the cancel click and row clicks.
        btnCancle.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        ArrayList<TypeBean> typeBeanList = new ArrayList<TypeBean>();
        typeBeanList.add(new TypeBean(1, "微信"));
        typeBeanList.add(new TypeBean(2, "支付宝"));

        // The adapter is also kept in a field, because onItemClick passes this same instance on to
        // the listener.
        textAdapter = new TextAdapter(getContext(), typeBeanList);
        lv.setAdapter(textAdapter);
        setGrayBottom();
        setBottomUpAnimation();
    }


    /**
     * 对话框内控件的监听事件
     *
     * @param dialogTextListener 控件事件的监听
     */
    public void setViewListener(DialogTextListener dialogTextListener) {
        this.dialogTextListener = dialogTextListener;
    }

    @Override
    public void onClick(View v) {
        // onClick is registered only on btnCancle, so every call here means cancel.
        dialogTextListener.viewOnClick();//监听取消按钮
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Forwards textAdapter, which is the adapter set on lv, so the listener can look up the
        // tapped row by position.
        dialogTextListener.onListClick(textAdapter, view, position, id);//监听按钮列表

    }


    /**
     * 多个列表的监听
     */
    public interface DialogTextListener {
        void viewOnClick();//监听取消按钮

        void onListClick(TextAdapter adapter, View view, int position, long id);//监听按钮列表

    }
}
