/*
 * Shows the picture at the file path passed in the uri extra; when BitmapFactory cannot decode it,
 * decodeFile returns null and the view gets no bitmap.
 */
package com.Example.shotoncam;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SaveActivity extends AppCompatActivity {

    ImageView savedimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        savedimage = findViewById(R.id.savedimage);
        savedimage.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("uri")));
    }
}
