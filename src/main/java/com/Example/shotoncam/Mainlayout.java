/*
 * The app's main screen: it stamps a caption and a logo onto a cropped photo, with a limited
 * number of stamps that a rewarded video can refill. On creation it stores default stamp settings
 * in the private "MyPref" preferences, seeds the stamp counter at 50 on first launch, and sets up
 * ads only when a network is up. Loading an image opens the crop screen. onActivityResult re-reads
 * the settings, builds the scaled logo, renders through ProcessingBitmap into the static
 * mainbitmap, saves a temp JPEG of the crop and opens Imagesaving. ProcessingBitmap depends on
 * source1, bmLogo and the settings fields being set first. The recover button repeats the render
 * from the saved temp file.
 */
package com.Example.shotoncam;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Handles clicks for all of its own buttons and acts as the rewarded video listener, so both kinds
 * of callback share the pref/editor pair and the counter label.
 */
public class Mainlayout extends AppCompatActivity implements View.OnClickListener ,RewardedVideoAdListener {
    ImageButton load_img_btn, share_fab;
    LinearLayout logo, shoton, shotby,clicktorest,advance,root;
    TextView dShoton, dShotby;
    TextView remainchance;

    ImageView dpreflogo;
    /**
     * Cached stamp settings. Before every render they are re-read from pref, so ProcessingBitmap
     * always works from the latest stored values.
     */
    String shotonpref,shotbypref,fontpref,pospref;
    int sizepref,logopref;
    String temppath;
    /**
     * Uri of the image to stamp. It is set from the crop result or the temp file just before
     * ProcessingBitmap, which opens it.
     */
    Uri source1;

    public static final String mypreference="MyPref";

    /**
     * Public static holder for the latest stamped bitmap. It is assigned right before Imagesaving
     * is started.
     */
    public static Bitmap mainbitmap;
    /**
     * Mirrors the stored "countsave" value. When it is 0, loading an image is refused until a
     * rewarded video resets it.
     */
    int countsave;
    public static final int RequestPermissionCode_write = 1;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Button recover_image;
    Bitmap bmLogo;

    private RewardedVideoAd mRewardedVideoAd;

