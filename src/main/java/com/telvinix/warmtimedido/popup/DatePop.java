/*
 * Shows a popup list of date strings below an anchor view, dims the host activity while it is
 * open, and passes the tapped entry to a listener before closing. Callers fill it with
 * setDateList, register a ChooseDateListener with setShareListener, then open it with
 * showAtBottom. The context must be an Activity, because showing and dismissing cast it to change
 * that activity's window alpha.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvinix.warmtimedido.R;

import java.util.ArrayList;
import java.util.List;

public class DatePop extends PopupWindow {

    private Context context;
    @BindView(R.id.lv_date)
    ListView lvDate;

    private View friend;
    private View circle;
    private ChooseDateListener chooseDateListener;
    /**
     * Backing list shared with the adapter; it is changed in place so the adapter keeps seeing the
     * same object.
     */
    private List<String> data;
    private ArrayAdapter<String> ada;

    public DatePop(Context context){
        super(context);
        this.context=context;
        initalize();
    }


    public interface  ChooseDateListener{
        void onDateClick(View v, int pos, long id, ArrayAdapter<String> ada,String dateValue);
    }

    private void initalize(){

        View v = LayoutInflater.from(context).inflate(R.layout.pop_date, null);
        // Binding must run before the adapter is attached, since lvDate stays null until
        // ButterKnife fills it from the inflated view.
        ButterKnife.bind(this,v);
        setContentView(v);
        data=new ArrayList<>();
        ada=new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1,data);
        lvDate.setAdapter(ada);
        lvDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is called without a null check, so it must be set before any row is
                // tapped; the popup closes once it returns.
                chooseDateListener.onDateClick(view,position,id,ada,ada.getItem(position));
                dismiss();
            }
        });
        initWindow();
    }

    /**
     * Swaps the contents, not the list reference, then notifies the adapter so the rows redraw; an
     * empty list leaves no rows.
     */
    public void setDateList(List<String> list){
        data.clear();
        data.addAll(list);
        ada.notifyDataSetChanged();
    }
    

    private void initWindow(){
        // Width is 35% of the screen width, e.g. 378 px on a 1080 px display; height follows the
        // content.
        this.setWidth((int)(0.35 * context.getResources().getDisplayMetrics().widthPixels));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);// 设置弹出窗口可获得焦点
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置弹出窗体的背景
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes, whether by a row tap or an
                // outside touch.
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
        backgroundAlpha((Activity) context, 0.8f); // 弹出的时候对背後景进行变暗处理
        // The x offset is half the width difference made positive: a 400 px anchor with a 378 px
        // popup gives 11 px, a 200 px anchor gives 89 px; the popup sits 10 px below the anchor.
        showAsDropDown(v, Math.abs((v.getWidth()-getWidth())/2), 10);
    }



    public void setShareListener(ChooseDateListener chooseDateListener){
        this.chooseDateListener=chooseDateListener;
    }
}
