/*
 * Shows the activities available for one category chosen on the previous screen. It reads the
 * category name and image from the launching intent, builds a two-column grid of activity cards
 * whose set depends on that name, and sends a tapped card to the matching screen with the name
 * passed on. A stored purchase flag hides the banner ad. A Play review request starts at creation;
 * once any card has been opened, leaving through back or the close button launches the review flow
 * if that request has already succeeded.
 */
package com.gartaza.frenchforkids.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.gartaza.frenchforkids.Adapter.BridgeAdapter;
import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BridgeActivity extends AppCompatActivity {
    //UI Elements
    private CircleImageView imgCategory;
    private TextView txtCategory;
    //Model Class
    private List<CategoriesModel> bridgeList;
    //String for catching the intent values
    private String name;
    //Int for catching the intent values
    private int image;

    /**
     * Mirrors the "removeAds" flag in the "store" preferences; it must be read before the ad view
     * is checked in onCreate.
     */
    private boolean noAds;

    //For in-app rate
    private ReviewManager manager;
    /**
     * Filled asynchronously by the request in inAppRate; it stays null if the request fails or has
     * not finished, and then no review flow is shown.
     */
    private ReviewInfo reviewInfo = null;
    /**
     * Set by intentToShowActivity on the first card tap and never reset, so the review is offered
     * only after at least one activity was opened.
     */
    private boolean openedCard = false;

    // Admob
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, and the colour takes effect only with the
        // translucent flag cleared and the bar-background flag added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        setContentView(R.layout.activity_bridge);

        //Initialize the shared preferences
        readSharedPrefForAdsAndMoreSub();

        //Initialize the ui elements
        initComponents();

        //In-app rate
        inAppRate();

        //Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad is always requested; noAds only hides the view afterwards, so the preference must
        // already be loaded at this point.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if (noAds) {
            mAdView.setVisibility(View.GONE);
        }
    }

    // Function for initializing the shared preferences
    private void readSharedPrefForAdsAndMoreSub() {
        // Same file and key that CategoriesActivity reads; a missing key defaults to false, so ads
        // are shown.
        SharedPreferences sharedPreferences = getSharedPreferences("store", MODE_PRIVATE);
        noAds = sharedPreferences.getBoolean("removeAds", false);
    }

    /**
     * The review is launched before the default handling finishes the activity; nothing happens if
     * no card was opened or reviewInfo is still null.
     */
    @Override
    public void onBackPressed() {
        //Opening our custom In-App rate
        if (openedCard) {
            openInAppReview();
        }
        super.onBackPressed();
    }

    //Function for preparing the requirements for our inApp rate
    private void inAppRate() {
        //For in-app rate
        manager = ReviewManagerFactory.create(this);

        // The request runs asynchronously and its result is only cached, so openInAppReview can
        // launch later without waiting.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                }
            }
        });
    }

    //Function: for opening our custom In-App rate
    private void openInAppReview() {
        // This guard covers both a failed request and one still pending when the user leaves.
        if (reviewInfo != null) {
            Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {

                }
            });
        }
    }

    // Function for initializing our UI elements and getting the intent values
    private void initComponents() {
        //UI Elements
        imgCategory = findViewById(R.id.circleImg);
        txtCategory = findViewById(R.id.txtCategoryName);
        //Arrays instantiation
        bridgeList = new ArrayList<>();
        //Getting intent values
        Intent intent = getIntent();
        // Both extras must be present together; CategoriesActivity.intentToBridgeActivity always
        // supplies both.
        if (intent != null && intent.hasExtra("name") && intent.hasExtra("image")) {
            name = intent.getExtras().getString("name");
            image = intent.getExtras().getInt("image");
        }
        //Updating the UI elements
        imgCategory.setImageResource(image);
        txtCategory.setText(name);
        //Initializing the recyclerview
        RecyclerView rv = findViewById(R.id.recyclerView);
        // Two columns, so four cards form a 2x2 grid and three cards leave one cell empty on the
        // second row.
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        //Calling this function for setting the data
        setListData();
        //Setting the adapter
        rv.setAdapter(new BridgeAdapter(this, bridgeList));
    }

    // Function for setting the data
    private void setListData() {
        int[] myImageList;
        String[] myNameList;

        //Because the categories have different data size
        if (name.equalsIgnoreCase("Alphabet")) {
            myNameList = new String[]{"Apprendre", "Écriture", "Trouver l’image"};
            myImageList = new int[]{R.drawable.learn, R.drawable.write, R.drawable.find_the_pic};
        } else if (name.equalsIgnoreCase("Temps")) {
            myNameList = new String[]{"Apprendre", "Trouver le mot", "Trouver l’image"};
            myImageList = new int[]{R.drawable.learn, R.drawable.find_the_word, R.drawable.find_the_pic};
        } else {
            myNameList = new String[]{"Apprendre", "Écriture", "Trouver le mot", "Trouver l’image"};
            myImageList = new int[]{R.drawable.learn, R.drawable.write, R.drawable.find_the_word, R.drawable.find_the_pic};
        }

        // Each label is paired with the image at the same index, so both arrays must keep the same
        // length and order.
        for (int i = 0; i < myNameList.length; i++) {
            bridgeList.add(new CategoriesModel(myImageList[i], myNameList[i]));
        }
    }

    //Function for redirecting to the proper activity
    public void intentToShowActivity(String bridgeName) {
        // Set before dispatch, so the review is offered on leaving even when the tap only opens
        // the writing dialog.
        openedCard = true;
        Intent intent = new Intent();
        if (bridgeName.equalsIgnoreCase("Apprendre")) {
            intent = new Intent(this, ShowActivity.class);
            intent.putExtra("name", name);
            startActivity(intent);
        } else if (bridgeName.equalsIgnoreCase("Écriture")) {
            if (name.equalsIgnoreCase("Alphabet")) {
                intent = new Intent(this, MainDraw.class);
                intent.putExtra("name", name);
                startActivity(intent);
            } else if (name.equalsIgnoreCase("Nombres")) {
                writingDialog();
            } else {
                intent = new Intent(this, Writing.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        } else if (bridgeName.equalsIgnoreCase("Trouver le mot")) {
            intent = new Intent(this, FindTheWord.class);
            intent.putExtra("name", name);
            startActivity(intent);
        } else if (bridgeName.equalsIgnoreCase("Trouver l’image")) {
            intent = new Intent(this, FindThePic.class);
            intent.putExtra("name", name);
            startActivity(intent);
        }
    }

    // Function for closing this activity
    public void close(View view) {
        // finish() returns immediately, so the review launch below still runs in the same call.
        finish();
        if (openedCard) {
            openInAppReview();
        }
    }

    // Function for showing an alert dialog for should we show drawing
    // or Writing activity of this category
    private void writingDialog() {
        // The dialog layout holds two tappable rows: the first opens the drawing screen, the
        // second the writing screen, and each passes on the category name.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_writing, null);
        LinearLayout linearLayout1 = view.findViewById(R.id.linearLayout1);
        LinearLayout linearLayout2 = view.findViewById(R.id.linearLayout2);

        linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getApplication(), MainDraw.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getApplication(), Writing.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
