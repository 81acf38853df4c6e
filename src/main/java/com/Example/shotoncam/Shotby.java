package com.Example.shotoncam;

// the "Shot by" text, edited on the same screen as the "Shot on" text
public class Shotby extends Shoton {

    public Shotby() {
        // This is set in the constructor, before onCreate, so the inherited screen reads and
        // writes this key.
        prefkey = "shotby";
    }
}
