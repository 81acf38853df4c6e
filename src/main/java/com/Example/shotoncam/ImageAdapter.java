/*
 * Grid adapter over a list of drawable resource ids. Each cell inflates image_item once and, on
 * every bind, sets its ImageView to the id at that position. getItem returns the boxed id, and the
 * count is the list size.
 */
package com.Example.shotoncam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter
{
    private Context             context;
    private ArrayList<Integer>  gridViewItems;

    public ImageAdapter(Context _context, ArrayList<Integer> _gridViewItems)
    {
        context = _context;
        gridViewItems = _gridViewItems;
    }

    @Override
    public int getCount()
    {
        return gridViewItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        return gridViewItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View gridView = convertView;

        // A recycled cell is reused as is. Because no holder is kept, the ImageView is found again
        // on every bind.
        if (convertView == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridView = layoutInflater.inflate(R.layout.image_item, null);
        }

        ImageView img = gridView.findViewById(R.id.icon_item);

        img.setImageResource(gridViewItems.get(position));
        return gridView;
    }
}
