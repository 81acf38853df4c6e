/*
 * List adapter that draws each font file name in its own typeface and stores the one tapped. Each
 * row shows the name before the first dot. A tap writes the full file name under "font" in
 * "MyPref" and starts Advance, which reads it back. An empty array gives a single "No Data" row.
 */
package com.Example.shotoncam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Fontadapter extends BaseAdapter implements View.OnClickListener {

    private Activity activity;
    String[] data;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    /**
     * This field is static, so every instance shares it, and each constructor call replaces it.
     */
    private static LayoutInflater inflater = null;
    public Fontadapter(Activity a, String[] d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        sharedpreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
    }
    public int getCount() {
        // Reports 1 for an empty array so that getView can show the placeholder row.
        return (data.length <= 0) ? 1 : data.length;
    }
    /**
     * Returns the position itself, not the font name.
     */
    public Object getItem(int position) {
        return position;
    }
    public long getItemId(int position) {
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        // A recycled row keeps its ViewHolder in the view's tag, so findViewById runs once per
        // inflated row.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listitem, null);
            holder = new ViewHolder();
            holder.text = vi.findViewById(R.id.textitem);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        if (data.length <= 0) {
            holder.text.setText("No Data");
        } else {


            // The typeface is loaded from assets on every bind, recycled rows included.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), data[position]);
            holder.text.setTypeface(typeface);
            String[] temp=data[position].split("\\.");
            String firsthalf=temp[0];
            holder.text.setText(firsthalf);
            // A new listener is attached on every bind and replaces the one from the row's earlier
            // position, so a recycled view always stores the font it now shows.
            vi.setOnClickListener(new OnItemClickListener(position));
        }
        return vi;
    }


    @Override
    public void onClick(View view) {
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }
    /**
     * Captures the row index at bind time so the click handler can look up the font file name.
     */
    private class OnItemClickListener  implements  View.OnClickListener{
        private int mPosition;
        OnItemClickListener(int position){

            mPosition = position;
        }
        @Override
        public void onClick(View view) {
            // commit writes synchronously, so the value is stored before Advance starts and reads
            // "font" in onCreate.
            editor.putString("font",data[mPosition]);
            editor.commit();
            Intent i = new Intent(activity, Advance.class);
            activity.startActivity(i);
        }
    }
    public static class ViewHolder{
        public TextView text;
        public TextView text1;
        public TextView textWide;
    }

}
