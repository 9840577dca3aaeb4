/*
 * Lists the learning categories in a two-column grid and opens BridgeActivity for the chosen one,
 * passing its French name and image. Two flags from the "store" preferences drive the screen: one
 * hides the banner ad, and the other extends the list from 20 to 30 categories. Both flags are
 * read before the list is built. The toolbar shows a custom title view and an up button that
 * closes the screen.
 */
package com.gartaza.frenchforkids.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.gartaza.frenchforkids.Adapter.CategoriesAdapter;
import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.R;

import java.util.ArrayList;
import java.util.List;

public class CategoriesActivity extends AppCompatActivity {
    //Model Class
    List<CategoriesModel> categoriesList;
    /**
     * Mirrors the "removeAds" key; it hides the ad view after the ad has been requested.
     */
    private boolean noAds;
    /**
     * From "openNewSubjects"; when true, setListData appends ten categories, "Animaux 2" through
     * "Verbes".
     */
    private boolean moreSub;

    // Admob
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        //Initialize the shared preferences
        readSharedPrefForAdsAndMoreSub();

        // Must follow the preference read because setListData branches on moreSub.
        initComponents();

        //Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad is always requested; noAds only hides the view, so the preference must be loaded
        // first.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if (noAds) {
            mAdView.setVisibility(View.GONE);
        }
    }

    // Function for initializing the shared preferences
    private void readSharedPrefForAdsAndMoreSub() {
        SharedPreferences sharedPreferences = getSharedPreferences("store", MODE_PRIVATE);
        noAds = sharedPreferences.getBoolean("removeAds", false);
        // A missing key defaults to false, giving the 20-category list.
        moreSub = sharedPreferences.getBoolean("openNewSubjects", false);
    }

    private void initComponents() {
        //Arrays instantiation
        categoriesList = new ArrayList<>();
        //Initializing the recyclerview
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        //Calling this function for setting the data
        setListData();
        //Setting the adapter
        rv.setAdapter(new CategoriesAdapter(this, categoriesList));

        //Customizing the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The built-in title is switched off below, so only this text view shows the app name.
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        //Setting the toolbar's title
        setSupportActionBar(toolbar);
        toolbar_title.setText(R.string.french_for_kids);
        //Setting back button
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setListData() {
        String[] myStringList;
        String[] myTranslatedStringList;
        int[] myImageList;

        // Both branches share the first 20 names and images in the same order; the extended branch
        // appends ten more, giving 30.
        if (moreSub) {
            //Setting the name of every category
            myStringList = new String[]{"Alphabet", "Nombres", "Couleurs", "Formes", "Famille", "Parties du corps", "Jours de la semaine",
                    "Mois de l’année", "Fruits", "Légumes", "Animaux", "Oiseaux", "Nourriture",
                    "Vêtements", "Cuisine", "Salle de bain", "Salon", "École", "Sports", "Professions",
                    "Animaux 2", "Animaux marins", "Oiseaux 2", "Insectes", "Instruments de musique",
                    "Transport", "Jeux", "Prépositions", "Temps", "Verbes"};
            //Setting the translated name of every category
            myTranslatedStringList = getResources().getStringArray(R.array.translateArray);
            //Setting the image resource of every category
            myImageList = new int[]{R.drawable.abc, R.drawable.numbers, R.drawable.colors, R.drawable.shapes, R.drawable.family,
                    R.drawable.body_parts, R.drawable.days, R.drawable.months, R.drawable.orange_fruit,
                    R.drawable.bell_pepper, R.drawable.cat, R.drawable.chicken, R.drawable.hamburger,
                    R.drawable.tshirt, R.drawable.refrigerator, R.drawable.sink, R.drawable.armchair,
                    R.drawable.backpack, R.drawable.sports, R.drawable.doctor,
                    R.drawable.leopard, R.drawable.shark, R.drawable.flamingo,
                    R.drawable.butterfly, R.drawable.piano, R.drawable.motorcycle,
                    R.drawable.bowling, R.drawable.on, R.drawable.time, R.drawable.listen};
        } else {
            //Setting the name of every category
            myStringList = new String[]{"Alphabet", "Nombres", "Couleurs", "Formes", "Famille", "Parties du corps", "Jours de la semaine",
                    "Mois de l’année", "Fruits", "Légumes", "Animaux", "Oiseaux", "Nourriture",
                    "Vêtements", "Cuisine", "Salle de bain", "Salon", "École", "Sports", "Professions"};
            //Setting the translated name of every category
            myTranslatedStringList = getResources().getStringArray(R.array.translateArray);
            //Setting the image resource of every category
            myImageList = new int[]{R.drawable.abc, R.drawable.numbers, R.drawable.colors, R.drawable.shapes, R.drawable.family,
                    R.drawable.body_parts, R.drawable.days, R.drawable.months, R.drawable.orange_fruit,
                    R.drawable.bell_pepper, R.drawable.cat, R.drawable.chicken, R.drawable.hamburger,
                    R.drawable.tshirt, R.drawable.refrigerator, R.drawable.sink, R.drawable.armchair,
                    R.drawable.backpack, R.drawable.sports, R.drawable.doctor};
        }

        // Names and images have equal length in each branch (20 or 30). Translations come from one
        // resource array read by the same index for both branches, so that array needs at least 30
        // entries; a shorter one would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < myStringList.length; i++) {
            categoriesList.add(new CategoriesModel(myImageList[i], myStringList[i], myTranslatedStringList[i]));
        }
    }

    // Function for passing values in the BridgeActivity
    public void intentToBridgeActivity(String name, int image) {
        // BridgeActivity reads these extras only when both are present, and it uses the name as
        // its routing key, for example "Alphabet", "Nombres" or "Temps".
        Intent intent = new Intent(this, BridgeActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("image", image);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initComponents reports android.R.id.home; it simply finishes
        // this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
