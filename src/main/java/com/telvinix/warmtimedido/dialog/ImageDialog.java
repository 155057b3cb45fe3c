/*
 * A full-screen image viewer that pages through one or more images in a ViewPager. initView
 * inflates dialog_image and binds the pager. setImg then splits a semicolon-separated URL string,
 * wraps each image in its own LinearLayout page, loads it through GlideUtil and hands the pages to
 * GoodsViewAdapter. Tapping an image dismisses the dialog, while a click on the pager itself is
 * passed through the binding class to onViewClicked and then to the DialogTextListener.
 */
package com.telvinix.warmtimedido.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.GoodsViewAdapter;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.ArrayList;

public class ImageDialog extends BaseDialog {

    @BindView(R.id.view)
    ViewPager view;


    /**
     * 上下文
     */
    private Context context;


    private DialogTextListener dialogTextListener;


    public ImageDialog(@NonNull Context context) {
        super(context, R.style.DialogFullScreen);

        this.context = context;


        Log.e("TextDialog", "TextDialog");
        Log.e("dialog_text_alert", "2131427396");
    }


    @Override
    protected void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_image, null, false);

        setContentView(contentView);

        ButterKnife.bind(this);

        setTextCenter();
        setBottomUpAnimation();
    }

    @SuppressLint("SetTextI18n")
    public void setImg(String imageUrls) {
        ArrayList<View> list = new ArrayList<>();
        // An empty string adds no pages and leaves the pager without a new adapter.
        if (!imageUrls.isEmpty()) {
            // split drops trailing empty pieces, so "a.jpg;b.jpg;" yields two URLs and therefore
            // two pages.
            String[] imageUrl = imageUrls.split(";");

            for (int i = 0; i <imageUrl.length ;i++) {
                LinearLayout childLayout = new LinearLayout(context);

                ViewGroup.LayoutParams paramsChild= new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

                final ImageView imageView = new ImageView(getContext());
                // CENTER_INSIDE shrinks a large image to fit its page without cropping and leaves
                // a smaller image at its own size.
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);


                childLayout.addView(imageView,paramsChild);
                GlideUtil.getIntance().setImageWithCache(imageUrl[i],imageView);

                // Every image closes the dialog when tapped, so the picture itself serves as the
                // dismiss target.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                list.add(childLayout);

                // A new adapter is built over the growing list on every pass, and the last pass
                // leaves one that holds every page: for three URLs, three adapters are created and
                // the final one has three pages.
                view.setAdapter(new GoodsViewAdapter(list));

                // All three callbacks are empty, so page changes trigger nothing beyond the
                // pager's own scrolling.
                view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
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


    @OnClick(R.id.view)
    public void onViewClicked() {
        dialogTextListener.viewOnClick();
    }
}
