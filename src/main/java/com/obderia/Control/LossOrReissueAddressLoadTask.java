/*
 * Loads the province list from the app asset address.txt on a background thread and gives it to
 * OilCardLossOrReissueActivity. doInBackground reads the whole asset, parses it as a JSON array
 * and turns each element into a Province with Gson, collecting them in loaded. onPostExecute then
 * runs on the main thread, appends loaded to the activity's provinces and calls the onLoaded hook
 * with the success flag. Because the list stays private until onPostExecute, the activity's own
 * list is only touched on the main thread.
 */
package com.obderia.Control;

import android.content.Context;
import android.os.AsyncTask;

import com.obderia.Bean.Province;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;

class LossOrReissueAddressLoadTask extends AsyncTask<Integer, Integer, Boolean> {
    final OilCardLossOrReissueActivity activity;
    /**
     * Filled only on the worker thread and read only in onPostExecute, after the worker has
     * finished.
     */
    final ArrayList<Province> loaded = new ArrayList<Province>();
    Context context;

    protected void onPreExecute() {
    }

    /**
     * Empty hook for subclasses. It gets true when the asset was read and parsed, and false when
     * opening, reading or array parsing threw.
     */
    protected void onLoaded(Boolean b) {
    }

    public LossOrReissueAddressLoadTask(OilCardLossOrReissueActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        return loadAddresses(params);
    }

    // Reads the bundled province list from the assets; onPostExecute hands it to the activity on
    // the main thread, where the picker reads it
    protected Boolean loadAddresses( Integer... params) {
        InputStream inputStream = null;
        try {
            inputStream = this.context.getResources().getAssets().open("address.txt");
            // The buffer is sized from available() and filled with a single read() call.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            JSONArray provinceArray = new JSONArray(cz.msebera.android.httpclient.util.EncodingUtils.getString(buffer, "UTF-8"));
            Gson gson = new Gson();
            for (int i = 0; i < provinceArray.length(); i++) {
                try {
                    // An element that fails to convert is skipped, so one bad entry does not drop
                    // the others and the result stays true.
                    this.loaded.add(gson.fromJson(provinceArray.getString(i), Province.class));
                } catch (Exception e) {
                }
            }
            Boolean result = Boolean.valueOf(true);
            try {
                inputStream.close();
                return result;
            } catch (IOException e) {
                return result;
            }
        } catch (Exception e2) {
            // Any failure before the loop ends returns false. Provinces added up to that point
            // stay in loaded and are still handed over in onPostExecute.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                }
            }
            return Boolean.valueOf(false);
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e4) {
                }
            }
            throw th;
        }
    }

    protected void onPostExecute(Boolean aBoolean) {
        activity.provinces.addAll(loaded);
        onLoaded(aBoolean);
    }

}
