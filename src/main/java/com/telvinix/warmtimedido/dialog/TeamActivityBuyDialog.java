/*
 * Shows a bottom sheet that lists team-buy commodities in a ListView and sends both cancel-button
 * clicks and item taps to one listener. initView creates an empty backing list and its adapter;
 * setList then replaces that list's contents and refreshes the view, so setList works only after
 * initView has run. Item taps pass the adapter along, so the caller can look up the tapped entry
 * by position.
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
import com.telvinix.warmtimedido.beans.TeamBuyCommodity;

import java.util.ArrayList;
import java.util.List;

public class TeamActivityBuyDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

  @BindView(R.id.lv)
  ListView lv;
  @BindView(R.id.btn_cancle)
  RelativeLayout btnCancle;

  private TextAdapter textAdapter;
  private List<TeamBuyCommodity> container;
  private ActivityBuyAdapter activityBuyAdapter;

  public TeamActivityBuyDialog(@NonNull Context context) {
    super(context, R.style.DialogFullScreen);
    this.context = context;
    Log.e(TextDialog.class.getSimpleName(), TextDialog.class.getSimpleName());
    Log.e("dialog_text_alert", "2131427396");
  }

  @Override
  protected void initView() {

    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_addtechnical, null, false);

    Log.e("TextDialog", view + "");

    setContentView(view);
    ButterKnife.bind(this);

    btnCancle.setOnClickListener(this);
    lv.setOnItemClickListener(this);

    // The adapter holds this same list instance, so setList must change it in place. Assigning a
    // new list would leave the adapter showing the old items.
    container = new ArrayList<>();

    activityBuyAdapter = new ActivityBuyAdapter(getContext(), container);
    lv.setAdapter(activityBuyAdapter);

    setGrayBottom();
    setBottomUpAnimation();
  }

  /**
   * Clears the list, then copies in the given items. A null argument throws on addAll; an empty
   * one empties the view.
   */
  public void setList(List<TeamBuyCommodity> list) {
    container.clear();
    container.addAll(list);
    activityBuyAdapter.notifyDataSetChanged();
  }

  private Context context;

  public void setViewListener(DialogTextListener dialogTextListener) {
    this.dialogTextListener = dialogTextListener;
  }

  private DialogTextListener dialogTextListener;

  /**
   * Both callbacks are called without a null check, so setViewListener must run before the user
   * can tap anything.
   */
  public interface DialogTextListener {
    void viewOnClick();

    void onListClick(ActivityBuyAdapter adapter, View view, int position, long id);
  }

  @Override
  public void onClick(View view) {
    dialogTextListener.viewOnClick();
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    dialogTextListener.onListClick(activityBuyAdapter, view, position, id);
  }
}
