/*
 * Fills a list with one text row per string and, on a row click, stores that row's choice in the
 * MyPref preferences and opens Advance. getView gives each row a listener holding its position;
 * the listener calls store, which Sizeadapter overrides to write an int under size, then commits
 * and starts the activity.
 */
package com.Example.shotoncam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Positionadapter extends BaseAdapter {

    private Activity activity;
    String[] data;
    SharedPreferences.Editor editor;
    private static LayoutInflater inflater = null;

    public Positionadapter(Activity a, String[] d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One editor serves every click; store only stages a value, and the listener's commit
        // writes it.
        editor = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
    }

    public int getCount() {
        return data.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is, and only its text and click listener are replaced, so
        // both always match the current position.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listitem, null);
        }
        TextView text = vi.findViewById(R.id.textitem);
        text.setText(data[position]);
        vi.setOnClickListener(new OnItemClickListener(position));
        return vi;
    }

    // stores the picked row in MyPref
    void store(int position) {
        editor.putString("position", data[position]);
    }

    private class OnItemClickListener implements View.OnClickListener {
        private int mPosition;

        OnItemClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View view) {
            store(mPosition);
            editor.commit();
            Intent i = new Intent(activity, Advance.class);
            activity.startActivity(i);
        }
    }
}
