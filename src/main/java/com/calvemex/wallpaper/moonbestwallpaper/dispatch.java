/*
 * Runs interstitial ad mediation across AdMob, Audience Network and Unity Ads, using settings kept
 * in the "madanadefendants" preferences, which loadBundledSettings can fill from a hex-and-XOR
 * encoded raw resource. initialize calls clear to start the SDKs, read the network labels and
 * reroll per-name thresholds. It then caches or applies a config, whose random roll sets
 * adsEnabled, and compares that config's version with Firebase Realtime Database, fetching or
 * pushing the whole config as needed. selectAndLoad and showOrLoad take the first of three
 * name/network slots still under its daily counter and click caps and start one load, and skipShow
 * decides which calls actually show. All state is static and shared with the SDK callbacks, and
 * the loading and showing flags keep a second load or show from starting while one is in progress.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Every member is static, so one ad is tracked at a time: each loadAd overwrites the fields that
 * describe the previous load, and callbacks still pending from an older load read the new values.
 */
public class dispatch {

    /**
     * Set only in the AdMob onAdLoaded callback. It is nulled at the start of each load, when a
     * load fails and once the ad is on screen.
     */
    public static InterstitialAd admobInterstitial;
    /**
     * Activity passed to initialize. The Firebase callbacks use it because they run after
     * initialize has returned.
     */
    private static Activity dissent;
    /**
     * The first name, first network and third network from the last selectAndLoad call. They are
     * kept so a failed load can rerun selectAndLoad with the same slots.
     */
    private static String probable, supporter, medley;
    /**
     * The second name, second network and third name from the last selectAndLoad call, kept for
     * the same rerun after a failed load.
     */
    private static String satish, herb, hsbc;
    /**
     * Assigned only in initialize, and only when isOnline was true.
     */
    private static FirebaseDatabase billions;
    /**
     * Remote config version read from the "good" child, or chestnut when that child is missing.
     */
    private static Long tracy;
    /**
     * Local config version: the stored "hanover" value when a cached config exists, otherwise
     * chestnut.
     */
    private static Long footage;
    private static int dividends;
    /**
     * Set by applyConfig. It gates most of the error toasts below.
     */
    private static boolean showErrors;
    /**
     * Result of applyConfig's random roll. selectAndLoad and showOrLoad do nothing while it is
     * false.
     */
    public static boolean adsEnabled;
    /**
     * Set by showAd before a show and cleared by the show, dismiss, click or error callbacks of
     * each network.
     */
    private static boolean showing;
    private static Activity religion;
    /**
     * Application context used for toasts. It is assigned only in showOrLoad.
     */
    private static Context vikramaditya;
    /**
     * Last activity handed in. The load, click and failure callbacks read preferences through it.
     */
    private static Activity entered;
    /**
     * The carlo flag given to initialize. applyConfig passes it on as showOnLoad.
     */
    private static boolean oslo;
    /**
     * AdMob readiness flag returned by isAdReady. It is reset at the start of each load.
     */
    private static boolean immersion;
    private static AdRequest booster;
    /**
     * The "ludwig" setting, used as the fallback text when "beware" or "engagement" is missing.
     */
    private static String oven;
    /**
     * kashiprasad is the name chosen by showOrLoad. matters is the name given to the last showAd
     * call, and the click callbacks count clicks under it.
     */
    private static String kashiprasad, matters;
    /**
     * Parsed from the same text as limit in clear. It is the default config version, and it is
     * written as "hanover" and as the remote "good" value.
     */
    private static long chestnut;
    private static String embl;
    /**
     * Default for every preferences lookup. clear sets it to the empty string, so a missing
     * numeric key fails Long.parseLong or Integer.parseInt.
     */
    private static String circa;
    /**
     * Slot chosen by showOrLoad, also assigned by selectAndLoad when that method picks a slot.
     */
    private static flooding brewer;
    /**
     * cannabis and lohitaksha are the unit and network label of the current load, and bidder is
     * its name. The three *Label fields hold the network names from preferences that every network
     * string is compared with, and lottery is appended to error logs.
     */
    private static String cannabis, facebookLabel, lohitaksha, bidder,unityLabel, admobLabel, lottery;
    /**
     * showOnLoad value of the current load. When it is true, the load callbacks try to show
     * straight away.
     */
    private static boolean obesity;
    private static long affinity;
    private static SharedPreferences sahil;
    private static boolean laugh;

    /**
     * Slot chosen by the last selectAndLoad call, or null when no slot passed the caps.
     */
    private static flooding oriental;


    /**
     * Name that goes with oriental. It is " " when no slot was chosen.
     */
    private static String iceland;

    /**
     * Set at the start of loadAd and cleared by the load, failure and dismiss callbacks. While it
     * is true, loadAd returns at once.
     */
    private static boolean loading;
    private static int altitude;
    /**
     * Unity readiness flag, set when the placement has loaded and reset at the start of each load.
     */
    private static boolean skipped;
    /**
     * Game id part of a Unity unit string.
     */
    private static String wandering = "";
    private static Context despite;
    /**
     * Placement id part of a Unity unit string. Both loading and showing use it.
     */
    private static String rotten = "";
    /**
     * Unity show listener. It is non-null only after a load whose unit split into exactly two
     * parts, and isAdReady checks it for Unity.
     */
    private static IUnityAdsShowListener referendum;
    /**
     * Audience Network interstitial for the current load. It is nulled on dismiss, error and
     * click.
     */
    private static com.facebook.ads.InterstitialAd winston;
    /**
     * Activity that creates and loads the SDK ad objects for the current load.
     */
    private static Activity finals;
    /**
     * Slot of the current load. The load callbacks read its pacing values when they show on load.
     */
    private static flooding custom;


    /**
     * True only when there is an active network and it reports connected. A network that is
     * present but not yet connected counts as offline.
     */
    private static boolean isOnline(Activity current){

        ConnectivityManager connectivityManager = (ConnectivityManager) current.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }



    /**
     * Reads the whole config node, stores it as the cached config with its version, then applies
     * it again, which rerolls adsEnabled and may start another load. It uses billions, so it may
     * run only after initialize has set that field.
     */
    private static void fetchRemoteConfig(Activity current){

        SharedPreferences sp;
        sp=current.getSharedPreferences("madanadefendants",0);
FirebaseDatabase database=billions;
        String pane=sp.getString("cylinders", circa);
        String murray=sp.getString("sore",circa);
        // The node path is the "cylinders" and "sore" values joined with nothing in between.
        // pushLocalConfig and initialize build it the same way, so all three reach the same node.
        DatabaseReference databaseReference=database.getReference(pane+murray);
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {


                // Null when the node is empty or gone, and in that case nothing is written or
                // reapplied.
                manaar aedes= dataSnapshot.getValue(manaar.class);
                if(aedes!=null)
                {

                    SharedPreferences sp;
                     // Uses dissent rather than current because the callback runs later; dissent
                     // is set by initialize.
                     sp=dissent.getSharedPreferences("madanadefendants",0);
                    SharedPreferences.Editor editor=sp.edit();
                    Gson gson=new Gson();
                    // Only the begin part is stored as JSON under "armed", in the form applyConfig
                    // parses back into a spin. The version good goes separately into "hanover".
                    String json=gson.toJson(aedes.begin);
                    editor.putString("armed",json);
                    editor.putLong("hanover",aedes.good);
                    editor.apply();
                    applyConfig(dissent);
                }



            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Unlike initialize's onCancelled, this toast is shown whatever showErrors is.
                Toast.makeText(dissent, error.getMessage(), Toast.LENGTH_LONG).show();

            }
        });

    }


    /**
     * Builds a config from the local settings and writes it, with version chestnut, to the shared
     * node. initialize calls it when the remote node has no "good" value.
     */
    private static void pushLocalConfig(Activity current){

        SharedPreferences sp=current.getSharedPreferences("madanadefendants",0);

        spin ha = new spin();

        // khemchand is always sent as 0. The numeric fields are parsed from their stored text, so
        // a missing "chudamani", "husbands", "sudhakar" or "inquire" throws NumberFormatException
        // before anything is written.
        ha.relaxed = sp.getString("reducing",circa); ha.khemchand = 0; ha.laos25 = sp.getString("cross25","");
        ha.laos34 = sp.getString("cross34",""); ha.reserve = Long.parseLong(sp.getString("chudamani",circa)); ha.laos35 = sp.getString("cross35","");
        ha.laos15 = sp.getString("cross15",""); ha.laos13 = sp.getString("cross13",""); ha.laos12 = sp.getString("cross12","");
        ha.tackling = Long.parseLong(sp.getString("husbands",circa)); ha.laos22 = sp.getString("cross22",""); ha.laos31 = sp.getString("cross31","");
        ha.asleep = sp.getString("premier",circa); ha.laos23 = sp.getString("cross23",""); ha.laos16 = sp.getString("cross16","");
        ha.laos24 = sp.getString("cross24",""); ha.laos33 = sp.getString("cross33",""); ha.laos26 = sp.getString("cross26","");
        ha.laos14 = sp.getString("cross14",""); ha.burton = Long.parseLong(sp.getString("sudhakar",circa)); ha.urjita = Long.parseLong(sp.getString("inquire",circa));
        ha.laos32 = sp.getString("cross32",""); ha.vajradhar = sp.getString("checks",circa); ha.laos11 = sp.getString("cross11","");
        ha.laos21 = sp.getString("cross21",""); ha.laos36 = sp.getString("cross36",""); ha.scan = sp.getString("bulk",circa);

        manaar aedes = new manaar();
        aedes.good = chestnut;
        aedes.begin = ha;

        String pane=sp.getString("cylinders", circa);
        String murray=sp.getString("sore",circa);
        // setValue replaces the whole node, including any remote fields that spin does not hold.
        billions.getReference(pane+murray).setValue(aedes);
    }


    /**
     * Shows the loaded ad for the given network and records one load for the name and one for
     * "defeat" under today's date. showing blocks a second show until a show callback clears it.
     */
    private static void showAd(Activity current,String network,String name){

        SharedPreferences sp;
        sp=current.getSharedPreferences("madanadefendants",0);
        // Set before any check, so a click that arrives later is counted under this name even when
        // this particular show call returned early.
        matters=name;
        try {
            String privatelink=sp.getString("capture",circa);
            // When the network matches but its ad object is null, nothing is shown and no toast
            // appears. Only a network that matches no label reaches the toast below.
            if(network.equals(admobLabel)) {
            if( admobInterstitial!=null) {
                // privatelink is stored before the showing check, so it is updated even when this
                // show is skipped.
                sp.edit().putString("denied",privatelink).apply();
                if (showing) {
                    return;
                }
                showing=true;

        SharedPreferences.Editor editor=sp.edit();
        // java.sql.Date.toString gives yyyy-mm-dd for the current day, and removing the dashes
        // leaves eight digits. The counter key is "wired", those digits, then a name, and
        // loadsToday reads the same key.
        String date = null;
        @SuppressLint("NewApi") final java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());

        date=currentTime.toString();

    if(date==null)
    {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
         date = simpleDateFormat.format(new java.util.Date());

    }

        String p1="wired"+date.replace("-","");
        // The counter goes under bidder, the name of the current load, rather than under name. It
        // is also the count that the daily caps in selectAndLoad and showOrLoad compare with
        // firstValue.
        p1+=bidder;
        editor.putLong(p1, sp.getLong(p1,0)+1);
        p1="wired"+date.replace("-","");
            // A second counter for the same day, keyed by the "defeat" setting, sums shows across
            // every name.
            p1+=sp.getString("defeat",circa);
            editor.putLong(p1, sp.getLong(p1,0)+1);
            editor.apply();
// Once the ad is loaded, you can show the ad.


                    admobInterstitial.show(current);
            }
            }
            else if(network.equals(facebookLabel)){
                if( winston!=null) {
                    sp.edit().putString("denied",privatelink).apply();
                    if (showing) {
                        return;
                    }
                    showing=true;

                    SharedPreferences.Editor editor=sp.edit();
                    String date = null;
                    @SuppressLint("NewApi") final java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());

                    date=currentTime.toString();

                    if(date==null)
                    {
                        String pattern = "yyyy-MM-dd";
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                        date = simpleDateFormat.format(new java.util.Date());

                    }

                    String p1="wired"+date.replace("-","");
                    p1+=bidder;
                    editor.putLong(p1, sp.getLong(p1,0)+1);
                    p1="wired"+date.replace("-","");
                    p1+=sp.getString("defeat",circa);
                    editor.putLong(p1, sp.getLong(p1,0)+1);
                    editor.apply();


// Once the ad is loaded, you can show the ad.


                     winston.show();
                }
            }
            else if(network.equals(unityLabel)){



                // Unlike the other two networks, this branch checks for no ad object. Callers are
                // expected to have asked isAdReady first.
                sp.edit().putString("denied",privatelink).apply();
                if (showing) {
                    return;
                }
                showing=true;

                SharedPreferences.Editor editor=sp.edit();
                String date = null;
                @SuppressLint("NewApi") final java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());
                date=currentTime.toString();
                if(date==null)
                {
                    String pattern = "yyyy-MM-dd";
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                    date = simpleDateFormat.format(new java.util.Date());
                }
                String p1="wired"+date.replace("-","");
                p1+=bidder;
                editor.putLong(p1, sp.getLong(p1,0)+1);
                p1="wired"+date.replace("-","");
                p1+=sp.getString("defeat",circa);
                editor.putLong(p1, sp.getLong(p1,0)+1);
                editor.apply();
                UnityAdsShowOptions unityAdsShowOptions=new UnityAdsShowOptions();
                // referendum receives the show callbacks, and each of them clears showing.
                UnityAds.show(current,rotten,unityAdsShowOptions,referendum);


            }
            else if (showErrors){
                Toast.makeText(vikramaditya,sp.getString("seam",circa),Toast.LENGTH_LONG).show();}
        }
        catch (Exception e){
            // Any exception in the show path is swallowed here. Callers see a normal return, and
            // showOrLoad still returns true.
            Log.e("dancers", e.getMessage());
            if (showErrors){
                Toast.makeText(vikramaditya,e.getMessage(),Toast.LENGTH_LONG).show();}
        }
    }

    /**
     * Starts loading one interstitial for the chosen network. loading blocks overlapping loads
     * until a load callback or a show callback clears it. With derek true, the ad is shown from
     * its load callback when skipShow allows it.
     */
    private static void loadAd(flooding slot,Activity current,String name,boolean showOnLoad){
        // The guard stays true until a callback clears it, so while a load is pending every other
        // loadAd call, including the ones made from selectAndLoad, is dropped.
        if (loading) {
            return;
        }
        loading=true;

        sahil=current.getSharedPreferences("madanadefendants",0);

            // The slot and its name are copied into static fields because the SDK callbacks read
            // them later, after this method has returned.
            bidder=name;
            despite = current.getApplicationContext();
            lohitaksha= slot.label;
            obesity=showOnLoad;
            affinity = slot.thirdValue;
            finals=current;
            entered=current;
            custom=slot;
            cannabis= slot.target;
        // Counts started loads; isAdReady treats 0 as never loaded.
        altitude++;

        try {
            // Previous ad objects are dropped, so isAdReady cannot report a stale ad as ready.
            referendum =null;
            admobInterstitial =null;
            winston =null;skipped=false;
            immersion =false;
            laugh =false;



            if(lohitaksha.equals(admobLabel)) {


                MobileAds.setRequestConfiguration(
                        new RequestConfiguration.Builder()
                                .setTestDeviceIds(Arrays.asList(new String[]{"your device id should go here"}))
                                .build());
                // One default request is built for each AdMob load and kept in booster.
                booster = new AdRequest.Builder().build();

                // The callback is attached in onAdLoaded, so it covers only the ad from this load.
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        admobInterstitial = null;
                    }

                    @Override
                    public void onAdClicked() {

                        SharedPreferences sp;
                        String p1;
                        sp = entered.getSharedPreferences("madanadefendants", 0);
                        SharedPreferences.Editor editor = sp.edit();
                        String date = null;
                        @SuppressLint("NewApi") final java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());

                        date = currentTime.toString();

                        if (date == null) {
                            String pattern = "yyyy-MM-dd";
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                            date = simpleDateFormat.format(new java.util.Date());

                        }

                        // Click counts use the same date-key scheme, prefixed "materials" and
                        // keyed by matters, which is the name set in the last showAd call.
                        p1 = "materials" + date.replace("-", "");
                        p1 += matters;
                        editor.putLong(p1, sp.getLong(p1, 0) + 1);
                        p1 = "materials" + date.replace("-", "");
                        p1 += sp.getString("defeat", circa);
                        editor.putLong(p1, sp.getLong(p1, 0) + 1);
                        editor.apply();
                        // A click also ends the show guard, even before the ad has been dismissed.
                        showing = false;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        loading = false;
                        showing = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        // Called when ad fails to show.
                        loading = false;
                        showing = false;
                    }
                };
                InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the error
                        Log.i("retirement",adError.getMessage());
                        admobInterstitial = null;
                        // loading is cleared before the fallback below, otherwise the new loadAd
                        // it triggers would be dropped by the guard.
                        loading = false;
                        // Only these two error codes trigger the fallback. Any other failure
                        // simply ends the attempt and the slot stays eligible.
                        if (adError.getCode() == AdRequest.ERROR_CODE_NO_FILL || adError.getCode() == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                            SharedPreferences sp = entered.getSharedPreferences("madanadefendants", 0);
                            SharedPreferences.Editor editor = sp.edit();
                            String date = null;
                            @SuppressLint("NewApi") final java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());
                            date = currentTime.toString();
                            if (date == null) {
                                String pattern = "yyyy-MM-dd";
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                                date = simpleDateFormat.format(new java.util.Date());

                            }
                            String p1 = "wired" + date.replace("-", "");
                            p1 += bidder;
                            // Writing 9999 puts today's counter for this name above any cap lower
                            // than 9999. For example, with firstValue 5, 9999 < 5 is false, so the
                            // rerun of selectAndLoad skips this slot until the next day and tries
                            // the next one.
                            editor.putLong(p1, 9999);
                            editor.apply();
                            selectAndLoad(entered, probable, supporter, satish, herb, hsbc, medley, obesity);

                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {

                        // immersion is what isAdReady returns for AdMob, so it must be set before
                        // any show attempt.
                        immersion = true;
                        admobInterstitial = ad;

                        loading = false;
                        admobInterstitial.setFullScreenContentCallback(fullScreenContentCallback);
                        // The pacing values come from custom, the slot saved when the load
                        // started, so they match what showOrLoad would use for the same slot.
                        if (obesity) {

                            entered.getSharedPreferences("madanadefendants", 0);
                            if (!skipShow(entered, bidder, custom.fourthValue, custom.divisor, custom.sixthValue)) {

                                showAd(entered, custom.label, bidder);

                            }


                        }
                    }
                };
