/*
 * A full-screen bottom dialog that lists four fixed product categories and passes taps to a
 * DialogTextListener. initView inflates dialog_addtechnical, binds lv and btnCancle, sets this
 * object as the click handler for both and fills the adapter. Cancel taps reach viewOnClick, and
 * row taps reach onListClick with the adapter, so the caller can look up the chosen TypeBean by
 * position.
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

public class ProductCategoryDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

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

    public ProductCategoryDialog(@NonNull Context context) {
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
        ButterKnife.bind(this);
        btnCancle.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        // Ids run from 0 to 3 and match list positions, so a tap at position 2 points the caller
        // to the entry with id 2.
        ArrayList<TypeBean> list = new ArrayList<>();
        list.add(new TypeBean(0,"全部"));
        list.add(new TypeBean(1,"衣物服装"));
        list.add(new TypeBean(2,"音响设备"));
        list.add(new TypeBean(3,"智能手环"));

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

        void onListClick(TextAdapter textAdapter, View view, int position, long id);
    }

    public void setViewListener(DialogTextListener onDialogTextListener) {
        this.dialogTextListener = onDialogTextListener;
    }

    /**
     * Only btnCancle is registered with this handler, so any call here comes from a cancel tap.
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
