/*
 * Runs the app's start screen: it animates the menu, then sends taps to the categories screen, the
 * app store page, a share or email intent, or a locked store screen. The "removeAds" preference is
 * read into noAds, and that field decides whether the interstitial and the native ad are shown.
 * The native ad is loaded once after MobileAds initialises and kept in mNativeAd, where both
 * dialogs can reuse it. Showing the interstitial does not navigate by itself; its close listener
 * opens CategoriesActivity. The dialogOpenStore field holds whichever dialog was built most
 * recently, either the quit dialog or the arithmetic question.
 */
package com.gartaza.frenchforkids.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.R;
import com.gartaza.frenchforkids.Utility.NativeTemplateStyle;
import com.gartaza.frenchforkids.Utility.TemplateView;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    /**
     * Copied from the "first_time_start" preference at the end of onCreate, and never changed
     * afterwards in this class.
     */
    private boolean firstStart;
    private boolean noAds;
    private NativeAd mNativeAd;
    private InterstitialAd mInterstitialAd;
    /**
     * Shared by closeTheApp and dialogOpenStore(), so it holds whichever dialog was created last;
     * the listeners inside each dialog cancel it by this field.
     */
    private AlertDialog dialogOpenStore;
    private CategoriesModel Modal = new CategoriesModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the first layout pass already runs
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        readSharedPrefForAdsAndMoreSub();
        initComponents();


        // The native ad request waits for this callback, so mNativeAd stays null until the SDK has
        // finished initialising and the ad has arrived.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadNativeAd();
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Navigation happens here rather than in start(), so CategoriesActivity opens only after
        // the user dismisses the interstitial. Reloading right away lets a later tap on start show
        // a fresh ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getApplicationContext(), CategoriesActivity.class));
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // When the key is missing this returns true, so a fresh install takes the first-start path
        // in start().
        SharedPreferences firstRun = super.getSharedPreferences("firstTime", MODE_PRIVATE);
        firstStart = firstRun.getBoolean("first_time_start", true);
    }

    /**
     * Reads "removeAds" from the "store" file and defaults to false, so ads show until that flag
     * has been saved as true.
     */
    private void readSharedPrefForAdsAndMoreSub() {
        SharedPreferences sharedPref = getSharedPreferences("store", MODE_PRIVATE);
        noAds = sharedPref.getBoolean("removeAds", false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume, so a change to "removeAds" saved while this screen was in the
        // background applies to the next dialog or start tap.
        readSharedPrefForAdsAndMoreSub();
    }

    @Override
    protected void onStart() {
        super.onStart();

        readSharedPrefForAdsAndMoreSub();
    }

    @Override
    protected void onDestroy() {
        // The ad may never have loaded, so the null check keeps destroy from running on nothing.
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it opens the same confirmation dialog as the exit button,
        // and only its close option finishes the activity.
        closeTheApp();
    }

    private void initComponents() {
        Animation topAnim = AnimationUtils.loadAnimation(this, R.anim.top_animation);
        Animation bottomAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_animation);
        Animation lefttoright = AnimationUtils.loadAnimation(this, R.anim.lefttoright);
        Animation righttoleft = AnimationUtils.loadAnimation(this, R.anim.righttoleft);

        ImageView imgRate = findViewById(R.id.imgRate);
        ImageView imgTitle = findViewById(R.id.imgTitle);
        ImageView imgStart = findViewById(R.id.imgStart);
        ImageView imgExit = findViewById(R.id.imgExit);
        ImageView imgMore = findViewById(R.id.imgMore);
        RelativeLayout btnStore = findViewById(R.id.btnStore);

        YoYo.with(Techniques.ZoomIn)
                .duration(1000)
                .repeat(0)
                .playOn(imgStart);

        imgTitle.setAnimation(topAnim);
        imgExit.setAnimation(lefttoright);
        imgRate.setAnimation(bottomAnim);
        // btnStore and imgRate share the one bottomAnim instance, so they slide in together.
        btnStore.setAnimation(bottomAnim);
        imgMore.setAnimation(righttoleft);

        // Close the app when it runs under an unexpected package name
        String nameFromBuild = getPackageName();
        if (nameFromBuild.compareTo(Modal.Modal()) != 0) {
            finish();
        }
    }

    /**
     * Handles taps on the start image. On the first launch it saves the flag as false and goes
     * straight to CategoriesActivity, skipping the interstitial. Because the field itself stays
     * true, later taps on this same instance also skip the ad until the activity is recreated.
     * After that, the interstitial is shown only if ads are enabled and one is loaded. Every other
     * case navigates directly.
     */
    public void start(View view) {
        if (firstStart) {
            SharedPreferences firstRun = super.getSharedPreferences("firstTime", MODE_PRIVATE);
            SharedPreferences.Editor editor = firstRun.edit();
            editor.putBoolean("first_time_start", false);
            editor.apply();
            startActivity(new Intent(getApplicationContext(), CategoriesActivity.class));
        } else {
            if (!noAds) {
                if (mInterstitialAd.isLoaded()) {
                    // No startActivity here: the onAdClosed listener set in onCreate opens
                    // CategoriesActivity after the ad is dismissed.
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(getApplicationContext(), CategoriesActivity.class));
                }
            } else {
                startActivity(new Intent(getApplicationContext(), CategoriesActivity.class));
            }
        }
    }

    public void exit(View view) {
        closeTheApp();
    }

    public void rateTheApp(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.gartaza.frenchforkids"));
        // resolveActivity returns null when no app can open the link, so the tap then does nothing
        // instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Builds a dialog with rate, share, more-apps and contact rows, plus an optional native ad
     * card.
     */
    public void moreApps(View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_more_apps, null);

        LinearLayout lnRate = dialogView.findViewById(R.id.lnRate);
        LinearLayout lnShare = dialogView.findViewById(R.id.lnShare);
        LinearLayout lnMore = dialogView.findViewById(R.id.lnMore);
        LinearLayout lnContact = dialogView.findViewById(R.id.lnContact);
        TemplateView template = dialogView.findViewById(R.id.my_template);

        // The ad card starts hidden and is shown only when ads are enabled and an ad has loaded,
        // so the dialog still lays out normally when neither is true.
        template.setVisibility(View.GONE);
        if (!noAds) {
            if (mNativeAd != null) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                template.setStyles(styles);
                template.setVisibility(View.VISIBLE);
                template.setNativeAd(mNativeAd);
            }
        }
        lnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.gartaza.frenchforkids"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        lnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appName = getString(R.string.french_for_kids);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, appName +
                        "\nhttps://play.google.com/store/apps/details?id=com.gartaza.frenchforkids");
                sendIntent.setType("text/plain");
                // No resolveActivity check here, unlike the rate and more-apps rows.
                startActivity(sendIntent);
            }
        });

        lnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        lnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // createChooser wraps the email intent; any exception while starting it becomes a
                // short toast instead of a crash.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@apps.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.french_for_kids));
                    i.putExtra(Intent.EXTRA_TEXT, "");
                    i.setType("message/rfc822");
                    startActivity(Intent.createChooser(i, "Choose app to send Email"));
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), R.string.send_word_noApp, Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Confirmation dialog used by both onBackPressed and exit(). It is stored in dialogOpenStore
     * so that the "no" option can cancel it.
     */
    private void closeTheApp() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_close_the_app, null);

        TextView txtNo = dialogView.findViewById(R.id.txtNo);
        TextView txtClose = dialogView.findViewById(R.id.txtClose);
        TemplateView template = dialogView.findViewById(R.id.my_template);

        template.setVisibility(View.GONE);
        if (!noAds) {
            if (mNativeAd != null) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                template.setStyles(styles);
                template.setVisibility(View.VISIBLE);
                template.setNativeAd(mNativeAd);
            }
        }

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This works because dialogOpenStore was assigned this dialog just below, before
                // show, and the click can only happen after that.
                dialogOpenStore.cancel();
            }
        });

        dialogBuilder.setView(dialogView);
        dialogOpenStore = dialogBuilder.create();
        dialogOpenStore.show();
    }

    /**
     * Requests one native ad. The result is kept in mNativeAd and reused by each dialog built
     * later.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                // If the ad arrives after the activity is destroyed, it is released at once
                // instead of being stored where onDestroy can no longer clean it up. isDestroyed
                // exists only from API 17, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                mNativeAd = nativeAd;
            }
        });

        // A failed load is ignored, leaving mNativeAd null, so the dialogs simply keep their ad
        // card hidden.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void store(View view) {
        dialogOpenStore();
    }

    // The store opens only after a random arithmetic question is answered correctly
    private void dialogOpenStore() {
        // que and ans are parallel arrays of 26 entries each, and ans[i] is the result of que[i].
        // Every answer is a single digit from 0 to 9, so exactly one of the digit buttons can
        // match. For example, "5 - 5 = ?" sits at index 23 and ans[23] is "0".
        String[] que = new String[]{"9 - 5 = ?", "1 + 7 = ?", "3 + 2 = ?", "3 - 2 = ?", "5 + 4 = ?",
                "7 - 3 = ?", "8 - 5 = ?", "9 - 6 = ?", "6 + 2 = ?", "4 + 3 = ?", "4 - 3 = ?",
                "5 + 4 = ?", "3 + 5 = ?", "2 + 4 = ?", "7 - 6 = ?", "5 - 3 = ?", "1 + 6 = ?",
                "7 - 4 = ?", "8 - 6 = ?", "1 + 3 = ?", "2 + 2 = ?", "4 + 1 = ?", "1 + 4 = ?",
                "5 - 5 = ?", "4 + 4 = ?", "9 - 2 = ?"};
        String[] ans = new String[]{"4", "8", "5", "1", "9", "4", "3", "3", "8", "7", "1", "9", "8", "6",
                "1", "2", "7", "3", "2", "4", "4", "5", "5", "0", "8", "7"};

        Random rand = new Random();
        // nextInt(que.length) returns 0 to 25. The same index picks both the question and its
        // answer, so the two arrays must stay the same length and in the same order.
        int index = rand.nextInt(que.length);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_open_store, null);
        TextView txtQue = dialogView.findViewById(R.id.txtQue);
        Button btn0 = dialogView.findViewById(R.id.button0);
        Button btn1 = dialogView.findViewById(R.id.button1);
        Button btn2 = dialogView.findViewById(R.id.button2);
        Button btn3 = dialogView.findViewById(R.id.button3);
        Button btn4 = dialogView.findViewById(R.id.button4);
        Button btn5 = dialogView.findViewById(R.id.button5);
        Button btn6 = dialogView.findViewById(R.id.button6);
        Button btn7 = dialogView.findViewById(R.id.button7);
        Button btn8 = dialogView.findViewById(R.id.button8);
        Button btn9 = dialogView.findViewById(R.id.button9);

        txtQue.setText(que[index]);

        // Each digit button passes itself and the expected answer to btnAction; index and ans are
        // captured by the listeners and fixed for the life of this dialog.
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction(btn0, ans[index]);
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction(btn1, ans[index]);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction(btn2, ans[index]);
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction(btn3, ans[index]);
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction(btn4, ans[index]);
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction(btn5, ans[index]);
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction(btn6, ans[index]);
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction(btn7, ans[index]);
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction(btn8, ans[index]);
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAction(btn9, ans[index]);
            }
        });

        dialogBuilder.setView(dialogView);
        // Assigned before show, so btnAction's cancel closes this question dialog.
        dialogOpenStore = dialogBuilder.create();
        dialogOpenStore.show();
    }

    /**
     * Compares the button's displayed text with the expected answer string, so each button's text
     * must be exactly the bare digit. For example, with "9 - 5 = ?" the answer is "4": tapping the
     * button showing "4" opens StoreActivity, and any other button opens nothing. The dialog is
     * cancelled either way, so a wrong guess means tapping store again and getting a new random
     * question.
     */
    private void btnAction(Button btn, String ans) {
        if (btn.getText().toString().equals(ans)) {
            startActivity(new Intent(MainActivity.this, StoreActivity.class));
        }
        dialogOpenStore.cancel();
    }
}
