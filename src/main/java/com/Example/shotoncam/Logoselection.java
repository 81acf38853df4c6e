/*
 * Logo picker backed by a fixed list of drawable resource ids shown in a grid. Tapping a cell
 * stores that id under "logoid" in "MyPref" and previews it at once. The done button, the back
 * button and the back key all just start Mainlayout, so the choice is already saved before any of
 * them is pressed. When a data connection exists, a LARGE_BANNER ad is shown.
 */
package com.Example.shotoncam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Logoselection extends AppCompatActivity {

    ImageButton back, done;
    ImageView slectedimage;
    LinearLayout imagechage;
    GridView gridView;
    /**
     * This public static list is rebuilt on every onCreate. Grid positions index into it, and the
     * value stored is the raw resource id.
     */
    public static ArrayList<Integer> mList;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    int logopref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logoselection);

        if (Networkmanager.isDataConnectionAvailable(getBaseContext())) {
            Showbanner();
        }


        // The order of these additions is the grid order, so position n in the grid maps to the
        // nth id here.
        mList = new ArrayList<Integer>();
        mList.add(R.drawable.moto_logo);
        mList.add(R.drawable.mi_logo);
        mList.add(R.drawable.samsung_logo);
        mList.add(R.drawable.xperia_logo);
        mList.add(R.drawable.mi_a1);
        mList.add(R.drawable.cam_1);
        mList.add(R.drawable.cam_2);
        mList.add(R.drawable.cam_3);
        mList.add(R.drawable.op_logo);
        mList.add(R.drawable.leco_icon);
        mList.add(R.drawable.asus_logo);
        mList.add(R.drawable.cyanogen_logo);
        mList.add(R.drawable.micromax_logo);
        mList.add(R.drawable.huwai_logo);
        mList.add(R.drawable.yu_logo);
        mList.add(R.drawable.lg_logo);
        mList.add(R.drawable.l_logo);
        mList.add(R.drawable.h_logo);
        mList.add(R.drawable.oppo_logo);
        mList.add(R.drawable.vivo_logo);
        mList.add(R.drawable.c_logo);
        mList.add(R.drawable.nokia_logo);
        mList.add(R.drawable.nubio_logo);
        mList.add(R.drawable.htc_logo);

        sharedpreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        slectedimage = findViewById(R.id.selectedimage);
        gridView = findViewById(R.id.gridview);
        back = findViewById(R.id.back);
        done = findViewById(R.id.done);
        imagechage = findViewById(R.id.imagechage);

        // Returns 0 when no logo has been chosen yet; setImageResource(0) then leaves the preview
        // empty.
        logopref = sharedpreferences.getInt("logoid", 0);


        // Shows the stored logo in the preview image view.
        slectedimage.setImageResource(logopref);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Logoselection.this, Mainlayout.class);
                startActivity(i);
            }
        });


        // Writes nothing, because each tap in the grid already committed its choice.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Logoselection.this, Mainlayout.class);
                startActivity(i);
            }
        });


        // ImageAdapter renders each id as a cell, so a grid position and a list index always
        // match.
        gridView.setAdapter(new ImageAdapter(Logoselection.this, mList));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Commits the tapped id, then reads it back, so the preview always shows what is
                // stored.
                editor.putInt("logoid", mList.get(position));
                editor.commit();
                logopref = sharedpreferences.getInt("logoid", 0);
                slectedimage.setImageResource(logopref);

            }
        });


    }


    /**
     * Starts Mainlayout instead of calling super, so this method never finishes this activity.
     */
    @Override
    public void onBackPressed() {


        Intent i = new Intent(Logoselection.this, Mainlayout.class);
        startActivity(i);


    }


    private void Showbanner() {
        RelativeLayout Ad_Layout = findViewById(R.id.banner);
        Banner(Ad_Layout, this);

    }

    /**
     * Same banner setup as the other screens, but with the LARGE_BANNER size. The container
     * becomes visible on load and gone on failure.
     */
    public void Banner(final RelativeLayout Ad_Layout, Context context) {

        final AdView banner_Ads = new AdView(context);
        banner_Ads.setAdSize(AdSize.LARGE_BANNER);

        banner_Ads.setAdUnitId(getString(R.string.ads_bnr));

        AdRequest adrequest = new AdRequest.Builder().build();
        banner_Ads.loadAd(adrequest);
        Ad_Layout.addView(banner_Ads);
        banner_Ads.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Ad_Layout.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Ad_Layout.setVisibility(View.GONE);
            }
        });

    }


}
