/*
 * A full-screen bottom dialog that lists two fixed TypeBean choices in a ListView and passes taps
 * on to a DialogTextListener set by the caller. initView inflates dialog_addtechnical, binds lv
 * and btnCancle through ButterKnife, registers this object as the handler for both and fills the
 * adapter. A cancel tap goes to viewOnClick, and a row tap goes to onListClick along with the
 * adapter, so the caller can look up the chosen entry by position. setViewListener has to be
 * called before the user taps, because both handlers call the listener directly.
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

public class CategoryDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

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

    public CategoryDialog(@NonNull Context context) {
        super(context, R.style.DialogFullScreen);

        this.context = context;

        Log.e("TextDialog", "TextDialog");
        Log.e("dialog_text_alert", "2131427396");
    }



    @Override
    protected void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_addtechnical, null, false);
        Log.e("TextDialog", contentView + "");
        setContentView(contentView);
        // Binding looks the views up in the dialog's content, so it must come after
        // setContentView; the two lines after it need lv and btnCancle to be non-null.
        ButterKnife.bind(this);
        btnCancle.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        // Ids 1 and 2 are offset from list positions: onItemClick passes a 0-based position, so
        // position 0 is the entry with id 1.
        ArrayList<TypeBean> list = new ArrayList<>();
        list.add(new TypeBean(1,"广场舞教练员证"));
        list.add(new TypeBean(2,"广场舞裁判员证"));

        textAdapter = new TextAdapter(getContext(), list);
        lv.setAdapter(textAdapter);

        setGrayBottom();
        setBottomUpAnimation();
    }


    /**
     * 定义View的点击监听
     */
    public interface DialogTextListener {
        void viewOnClick();

        /**
         * Hands over the adapter along with the position, so the caller can fetch the tapped
         * TypeBean without keeping its own copy of the list.
         */
        void onListClick(TextAdapter textAdapter, View view, int position, long id);
    }

    public void setViewListener(DialogTextListener onDialogTextListener) {
        this.dialogTextListener = onDialogTextListener;
    }

    /**
     * Only btnCancle is registered with this handler, so every call here is a cancel tap.
     */
    @Override
    public void onClick(View v) {
        dialogTextListener.viewOnClick();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialogTextListener.onListClick(textAdapter, view, position, id);
    }
}
