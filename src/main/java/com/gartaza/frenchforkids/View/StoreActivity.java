/*
 * Runs the in-app store screen, which sells three one-time products: ad removal, extra subjects,
 * and both together. On creation it reads ownership flags from the "store" preferences, sets up
 * the toolbar and views, attaches one click listener per product, then connects a billing client.
 * Once connected, it records purchases the user already owns and asynchronously fetches product
 * details, keeping each SkuDetails in a field and showing its price. A click launches the purchase
 * flow with the stored details and remembers the SKU. The billing library answers through
 * onPurchasesUpdated, which writes ownership flags back to the same preferences that the click
 * handlers read.
 */
package com.gartaza.frenchforkids.View;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.gartaza.frenchforkids.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registered as the billing client's listener, so results of every launched purchase flow arrive
 * in onPurchasesUpdated.
 */
public class StoreActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Ownership flags copied from the "store" preferences. Only readSharedPrefForAdsAndMoreSub
     * updates them; saving a purchase writes preferences but not these fields.
     */
    private boolean noAds, moreSub, noAdsMoreSub;
    /**
     * Product details from the async query. They stay null until setSkuDetails fills them, and the
     * buttons pass them straight into the billing flow.
     */
    private SkuDetails adsSku, moreSku, moreAdsSku;
    private BillingClient billingClient;
    /**
     * SKU of the most recent purchase attempt. It lets an ITEM_ALREADY_OWNED result be recorded,
     * because that branch reads no purchase object.
     */
    private String mLastSKU;
    /**
     * Product IDs. They are sent in the details query and matched against returned and purchased
     * SKUs.
     */
    public String adsSkuID = "com.gartaza.frenchforkids.no.ads";
    public String moreSkuID = "com.gartaza.frenchforkids.more";
    public String adsAndMoreSkuID = "com.gartaza.frenchforkids.noadsmoresub";
    private TextView storeAdsPrice, storeMorePrice, storeAdsMorePrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        // Flags are read before any listener exists, and billing starts last, after the price
        // views it writes to have been found.
        readSharedPrefForAdsAndMoreSub();
        initTopBar();
        initView();
        initListener();
        initBillingClient();
    }

    private void initTopBar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarText = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbarText.setText(R.string.store_btn);
        // Hides the default title in favour of the custom toolbar text and shows the Up arrow,
        // which onOptionsItemSelected handles.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void readSharedPrefForAdsAndMoreSub(){
        // Mode 0 is MODE_PRIVATE, and saveSharedPreferences writes the same file and keys. Missing
        // keys read as false, so a fresh install owns nothing.
        SharedPreferences sp = getSharedPreferences("store", 0);
        noAds = sp.getBoolean("removeAds", false);
        moreSub = sp.getBoolean("openNewSubjects", false);
        noAdsMoreSub = sp.getBoolean("noAdsMoreSub", false);
    }

    private void initView(){
        storeAdsPrice = findViewById(R.id.store_remove_ads_price);
        storeMorePrice = findViewById(R.id.store_more_price);
        storeAdsMorePrice = findViewById(R.id.store_more_and_ads_price);
        TextView recommend = findViewById(R.id.recommendTxt);
        // Fades the recommendation text from transparent to opaque in 150 ms, then back, forever
        // after a 20 ms offset, giving a steady blink.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(150);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        recommend.startAnimation(anim);


    }
    private void initListener(){
        //BTN ADS
        RelativeLayout btnNoAds = findViewById(R.id.btnNoAds);
        btnNoAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-read on each click because a purchase finished while this screen was open is
                // written only to preferences, not to the fields.
                readSharedPrefForAdsAndMoreSub();
                if(noAdsMoreSub) {
                    dialog(getString(R.string.you_already_own_this_item));
                } else {
                    try {
                        // Set before launching so that an ITEM_ALREADY_OWNED result can still be
                        // recorded for this product.
                        mLastSKU = adsSkuID;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(adsSku)
                                .build();
                        // Returns as soon as the purchase UI is shown; the outcome arrives later
                        // in onPurchasesUpdated. Any exception while building or launching shows
                        // the connection-failed dialog instead.
                        int responseCode = billingClient.launchBillingFlow(StoreActivity.this, flowParams).getResponseCode();
                        Log.e("Store - responseCode",String.valueOf(responseCode));
                    } catch (Exception e){
                        dialog(getString(R.string.failed_to_connect));
                    }

                }
            }
        });

        //BTN More Subjects
        RelativeLayout btnMore = findViewById(R.id.btnMore);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readSharedPrefForAdsAndMoreSub();
                if(noAdsMoreSub) {
                    dialog(getString(R.string.you_already_own_this_item));
                } else {
                    try{
                        mLastSKU = moreSkuID;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(moreSku)
                                .build();
                        int responseCode = billingClient.launchBillingFlow(StoreActivity.this, flowParams).getResponseCode();
                        Log.e("Store - responseCode",String.valueOf(responseCode));
                    } catch (Exception e){
                        dialog(getString(R.string.failed_to_connect));
                    }

                }
            }
        });

        //BTN More Subjects  & NO ADS
        RelativeLayout btnMoreAndAds = findViewById(R.id.btnMoreAndAds);
        btnMoreAndAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readSharedPrefForAdsAndMoreSub();
                // Owning both parts separately counts as owning the combined item.
                if(noAds && moreSub) {
                    dialog(getString(R.string.you_already_own_this_item));
                } else {
                    try {
                        mLastSKU = adsAndMoreSkuID;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(moreAdsSku)
                                .build();
                        int responseCode = billingClient.launchBillingFlow(StoreActivity.this, flowParams).getResponseCode();
                        Log.e("Store - responseCode",String.valueOf(responseCode));
                    } catch (Exception e){
                        dialog(getString(R.string.failed_to_connect));
                    }

                }
            }
        });
    }

    private void initBillingClient() {
        try {
            // Passing this activity as listener routes all purchase results to onPurchasesUpdated;
            // the client is kept in a field for the later query, launch and acknowledge calls.
            billingClient = BillingClient.newBuilder(StoreActivity.this).setListener(this).enablePendingPurchases().build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // Runs for every setup result: queryPurchases checks isReady itself, and
                    // queryOneTimeProducts continues only on OK.
                    queryPurchases();
                    queryOneTimeProducts(billingResult);
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        } catch (Exception e){
            dialog(getString(R.string.failed_to_connect));
        }

    }

    //Check if there is any purchase available
    private void queryPurchases(){
        // Skipped when the connection is not ready. This queryPurchases call answers synchronously
        // rather than through a listener.
        if(billingClient.isReady()){
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            // Records at most the first three purchases, matching the three products offered. For
            // example, a list holding the no.ads and more SKUs sets removeAds and openNewSubjects.
            if(purchasesResult.getPurchasesList() != null && purchasesResult.getPurchasesList().size() > 0){
                saveSharedPreferences(purchasesResult.getPurchasesList().get(0).getSku());

                if(purchasesResult.getPurchasesList().size() > 1) {
                    saveSharedPreferences(purchasesResult.getPurchasesList().get(1).getSku());

                    if (purchasesResult.getPurchasesList().size() > 2) {
                        saveSharedPreferences(purchasesResult.getPurchasesList().get(2).getSku());
                    }
                }
            }
        }
    }

    private void queryOneTimeProducts(BillingResult billingResult){
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // All three IDs go into one INAPP query. Results come back asynchronously, and
            // setSkuDetails matches each entry by SKU rather than by position.
            List<String> oneTypeProductList = new ArrayList<>();
            oneTypeProductList.add(adsSkuID);
            oneTypeProductList.add(moreSkuID);
            oneTypeProductList.add(adsAndMoreSkuID);
            SkuDetailsParams.Builder oneTimeProductsSkuDetailParams =
                    SkuDetailsParams.newBuilder();
            oneTimeProductsSkuDetailParams.setSkusList(oneTypeProductList).setType(BillingClient.SkuType.INAPP);
            billingClient.querySkuDetailsAsync(
                    oneTimeProductsSkuDetailParams.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            // A null list is only logged; prices stay blank and the buttons keep
                            // null details.
                            if (skuDetailsList != null) {
                                skuDetailsResponse(skuDetailsList);
                            } else {
                                Log.e("Store - DetailsResponse","No sku found from query");
                            }
                        }
                    }
            );
        }


    }

    private void skuDetailsResponse(List<SkuDetails> skuDetailsList){
        // Indexes 0 to 2 cover the three requested products. If fewer results arrive, the missing
        // index throws inside setSkuDetails and the connection-failed dialog is shown.
        setSkuDetails(skuDetailsList,0);
        setSkuDetails(skuDetailsList, 1);
        setSkuDetails(skuDetailsList, 2);
    }

    private void setSkuDetails(List<SkuDetails> skuDetailsList, int i){
        try{
            if(skuDetailsList.get(i) != null) {
                // Any SKU other than the first two is treated as the combined product.
                if (skuDetailsList.get(i).getSku().equals(adsSkuID)) {
                    adsSku = skuDetailsList.get(i);
                    storeAdsPrice.setText(skuDetailsList.get(i).getPrice());

                } else if (skuDetailsList.get(i).getSku().equals(moreSkuID)) {
                    moreSku = skuDetailsList.get(i);
                    storeMorePrice.setText(skuDetailsList.get(i).getPrice());
                } else {
                    moreAdsSku = skuDetailsList.get(i);
                    storeAdsMorePrice.setText(skuDetailsList.get(i).getPrice());
                }
            }
        } catch (Exception e){
            dialog(getString(R.string.failed_to_connect));
        }

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // A successful flow hands each purchase to handlePurchase. The list is nullable even on
        // OK, so both conditions are checked.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // No purchase list is read here, so the SKU remembered at click time is recorded
            // instead.
            saveSharedPreferences(mLastSKU);
        }
        else {
            // Handle any other error responses.
            Log.e("Store - onUpdated",String.valueOf(billingResult.getResponseCode()));
        }
    }

    private void handlePurchase(Purchase purchase){
        // Only PURCHASED purchases unlock content; pending ones are neither recorded nor
        // acknowledged here.
        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            saveSharedPreferences(purchase.getSku());
            setAcknowledged(purchase);
        }
    }
    private void setAcknowledged(Purchase purchase) {
        // Google Play refunds purchases that are never acknowledged, so each new purchase is
        // acknowledged once; ones already acknowledged are skipped. The response is not inspected.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                }
            });
        }
    }

    private void saveSharedPreferences(String sku){
        SharedPreferences sp = getSharedPreferences("store", 0);
        SharedPreferences.Editor spEdit = sp.edit();
        // Flags are only ever set to true here, never cleared, and an unrecognised SKU writes
        // nothing. The combined SKU also sets both single flags, so checks for either part pass.
        if(sku.equals(adsSkuID))
            spEdit.putBoolean("removeAds", true);
        else if(sku.equals(moreSkuID))
            spEdit.putBoolean("openNewSubjects", true);
        else  if(sku.equals(adsAndMoreSkuID)){
            spEdit.putBoolean("removeAds", true);
            spEdit.putBoolean("openNewSubjects", true);
            spEdit.putBoolean("noAdsMoreSub", true);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next read in a click handler sees the new flag.
        spEdit.apply();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar Up arrow closes the store and returns to the previous screen.
            case android.R.id.home :
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void dialog(String s){
        // Every caller passes an error message, so the title is fixed; the OK button only
        // dismisses the dialog.
        AlertDialog.Builder dl = new AlertDialog.Builder(this);
        dl.setTitle(R.string.error)
                .setMessage(s)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }
}
