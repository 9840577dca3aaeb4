// Stand-in for Google Mobile Ads, which no registry here serves: no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

// A banner view: loadAd shows a plain "Ad" banner
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
