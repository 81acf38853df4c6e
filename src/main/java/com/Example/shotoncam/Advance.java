/*
 * Settings screen that shows the current stamp font, size and position from the "MyPref"
 * preferences, first writing a default for each one that is missing. Each of the three rows opens
 * Advancefeature with an extra whose key tells it which list to show. The back button and the back
 * key both start Mainlayout. A banner ad is requested only when Networkmanager reports a data
 * connection, and its container is shown when the ad loads and hidden when it fails.
 */
package com.Example.shotoncam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Advance extends AppCompatActivity {

LinearLayout pos,size,font;
    ImageButton back;
    String shotonpref,shotbypref,pospref,fontpref;
    int sizepref,logopref;
    TextView dfont,dstampsize,dstamppos;
    SharedPreferences pref;
    /**
     * Created once in onCreate and reused for every default written below; each write is committed
     * right away.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance1);

        if (Networkmanager.isDataConnectionAvailable(getBaseContext())) {
            Showbanner();
        }

        pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        pos = findViewById(R.id.pos);
        size= findViewById(R.id.size);
        font= findViewById(R.id.font);
        dfont= findViewById(R.id.dfont);
        dstampsize= findViewById(R.id.dstampsize);
        dstamppos= findViewById(R.id.dstamppos);
        back =findViewById(R.id.back);


        // Each setting is read with a null or 0 fallback, and the checks below treat exactly those
        // fallbacks as "not set yet".
        shotonpref = pref.getString("shoton", null);
        shotbypref = pref.getString("shotby", null);
        fontpref=pref.getString("font",null);
        sizepref=pref.getInt("size",0);
        pospref=pref.getString("position",null);
        logopref=pref.getInt("logoid",0);
        editor = pref.edit();



        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Advance.this, Mainlayout.class);
                startActivity(i);

            }
        });



        // A stored 0 can't be told apart from no value, so 0 becomes the default 100. The value is
        // committed and then read back, so the label shows "100".
        if (sizepref==0){
            Log.e("sizepref","null");
            editor.putInt("size",100);
            editor.commit();
            sizepref=pref.getInt("size",0);
            dstampsize.setText(String.valueOf(sizepref));
        }else {
            dstampsize.setText(String.valueOf(sizepref));
        }



        // With no stored font, AmitaBold.ttf becomes the default. The label is drawn in that asset
        // font, and its text is the name up to the first dot: "AmitaBold.ttf" splits into
        // ["AmitaBold", "ttf"] and shows "AmitaBold".
        if (fontpref==null){
            Log.e("fontpref","null");
            editor.putString("font","AmitaBold.ttf");
            editor.commit();
            fontpref=pref.getString("font",null);
            // createFromAsset needs the name to match a file in assets. The name comes either from
            // this default or from the file name Fontadapter stored.
            Typeface typeface = Typeface.createFromAsset(getAssets(), fontpref);
            dfont.setTypeface(typeface);
            String[] temp=fontpref.split("\\.");
            String firsthalf=temp[0];
            dfont.setText(firsthalf);
        }else{
            Typeface typeface = Typeface.createFromAsset(getAssets(), fontpref);
            dfont.setTypeface(typeface);
            String[] temp=fontpref.split("\\.");
            String firsthalf=temp[0];
            dfont.setText(firsthalf);
        }





        // A missing position defaults to the text "Mobile Name", which is stored and then
        // displayed.
        if (pospref==null){
            Log.e("shotonpref","null");
            editor.putString("position","Mobile Name");
            editor.commit();
            pospref=pref.getString("position",null);
            dstamppos.setText(pospref);
        }else {
            dstamppos.setText(pospref);
        }



        // Advancefeature checks only whether the key "pos", "size" or "font" is present to pick
        // its adapter; the value is never read.
        pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Advance.this, Advancefeature.class);
                i.putExtra("pos","pos");
                startActivity(i);

            }
        });


        size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Advance.this, Advancefeature.class);
                i.putExtra("size","size");
                startActivity(i);

            }
        });


        font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Advance.this, Advancefeature.class);
                i.putExtra("font","font");
                startActivity(i);

            }
        });

    }

    /**
     * Looks up the banner container in this layout and hands it to Banner.
     */
    private void Showbanner() {
        RelativeLayout Ad_Layout = findViewById(R.id.banner);
        Banner(Ad_Layout, this);

    }
    /**
     * Builds a standard BANNER-size AdView for the ads_bnr unit, starts loading it and adds it to
     * the container. The listener is attached after loadAd and addView.
     */
    public void Banner(final RelativeLayout Ad_Layout, Context context) {

        final AdView banner_Ads = new AdView(context);
        banner_Ads.setAdSize(AdSize.BANNER);

        banner_Ads.setAdUnitId(getString(R.string.ads_bnr));

        AdRequest adrequest = new AdRequest.Builder().build();
        banner_Ads.loadAd(adrequest);
        Ad_Layout.addView(banner_Ads);
        // The container's visibility follows the result: visible on load, gone on failure, so no
        // empty strip stays on screen.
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





    /**
     * Starts Mainlayout instead of calling super, so this method never finishes this activity.
     */
    @Override
    public void onBackPressed() {


        Intent i = new Intent(Advance.this, Mainlayout.class);
        startActivity(i);


    }
}