    Context context=this;
    /**
     * bm1 and newBitmap are kept as fields so the next ProcessingBitmap call can recycle the
     * previous pair before it decodes again.
     */
    Bitmap bm1=null;
    Bitmap newBitmap=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainlayout1);


        // Ads are set up only when a connection exists at start. Otherwise mRewardedVideoAd stays
        // null, which is why every later use of it is null-checked.
        if (Networkmanager.isDataConnectionAvailable(getBaseContext())) {
            Showbanner();

            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
        }


        // A private file named by mypreference holds every stamp setting, the counter and the temp
        // path. The single editor is reused for all writes in this class.
        pref = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = pref.edit();


        root = findViewById(R.id.root);
        clicktorest=findViewById(R.id.clicktorest);
        load_img_btn = findViewById(R.id.load_img_btn);
        share_fab = findViewById(R.id.share_fab);
        logo = findViewById(R.id.icon_fab);
        shoton = findViewById(R.id.shoton);
        shotby = findViewById(R.id.shotby);
        advance=findViewById(R.id.advance);
        dShotby = findViewById(R.id.dShotby);
        dShoton = findViewById(R.id.dShoton);
        remainchance=findViewById(R.id.remainchance);
        dpreflogo=findViewById(R.id.dpreflogo);
        recover_image=findViewById(R.id.recover_image);

        load_img_btn.setOnClickListener(this);
        share_fab.setOnClickListener(this);
        logo.setOnClickListener(this);
        shoton.setOnClickListener(this);
        shotby.setOnClickListener(this);
        advance.setOnClickListener(this);
        clicktorest.setOnClickListener(this);
        // Asks for write storage permission up front, because savefunction writes under external
        // storage.
        writepermisson();



            // "counter" defaults to true, so only the first launch seeds 50 stamps and flips the
            // flag. Later launches just show the stored count.
            if (pref.getBoolean("counter",true)) {
                editor.putInt("countsave", 50);
                editor.putBoolean("counter",false);
                editor.commit();
                // The count is read back after commit, so the label shows what was actually
                // stored.
                countsave=pref.getInt("countsave", 0);
                remainchance.setText(String.valueOf(countsave));
                Log.e("counterfirsttime","counter"+countsave);
            }
            else {
                countsave=pref.getInt("countsave", 0);
                Log.e("countsavesecondtime","counter"+countsave);
                remainchance.setText(String.valueOf(countsave));
            }
            // A missing "change" key marks the first launch and is set to "changedone". The
            // recover button appears only when the stored value is exactly "change" and a temp
            // path exists. Any other value hides it.
            String valc=pref.getString("change",null);
            if (valc==null) {
              editor.putString("change","changedone");
              editor.commit();
            }
            else if (valc.equals("change") && pref.getString("temppath", null) != null){
                recover_image.setVisibility(View.VISIBLE);
            }
            else{
                recover_image.setVisibility(View.GONE);
            }
            recover_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Renders again from the temp JPEG that savefunction stored, using the current
                    // settings. Unlike onActivityResult, it does not rewrite the file or request
                    // an interstitial.
                    String tp=pref.getString("temppath",null);
                    File sourceFile1= new File(tp);
                        source1= Uri.fromFile(sourceFile1);
                        shotonpref=pref.getString("shoton",null);
                    Log.e("shotonpref2",""+shotonpref);
                    shotbypref = pref.getString("shotby", null);
                    Log.e("shotbypref2", "" + shotbypref);
                    fontpref = pref.getString("font", null);
                    Log.e("fontpref2", "" + fontpref);
                    sizepref = pref.getInt("size", 0);
                    Log.e("sizepref2", "" + sizepref);
                    pospref = pref.getString("position", null);
                    Log.e("pospref2", "" + pospref);
                    logopref = pref.getInt("logoid", 0);
                    Log.e("logopref2",""+logopref);
                    // The logo is scaled to a square of side size+86. For example, a size of 100
                    // gives a 186x186 logo.
                    bmLogo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), logopref), sizepref + 86, sizepref + 86, true);
                    mainbitmap = ProcessingBitmap();

                        recover_image.setVisibility(View.GONE);
                        Intent intent=new Intent(Mainlayout.this,Imagesaving.class);
                        startActivity(intent);

                }
            });

        // Loads the settings so that any missing ones can be filled with defaults and shown in the
        // preview views.
        shotonpref=pref.getString("shoton",null);
        Log.e("shotonpref",""+shotonpref);
        shotbypref = pref.getString("shotby", null);
        Log.e("shotbypref", "" + shotbypref);
         fontpref = pref.getString("font", null);
        Log.e("fontpref", "" + fontpref);
        sizepref = pref.getInt("size", 0);
        Log.e("sizepref", "" + sizepref);
        pospref = pref.getString("position", null);
        Log.e("pospref", "" + pospref);
        logopref = pref.getInt("logoid", 0);
        Log.e("logopref",""+logopref);
        // After a default is written, it is read back from pref so the label shows the stored
        // value.
        if (shotonpref == null) {
            Log.e("shotonpref", "null");
            editor.putString("shoton", "Mobile Name");
            editor.commit();
            shotonpref = pref.getString("shoton", null);
            dShoton.setText(shotonpref);
        } else {
            dShoton.setText(shotonpref);
        }
        if (shotbypref == null) {
            Log.e("shotbypref", "null");
            editor.putString("shotby", "Your Name");
            editor.commit();
            shotbypref = pref.getString("shotby", null);
            dShotby.setText(shotbypref);
        } else {
            dShotby.setText(shotbypref);
        }

        // Defaults for position, size and font go only to storage. Their fields keep null or 0
        // until the next re-read before a render.
        if (pospref == null) {
            Log.e("pospref", "null");
            editor.putString("position", "LEFT-BOTTOM");
            editor.commit();
        }
        // A stored size of 0 is treated as unset and replaced with 100.
        if (sizepref == 0 ) {
            editor.putInt("size", 100);
            editor.commit();
        }
        // Resource ids are nonzero, so 0 means no logo was chosen yet, and the default drawable is
        // stored and shown.
        if(logopref==0){
            Log.e("logopref", "null");
            editor.putInt("logoid",R.drawable.mi_a1);
            editor.commit();
            logopref=pref.getInt("logoid",0);
            dpreflogo.setImageResource(logopref);
        }
        else{
            Log.e("logopreff", "" + logopref);
            dpreflogo.setImageResource(logopref);
        }
        if (fontpref == null) {
            Log.e("fontpref", "null");
            editor.putString("font", "AmitaBold.ttf");
            editor.commit();
        }

    }

    /**
     * Requests the permission both on the first ask and after an earlier denial. If asking is
     * disabled, it offers a Settings shortcut instead. When the permission is already granted, it
     * does nothing.
     */
    private void writepermisson() {

        PermissionUtil.checkPermission(Mainlayout.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionAskListener() {
            @Override
            public void onPermissionAsk() {
                ActivityCompat.requestPermissions(
                        Mainlayout.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        RequestPermissionCode_write
                );
            }

            @Override
            public void onPermissionPreviouslyDenied() {

                ActivityCompat.requestPermissions(Mainlayout.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        RequestPermissionCode_write);
            }

            @Override
            public void onPermissionDisabled() {
                Snackbar snackbar = Snackbar.make(root, getResources().getString(R.string.message_no_storage_permission_snackbar), Snackbar.LENGTH_SHORT);
                snackbar.setAction(getResources().getString(R.string.settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" scheme Uri naming this app makes the settings intent open
                        // this app's details page.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
                snackbar.show();
            }

            @Override
            public void onPermissionGranted() {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_img_btn:
                // Reads the count from storage rather than the field, so a reset written by
                // onRewardedVideoCompleted is honoured.
                countsave = pref.getInt("countsave", 0);
                if (countsave==0){
                    Toast.makeText(context,"Please Reset Counter From Bottom For More Stamp",Toast.LENGTH_SHORT).show();
                }
                else{
                    // Starts the crop screen with guidelines. Its result returns to
                    // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
                }

                break;
            case R.id.icon_fab:
                Intent i = new Intent(this, Logoselection.class);
                startActivity(i);
                break;
            case R.id.share_fab:
                try {
                    // Offers a plain-text recommendation message through the system chooser. Any
                    // failure to start it is ignored.
                    Intent k = new Intent(Intent.ACTION_SEND);
                    k.setType("text/plain");
                    k.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    k.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application Shoton cam\n\n" + "https://play.google.com/store/apps/details?id=" + "com.Example.shotoncam" + "\n\n");
                    startActivity(Intent.createChooser(k, "choose one"));
                } catch (Exception e) {

                }
                break;
            case R.id.shoton:
                Intent t2 = new Intent(this, Shoton.class);
                startActivity(t2);
                break;
            case R.id.shotby:
                Intent t3 = new Intent(this, Shotby.class);
                startActivity(t3);
                break;
            case R.id.advance:
                Intent adv = new Intent(this,Advance.class);
                startActivity(adv);
                break;
            case R.id.clicktorest:
                // Tapping reset only loads a rewarded video. The ad shows once loaded, and
                // completing it refills the counter.
                loadRewardedVideoAd();
                break;

        }
        }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the crop screen are handled. Both success and error read the crop
        // result first.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Refreshes every setting, because Shoton, Shotby, Advance or Logoselection may
                // have been visited since onCreate.
                shotonpref = pref.getString("shoton", null);
                Log.e("shotonpref2",""+shotonpref);
                shotbypref = pref.getString("shotby", null);
                Log.e("shotbypref2", "" + shotbypref);
                fontpref = pref.getString("font", null);
                Log.e("fontpref2", "" + fontpref);
                sizepref = pref.getInt("size", 0);
                Log.e("sizepref2", "" + sizepref);
                pospref = pref.getString("position", null);
                Log.e("pospref2", "" + pospref);
                logopref = pref.getInt("logoid", 0);
                Log.e("logopref2",""+logopref);
                // The cropped image's Uri becomes the render source.
                source1 = result.getUri();
                Bitmap logo_1 = BitmapFactory.decodeResource(getResources(), logopref);
                // Decodes the chosen logo resource and scales it to size+86 square before
                // rendering, which reads bmLogo.
                bmLogo = Bitmap.createScaledBitmap(logo_1, sizepref + 86, sizepref + 86, true);
                // Must run after source1, bmLogo and all settings fields are assigned, since
                // ProcessingBitmap reads them all.
                mainbitmap = ProcessingBitmap();

                // Keeps a temp copy and its path for the recover button. Writing "changedone"
                // keeps that button hidden on the next launch.
                temppath = savefunction(source1);
                editor.putString("temppath",temppath);
                editor.putString("change", "changedone");
                editor.commit();
                recover_image.setVisibility(View.GONE);
                Intent intent1 = new Intent(this, Imagesaving.class);
                startActivity(intent1);
                // Requested after Imagesaving starts, so the interstitial appears over it once it
                // loads.
                Google_Itrestial_Ads(Mainlayout.this);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }

    }


    /**
     * Decodes the Uri through MediaStore and writes it as a quality-100 JPEG to a hidden
     * ".tempshoton" folder under external storage. The fixed name (app name plus ".jpg") means
     * each save replaces the last. It returns null only if the write itself throws.
     */
    private String savefunction(Uri source) {

        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root + "/.tempshoton");
        // mkdirs has no effect when the folder already exists.
        myDir.mkdirs();

        String fname = getString(R.string.app_name) + ".jpg";
        File file = new File(myDir, fname);
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), source);

            // Any earlier temp file is removed before the stream recreates it.
            if (file.exists())
                file.delete();
            try {
                FileOutputStream out = new FileOutputStream(file);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

            } catch (Exception e) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    /**
     * Recycles the bitmaps from the previous call, decodes source1, and copies it into a new
     * bitmap of the same size and config. Text and logo are then drawn on that copy at the stored
     * position. It returns the copy, or null if the source cannot be opened.
     */
    private Bitmap ProcessingBitmap() {

        try {
            if (bm1 != null && !bm1.isRecycled()) {
                Log.e("ProcessingBitmap","not isRecycled");
                bm1.recycle();
                bm1 = null;
            }

            if (newBitmap != null && !newBitmap.isRecycled()) {
                Log.e("newBitmap","not isRecycled");
                newBitmap.recycle();
                newBitmap = null;
            }
            {     bm1 = BitmapFactory.decodeStream(getContentResolver().openInputStream(source1));

                Bitmap.Config config = bm1.getConfig();
                // getConfig can return null when the pixel format has no public Config, so
                // ARGB_8888 is used as a fallback.
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }

                // Drawing needs a mutable bitmap, so the decoded image is painted onto a new one
                // instead of being edited in place.
                newBitmap = Bitmap.createBitmap(bm1.getWidth(), bm1.getHeight(), config);
                Canvas newCanvas = new Canvas(newBitmap);
                newCanvas.drawBitmap(bm1, 0, 0, null);
                // Text and logo are added only when both captions are set. Otherwise the result is
                // a plain copy.
                if (shotonpref != null && shotbypref != null) {

                    Paint paintShoton = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paintShoton.setColor(Color.WHITE);
                    // The shoton line uses the full size. The shotby line uses size minus half of
                    // it, so 100 gives 50 and 101 gives 51.
                    paintShoton.setTextSize(sizepref);
                    // The font is loaded from assets by the stored file name, for example the
                    // default AmitaBold.ttf. Only the shoton paint gets this typeface.
                    Typeface tf = Typeface.createFromAsset(getAssets(), fontpref);
                    paintShoton.setTypeface(tf);
                    paintShoton.setStyle(Paint.Style.FILL);
                    paintShoton.setShadowLayer(2f, 2f, 2f, Color.BLACK);

                    Rect rectText2 = new Rect();
                    // rectText2 holds the shoton width, used to right-align in the RIGHT layouts.
                    // rectText1 holds the shotby height, used to stack the shoton line above it.
                    paintShoton.getTextBounds(shotonpref, 0, shotonpref.length(), rectText2);

                    Paint paintShotby = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paintShotby.setColor(Color.WHITE);
                    paintShotby.setTextSize(sizepref - (sizepref / 2));
                    paintShotby.setStyle(Paint.Style.FILL);
                    paintShotby.setShadowLayer(2f, 2f, 2f, Color.BLACK);

                    Rect rectText1 = new Rect();
                    paintShotby.getTextBounds(shotbypref, 0, shotbypref.length(), rectText1);

                    // Rescales to the same side as bmLogo, so LogoB and bmLogo share a width of
                    // size+86.
                    Bitmap LogoB = Bitmap.createScaledBitmap(bmLogo, sizepref + 86, sizepref + 86, true);

                    // Each position block runs when the stored value contains its key. The default
                    // value, LEFT-BOTTOM, matches only its own block.
                    if (pospref.contains("LEFT-TOP")) {
                        Log.e("LEFT-TOP ", "LEFT-TOP");
                        // Example with size 100, a logo of 186 and a shotby height h: both lines
                        // start at x=216, shoton's baseline sits at 146-h, shotby's at 156, and
                        // the logo is drawn at (20,20).
                        newCanvas.drawText(shotonpref, (bmLogo.getWidth() + 30), LogoB.getHeight() - rectText1.height() - 40, paintShoton);
                        newCanvas.drawText(shotbypref, (bmLogo.getWidth() + 30), LogoB.getHeight() - 30, paintShotby);
                        newCanvas.drawBitmap(LogoB, 20, 20, null);

                    }
                    if (pospref.contains("LEFT-BOTTOM")) {
                        Log.e("LEFT-BOTTOM done", "LEFT-BOTTOM");
                        // Example with canvas height 1000 and size 100: the text starts at x=236,
                        // shoton's baseline sits at 950-h, shotby's at 970, and the logo's
                        // top-left is at (10,814), touching the bottom edge.
                        newCanvas.drawText(shotonpref, LogoB.getWidth() + 50, newCanvas.getHeight() - 50 - rectText1.height(), paintShoton);
                        newCanvas.drawText(shotbypref, LogoB.getWidth() + 50, newCanvas.getHeight() - 30, paintShotby);
                        newCanvas.drawBitmap(LogoB, 10, newCanvas.getHeight() - LogoB.getHeight() + 0, null);

                    }
                    if (pospref.contains("BOTTOM-RIGHT")) {
                        Log.e("BOTTOM-RIGHT ", "BOTTOM-RIGHT"+newCanvas.getWidth());
                        // Both lines start at width minus shoton width minus 30, so shoton ends
                        // 30px from the right. With width 1000, a shoton width of 300 and a logo
                        // of 186, the text starts at 670 and the logo at x=464, ending at 650.
                        newCanvas.drawText(shotonpref, newCanvas.getWidth() - rectText2.width() - 30, newCanvas.getHeight() - 50 - rectText1.height(), paintShoton);
                        newCanvas.drawText(shotbypref, newCanvas.getWidth() - rectText2.width() - 30, (newCanvas.getHeight() -  30), paintShotby);
                        newCanvas.drawBitmap(LogoB, newCanvas.getWidth() - rectText2.width() - bmLogo.getWidth() - 50, newCanvas.getHeight() - LogoB.getHeight(), null);

                    }
                    if (pospref.contains("TOP-RIGHT")) {
                        Log.e("TOP-RIGHT ", "TOP-RIGHT");
                        // Uses the same x as BOTTOM-RIGHT, with the vertical layout of LEFT-TOP
                        // except that the shotby baseline is the logo height minus 20.
                        newCanvas.drawText(shotonpref, newCanvas.getWidth() - rectText2.width() - 30, LogoB.getHeight() - rectText1.height() - 40, paintShoton);
                        newCanvas.drawText(shotbypref, newCanvas.getWidth() - rectText2.width() - 30, LogoB.getHeight() - 20, paintShotby);
                        newCanvas.drawBitmap(LogoB, newCanvas.getWidth() - rectText2.width() - bmLogo.getWidth() - 50,20, null);

                    }
                }

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the stream could not be opened, because newBitmap was cleared or never
        // set.
        return newBitmap;
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before exiting. The dialog is not cancelable, so only its buttons
        // close it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle("Exit Application?");

        // set dialog message
        alertDialogBuilder.

                setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog

                            , int id) {
                        // "Yes" sends the task to the back and then ends the process outright.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }

                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }


    /**
     * Serializes the list to JSON with Gson and stores it under "list" in the default shared
     * preferences, not in "MyPref".
     */
    void savearraylist(Context context, ArrayList<String> narChangeDisp) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String value = gson.toJson(narChangeDisp);
        editor.putString("list", value);
        editor.commit();
    }

    private void loadRewardedVideoAd() {
        // the ad instance only exists when a connection was available at start
        if (mRewardedVideoAd == null) {
            return;
        }

        // The ad unit id comes from the "video" string resource. Loading reports back through
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.video),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows the ad as soon as it loads, so one tap on reset both loads and plays it.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Toast.makeText(context,"Please Check your Internet Connection",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
        // The refill is tied to the video completing, not to onRewarded. The count is set back to
        // 50, not increased.
        editor.putInt("countsave", 50);
        editor.commit();
        countsave=pref.getInt("countsave", 0);
        remainchance.setText(String.valueOf(countsave));
    }

    @Override
    public void onRewardedVideoStarted() {

    }
    @Override
    public void onRewardedVideoAdOpened() {

    }
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
    @Override
    public void onRewardedVideoAdClosed() {

    }
    @Override
    public void onRewarded(RewardItem rewardItem) {

    }



    @Override
    public void onResume() {
        // Forwards lifecycle events to the rewarded ad instance when one was created at start.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(Mainlayout.this);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(Mainlayout.this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(Mainlayout.this);
        }
        super.onDestroy();
    }
    private void Showbanner() {
        // The banner goes into the R.id.banner container.
        RelativeLayout adit = findViewById(R.id.banner);
        Banner(adit,Mainlayout.this);
    }

    /**
     * Adds a large banner to the given layout. The layout is made visible when an ad loads and
     * hidden when loading fails.
     */
    public void Banner(final RelativeLayout Ad_Layout, Context ctx) {
        final AdView mbanner = new AdView(ctx);
        mbanner.setAdSize(AdSize.LARGE_BANNER);
        mbanner.setAdUnitId(getString(R.string.ads_bnr));
        AdRequest adRequest = new AdRequest.Builder().build();
        mbanner.loadAd(adRequest);
        Ad_Layout.addView(mbanner);
        mbanner.setAdListener(new AdListener() {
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
     * Builds a new interstitial on every call and shows it as soon as it loads. Any exception
     * during setup is ignored.
     */
    public void Google_Itrestial_Ads(final Context ctx)
    {
        try
        {
            AdRequest adIRequest = new AdRequest.Builder().build();

            final InterstitialAd googleIAds = new InterstitialAd(ctx);
            googleIAds.setAdUnitId(getString(R.string.ads_inter));
            googleIAds.loadAd(adIRequest);
            googleIAds.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    googleIAds.show();
                }
                @Override
                public void onAdClosed()
                {

                }
                @Override
                public void onAdFailedToLoad(int i)
                {

                }
            });

        } catch (Exception e)
        {

        }

    }



}
