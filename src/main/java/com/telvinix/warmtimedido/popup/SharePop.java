/*
 * Shows a popup with two share targets below an anchor view and forwards each tap to a
 * ShareListener. Unlike the date popup, it dims the host activity as soon as it is built, not when
 * shown, and restores full opacity on dismiss. The context must be an Activity because of that
 * cast, and the listener must be set before either target is tapped.
 */
package com.telvinix.warmtimedido.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telvinix.warmtimedido.R;

public class SharePop extends PopupWindow implements View.OnClickListener{

    private Context context;

    private View friend;
    private View circle;
    private ShareListener shareListener;


    public SharePop(Context context){
        super(context);
        this.context=context;
        initalize();
    }


    public interface  ShareListener{
        void  onFrinend();
        void  onCircle();
    }

    private void initalize(){

        View v = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        friend= v.findViewById(R.id.share_to_wexinfriend);
        // The view with this id is reported through onCircle, and the other through onFrinend, as
        // the switch in onClick shows.
        circle=v.findViewById(R.id.share_to_facebook);
        friend.setOnClickListener(this);
        circle.setOnClickListener(this);
        this.setContentView(v);
        initWindow();
    }

    private void initWindow(){
        // Width is 35% of the screen width, e.g. 378 px on a 1080 px display.
        this.setWidth((int)(0.35 * context.getResources().getDisplayMetrics().widthPixels));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);// 设置弹出窗口可获得焦点
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置弹出窗体的背景
        // Runs during construction, so merely creating this popup dims the activity until it is
        // shown and then dismissed.
        backgroundAlpha((Activity) context, 0.8f); // 弹出的时候对背後景进行变暗处理
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1.0f);
            }
        });
    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View v) {
        // Centres the popup under the anchor by half the width difference made positive, 10 px
        // below it; no dimming happens here.
        showAsDropDown(v, Math.abs((v.getWidth()-getWidth())/2), 10);
    }

    public void setShareListener(ShareListener shareListener){
        this.shareListener=shareListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a tap does not close the popup, so the listener decides whether
        // to dismiss it.
        switch (v.getId()){
            case R.id.share_to_facebook:
                shareListener.onCircle();
                break;
            case R.id.share_to_wexinfriend:
                shareListener.onFrinend();
                break;
        }
    }
}
