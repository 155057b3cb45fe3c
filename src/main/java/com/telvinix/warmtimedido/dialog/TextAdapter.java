/*
 * Each method reads the same TypeBean list by position; getView reuses the row the ListView passes
 * back, inflating one only when none is given, and then writes that bean's name into it.
 */
package com.telvinix.warmtimedido.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;

import java.util.List;

/**
 * ListView adapter of the picker dialogs: one text row per TypeBean, showing its name.
 */
public class TextAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<TypeBean> list;

    public TextAdapter(Context context, List<TypeBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * The TypeBean of that row.
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // TypeBean's int id is widened to long and used as the row id.
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without attaching, since the ListView adds the row itself.
            convertView = inflater.inflate(R.layout.item_dialog_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_text)).setText(list.get(position).getName());
        return convertView;
    }
}
