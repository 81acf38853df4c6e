/*
 * Edits one text kept in the MyPref preferences: the field starts with the value stored under
 * prefkey, and done stores the typed text and opens Mainlayout. Shotby reuses the screen by
 * setting prefkey to shotby in its constructor, which runs before onCreate reads it.
 */
package com.Example.shotoncam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class Shoton extends AppCompatActivity {

    EditText edittext;
    ImageButton done;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    // the MyPref key of the text that this screen edits
    String prefkey = "shoton";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoton);

        sharedpreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        edittext = findViewById(R.id.edittext);
        done = findViewById(R.id.done);

        // With nothing stored, getString gives null and the field starts empty.
        edittext.setText(sharedpreferences.getString(prefkey, null));

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString(prefkey, edittext.getText().toString());
                // commit writes synchronously, so the new text is stored before Mainlayout starts.
                editor.commit();
                Intent i = new Intent(Shoton.this, Mainlayout.class);
                startActivity(i);
            }
        });
    }
}
