/*
 * Shows a bottom confirmation sheet with a title, a message and yes and no text buttons whose
 * clicks go to a DialogTextListener. The setters write straight into bound views, so setTitle,
 * setContent and setBtnContent must follow initView, and setButton must come before the first
 * click.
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

public class TextDialog extends BaseDialog {


  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.content)
  TextView tvContent;
  @BindView(R.id.tv_no)
  TextView tvNo;
  @BindView(R.id.tv_yes)
  TextView tvYes;
  private Context context;
  private LayoutInflater layoutInflater;


  public TextDialog(@NonNull Context context) {
    super(context, R.style.DialogFullScreen);

    this.context = context;
    Log.e(TextDialog.class.getSimpleName(), TextDialog.class.getSimpleName());
    Log.e("dialog_text_alert", "2131427398");

    this.layoutInflater = layoutInflater;
  }

  public void setBtnContent(String yesStr, String noStr) {
    tvYes.setText(yesStr);
    tvNo.setText(noStr);
  }

  @Override
  protected void initView() {

    Log.e("layoutInflater", layoutInflater + "");

    Log.e("TextDialog", TextDialog.class.getSimpleName() + "Init" + "View");

    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text_alert, null, false);

    Log.e("TextDialog", view + "");

    setContentView(view);
    ButterKnife.bind(this);

    Log.e("textView", tvTitle + "");

    setWrapBottom();
    setBottomUpAnimation();
  }

  /**
   * For String arguments Java picks this overload over Dialog's CharSequence version, so it sets
   * the layout's title view and not the window title.
   */
  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  public void setContent(String content) {
    tvContent.setText(content);
  }

  public void setButton(DialogTextListener dialogTextListener) {
    this.dialogTextListener = dialogTextListener;
  }

  public interface DialogTextListener {
    void yes();

    void no();
  }

  private DialogTextListener dialogTextListener;

  /**
   * Both buttons come here through the binding's debounced listeners, and the view id picks yes or
   * no. The listener is called without a null check.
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
}
