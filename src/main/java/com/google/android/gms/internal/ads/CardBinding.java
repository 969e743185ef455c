/*
 * Plain holder of the card screen's views. The fields are not final and stay null until
 * CondolenceCardActivity assigns them.
 */
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_condolence_card; CondolenceCardActivity looks them up and fills the fields.
 */
public final class CardBinding {
    public FrameLayout cardContainer;
    public LinearLayoutCompat gradientLayout;
    public AppCompatImageView firstCandleImage;
    public AppCompatImageView secondCandleImage;
    public AppCompatImageView frameImage;
    public AppCompatImageView photoImage;
    public LinearLayoutCompat besnuLayout;
    public LinearLayoutCompat familyLayout;
    public LinearLayoutCompat messageLayout;
    public RecyclerView familyRecycler;
    public RecyclerView optionsRecycler;
    /**
     * Its value is read by the card screen; the holder keeps no listener.
     */
    public AppCompatSeekBar seekBar;
    public AppCompatTextView addressText;
    public AppCompatTextView firstDesignText;
    public AppCompatTextView besnuInfoText;
    public AppCompatTextView besnuLocationText;
    public AppCompatTextView besnuTitleText;
    public AppCompatTextView secondDesignText;
    public AppCompatTextView headingText;
    public AppCompatTextView messageText;
    public AppCompatTextView thirdDesignText;
    public AppCompatTextView dateText;
    public AppCompatTextView nameText;
}
