/*
 * An activity that counts its own launches in the "madanadefendants" preferences and picks one of
 * three modes (rate, redirect, conscious), which sets the main button's text and action. Labels
 * and link prefixes all come from stored strings. A JSON config under "armed" is parsed into spin,
 * and its fields are passed with stored values to dispatch.selectAndLoad and dispatch.showOrLoad.
 * The "denied" preference is set to the film value on create and destroy, and to the convince
 * value before the main button leaves for a store or link. onResume reads "denied" on later
 * resumes to choose between reloading and closing.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class merge extends AppCompatActivity
{
    /**
     * Set to this in onCreate and used as the context for listeners, the review flow and dispatch
     * calls.
     */
    Activity activity;

    /**
     * These five strings are read once in onCreate from the keys "completely", "painted", "coast",
     * "zoning" and "film", and are empty when a key is absent.
     */
    String completelyValue;
    String paintedValue;
    String coastValue;
    String zoningValue;
    String filmValue;

    /**
     * Set only after the rate button has started a review or store visit; from then on the privacy
     * button just closes the screen.
     */
    boolean reviewStarted = false;

    /**
     * Starts the in-app review flow. When the review request fails, a toast shows the error and
     * the store page opens once, through acchindra in the complete listener.
     */
    private void requestReview(String packageName)
    {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            // A successful request launches the review flow; its completion listener does nothing,
            // so the screen stays in its post-review state either way.
            if (task.isSuccessful())
            {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);

                flow.addOnCompleteListener(task1 -> {
                });
            }
            else
            {
                // Fall back to opening the store page
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                acchindra(activity, packageName);
            }
        });
        // A failed task reaches both this listener and the complete listener above, so each of
        // them shows a toast.
        request.addOnFailureListener(e -> {
            Toast.makeText(activity, Objects.requireNonNull(e.getMessage()), Toast.LENGTH_SHORT).show();
        });
    }

    // Opens the link in the configured store app if installed, otherwise through the web link
    public void acchindra(Context context, String packageName)
    {
        SharedPreferences pref1 = getSharedPreferences("madanadefendants", MODE_PRIVATE);
        String marketURI = pref1.getString("baggage", "");
        String packageNameKy = pref1.getString("sudip", "");
        String webLink = pref1.getString("squares", "");
        boolean c = false;
        // The URI is the stored "baggage" prefix followed directly by packageName, so the prefix
        // must carry any separator the store link needs.
        Intent A = new Intent(Intent.ACTION_VIEW, Uri.parse(marketURI + packageName));
        List<ResolveInfo> otherApps
                = context.getPackageManager().queryIntentActivities(A, 0);
        for (ResolveInfo otherApp : otherApps)
        {
            // Only a handler whose package equals the stored "sudip" value is used, and the loop
            // stops at the first such handler.
            if (otherApp.activityInfo.applicationInfo.packageName.equals(packageNameKy))
            {
                c = true;
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // NEW_TASK lets startActivity work even when context is not an Activity, and the
                // other two flags reuse and clear an existing store task.
                A.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                A.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                A.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                A.setComponent(componentName);
                context.startActivity(A);
                break;
            }
        }
        // With no matching handler, the "squares" web prefix plus packageName opens through
        // default intent resolution.
        if (!c)
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink + packageName)));
    }

    /**
     * Reset to zero in onCreate, so the count restarts for each new instance of the activity.
     */
    long resumeCount;
    SharedPreferences prefs;

    @Override
    protected void onResume()
    {
        super.onResume();
        // The first resume follows onCreate, which has already run selectAndLoad. The count makes
        // onResume act only when the screen is returned to, for example after the store or review
        // flow.
        resumeCount++;
        if (resumeCount > 1)
        {
            boolean portrait;

            SharedPreferences pref = getSharedPreferences("madanadefendants", MODE_PRIVATE);
            String rotate = pref.getString("denied", "");

            // The "denied" value is compared with three stored values. If it equals painted,
            // capture or convince, the screen closes; any other value reruns selectAndLoad. The
            // button handlers set "denied" to convince before leaving, so coming back after a rate
            // or redirect closes the activity.
            portrait = !rotate.equals(paintedValue) && !rotate.equals(captureValue)
                    && !rotate.equals(convinceValue);

            Gson gson;
            spin remoteConfig;
            if (portrait)
            {
                gson = new Gson();
                // The "armed" preference must hold a JSON object for spin, because laos21 to
                // laos23 are read straight from the result.
                remoteConfig = gson.fromJson(pref.getString("armed", ""), spin.class);
                dispatch.selectAndLoad(activity, completelyValue, remoteConfig.laos21,
                        zoningValue, remoteConfig.laos22, coastValue, remoteConfig.laos23, false);
            }
            // Close when "denied" matches a closing value, for example after returning from the
            // store link.
            if (!portrait)
                finish();

        }
    }

    /**
     * Read from "defeat" and passed to dispatch.loadsToday when the mode is chosen.
     */
    String totalName;

    /**
     * surroundsCount mirrors the stored "surrounds" count of rate presses; setOrSaveCount is the
     * persisted launch counter.
     */
    long surroundsCount;
    long setOrSaveCount;

    String captureValue;
    String convinceValue;

    /**
     * After the selection in onCreate, exactly one of these three flags is true, so exactly one
     * action runs per click.
     */
    boolean rateFlag;
    boolean redirectFlag;
    boolean conciousFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        resumeCount = 0L;
        activity = this;

        prefs = getSharedPreferences("madanadefendants", MODE_PRIVATE);
        completelyValue = prefs.getString("completely", "");
        totalName = prefs.getString("defeat", "");
        paintedValue = prefs.getString("painted", "");
        coastValue = prefs.getString("coast", "");
        filmValue = prefs.getString("film", "");
        zoningValue = prefs.getString("zoning", "");
        setOrSaveCount = prefs.getLong("set_or_save_count", 0L);
        captureValue = prefs.getString("capture", "");
        convinceValue = prefs.getString("convince", "");
        surroundsCount = prefs.getLong("surrounds", 0L);
        // The counter is incremented before it is saved, so the very first launch is numbered 1.
        setOrSaveCount++;

        prefs.edit().putLong("set_or_save_count", setOrSaveCount).apply();

        {
            SharedPreferences pref = getSharedPreferences("madanadefendants", MODE_PRIVATE);
            // Resetting "denied" to the film value means a later return reloads instead of
            // closing, unless film equals one of the three closing values.
            pref.edit().putString("denied", filmValue).apply();
        }

        setContentView(R.layout.financial);
        Button privacyPolicy = findViewById(R.id.optimized);

        final RatingBar ratingBar = findViewById(R.id.carmen);
        // Hidden by default and shown again only when rate mode is chosen.
        ratingBar.setVisibility(View.GONE);

        TextView shines = findViewById(R.id.melanie);
        shines.setText(prefs.getString("beam", ""));
        shines = findViewById(R.id.shines);
        shines.setText(prefs.getString("treating", ""));

        rateFlag = false;
        redirectFlag = false;
        conciousFlag = false;

        // When loadsToday reports a nonzero value, or a rating was already recorded, launches
        // alternate between redirect on odd counts and conscious on even counts. Otherwise a
        // four-step cycle runs: count 1 is rate, 2 redirect, 3 rate, 4 conscious, 5 rate again.
        if (dispatch.loadsToday(this, totalName) != 0L || surroundsCount != 0L)
        {
            // For example, launch 7 gives redirect and launch 8 gives conscious.
            if (setOrSaveCount % 2 == 1)
                redirectFlag = true;
            else
                conciousFlag = true;
        }
        else
        {
            // For example, launch 6 gives 6 % 4 = 2, which is redirect, and launch 9 gives 1,
            // which is rate.
            if (setOrSaveCount % 4 == 1)
                rateFlag = true;
            if (setOrSaveCount % 4 == 2)
                redirectFlag = true;
            if (setOrSaveCount % 4 == 3)
                rateFlag = true;
            if (setOrSaveCount % 4 == 0)
                conciousFlag = true;
        }

        // When adsEnabled is false and no rating has been recorded, the rate mode is forced and the
        // privacy button is hidden, whatever the counter says.
        if (!dispatch.adsEnabled && surroundsCount == 0L)
        {
            rateFlag = true;
            conciousFlag = false;
            redirectFlag = false;

            privacyPolicy.setVisibility(View.GONE);
        }
        if (rateFlag)
        {
            ratingBar.setVisibility(View.VISIBLE);
            // From launch 5 onward, rate mode also hides the privacy button, so the rating action
            // is the main choice.
            if (setOrSaveCount > 4L)
                privacyPolicy.setVisibility(View.GONE);
        }

        final TextView franklin = findViewById(R.id.franklin);

        // Only one flag is set, so only one of these three stored texts ends up on franklin.
        if (redirectFlag)
            franklin.setText(prefs.getString("irrigation", ""));
        if (conciousFlag)
            franklin.setText(prefs.getString("khan", ""));
        if (rateFlag)
            franklin.setText(prefs.getString("norton", ""));

        Gson gson;
        spin remoteConfig;
        gson = new Gson();
        remoteConfig = gson.fromJson(prefs.getString("armed", ""), spin.class);
        // This is the load on creation, which the resume counter keeps onResume from repeating on
        // the first resume.
        dispatch.selectAndLoad(activity, completelyValue, remoteConfig.laos21, zoningValue,
                remoteConfig.laos22, coastValue, remoteConfig.laos23, false);

        Button cancel = findViewById(R.id.title);
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing here does not touch "denied"; onDestroy resets it to the film value
                // anyway.
                activity.finish();
            }
        });

        privacyPolicy.setText(prefs.getString("argus", ""));
        privacyPolicy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // After a review has started, this button acts as BACK and simply closes the
                // screen. Before that, the screen closes only if showOrLoad reports that nothing
                // was shown.
                if (reviewStarted)
                {
                    activity.finish();
                }
                else
                {
                    SharedPreferences pref = getSharedPreferences("madanadefendants", MODE_PRIVATE);
                    // The config is parsed again at click time, so it reflects the current "armed"
                    // value.
                    spin remoteConfig = new Gson().fromJson(pref.getString("armed", ""), spin.class);
                    boolean shown = dispatch.showOrLoad(activity, completelyValue,
                            remoteConfig.laos21, zoningValue,
                            remoteConfig.laos22, coastValue,
                            remoteConfig.laos23);
                    if (!shown)
                        activity.finish();
                }
            }
        });

        Button moreGames = findViewById(R.id.mulkraj);
        moreGames.setText(prefs.getString("rows", ""));
        moreGames.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (redirectFlag)
                {
                    SharedPreferences pref = getSharedPreferences("madanadefendants", MODE_PRIVATE);
                    // Setting "denied" to convince before leaving makes the next resume close this
                    // screen.
                    pref.edit().putString("denied", convinceValue).apply();

                    // The token comes from the class-level prefs, the same store as the local
                    // pref.
                    String token = prefs.getString("premier", "");

                    openTarget(token);
                }

                if (conciousFlag)
                {
                    // Conscious mode leaves "denied" unchanged, so coming back reruns
                    // selectAndLoad unless film equals a closing value.
                    Intent intent = new Intent(activity, conscious.class);
                    activity.startActivity(intent);
                }

                if (rateFlag)
                {
                    SharedPreferences pref = getSharedPreferences("madanadefendants", MODE_PRIVATE);
                    pref.edit().putString("denied", convinceValue).apply();

                    pref = getSharedPreferences("madanadefendants", MODE_PRIVATE);
                    // The stored value is the count read at creation plus one; any nonzero count
                    // moves later launches to the redirect/conscious alternation.
                    pref.edit().putLong("surrounds", surroundsCount + 1).apply();

                    String packageName = getPackageName();
                    // The in-app review is used from API 21 upward; older versions go straight to
                    // the store lookup in acchindra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        requestReview(packageName);
                    else
                        acchindra(activity, packageName);

                    // The privacy button is repurposed as BACK, and the rating widgets and main
                    // button are hidden so the review cannot be started twice.
                    privacyPolicy.setVisibility(View.VISIBLE);
                    privacyPolicy.setText("BACK");
                    privacyPolicy.setBackgroundResource(R.drawable.collagen);
                    ratingBar.setVisibility(View.GONE);
                    franklin.setVisibility(View.GONE);
                    moreGames.setVisibility(View.GONE);
                    reviewStarted = true;
                }
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        SharedPreferences pref = getSharedPreferences("madanadefendants", MODE_PRIVATE);
        // "denied" is reset before super.onDestroy so the next launch of this screen starts from
        // the film value.
        pref.edit().putString("denied", filmValue).apply();
        super.onDestroy();
    }

    private void openTarget(String token)
    {
        SharedPreferences pref = getSharedPreferences("madanadefendants", MODE_PRIVATE);

        String link;
        boolean isDigitsOnly = TextUtils.isDigitsOnly(token);

        // For example, the token "12345" is appended to the "jason" prefix, and a token with any
        // non-digit uses the "suketu" prefix.
        if (isDigitsOnly)
        {
            link =  pref.getString("jason", "")+token;
        }
        else
        {
            link = pref.getString("suketu", "")+token;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(intent);
    }
}
