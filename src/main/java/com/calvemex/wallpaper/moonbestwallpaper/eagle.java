/*
 * Shows a gallery of bundled wallpaper images with a large preview of the selected one, and lets
 * the user set, share or save it. onCreate reads settings from the madanadefendants preferences,
 * fills thumbnailIds and resourceIds from two string arrays, and wires the gallery and three
 * buttons to this activity. Each gallery selection starts a BitmapLoadTask that decodes the full
 * image off the main thread and swaps it into the preview, cancelling any earlier task still
 * running. onClick decodes the selected resource again for setting, sharing or saving, and
 * ImageAdapter counts thumbnail views to call dispatch.showOrLoad at intervals.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the gallery's selection listener and as the click listener for the set, share and save
 * buttons, so onClick tells the buttons apart by view id.
 */
public class eagle extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

	/**
	 * Full-size image ids in the order of the deveshwar array; the gallery's selected position
	 * indexes this list.
	 */
	private ArrayList<Integer> resourceIds;
	/**
	 * Thumbnail ids from the hypertext array; its size is the gallery's item count. Names that
	 * resolve to no resource are skipped in each list separately, so both arrays must resolve
	 * alike or positions drift apart.
	 */
	private ArrayList<Integer> thumbnailIds;
	
	/**
	 * Bitmap currently shown in the preview; it is recycled when a newer decode replaces it.
	 */
	private Bitmap currentBitmap;
	private Gallery gallery;
	private ImageView wallpaperPreview;
	/**
	 * Last started decode task; it is set to null once its result is shown or the activity is
	 * destroyed.
	 */
	private BitmapLoadTask currentLoader;
	
		
	String captureValue,sanitizedAppName;
	String defaultQuality,umraoPrimary,deniedValue,appname,umraoSecondary,resourceType;
	Activity active_activity;
	/**
	 * jpegQuality comes from the beware preference, falling back to ludwig; viewCount counts
	 * getView calls since the last reset.
	 */
	int jpegQuality,viewCount;
	AppCompatActivity  activity;
	/**
	 * launchCount counts onResume calls since onCreate, and adsShown counts the
	 * dispatch.showOrLoad calls made by the adapter.
	 */
	long  launchCount,adsShown;
	boolean previewsDisabled;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	String empty,adKey,film;

	
	/**
	 * onCreate resets launchCount to 0, so the first resume after creation brings it to 1 and
	 * skips dispatch; each later resume reloads the spin settings from armed and calls
	 * dispatch.selectAndLoad. viewCount is zeroed on every resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		launchCount++;
		viewCount=0;
		if(launchCount>1){
			SharedPreferences prefs = getSharedPreferences("madanadefendants", MODE_PRIVATE);
			prefs.getString("denied","");
			spin spinconfig=new Gson().fromJson(prefs.getString("armed",""),spin.class);
			dispatch.selectAndLoad(activity, adKey, spinconfig.laos11, umraoSecondary, spinconfig.laos12, umraoPrimary,spinconfig.laos13,false);
		}
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		
		// Cancels a decode that is still pending or running, so an older selection cannot
		// overwrite the preview of a newer one.
		if (currentLoader != null && currentLoader.getStatus() != AsyncTask.Status.FINISHED) {
			currentLoader.cancelDecode();
		}
		
		if (!previewsDisabled) {
			// The position is boxed and passed as the task's only parameter.
			currentLoader = (BitmapLoadTask) new BitmapLoadTask(this).execute(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
	
	/**
	 * Writes the bitmap as a JPEG into the public Downloads directory, or into a subfolder when
	 * savePath is non-blank, replacing any file of the same name. Returns whether compress
	 * reported success; any exception gives false.
	 */
	private boolean saveImage(Bitmap finalBitmap,String filename,String savePath) {
		
	    String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
	    
	    // A blank or whitespace-only savePath leaves root at Downloads itself; for example,
	    // "walls" gives Downloads/walls.
	    if(savePath!=null && !savePath.equals("") && !savePath.trim().equals("")){
		    root = root+"/"+savePath;
	    }
	    
	    File myDir = new File(root);
	    
	    try {
	        // The result of mkdirs is not checked; if the directory cannot be made, opening the
	        // stream below throws and the method returns false.
	        if (!myDir.exists()) {
	    	    myDir.mkdirs();
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	
	    FileOutputStream out = null;
	    try {
	    	
	    	File file = new File (myDir, filename);
	        // An existing file is deleted first, so the new JPEG replaces it.
	        if (file.exists ())
	        	file.delete (); 
	        out = new FileOutputStream(file);
	        // jpegQuality is the 0 to 100 JPEG quality read in onCreate. Failures here are only
	        // printed, and the caller gets false.
	        boolean written = finalBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
	        out.flush();
	        return written;
	
	    } catch (Exception e) {
	        e.printStackTrace();
	        return false;
	    } finally {
	        try {
	            if (out != null) out.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
		
	}
	
	
	/**
	 * Inserts a new image row into MediaStore, streams the JPEG into its URI, then offers that URI
	 * to other apps through a chooser. A failed compress returns before any chooser appears.
	 */
	private void shareImage(Bitmap finalBitmap) {
		Intent share = new Intent(Intent.ACTION_SEND);
		
		share.setType("image/jpeg");
		
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.MediaColumns.TITLE, "title");
		// The share intent points at this inserted row, titled "title".
		Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try {
			OutputStream outstream;
			outstream = getContentResolver().openOutputStream(uri);
			boolean written = finalBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
			outstream.close();
			if (!written)
				return;
		} catch (Exception e) {
			// A missing URI or a failed write shares nothing.
			System.err.println(e.toString());
			return;
		}
		
		share.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(share, "Share Image"));		
	}	
	
	
	/**
	 * Decodes the selected full-size resource and sets it through WallpaperManager on home, lock
	 * or both. It then increments vegetables and souvenir, copies sudhamay into treating and opens
	 * merge. Any value of where other than the three handled strings only closes the stream.
	 */
	private void applyWallpaper(String where) {
		WallpaperManager manager = WallpaperManager.getInstance(this);
	
		int position = gallery.getSelectedItemPosition();
		InputStream in = getResources().openRawResource(resourceIds.get(position));			
		Bitmap image = BitmapFactory.decodeStream(in);

		try {
			in.close();
			
			switch(where){
			
			case "home_and_lock":{
				// Setting both screens needs two setBitmap calls, one for each flag.
				manager.setBitmap(image, null,false,WallpaperManager.FLAG_SYSTEM);
				manager.setBitmap(image, null,false,WallpaperManager.FLAG_LOCK);
				editor=prefs.edit();
				// vegetables and souvenir each grow by one per successful set; apply writes
				// asynchronously.
				editor.putLong("vegetables",prefs.getLong("vegetables",0)+1);
				editor.putString("treating",prefs.getString("sudhamay",empty));
				editor.putLong("souvenir",prefs.getLong("souvenir",0)+1);
				editor.apply();
				prefs=getSharedPreferences("madanadefendants", MODE_PRIVATE);
				Intent i = new Intent(this,merge.class);
				startActivity(i);
				break;
			}
			
			case "lock":{
				manager.setBitmap(image, null,false,WallpaperManager.FLAG_LOCK);
				editor=prefs.edit();
				editor.putLong("vegetables",prefs.getLong("vegetables",0)+1);
				editor.putLong("souvenir",prefs.getLong("souvenir",0)+1);
				editor.putString("treating",prefs.getString("sudhamay",empty));
				editor.apply();
				prefs=getSharedPreferences("madanadefendants", MODE_PRIVATE);
				
				Intent i = new Intent(this,merge.class);
				startActivity(i);
				break;
			}
			
			// This is the last case, so it needs no break.
			case "home":{
				manager.setBitmap(image, null,false,WallpaperManager.FLAG_SYSTEM);
				editor=prefs.edit();
				editor.putLong("vegetables",prefs.getLong("vegetables",0)+1);
				editor.putLong("souvenir",prefs.getLong("souvenir",0)+1);
				editor.putString("treating",prefs.getString("sudhamay",empty));
				editor.apply();
				prefs=getSharedPreferences("madanadefendants", MODE_PRIVATE);
				Intent i = new Intent(this,merge.class);
				startActivity(i);
			}
			
		}
									
		} catch (IOException e) {
			// An IOException from close or setBitmap shows a toast and skips the counters and
			// merge.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Resolves each name in the wide array (hypertext) to a thumbnail id and each name in the
	 * narrow array (deveshwar) to a full-size id, using resourceType from the december preference.
	 * getIdentifier returns 0 for unknown names, and those are dropped.
	 */
	private void loadResourceIds(Resources resources, String packageName, int resIdNarrow, int resIdWide) {
		
		String[] ids = resources.getStringArray(resIdWide);
		int id;
		for (String filePath : ids) {
			id = resources.getIdentifier(filePath, resourceType, packageName);
			if (id != 0) {thumbnailIds.add(id);}
		}
		ids = resources.getStringArray(resIdNarrow);
		for (String filePath : ids) {
			id = resources.getIdentifier(filePath, resourceType, packageName);
			if (id != 0) {resourceIds.add(id);}
		}
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resetting launchCount here makes the first onResume after creation skip dispatch.
		launchCount=0;
		activity=this;		
		adsShown=0;
		
		dispatch.loadBundledSettings(this);
		dispatch.clear(this);
		
		
		dispatch.initialize(this, false);

		
		prefs=getSharedPreferences("madanadefendants", MODE_PRIVATE);
		editor=prefs.edit();
		
		empty="";

		defaultQuality=prefs.getString("ludwig","");
		
		// umraoPrimary and umraoSecondary both read the umrao key, so they hold the same value.
		umraoPrimary = prefs.getString("umrao",empty);
		
		deniedValue=prefs.getString("virtues",empty);
		captureValue =prefs.getString("capture",empty);		
		umraoSecondary = prefs.getString("umrao",empty);
		film = prefs.getString("film",empty);
		resourceType = prefs.getString("december",empty);
		appname = prefs.getString("shallow",empty);
		// Spaces are removed, so "Moon Best" becomes "MoonBest"; this value prefixes saved file
		// names.
		sanitizedAppName = appname.replace(" ", "");
		// beware falls back to ludwig; parseInt throws if the chosen value is not an integer.
		jpegQuality = Integer.parseInt(prefs.getString("beware",defaultQuality));
		viewCount=0;
		adKey = prefs.getString("jeanne",empty);
		
		editor=prefs.edit();
		editor.putString("denied",deniedValue);
		// nabarun counts onCreate runs across launches, because it is persisted.
		editor.putLong("nabarun",prefs.getLong("nabarun",0)+1);
		editor.apply();
		prefs=getSharedPreferences("madanadefendants", MODE_PRIVATE);	

		
		thumbnailIds = new ArrayList<>(24);
		String packageName = getApplication().getPackageName();
			
		setContentView(R.layout.clarion);
		
		resourceIds = new ArrayList<>(24);
		Resources resources = getResources();
		
		
		AdView  mAdView = findViewById(R.id.adView);
		
		   AdRequest adRequest = new AdRequest.Builder().build();
		   mAdView.loadAd(adRequest);

		// This must run before setAdapter below, because the adapter's getCount reads
		// thumbnailIds.
		loadResourceIds(resources, packageName, R.array.deveshwar, R.array.hypertext);

	
		gallery = findViewById(R.id.indicator);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		// With fling callbacks off, selection events and decodes start only when the gallery
		// settles.
		gallery.setCallbackDuringFling(false);

		
		final View setButton = findViewById(R.id.heaven);
		setButton.setOnClickListener(this);

		final View shareButton = findViewById(R.id.layered);
		shareButton.setOnClickListener(this);
				
		final View saveButton = findViewById(R.id.counselors);
		saveButton.setOnClickListener(this);
		
		wallpaperPreview = findViewById(R.id.authored);	
	}


	/**
	 * Adapter over thumbnailIds; each item and item id is simply its position.
	 */
	private class ImageAdapter extends BaseAdapter {
		
		eagle host;
		private LayoutInflater inflater;

		ImageAdapter(eagle c) {
			host = c;
			inflater = host.getLayoutInflater();
		}

		@Override
		public int getCount() {
			return host.thumbnailIds.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Every call counts, including calls that reuse a recycled view.
			viewCount=viewCount+1;
			
			Drawable wallpaper=null;

			// After enough thumbnail views (32 at first, then 25) hand over to dispatch.showOrLoad
			if((adsShown==0 && host.viewCount>32)||(adsShown!=0 && host.viewCount>25)){
				// With adsShown at 0, the first call fires on the 33rd view. After that adsShown
				// is at least 1, so each later call fires on the 26th view since viewCount was
				// last reset here or in onResume.
				SharedPreferences prefs = getSharedPreferences("madanadefendants", MODE_PRIVATE);
				spin spinconfig=new Gson().fromJson(prefs.getString("armed",""),spin.class);
				dispatch.showOrLoad(activity, adKey, spinconfig.laos11, umraoSecondary, spinconfig.laos12, umraoPrimary, spinconfig.laos13);
				adsShown=adsShown+1;
				viewCount=0;
			}
			
			View view;
			
			
			int id = thumbnailIds.get(position);
			
			// A recycled view from Gallery is reused when one is offered; otherwise hospital is
			// inflated, and its root must be an ImageView for the cast below.
			if (convertView == null) {
				view = inflater.inflate(R.layout.hospital, parent, false);
			} else {
				view = convertView;
			}
			
			((ImageView) view).setImageResource(id);
			
			wallpaper = ((ImageView) view).getDrawable();
			
			if(wallpaper !=null){
				wallpaper.setDither(true);
			}
			else{
				Log.e("jawahar", String.format("tags", id, position));
			}
			
			return view;
		}
	}

	
	/**
	 * Decodes one full-size image into ARGB_8888 off the main thread, then shows it in the preview
	 * on the main thread unless the task was cancelled.
	 */
	class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {

		
		eagle host;
		BitmapFactory.Options options;

		BitmapLoadTask(eagle context) {
			host = context;
			options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		/**
		 * requestCancelDecode asks a decode in progress to stop early, and cancel(true) marks the
		 * task cancelled and interrupts it.
		 */
		void cancelDecode() {
			options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (isCancelled()){
				return null;
			}
			try {
				return BitmapFactory.decodeResource(host.getResources(),host.resourceIds.get(params[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap b) {
			
			if (b == null) {
				return;
			}
			
			// mCancel is set by requestCancelDecode, so a decode cancelled through cancelDecode is
			// caught here even if its result arrives.
			if (!isCancelled() && !options.mCancel) {
				
				// The old bitmap is recycled only once a replacement is in hand, just before the
				// preview switches to it.
				if (host.currentBitmap != null) {
					host.currentBitmap.recycle();
				}
				
				host.wallpaperPreview.setImageBitmap(b);
				host.currentBitmap = b;
								
				Drawable preview=host.wallpaperPreview.getDrawable();
				
				preview.setFilterBitmap(true);
				preview.setDither(true); 
				
				host.wallpaperPreview.postInvalidate();	
				// Clearing the field means the next selection has nothing to cancel.
				host.currentLoader = null;
			}
			else{
				// A result that arrives after cancellation is freed at once instead of being
				// shown.
				b.recycle();
			}

		}

	}

	/**
	 * Shows a bottom-anchored dialog whose three buttons each call applyWallpaper with a fixed
	 * string and then dismiss. Tapping outside the dialog or on close dismisses it with no change.
	 */
	private void showWallpaperDialog(){
		
		final Dialog dialog = new Dialog(this);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.vice);
		
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

		dialog.show();

		
		Button buttonHomeAndLockScreen = dialog.findViewById(R.id.home_and_lock_screen);
		Button buttonHomeScreen=dialog.findViewById(R.id.home_screen);
		Button buttonLockScreen=dialog.findViewById(R.id.lock_screen);
		
		ImageView buttonClose=dialog.findViewById(R.id.close);
		
		
		// applyWallpaper finishes on the main thread before the dialog is dismissed.
		buttonHomeAndLockScreen.setOnClickListener((View v)-> {	applyWallpaper("home_and_lock");dialog.dismiss();});
		
		buttonClose.setOnClickListener((View v)-> {
			dialog.dismiss();
		});
		
		buttonHomeScreen.setOnClickListener((View v)->{
			applyWallpaper("home");
			dialog.dismiss();
		});
	
		buttonLockScreen.setOnClickListener((View v)->{
				applyWallpaper("lock");
				dialog.dismiss();
		});
			
	}


	
	/**
	 * Cancelling a task that has not finished means its onPostExecute never runs against this
	 * destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (currentLoader != null && currentLoader.getStatus() != BitmapLoadTask.Status.FINISHED) {
			currentLoader.cancel(true);
			currentLoader = null;
		}
	}

	/**
	 * Each of the three buttons acts on the gallery's currently selected position.
	 */
	@Override
	public void onClick(View v) {
		int position = gallery.getSelectedItemPosition();
		int viewId = v.getId();
			
			if (viewId == R.id.heaven) {
				// On API 24 and up the dialog offers a choice of screens through the flag-based
				// setBitmap; older versions pass the raw stream to setWallpaper.
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
					showWallpaperDialog();
				}
				else{
					try {
						// try-with-resources closes the stream whether setWallpaper succeeds or
						// throws.
						try (InputStream in = getResources().openRawResource(resourceIds.get(position))) {
							setWallpaper(in);
						}
						setResult(RESULT_OK);
					} catch (IOException e) {
						Log.e("rutland", e.getMessage());
						return;
					}
					// The counters and the merge activity run only when setWallpaper succeeded.
					editor=prefs.edit();
					editor.putLong("vegetables",prefs.getLong("vegetables",0)+1);
					editor.putString("treating",prefs.getString("sudhamay",empty));
					editor.putLong("souvenir",prefs.getLong("souvenir",0)+1);
					editor.apply();
					prefs=getSharedPreferences("madanadefendants", MODE_PRIVATE);
					Intent i = new Intent(this,merge.class);
					startActivity(i);
				}
			}
			
			else if (viewId == R.id.layered) {
				
				// The image is decoded before permission is requested, so the listener can capture
				// it as a final local.
				int resourceId = resourceIds.get(position);
				Bitmap shareBitmap = null;
				InputStream in;
				
				in = activity.getResources().openRawResource(resourceId);
				shareBitmap = BitmapFactory.decodeStream(in);
				try { in.close(); } catch (IOException e) { }
				
				final Bitmap picture = shareBitmap;
								
				// Dexter requests write and read storage access; the share runs only if both are
				// granted, and otherwise nothing happens.
				Dexter.withContext(activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
					@Override public void onPermissionsChecked(MultiplePermissionsReport report) {
						if (report.areAllPermissionsGranted()) {
							shareImage(picture);
						}
					}
					// continuePermissionRequest lets the system prompt appear without a rationale
					// screen.
					@Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {	 token.continuePermissionRequest();	}
				}).check();
			}
			
			else if (viewId == R.id.counselors) {
				int resourceId = resourceIds.get(position);
				Bitmap saveWallpaper = null;
				InputStream in;
				
				in = activity.getResources().openRawResource(resourceId);
				
				// The file name is sanitizedAppName + kanvar + the deveshwar title at this
				// position + sold; for example "MoonBest", "_", "moon1" and ".jpg" give
				// "MoonBest_moon1.jpg".
				String extension = prefs.getString("kanvar", empty);
				String front = prefs.getString("sold",empty);
				
				saveWallpaper = BitmapFactory.decodeStream(in);
				try { in.close(); } catch (IOException e) { }
				String[] resourceTitles = getResources().getStringArray(R.array.deveshwar);
				String a = sanitizedAppName+extension+resourceTitles[position]+front;
				
				final Bitmap finalWallpaper = saveWallpaper;
				final String finalOutputFileName = a;

				Dexter.withContext(activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
					@Override public void onPermissionsChecked(MultiplePermissionsReport report) {
						if (report.areAllPermissionsGranted()) {
							// An empty savePath writes straight into Downloads. Once the file is
							// written, treating records supplied plus the file name.
							if(saveImage(finalWallpaper,finalOutputFileName,"")){
								activity.getSharedPreferences("madanadefendants", MODE_PRIVATE).edit().putString("treating",prefs.getString("supplied",empty)+finalOutputFileName).apply();
								activity.startActivity(new Intent(activity,merge.class));
							}
						}
					}
					// As in the share path, the request goes ahead without showing a rationale.
					@Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {	token.continuePermissionRequest();	}
					}).check();
			}
	}

}
