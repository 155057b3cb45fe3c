/*
 * Shows a bottom sheet with a points field, a money field and cancel and submit buttons. The
 * dialog handles both button clicks itself and forwards them to a listener, which can read the
 * entries back through getIntegral and getMoney.
 */
package com.telvinix.warmtimedido.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvinix.warmtimedido.R;

public class TeamBuyDialog extends BaseDialog implements View.OnClickListener {

  @BindView(R.id.lv)
  ListView lv;
  @BindView(R.id.btn_cancle)
  RelativeLayout btnCancle;
  @BindView(R.id.et_integral)
  EditText etIntegral;
  @BindView(R.id.et_money)
  EditText etMoney;
  @BindView(R.id.btn_submit)
  RelativeLayout btnSubmit;
  @BindView(R.id.view)
  LinearLayout view;

  private TextAdapter textAdapter;


  public TeamBuyDialog(@NonNull Context context) {
    super(context, R.style.DialogFullScreen);
    this.context = context;
    Log.e("TextDialog", "TextDialog");
    Log.e("dialog_text_alert", "2131427396");
  }

  @Override
  protected void initView() {
    setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_team_buy, null, false));
    ButterKnife.bind(this);

    btnCancle.setOnClickListener(this);
    btnSubmit.setOnClickListener(this);

    setGrayBottom();
    setBottomUpAnimation();
  }

  private Context context;

  private DialogTextListener dialogTextListener;

  public interface DialogTextListener {
    void cancelClick();

    void submitClick();
  }

  public void setViewListener(DialogTextListener dialogTextListener) {
    this.dialogTextListener = dialogTextListener;
  }

  @Override
  public void onClick(View view) {
    // Chooses the callback by the clicked view's id; any other id is ignored. The listener must be
    // set before a click, since it is called without a check.
    switch (view.getId()) {
      case R.id.btn_cancle:
        dialogTextListener.cancelClick();
        break;
      case R.id.btn_submit:
        dialogTextListener.submitClick();
        break;
      default:
        break;
    }
  }

  /**
   * Parses the points field as a whole number. Text such as "120" gives 120, while empty text or
   * "12.5" makes Integer.parseInt throw NumberFormatException.
   */
  public int getIntegral() {
    return Integer.parseInt(etIntegral.getText().toString());
  }

  /**
   * Parses the money field: "12.5" gives 12.5, while empty or non-numeric text throws
   * NumberFormatException.
   */
  public double getMoney() {
    return Double.parseDouble(etMoney.getText().toString());
  }
}
