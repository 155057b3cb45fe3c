package com.telvinix.warmtimedido.baseclass;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;

/**
 * Title bar above every ToolbarFragment: a back arrow on the left, then in the centre a title, a
 * search entry or a search box, and an optional text on the right. Taps on the arrow area, the
 * right area and the search entry go to the OnToolBarClickLisenear with the tapped view, whose id
 * is main_left_layout, main_right_layout or center_search_view.
 */
public class AppToolBar extends FrameLayout implements View.OnClickListener {

    private final View leftLayout;
    private final View rightLayout;
    private final TextView rightText;
    private final TextView title;
    private final View searchView;
    private final EditText searchEdit;
    private OnToolBarClickLisenear lisenear;

    public AppToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_app_toolbar, this);
        leftLayout = findViewById(R.id.main_left_layout);
        rightLayout = findViewById(R.id.main_right_layout);
        rightText = (TextView) findViewById(R.id.toolbar_right_text);
        title = (TextView) findViewById(R.id.toolbar_title);
        searchView = findViewById(R.id.center_search_view);
        searchEdit = (EditText) findViewById(R.id.toolbar_search_edit);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }

    /**
     * Back arrow and centre title. In all set-ups the activity is the hosting screen; the bar
     * needs only its own context, so it is not used.
     */
    public void setLeftArrowCenterTextTitle(String titleText, Activity activity) {
        show(titleText, null, false, false);
    }

    /**
     * Back arrow, centre title and a tappable text on the right.
     */
    public void setLeftArrowCenterTextTitleRightText(String titleText, String right, Activity activity) {
        show(titleText, right, false, false);
    }

    /**
     * Back arrow, a search entry in the centre (reported as center_search_view) and a right text.
     */
    public void setLeftArrowCentreSearchRightText(String right, Activity activity) {
        show(null, right, true, false);
    }

    /**
     * Back arrow, an editable search box in the centre (read with getSearchInfo) and 搜索 on the
     * right.
     */
    public void setLeftArrowCentreEditRightSearch(Activity activity) {
        show(null, "搜索", false, true);
    }

    private void show(String titleText, String right, boolean search, boolean edit) {
        title.setVisibility(titleText != null ? VISIBLE : GONE);
        title.setText(titleText);
        searchView.setVisibility(search ? VISIBLE : GONE);
        searchEdit.setVisibility(edit ? VISIBLE : GONE);
        rightLayout.setVisibility(right != null ? VISIBLE : GONE);
        rightText.setText(right);
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    /**
     * Shows the right area with this text.
     */
    public void setRight(String right) {
        rightText.setText(right);
        rightLayout.setVisibility(VISIBLE);
    }

    /**
     * A disabled right area ignores taps.
     */
    public void setRightEnable(boolean enable) {
        rightLayout.setEnabled(enable);
        rightText.setEnabled(enable);
    }

    /**
     * Text of the centre search box without surrounding spaces; "" when empty.
     */
    public String getSearchInfo() {
        return searchEdit.getText().toString().trim();
    }

    public void setOnToolBarClickLisenear(OnToolBarClickLisenear lisenear) {
        this.lisenear = lisenear;
    }

    @Override
    public void onClick(View v) {
        if (lisenear != null) {
            lisenear.onToolBarClick(v);
        }
    }

    public interface OnToolBarClickLisenear {
        void onToolBarClick(View v);
    }
}
