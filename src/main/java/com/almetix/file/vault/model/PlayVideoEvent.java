/*
 * Carries a list of video strings and a start position, plus a sub-fragment flag that defaults to
 * false; every field can still be changed through setters after construction.
 */
package com.almetix.file.vault.model;

import java.util.ArrayList;

public class PlayVideoEvent {

    ArrayList<String>videoList=new ArrayList<>();
    int pos=0;
    boolean isSubFragment=false;

    public PlayVideoEvent(int pos, ArrayList<String>videoList) {
        this.pos=pos;
        // Stores the caller's list reference, replacing the empty list the field initializer made.
        this.videoList=videoList;
    }

    public boolean isSubFragment() {
        return isSubFragment;
    }

    public void setSubFragment(boolean subFragment) {
        isSubFragment = subFragment;
    }

    public ArrayList<String> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<String> videoList) {
        this.videoList = videoList;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

}
