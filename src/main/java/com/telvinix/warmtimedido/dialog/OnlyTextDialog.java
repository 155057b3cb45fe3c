/*
 * A full-screen prize dialog that shows an image, a name and a message built from that name, and
 * forwards a tap on the content area to a DialogTextListener. initView inflates dialog_only_text
 * and binds the four views; setImgAndName fills them in afterwards. The click wiring lives in the
 * binding class, which calls onViewClicked.
 */
package com.telvinix.warmtimedido.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.utils.GlideUtil;

public class OnlyTextDialog extends BaseDialog {

    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.iv_prize_img)
    ImageView ivPrizeImg;
    @BindView(R.id.tv_prize_name)
    TextView tvPrizeName;

    /**
     * 上下文
     */
    private Context context;


    private DialogTextListener dialogTextListener;


    public OnlyTextDialog(@NonNull Context context) {
        super(context, R.style.DialogFullScreen);

        this.context = context;


        Log.e("TextDialog", "TextDialog");
        Log.e("dialog_text_alert", "2131427396");
    }


    @Override
    protected void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_only_text, null, false);
        Log.e("TextDialog", contentView + "");
        setContentView(contentView);
        ButterKnife.bind(this);

        setTextCenter();
        setBottomUpAnimation();
    }

    @SuppressLint("SetTextI18n")
    public void setImgAndName(String imageUrl,String prizeName) {
        GlideUtil.getIntance().setImageWithCache(imageUrl, ivPrizeImg);
        tvPrizeName.setText(prizeName);

        tvContent.setText("恭喜你获得了"+prizeName+",奖品已经存入你的奖品" );
    }

    /**
     * 定义View的点击监听
     */
    public interface DialogTextListener {

        void viewOnClick();

    }

    public void setViewListener(DialogTextListener onDialogTextListener) {
        this.dialogTextListener = onDialogTextListener;
    }


    /**
     * The listener must be set before the area is tapped, because it is called here without a
     * check.
     */
    @OnClick(R.id.view)
    public void onViewClicked() {
        dialogTextListener.viewOnClick();
    }

}
