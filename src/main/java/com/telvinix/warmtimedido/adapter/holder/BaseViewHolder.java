/*
 * Wraps a RecyclerView item view so bind code finds each child by id once, then sets its text,
 * images, colours, background or visibility through chained calls. All setters go through get and
 * its per-holder cache, and clear reaches only views that get has already cached.
 */
package com.telvinix.warmtimedido.adapter.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {


    /**
     * Child views keyed by resource id, filled lazily by get and read by clear.
     */
    private SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();
    }


    /**
     * Casts without checking, so asking for the wrong type fails with ClassCastException where the
     * result is assigned. An id that is not found caches null and is searched again on the next
     * call.
     */
    public <T extends View> T get(int id) {
        View v = mViews.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            mViews.put(id, v);
        }
        return (T) v;
    }


    public BaseViewHolder setText(int viewId, String value) {
        ((TextView) get(viewId)).setText(value);
        return this;
    }

    /**
     * Takes a string resource id; a plain number that is not one throws
     * Resources.NotFoundException.
     */
    public BaseViewHolder setText(int viewId, int strId) {
        ((TextView) get(viewId)).setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) get(viewId)).setTextColor(color);
        return this;
    }

    /**
     * TextView.setTextSize(float) reads the value as sp.
     */
    public BaseViewHolder setTextSize(int viewId, int size) {
        ((TextView) get(viewId)).setTextSize(size);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) get(viewId)).setImageResource(resId);
        return this;
    }


    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) get(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) get(viewId)).setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        get(viewId).setBackgroundColor(color);
        return this;
    }


    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        get(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * false means GONE, which also frees the layout space; pass View.INVISIBLE to the int overload
     * to keep that space.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        get(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * @param visLevel View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public BaseViewHolder setVisible(int viewId, int visLevel) {
        get(viewId).setVisibility(visLevel);
        return this;
    }

    /**
     * Recycles the bitmap of each cached ImageView holding a BitmapDrawable; the view keeps that
     * drawable, so give it a new image before it is drawn again.
     */
    public void clear(){
        for(int i = 0 ; i < mViews.size() ; i++){
            if (mViews.valueAt(i) instanceof ImageView){
                ImageView imageView = (ImageView) mViews.valueAt(i);
                if (imageView!=null){
                    Drawable drawable = imageView.getDrawable();
                    if (drawable!=null&& drawable instanceof BitmapDrawable){

                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (bitmap!=null){
                            bitmap.recycle();
                        }
                    }
                }
            }
        }
    }
}
