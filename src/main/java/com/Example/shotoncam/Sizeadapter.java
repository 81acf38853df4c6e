package com.Example.shotoncam;

import android.app.Activity;

// the size list: each size shown as text, stored under "size" as an int
public class Sizeadapter extends Positionadapter {

    int[] sizes;

    public Sizeadapter(Activity a, int[] d) {
        // super needs a String array up front. It is filled below, before any row is drawn.
        super(a, new String[d.length]);
        sizes = d;
        for (int i = 0; i < d.length; i++) {
            data[i] = String.valueOf(d[i]);
        }
    }

    @Override
    void store(int position) {
        editor.putInt("size", sizes[position]);
    }
}
