/*
 * One list screen serves three settings. The extra key sent by Advance decides whether the
 * ListView gets a Positionadapter over four corner names, a Sizeadapter over sizes 10 to 200 in
 * steps of 10, or a Fontadapter over asset font file names. The back button and the back key start
 * Advance. When a data connection exists, a LARGE_BANNER ad is shown in the banner container.
 */
package com.Example.shotoncam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Advancefeature extends AppCompatActivity {
    String[] poslist = new String[]{"LEFT-TOP","LEFT-BOTTOM","BOTTOM-RIGHT","TOP-RIGHT"};
    int[] sizelist = new int[]{10,20,30,40,50,60,70,80,90,100,110,120,130,140,150,160,170,180,190,200};
    /**
     * The names must match the asset files exactly, including case as in SHRUTI.TTF and the single
     * .otf file, because Fontadapter loads each one with createFromAsset and shows the part before
     * the first dot.
     */
    String[] fontlist = new String[]{"AmitaRegular.ttf","AmitaBold.ttf","ArvoRegular.ttf","Caliby.ttf","CookiRegular.ttf","DancingScript.ttf","HalidaSans.ttf","HelveticaNeue.otf","JuleeRegular.ttf","NewWaltDisneyUI.ttf","ReeniBeanie.ttf","RobotoRegular.ttf","SHRUTI.TTF","Tracer.ttf","YellowtailRegular.ttf"};

    ListView list;
    ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advancefeature);

        if (Networkmanager.isDataConnectionAvailable(getBaseContext())) {
            Showbanner();
        }


        back =findViewById(R.id.back);

        list=findViewById(R.id.list);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Advancefeature.this, Advance.class);
                startActivity(i);

            }
        });

// The three checks are separate ifs. If more than one extra were present, the last match would set
// the adapter (font over size over pos). With none present, the list has no adapter and shows
// nothing.
if (getIntent().hasExtra("pos")){

Positionadapter positionadapter=new Positionadapter(this,poslist);
list.setAdapter(positionadapter);
}

if (getIntent().hasExtra("size")){

Sizeadapter sizeadapter=new Sizeadapter(this,sizelist);
list.setAdapter(sizeadapter);


}

if (getIntent().hasExtra("font")){

Fontadapter fontadapter=new Fontadapter(this,fontlist);
list.setAdapter(fontadapter);


}

// This item listener has an empty body. In the font list, selection comes from the click listener
// that Fontadapter sets on each row view.
list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
});

    }

    private void Showbanner() {
        RelativeLayout Ad_Layout = findViewById(R.id.banner);
        Banner(Ad_Layout, this);

    }

    /**
     * Starts Advance rather than calling super, so this method never finishes this activity.
     */
    @Override
    public void onBackPressed() {


        Intent i = new Intent(Advancefeature.this, Advance.class);
        startActivity(i);


    }


    /**
     * Works like the banner in Advance, but requests the larger LARGE_BANNER size.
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