// Load the ad
                InterstitialAd.load(finals, cannabis, booster, interstitialAdLoadCallback);




            }
            else if(lohitaksha.equals(facebookLabel)){


                // A new ad object is created for each load, with cannabis as its placement id.
                winston =new com.facebook.ads.InterstitialAd(finals, cannabis);


                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        showing=false;

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        showing=false;
                        // Nulled on dismiss so isAdReady stops reporting this ad as loaded.
                        winston =null;


                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        showing=false;
                        winston =null;
                        loading=false;
                        System.out.println(adError.getErrorMessage());

                        if (showErrors){
                        Toast.makeText(entered,adError.getErrorMessage(),Toast.LENGTH_LONG).show();}

                        // Same fallback as the AdMob failure branch, applied only for this fixed
                        // set of error codes. Other errors only end the load.
                        if(adError.getErrorCode()==1001 || adError.getErrorCode()==1002 || adError.getErrorCode()==1011 || adError.getErrorCode()==1012 || adError.getErrorCode()==1203)
                        {
                            SharedPreferences sp = entered.getSharedPreferences("madanadefendants", 0);
                            SharedPreferences.Editor editor = sp.edit();
                            String date = null;
                            @SuppressLint("NewApi") final java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());
                            date = currentTime.toString();
                            if (date == null) {
                                String pattern = "yyyy-MM-dd";
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                                date = simpleDateFormat.format(new java.util.Date());

                            }
                            String p1 = "wired" + date.replace("-", "");
                            p1 += bidder;
                            editor.putLong(p1, 9999);
                            editor.apply();
                            selectAndLoad(entered,probable,supporter,satish,herb,hsbc,medley,obesity);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        loading=false;
                        if (obesity) {
                            entered.getSharedPreferences("madanadefendants", 0);
                            if (!skipShow(entered, bidder, custom.fourthValue, custom.divisor,custom.sixthValue)) {

                                showAd(entered, custom.label, bidder);

                            }
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences sp;
                        String p1;
                        sp = entered.getSharedPreferences("madanadefendants", 0);
                        SharedPreferences.Editor editor = sp.edit();
                        String date = null;
                        @SuppressLint("NewApi") final java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());

                        date = currentTime.toString();

                        if (date == null) {
                            String pattern = "yyyy-MM-dd";
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                            date = simpleDateFormat.format(new java.util.Date());

                        }

                        p1 = "materials" + date.replace("-", "");
                        p1 += matters;
                        editor.putLong(p1, sp.getLong(p1, 0) + 1);
                        p1 = "materials" + date.replace("-", "");
                        p1 += sp.getString("defeat", circa);
                        editor.putLong(p1, sp.getLong(p1, 0) + 1);
                        editor.apply();
                        // A click drops the ad object, so the next showOrLoad starts a new load.
                        winston = null;
                        showing = false;
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        showing = false;
                    }
                };

                winston.loadAd(winston.buildLoadAdConfig().withAdListener(interstitialAdListener).build());




            }
            else if(lohitaksha.equals(unityLabel)){
                // the unit id holds the game id and the placement id separated by '#'
                String strSeparator = "#";
                // The unit must be exactly "gameId#placementId". Any other shape leaves the Unity
                // branch idle, and loading stays true until clear resets it.
                String[] attribute = cannabis.split(strSeparator);
                // Both ids are reset first, so a malformed unit cannot reuse the ids of an earlier
                // load.
                wandering="";
                rotten="";

                // For example, "123#main" splits into game id "123" and placement "main".
                if(attribute.length==2)
                {
                    wandering=attribute[0];
                    rotten=attribute[1];

                    referendum=new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            showing=false;
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // The guard is cleared as soon as the show starts, so another showAd
                            // call could begin while this ad is still on screen.
                            showing=false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                            // Clicks are counted under "materials" in the same way as in the other
                            // networks' click callbacks.
                            showing=false;


                            SharedPreferences  sp = entered.getSharedPreferences("madanadefendants", 0);


                            SharedPreferences.Editor editor=sp.edit();
                            String date = null;
                            @SuppressLint("NewApi") final java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());

                            date=currentTime.toString();

                            if(date==null)
                            {
                                String pattern = "yyyy-MM-dd";
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                                date = simpleDateFormat.format(new java.util.Date());

                            }


                            String p1="materials"+date.replace("-","");
                            p1+=matters;

                            editor.putLong(p1, sp.getLong(p1,0)+1);
                            p1="materials"+date.replace("-","");
                            p1+=sp.getString("defeat",circa);
                            editor.putLong(p1, sp.getLong(p1,0)+1);


                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            showing=false;
                        }
                    };



                    IUnityAdsLoadListener iUnityAdsLoadListener=new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String s) {
                            // skipped marks the Unity placement as loaded for isAdReady.
                            skipped=true;
                            loading=false;

                            if (obesity) {
                                entered.getSharedPreferences("madanadefendants", 0);
                                if (!skipShow(entered, bidder, custom.fourthValue, custom.divisor,custom.sixthValue)) {
                                    showAd(entered, custom.label, bidder);

                                }
                            }
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                            // Failed Unity loads only clear the guard. There is no 9999 fallback
                            // for this network.
                            loading=false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + s + " with error: [" + unityAdsLoadError + "] " + s1);
                        }
                    };


                    IUnityAdsInitializationListener iUnityAdsInitializationListener=new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // The placement is loaded only after the SDK reports that
                            // initialisation finished.
                            UnityAds.load(rotten,iUnityAdsLoadListener);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                            loading=false;
                        }
                    };

                    // Initialisation runs on every Unity load, with the test-mode argument false.
                    UnityAds.initialize(finals,wandering,false,iUnityAdsInitializationListener);
                }





            }
            else
            {
                // Unknown network names only show a toast, and loading stays true.
                if (showErrors){ Toast.makeText(despite, despite.getSharedPreferences("madanadefendants", 0).getString("seam", circa),Toast.LENGTH_LONG).show();}

                return;
            }

        }
        catch (Exception e){
            // An exception here leaves loading as it was set above. If it happens before a
            // callback is registered, the guard stays true until clear runs.
            System.out.println(e.getMessage());
            Log.e("dancers",e.getMessage() + lottery);
            if (showErrors){
                Toast.makeText(despite,e.getMessage(),Toast.LENGTH_LONG).show();}
        }



    }

    /**
     * Reports whether the current load matches this network and unit and has finished loading. A
     * request for a different slot returns false, and the caller then starts a new load.
     */
    private static boolean isAdReady(Activity activity,String kind, String unit){
        entered=activity;
        // Checked first because selectAndLoad nulls both lohitaksha and cannabis when no slot
        // qualifies.
        if(lohitaksha==null)
        {
            return false;

        }
        if(!lohitaksha.equals(kind))
            return false;

        if(!cannabis.equals(unit))
            return false;

        if(finals==null)
            return false;



        if(activity==null){
            return false;

        }
        try {
            if(altitude==0)
                return false;
            if(kind.equals(admobLabel)) {
                // A non-null ad alone is not enough: immersion must also have been set by the load
                // callback.
                if (admobInterstitial == null)
                    return false;
                else
                    return immersion;

            }
            else if(kind.equals(facebookLabel)){
                if(winston ==null)
                    return false;
                else
                    return winston.isAdLoaded();



            }
            else if(kind.equals(unityLabel)){
                if(referendum ==null)
                    return false;
                else
                    return skipped;



            }
            // A kind that matches none of the three labels is never ready.
            return false;

        }
        catch (Exception e){
            Log.e("dancers",e.getMessage() + lottery);

            if (showErrors){
                Toast.makeText(vikramaditya,e.getMessage(),Toast.LENGTH_LONG).show();}
            return false;
        }
    }



    /**
     * Caches the local config as JSON with version chestnut, so applyConfig always has something to
     * parse. Any missing numeric key makes Long.parseLong("") throw before anything is written.
     */
    private static void cacheLocalConfig(Activity activity) {

        SharedPreferences sp=activity.getSharedPreferences("madanadefendants", 0);

        spin ha = new spin();

        ha.laos14 = sp.getString("cross14",circa);    ha.urjita = Long.parseLong(sp.getString("inquire",circa)); ha.vajradhar = sp.getString("checks",circa);
        ha.laos11 = sp.getString("cross11",circa); ha.laos16 = sp.getString("cross16",circa); ha.laos32 = sp.getString("cross32",circa); ha.khemchand = 0;
        ha.scan = sp.getString("bulk",circa); ha.laos23 = sp.getString("cross23",circa);  ha.laos13 = sp.getString("cross13",circa); ha.laos35 = sp.getString("cross35",circa);
        ha.laos33 = sp.getString("cross33",circa); ha.burton = Long.parseLong(sp.getString("sudhakar",circa)); ha.tackling = Long.parseLong(sp.getString("husbands",circa));
        ha.laos25 = sp.getString("cross25",circa); ha.laos31 = sp.getString("cross31",circa); ha.laos12 = sp.getString("cross12",circa); ha.asleep = sp.getString("premier",circa);
        ha.laos26 = sp.getString("cross26",circa); ha.laos15 = sp.getString("cross15",circa);  ha.relaxed = sp.getString("reducing",circa); ha.laos21 = sp.getString("cross21",circa);
        ha.laos34 = sp.getString("cross34",circa);  ha.reserve = Long.parseLong(sp.getString("chudamani",circa)); ha.laos24 = sp.getString("cross24",circa);
        ha.laos36 = sp.getString("cross36",circa);  ha.laos22 = sp.getString("cross22",circa);

        Gson gson = new Gson();
        // Gson writes the spin fields as JSON, and applyConfig reads them back with fromJson into
        // the same class.
        String json = gson.toJson(ha);

        SharedPreferences.Editor editor = sp.edit();


        // Storing chestnut as the version means that, on a first run, only a remote "good" above
        // chestnut causes a fetch.
        editor.putLong("hanover", chestnut);
        editor.putString("armed", json);

        editor.apply();
    }
    /**
     * Sets up the whole dispatcher. clear runs first, then the cached config is applied at once so
     * ads can load without waiting for the network, and when online the remote version is checked.
     * carlo becomes oslo, the show-on-load flag for loads started through applyConfig.
     */
    public static void initialize(Activity current,boolean carlo){

        clear(current);
        SharedPreferences sp=current.getSharedPreferences("madanadefendants", 0);
        footage = 0L;
        dissent=current;

        Gson gson = new Gson();
        String json = sp.getString("armed", circa);
        oslo=carlo;
         // "hanover" is trusted only when a cached config exists, otherwise footage stays 0 and
         // the local config is cached below.
         if (!json.equals(circa)) {
           footage=sp.getLong("hanover",0);
        }
        if(footage==0)
        {
            cacheLocalConfig(current);
            footage=chestnut;
        }



        // This is the first applyConfig call, and it may start a load. A later fetchRemoteConfig
        // applies again, rerolls adsEnabled, and can be dropped by the loading guard if this first
        // load is still pending.
        applyConfig(current);
        if(isOnline(current)) {
            try {
                tracy = null;

                // Firebase is only initialised when a network is up; otherwise billions stays
                // unset and fetchRemoteConfig/pushLocalConfig must not run.
                FirebaseApp.initializeApp(dissent);
                 billions = FirebaseDatabase.getInstance();
                String pane=sp.getString("cylinders", circa);

                String murray=sp.getString("sore",circa);



                // Only the "good" child is read first, so the full config is downloaded only when
                // its version is newer.
                DatabaseReference anurak = billions.getReference(pane + murray).child("good");
                anurak.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        tracy = dataSnapshot.getValue(Long.class);
                        // No remote version means the node does not exist yet. The local config is
                        // uploaded and its version chestnut is then compared with footage.
                        if (tracy == null) {

                            pushLocalConfig(dissent);

                            tracy = Long.valueOf(chestnut);
                        }


                        // A strictly newer remote version triggers the full fetch. For example,
                        // footage 3 and remote 5 fetch, while remote 3 or 2 keep the cached
                        // config.
                        if (tracy > footage) {


                        fetchRemoteConfig(dissent);
                        }
                    }


                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if (showErrors) {


                            Toast.makeText(dissent, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                });
            }
            catch (Exception e)
            {
                if (showErrors){
                Toast.makeText(current,e.getMessage(),Toast.LENGTH_LONG).show();}
            }}
    }
    /**
     * Counts every call for this name under "goat"+name. It returns false, meaning show now, once
     * the count has passed skipCalls, then on every interval-th call after that, and only while
     * the stored "chemicals" value is below thresholdLimit. For example, skipCalls 2 and
     * interval 3 give shows on calls 3, 6, 9 and so on. An interval of 0 throws
     * ArithmeticException.
     */
    private static Boolean skipShow(Activity activity,String name,Long skipCalls, Long interval,Long thresholdLimit){
        // threshold is the per-name random value that clear stores under "chemicals"+name.
        Long threshold;
        SharedPreferences sp=activity.getSharedPreferences("madanadefendants",0);

        SharedPreferences.Editor editor=sp.edit();
        String p1="goat"+name;
        // The counter is stored on every call, including calls that return true, so skipped turns
        // still advance the cycle.
        Long count=sp.getLong(p1,0)+1;
        editor.putLong(p1,count);
        editor.apply();
        sp=activity.getSharedPreferences("madanadefendants",0);
        // clear rerolls this value from 1 to limit. For example, with limit 10 and thresholdLimit
        // 5, only rolls 1 to 4 pass, so shows for that name are allowed in about 4 sessions in 10.
        // A name clear did not reroll reads 0 and passes whenever thresholdLimit is above 0.
        threshold=sp.getLong("chemicals"+name,0);
        Long sinceSkipped = count-skipCalls-1;

        // count>skipCalls is checked first, so for early calls sinceSkipped is negative but the
        // modulo result is never used.
        if(count>skipCalls && (((sinceSkipped)%(interval))==0) &&threshold<thresholdLimit) {

            return false;
        }
        else{
            return true;}
    }
    /**
     * Returns today's "wired" counter for the name. showAd adds 1 per show, and a fallback failure
     * sets it to 9999.
     */
    public static long loadsToday(Activity activity,String name) {
         activity.getSharedPreferences("madanadefendants", 0);
        String questions = null;
        @SuppressLint("NewApi") final java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());
        questions = currentTime.toString();
        if (questions == null) {
            String seemore = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(seemore, Locale.getDefault());
            questions = simpleDateFormat.format(new java.util.Date());

        }

        String gram = "wired" + questions.replace("-", "");
        gram += name;
        return activity.getSharedPreferences("madanadefendants", 0).getLong( gram,0);
    }
    /**
     * Returns today's "materials" counter for the name, which the click callbacks of all three
     * networks increment.
     */
    private static long clicksToday(Activity activity,String name) {
        activity.getSharedPreferences("madanadefendants", 0);
        String questions = null;
        @SuppressLint("NewApi") final java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());
        questions = currentTime.toString();
        if (questions == null) {
            String seemore = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(seemore, Locale.getDefault());
            questions = simpleDateFormat.format(new java.util.Date());

        }

        String gram = "materials" + questions.replace("-", "");
        gram += name;
        return activity.getSharedPreferences("madanadefendants", 0).getLong( gram,0);
    }
    // XORs the hex-encoded input with the repeated key
    private static String xorFromHex(String input, String key) {
        StringBuilder output = new StringBuilder();


        // The key is doubled until it has at least one character per hex pair, so key.charAt(i /
        // 2) stays in range.
        while (key.length() < input.length() / 2) {
            key += key;
        }

        for (int i = 0; i < input.length(); i += 2) {
            // Input is read two hex digits at a time. An odd-length input makes the last substring
            // call throw StringIndexOutOfBoundsException.
            String str = input.substring(i, i + 2);
            int n = Integer.parseInt(str, 16);
            int k = (int) key.charAt(i / 2);

            // Each byte is XORed with one key character. Key characters above 255 give result
            // characters above 255.
            char c = (char) (n ^ k);

            output.append(Character.toString(c));
        }
        return output.toString();
    }

    // XORs the input with the repeated key and returns it hex-encoded
    private static String xorToHex(String input, String key) {

        // The key is doubled until it is at least as long as the input, one key character per
        // input character.
        while (key.length() < input.length()) {
            key += key;
        }
        String output = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            int k = (int) key.charAt(i);
            int x = 0;
            x = Integer.valueOf((int) c) ^ Integer.valueOf((int) k);

            String hex = Integer.toHexString(x);
            // Each byte is padded to two hex digits, so the output is exactly twice the input
            // length and xorFromHex can read it back.
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            if (i == 0) {
                output = hex;
            } else {
                output += hex;
            }
        }

        return output;
    }

    /**
     * Decodes the bundled raw resource and copies each quoted key/value pair into preferences.
     * Read errors are only logged, so the preferences keep whatever they held before.
     */
    public static void loadBundledSettings(Activity current){

        SharedPreferences sha=current.getSharedPreferences("madanadefendants", 0);
        BufferedReader maxim = null;
        try {

            InputStream explosion = current.getResources().
                    openRawResource(R.raw.bundled);
            maxim=new BufferedReader( new InputStreamReader(explosion));



            // The buffer is sized from available(), which is the byte count, and it is filled with
            // a single read call.
            char[] bread=new char[explosion.available()];
            maxim.read(bread);
            maxim.close();
            // The XOR key is itself the hex output of xorToHex on two fixed strings, so it is a
            // string of hex digits twice as long as the first string.
            String note=xorFromHex(new String(bread),xorToHex("com.calvemex.wallpaper.moonbestwallpapergoogle",
                    "repapllawtsebnoom.repapllaw.noom.moc"));
            SharedPreferences.Editor editor = sha.edit();
            String stars[] = note.split("\n");
            for(int a=0;a<stars.length;a++)
            {
                // A line such as "alpha": "beta", splits on double quotes into "", alpha, ": ",
                // beta and "," so part 1 is the key and part 3 the value. Lines with fewer than
                // four parts, such as braces or blank lines, are skipped, and a value that
                // contains a quote is cut at that quote.
                String[] strs = (stars[a]).split("\"");
                if(strs.length>3)
                    editor.putString(strs[1],strs[3]);
            }
            editor.apply();

        } catch (IOException e) {
            Log.e("ContentValues",e.getMessage());
        }
        finally {
            if (maxim != null) {
                try {
                    maxim.close();
                } catch (IOException e) {
                    Log.e("ContentValues",e.getMessage());
                }
            }

        }



    }

    /**
     * Initialises both ad SDKs, reloads all settings from preferences, resets the show/load flags
     * and gives each listed name a random threshold. Call it before anything else here, because
     * initialize does so first.
     */
    public static void clear(Activity current){

        // The empty callback means loads do not wait for AdMob initialisation to finish.
        MobileAds.initialize(current, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(current);

        // circa must be set here before any lookup, because each getString below uses it as the
        // default.
        circa="";
        embl="-";
        SharedPreferences sha=current.getSharedPreferences("madanadefendants", 0);

        SharedPreferences sp=sha;

        oven=sha.getString( "ludwig",circa);
        // "beware" falls back to the "ludwig" value. With both missing, parseInt("") throws, and a
        // value of 0 or less makes each nextInt(limit) below throw IllegalArgumentException.
        int limit=Integer.parseInt(sha.getString("beware",oven));
        chestnut=Long.parseLong(sha.getString("beware",oven));
        // These reads collect the slot names that get a fresh random threshold. The same keys
        // supply the names that applyConfig passes to selectAndLoad.
        String in="sumedh";
         in=sha.getString("sumedh",circa);

         String germany="spears";
         germany=sha.getString("spears",circa);

        String kremlin = sha.getString("coast", circa);

        String prostitutes="crochet";
         prostitutes=sha.getString("crochet",circa);

        String blender = sha.getString("blender", circa);

        String neck = sha.getString("neck", circa);

        String begging = sha.getString("resale", circa);

        String umrao = sha.getString("umrao", circa);

        String toshiba = sha.getString("banjo", circa);

        String computer = sha.getString("madison", circa);

        String grin="chellapan";
        grin=sha.getString("chellapan",circa);
        String pizza = sha.getString("jeanne", circa);

        String tries = sha.getString("bender", circa);

        String darren = sha.getString("completely", circa);

        String graduation = sha.getString("agri", circa);

        String throughout = sha.getString("lois", circa);

        String followed = sha.getString("coordinate", circa);

        String cookies = sha.getString("zoning", circa);



        // Resetting the guards here means a load or show left pending from an earlier session
        // cannot block new ones.
        loading = false;
        showing=false;
        adsEnabled=true;
        showErrors = false;
        SharedPreferences.Editor editor =sp.edit();

        editor.putLong("souvenir", 0);
        editor.putLong("introduce", 0);
        editor.putLong("winter", 0);

        // nextInt(limit) + 1 gives 1 to limit. For example, limit 10 gives 1 to 10, and skipShow
        // compares that value with a slot's sixthValue.
        long aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+ in, aap);


        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+neck, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+ blender, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+grin, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+ germany, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+computer, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+darren, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+throughout, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+tries, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+cookies, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+umrao, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+prostitutes, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+followed, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+kremlin, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+begging, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+graduation, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+toshiba, aap);

        aap = new Random().nextInt(limit) + 1;
        editor.putLong("chemicals"+pizza, aap);
        editor.apply();
        // Resetting to 0 makes isAdReady report nothing ready until loadAd has started at least one
        // load.
        altitude =0;



        lottery=sha.getString("grounds",circa);
        oven=sha.getString( "ludwig",circa);
        // Network strings from the config are matched exactly, by equals, against these three
        // labels.
        admobLabel=sha.getString("trilogy",circa);
        facebookLabel=sha.getString("weblogs",circa);
        unityLabel=sha.getString("sind",circa);

        // "engagement" also falls back to "ludwig", so it has to parse as an int or clear throws
        // here.
        dividends =Integer.parseInt(sha.getString("engagement",oven));
        footage=0l;
        // Same cache check as in initialize, so clear alone is enough to leave a config under
        // "armed" for applyConfig.
        if (!sha.getString("armed", circa).equals(circa)) {

            footage=sha.getLong("hanover",0);        }
        if(footage==0)
        {
            cacheLocalConfig(current);
            footage=chestnut;
        }

    }

    /**
     * Same selection as selectAndLoad. If no ad is ready, it starts a load and returns true. If one
     * is ready and skipShow allows it, it shows the ad. It returns false when nothing qualifies
     * or ads are off.
     */
    public static boolean showOrLoad(Activity current,String firstName,String firstNetwork,String secondName,String secondNetwork,String thirdName,String thirdNetwork){
        entered=current;

        // A null network becomes an empty string. A slot whose target is empty is then skipped by
        // the checks below.
        flooding reading = new flooding(firstNetwork==null ? "" : firstNetwork);
        flooding studies = new flooding(secondNetwork==null ? "" : secondNetwork);
        flooding laos = new flooding(thirdNetwork==null ? "" : thirdNetwork);
        if (adsEnabled) {
            long hobart = loadsToday(current,firstName);
            long pregnant = clicksToday(current, firstName);
            brewer = null;
            kashiprasad = " ";
            // Both caps are strict. For example, firstValue 3 with two shows counted today still
            // qualifies, and the third show makes 3 < 3 false, so later calls move to the next
            // slot.
            if (!reading.target.equals("") && (hobart) < reading.firstValue && (pregnant) < reading.secondValue) {
                brewer = reading;
                kashiprasad = firstName;

            } else {
                long apple = loadsToday(current,secondName);
                long salesman = clicksToday(current, secondName);
                if (!studies.target.equals("") && (apple) < studies.firstValue && (salesman) <  studies.secondValue) {
                    brewer = studies;
                    kashiprasad = secondName;

                } else {
                    long intro = loadsToday(current,thirdName);
                    long loans = clicksToday(current, thirdName);
                    if (!laos.target.equals("") && (intro) < laos.firstValue && (loans) < laos.secondValue) {
                        brewer = laos;
                        kashiprasad = thirdName;

                    }
                }
            }
            if (brewer != null) {
                // nothing ready for this network yet: start loading
                if (!isAdReady(current, brewer.label, brewer.target)) {
                    // It returns true even when loadAd returns at once because another load is
                    // pending. With showOnLoad true, the load callback runs the skipShow check and
                    // shows the ad.
                    loadAd(brewer, current, kashiprasad, true);
                    return true;
                }
                // skipShow returns false only on the turns when a show is due.
                if (!skipShow(current, kashiprasad, brewer.fourthValue, brewer.divisor, brewer.sixthValue)) {
                    try {
                        religion = current;
                        vikramaditya = current.getApplicationContext();
                        showAd(current, brewer.label, kashiprasad);
                        return true;
                    }
                    catch (Exception e){
                        Log.e("dancers",e.getMessage() + lottery);
                        if (showErrors){
                            Toast.makeText(vikramaditya,e.getMessage(),Toast.LENGTH_LONG).show();}
                        return false;
                    }
                }
            }
        }
        return false;
    }

   /**
    * Applies the cached config. A random roll from 1 to 100 enables ads when it is <= burton. For
    * example, burton 30 gives roughly a 30% chance. The result is then handed to selectAndLoad.
    */
   private static void applyConfig(Activity current){

    SharedPreferences sp;
    sp=current.getSharedPreferences("madanadefendants",0);

        Gson gson = new Gson();
        String json = sp.getString("armed", circa);
        // The roll and the showErrors check below both read the config cached under "armed".
        spin juanita = gson.fromJson(json, spin.class);
        int lahore = new Random().nextInt(100) + 1;
        if (lahore > juanita.burton) {
            adsEnabled = false;


        } else {
            adsEnabled = true;
        }
    String Start_wing = sp.getString("hitchcock", circa);
    // Error toasts are turned on only when the config's scan value equals the stored "hitchcock"
    // value.
    if (juanita.scan.equals(Start_wing)) {
        showErrors = true;
    }
    else
        showErrors=false;



       // Slot names come from the "jeanne", "umrao" and "neck" settings, in that order, and are
       // paired with networks laos11, laos12 and laos13 from the config.
       String jeanne = sp.getString("jeanne", circa);

        String firstnetwork = sp.getString("neck", circa);
        String secondnetwork = sp.getString("umrao", circa);


        selectAndLoad(current,jeanne,juanita.laos11,secondnetwork,juanita.laos12,firstnetwork,juanita.laos13,oslo);
    }

    /**
     * Picks the first of three name/network slots whose target is set and whose daily counter and
     * click counts are under its caps, then starts loading it. It returns true whenever a slot was
     * chosen, even if the loading guard then drops the load.
     */
    public static boolean selectAndLoad(Activity activity,String probable,String supporter,String satish,String herb,String hsbc,String medley, boolean carlo){

        // The raw arguments are stored first, so a failure callback can rerun the same selection.
        // Names are not null-checked.
        dispatch.probable=probable;
                dispatch.supporter=supporter;
                dispatch.medley=medley;
                dispatch.herb=herb;
                dispatch.satish=satish;
                dispatch.hsbc=hsbc;

        if(supporter==null)
        dispatch.supporter="";
        flooding reading =   new flooding(dispatch.supporter);
        if(dispatch.herb==null)
            dispatch.herb="";

        flooding studies = new flooding( dispatch.herb);
        if(dispatch.medley==null)
            dispatch.medley="";
        flooding laos = new flooding(dispatch.medley);
        if (adsEnabled) {
            long hobart = loadsToday(activity,probable);
            long pregnant = clicksToday(activity, probable);
            oriental = null;
            iceland = " ";
           // Same strict checks as in showOrLoad. Once a failure has written 9999 to a slot's
           // counter, the rerun falls through to the next slot.
           if (!reading.target.equals("") && (hobart) < reading.firstValue && (pregnant) < reading.secondValue) {
                oriental = reading;
                iceland = probable;

            } else {
                long apple = loadsToday(activity,satish);
                long salesman = clicksToday(activity, satish);
                if (!studies.target.equals("") && (apple) < studies.firstValue && (salesman) <  studies.secondValue) {
                    oriental = studies;
                    iceland = satish;

                } else {
                    long intro = loadsToday(activity,hsbc);
                    long loans = clicksToday(activity, hsbc);
                    if (!laos.target.equals("") && (intro) < laos.firstValue && (loans) < laos.secondValue) {
                        oriental = laos;
                        iceland = hsbc;

                    }
                }
            }
            if (oriental != null) {
                // brewer is updated as well, so it names the slot being loaded until showOrLoad
                // picks again.
                brewer = oriental;

                 loadAd(oriental, activity, iceland,carlo);
                return true;

            } else {
                // With no network chosen, these are cleared, so isAdReady returns false until a
                // later selection.
                lohitaksha = null;
                cannabis = null;

            }
        }

 // It also returns false while adsEnabled is false. In that case lohitaksha and cannabis keep the
 // values from the previous load.
 return false;

    }
    /**
     * Returns the name of the last network slot passed to showAd.
     */
    public static String shownName(){
        return matters;
    }

}
