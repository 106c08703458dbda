/*
 * Presents a list of color integers as adapter items. The count and items come straight from the
 * list passed to the constructor, and each item's id is its position.
 */
package com.cynorel.whiteboardlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    List<Integer> colorData = new ArrayList<>();

    public ColorAdapter(Context context, List<Integer> colorData) {
        mContext = context;
        // This keeps the caller's list object, so later changes to that list show up in getCount
        // and getItem.
        this.colorData = colorData;
    }

    @Override
    public int getCount() {
        return colorData.size();
    }

    @Override
    public Integer getItem(int position) {
        return colorData.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
