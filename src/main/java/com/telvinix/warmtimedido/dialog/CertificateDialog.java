/*
 * A full-screen bottom dialog that shows a list of levels, whose contents depend on the type given
 * to the constructor, and forwards taps to a DialogTextListener. Unlike the other list dialogs,
 * initView only inflates dialog_addtechnical, binds the views and registers this object as the
 * click handler; the constructor builds the list and sets the adapter. Cancel taps go to
 * viewOnClick, and row taps go to onListClick with the adapter so the caller can resolve the
 * chosen entry.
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

public class CertificateDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.btn_cancle)
    RelativeLayout btnCancle;

    /**
     * 上下文
     */
    private Context context;
    private DialogTextListener dialogTextListener;
    private TextAdapter textAdapter;
    /**
     * 0 selects the five-entry list; any other value selects the four-entry list.
     */
    int type;

    public CertificateDialog(@NonNull Context context, int type) {
        super(context, R.style.DialogFullScreen);

        this.context = context;
        this.type =type;
        // initView ran in super(), before type was set: the list is built here
        ArrayList<TypeBean> list = new ArrayList<>();
        // In both branches the ids equal list positions, starting at 0, so a tap at position 3
        // means id 3 for either type, even though the label at that position differs.
        if (type==0){
            list.add(new TypeBean(0,"三级"));
            list.add(new TypeBean(1,"二级"));
            list.add(new TypeBean(2,"一级"));
            list.add(new TypeBean(3,"高级"));
            list.add(new TypeBean(4,"导师级"));
        }else {
            list.add(new TypeBean(0,"三级"));
            list.add(new TypeBean(1,"二级"));
            list.add(new TypeBean(2,"一级"));
            list.add(new TypeBean(3,"国家级"));
        }


        // lv has to be bound by this point. Setting the adapter here, outside initView, is what
        // lets the entries follow type.
        textAdapter = new TextAdapter(getContext(), list);
        lv.setAdapter(textAdapter);
        Log.e("TextDialog", "TextDialog");
        Log.e("dialog_text_alert", "2131427396");
    }



    @Override
    protected void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_addtechnical, null, false);
        Log.e("TextDialog", contentView + "");
        setContentView(contentView);
        ButterKnife.bind(this);
        btnCancle.setOnClickListener(this);
        lv.setOnItemClickListener(this);

        setGrayBottom();
        setBottomUpAnimation();
    }


    /**
     * 定义View的点击监听
     */
    public interface DialogTextListener {
        void viewOnClick();

        void onListClick(TextAdapter textAdapter, View view, int position, long id);
    }

    /**
     * Store the listener before the dialog can be tapped, because both handlers below use it
     * without checking for null.
     */
    public void setViewListener(DialogTextListener onDialogTextListener) {
        this.dialogTextListener = onDialogTextListener;
    }

    @Override
    public void onClick(View v) {
        dialogTextListener.viewOnClick();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialogTextListener.onListClick(textAdapter, view, position, id);
    }
}
