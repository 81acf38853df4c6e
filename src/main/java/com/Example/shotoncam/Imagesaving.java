/*
 * Preview and save screen for the shared bitmap Mainlayout.mainbitmap. Save writes it as a JPEG
 * into an app-named folder on external storage. On success it decrements "countsave", sets
 * "change" to "changedone", asks the media scanner to index the file, opens SaveActivity with the
 * path and requests an interstitial ad. Change sets "change" to "change" and starts Mainlayout,
 * and the back button also starts Mainlayout. When a data connection exists, a banner ad is shown.
 */
package com.Example.shotoncam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class Imagesaving extends AppCompatActivity {

    ImageView savedimage;
    String path;
    ImageButton back,save;
    Button change;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int countsave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagesaving);

if (Networkmanager.isDataConnectionAvailable(getBaseContext())) {
    Showbanner();
}

        pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        back =findViewById(R.id.back);
        save =findViewById(R.id.save);
        savedimage =findViewById(R.id.savedimage);
        change =findViewById(R.id.change);

        // Shows the static bitmap by reference; savefunction later compresses this same object.
        savedimage.setImageBitmap(Mainlayout.mainbitmap);

        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("change","change");
                editor.commit();

                Intent i = new Intent(Imagesaving.this, Mainlayout.class);
                startActivity(i);

            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Imagesaving.this, Mainlayout.class);
                startActivity(i);

            }
        });



        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A null path means writing failed. Returning here leaves the counter and the
                // "change" flag untouched.
                path=savefunction();
                if (path == null) {
                    Toast.makeText(Imagesaving.this, "Image not saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Decremented once per successful save, for example 3 becomes 2. If the key is
                // missing the count starts at 0, so the first save stores -1.
                countsave=pref.getInt("countsave",0);
                countsave--;
                editor.putInt("countsave",countsave);
                editor.putString("change","changedone");
                editor.commit();

                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

                Intent i = new Intent(Imagesaving.this, SaveActivity.class);
                i.putExtra("uri",path);
                startActivity(i);

                // Requested after SaveActivity has been started; the ad shows as soon as it loads.
                Google_Itrestial_Ads(Imagesaving.this);


            }
        });

    }




    /**
     * Returns the path of the written JPEG, or null if any step of the write throws.
     */
    private String savefunction() {

        String path = Environment.getExternalStorageDirectory().toString();
        File file = new File(path + "/" + getString(R.string.app_name));
        // The result of mkdirs isn't checked. If the folder can't be created, opening the stream
        // throws, and the method returns null.
        file.mkdirs();

        // Picks a random start from 0 to 9999, then counts up until the name "<app_name>-<n>.jpg"
        // is unused. For example, if n is 42 and app-42.jpg exists but app-43.jpg does not, n
        // becomes 43.
        Random rand = new Random();
        int n = rand.nextInt(10000);
        while (new File(file, getString(R.string.app_name) + "-" + n + ".jpg").exists()) {
            n++;
        }
        String fname = getString(R.string.app_name) + "-" + n + ".jpg";
        final File file1 = new File(file, fname);

        // The loop above has already chosen a name that does not exist, so this delete only
        // matters if the file appeared in the meantime.
        if (file1.exists()) {
            file1.delete();
        }

        try {
            // Writes at JPEG quality 100, flushes and closes the stream, then shows the absolute
            // path in a toast.
            FileOutputStream out = new FileOutputStream(file1);
            Mainlayout.mainbitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Toast.makeText(Imagesaving.this, "Image saved to " + file1.getAbsolutePath(), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            return null;
        }

        return file1.getPath();



    }



    /**
     * Default behaviour finishes this activity, whereas the back button starts a new Mainlayout.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    private void Showbanner() {
        RelativeLayout Ad_Layout = findViewById(R.id.banner);
        Banner(Ad_Layout, this);

    }
    public void Banner(final RelativeLayout Ad_Layout, Context context) {

        final AdView banner_Ads = new AdView(context);
        banner_Ads.setAdSize(AdSize.BANNER);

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




    /**
     * Creates an interstitial ad for the ads_inter unit and shows it the moment it loads. Load
     * failure and closing are ignored, and any exception during setup is swallowed, so the save
     * flow carries on.
     */
    public void Google_Itrestial_Ads(Context context) {

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            final InterstitialAd interstitialAds = new InterstitialAd(context);
            interstitialAds.setAdUnitId(getString(R.string.ads_inter));
            interstitialAds.loadAd(adRequest);

            // The listener is attached right after loadAd, so onAdLoaded triggers show.
            interstitialAds.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAds.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {
                }
            });
        } catch (Exception e) {
        }


    }

}
