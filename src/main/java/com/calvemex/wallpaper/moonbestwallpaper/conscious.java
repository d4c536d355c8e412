/*
 * Shows a screen of eight entries whose texts and link targets all come from the
 * "madanadefendants" preferences store, plus a button that closes the screen. onCreate reads the
 * URL prefixes and package name into fields, copies the "painted" value to "denied", and fills
 * each entry's two labels. Tapping an entry's image calls handled with a link suffix read by key.
 * handled uses the fields from onCreate, so it must not run before onCreate. onDestroy writes
 * "denied" again.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class conscious extends AppCompatActivity {



    /**
     * Preferences store opened in onCreate; every label text and link suffix on this screen is
     * read from it by key, with the empty string when a key is absent.
     */
    SharedPreferences settings;
    String empty;
    String savedValue;
    /**
     * Prefix joined to the link suffix for the first attempt in handled; it stays null until
     * onCreate sets it.
     */
    String appUrlPrefix;
    String fallbackUrlPrefix;
    /**
     * Package name that a resolved activity must belong to for handled to launch it directly; it
     * is empty if the "sudip" key is unset.
     */
    String ownPackage;

    /**
     * Closes the screen, with the same effect as the screw button's listener.
     */
    public void exits(View view)
    {
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.pony);

        Button screw = findViewById(R.id.screw);
        screw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Mode 0 equals Context.MODE_PRIVATE, so only this app reads this store.
        settings = getSharedPreferences("madanadefendants",0);
        empty = "";
        // Kept in a field so that onDestroy can write the same value again.
        savedValue = settings.getString("painted",empty);
        appUrlPrefix = settings.getString("baggage",empty);
        fallbackUrlPrefix = settings.getString("squares",empty);
        ownPackage = settings.getString("sudip",empty);

        // Opens the store by name instead of through settings, but both refer to the same
        // preferences file.
        getSharedPreferences("madanadefendants", 0).edit().putString("denied",savedValue).apply();


        TextView siver=findViewById(R.id.naasih);


        // Each of the eight entries has a title label, a second label that always shows the shared
        // "promotion" text, and an image whose tap opens a link.
        siver.setText(settings.getString("enacted",empty));

        TextView innaah = findViewById(R.id.mirror);
        innaah.setText(settings.getString("tajdar",empty));


        TextView wedonot = findViewById(R.id.grill);
        wedonot.setText(settings.getString("promotion",empty));

        ImageView konfirm = findViewById(R.id.meetings);

        // The link key is read when the image is tapped, not in onCreate, so a value changed after
        // the screen opened is still used.
        konfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    handled(conscious.this,
                            settings.getString("surfing",empty));
            }
        });

        TextView alright=findViewById(R.id.adversely);

        alright.setText(settings.getString("ranged",empty));

        TextView tune =findViewById(R.id.carpenter);

        tune.setText(settings.getString("promotion",empty));
        ImageView konfirmTwo = findViewById(R.id.fuad);


        konfirmTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    handled(conscious.this,
                            settings.getString("close",empty));
            }
        });

        TextView teej = findViewById(R.id.payas);

        teej.setText(settings.getString("exotic",empty));

        TextView tone =findViewById(R.id.arrive);

        tone.setText(settings.getString("promotion",empty));
        ImageView konfirmThree = findViewById(R.id.narrator);

        konfirmThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handled(conscious.this,
                        settings.getString("kramer",empty));
            }
        });

        TextView ke=findViewById(R.id.donald);

        ke.setText(settings.getString("pearls",empty));

        TextView kts =findViewById(R.id.rahul);

        kts.setText(settings.getString("promotion",empty));
        ImageView konfirmFour = findViewById(R.id.ekanga);

        konfirmFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handled(conscious.this,
                        settings.getString("arise",empty));
            }
        });

        TextView by=findViewById(R.id.telling);

        by.setText(settings.getString("deputy",empty));

        TextView gd =findViewById(R.id.gadget);

        gd.setText(settings.getString("promotion",empty));
        ImageView konfirmFive = findViewById(R.id.dhipin);

        konfirmFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handled(conscious.this,
                        settings.getString("gaza",empty));
            }
        });

        TextView elect=findViewById(R.id.localized);

        elect.setText(settings.getString("spyware",empty));

        TextView juice =findViewById(R.id.drink);

        juice.setText(settings.getString("promotion",empty));
        ImageView konfirmSix = findViewById(R.id.kitten);

        konfirmSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handled(conscious.this,
                        settings.getString("tunes",empty));
            }
        });

        TextView bk=findViewById(R.id.browne);

        bk.setText(settings.getString("improve",empty));

        TextView pack =findViewById(R.id.clinical);

        pack.setText(settings.getString("promotion",empty));
        ImageView konfirmSeven = findViewById(R.id.inhibit);

        konfirmSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handled(conscious.this,
                        settings.getString("dedicated",empty));
                    }
        });

        TextView rs=findViewById(R.id.risky);

        rs.setText(settings.getString("runs",empty));

        TextView snp =findViewById(R.id.snoop);

        snp.setText(settings.getString("promotion",empty));
        ImageView konfirmEight = findViewById(R.id.helpers);

        konfirmEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                handled(conscious.this,
                        settings.getString("martanda",empty));
                    }
        });

        // Sets the background in code, so this color overrides any background the layout declares.
        RelativeLayout main = findViewById(R.id.mainLL);
        main.setBackgroundColor(Color.BLACK);



    }


    // Opens the link in the configured app if it can handle it, otherwise via the fallback URL prefix.
    public void handled(Context context, String link) {


        // The URI is the stored prefix followed by the link; for example, prefix "p:" and link "x"
        // give "p:x". With an empty prefix, only the link is parsed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrlPrefix + link));




        PackageManager pm = context.getPackageManager();


        boolean launched=false;

        // Returns every activity that can handle the URI. Only an activity from ownPackage is
        // used, and the break keeps the first such match.
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(intent, 0)){


            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(ownPackage)) {
                ActivityInfo activity = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);

                // NEW_TASK allows the start from any Context. RESET_TASK_IF_NEEDED and CLEAR_TOP
                // bring an existing task of the target forward instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // An explicit component sends the intent straight to that activity, so the user
                // sees no app chooser.
                intent.setComponent(name);


                context.startActivity(intent);
                launched=true;


                break;
            }
        }

        // If no activity from ownPackage matched, the same link is opened with the fallback prefix
        // through an implicit intent.
        if (!launched) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrlPrefix + link)));
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {

        // Writes the value read in onCreate, so a "denied" value stored by other code while this
        // screen was open is replaced.
        getSharedPreferences("madanadefendants", 0).edit().putString("denied", savedValue).apply();

        super.onDestroy();
    }


}
