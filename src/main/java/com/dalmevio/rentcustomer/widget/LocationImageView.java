/*
 * Shows a static map image for a location string, with a progress bar while the image loads.
 * setMapView first looks in a cache shared by all instances, keyed by the center string. If the
 * cache holds a live bitmap, it is shown at once; otherwise a background task is started. The task
 * builds a GET request with the center, a pixel width and height and a fixed zoom, decodes the
 * response into a bitmap and caches it. Back on the UI thread it shows the bitmap, hides the
 * progress bar and notifies the listener.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.DisplayUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class LocationImageView extends FrameLayout {
    /**
     * Static, so every instance shares it, and wrapped in a synchronized map because background
     * tasks write to it while the UI thread reads. Soft references let the system reclaim bitmaps
     * under memory pressure, which leaves entries whose get() returns null.
     */
    private static final Map<String, SoftReference<Bitmap>> bitmapCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
    private ImageView mapImageView;
    private OnLoadMapImageListener onLoadMapImageListener;
    private ProgressBar progressBar;

    public static interface OnLoadMapImageListener {
        public abstract void onSuccess();
    }

    public LocationImageView(Context context) {
        super(context);
        initView();
    }

    public LocationImageView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LocationImageView(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Joins with "&" when the base already has a query string, otherwise with "?". For example,
     * base "a?x=1" plus center "1,2" gives "a?x=1&center=1%2C2".
     */
    private static String buildUrl(String url,
            List<NameValuePair> params) {
        // Only pairs that carry a value reach the encoder. An empty list encodes to an empty
        // query, so the result ends in a bare separator, e.g. "a" gives "a?".
        List nonNullParams = filterNonNullParams(params);
        String query = URLEncodedUtils.format(nonNullParams, "UTF-8");
        String separator;
        if (url.contains("?")) {
            separator = "&";
        } else {
            separator = "?";
        }
        return url + separator + query;
    }

    /**
     * Builds a new list and leaves params unchanged. Kept pairs stay in their original order, and
     * null entries or pairs with a null value are skipped.
     */
    private static List<NameValuePair> filterNonNullParams(List<NameValuePair> params){
        ArrayList nonNullParams = new ArrayList();
        Iterator iterator = params.iterator();
        while (iterator.hasNext()){
          NameValuePair pair = (NameValuePair)iterator.next();
          if ((pair == null) || (pair.getValue() == null))
            continue;
          nonNullParams.add(pair);
        }
        return nonNullParams;
      }
    

    /**
     * Inflates the layout into this frame. Every constructor calls this before any other method,
     * because setMapView and the task use the two views looked up here.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.mapview_layout, this);
        this.mapImageView = ((ImageView) view.findViewById(R.id.iv_map_web));
        this.progressBar = ((ProgressBar) view.findViewById(R.id.progressbar));
    }

    /**
     * Output is enabled for every method except GET. openConnection does not contact the server;
     * that happens on the first stream access. On an exception the stack trace is printed and the
     * current value is returned. That value is null if building or opening the URL failed, and the
     * opened connection if only setRequestMethod threw.
     */
    public static HttpURLConnection createHttpConnection(String url,
            String method, List<NameValuePair> params) {
        HttpURLConnection connection = null;
        try {
            URL requestUrl = new URL(buildUrl(url, params));
            connection = (HttpURLConnection) requestUrl
                    .openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(!"GET".equals(method));
            connection.setUseCaches(false);
            connection.setRequestMethod(method);

        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return connection;
    }

    public void setMapView(String center, String markerUrl) {
        // The key is the center string alone, so two calls with the same center and different
        // markerUrl values share one entry.
        SoftReference<Bitmap> cached = bitmapCache.get(center);

        if (cached != null) {
            Bitmap bitmap = cached.get();
            // A cleared reference means the bitmap was reclaimed, so it is downloaded again. The
            // listener call below still runs on this path, before that download finishes.
            if (bitmap == null)
                new LoadMapImageTask()
                        .execute(new String[] { center, markerUrl });
            else {
                this.mapImageView.setImageBitmap(bitmap);
            }
            if (this.onLoadMapImageListener != null) {
                this.onLoadMapImageListener.onSuccess();
            }
        } else {
            new LoadMapImageTask()
                    .execute(new String[] { center, markerUrl });
        }
    }

    public void setOnLoadMapImageListener(
            OnLoadMapImageListener listener) {
        this.onLoadMapImageListener = listener;
    }

    /**
     * onPreExecute runs on the UI thread and shows progress, doInBackground downloads off that
     * thread, and onPostExecute returns to the UI thread to display the result. As an inner class,
     * each task holds a reference to its view.
     */
    private final class LoadMapImageTask extends AsyncTask<String, Void, Bitmap> {

        private LoadMapImageTask() {
        }

        protected Bitmap downloadMap(String[] args) {
            HttpURLConnection connection;
            InputStream is = null;
            Bitmap bitmap = null;
            try {
                // Width and height are converted from 250 by 110 dp to pixels with
                // DisplayUtil.dip2px, so the requested image size follows the device density.
                ArrayList params = new ArrayList();
                params.add(new BasicNameValuePair("center",
                        args[0]));
                params.add(new BasicNameValuePair("width", ""
                        + DisplayUtil.dip2px(getContext(), 250.0F)));
                params.add(new BasicNameValuePair("height", ""
                        + DisplayUtil.dip2px(getContext(), 110.0F)));
                params.add(new BasicNameValuePair("zoom", "18"));
                // This base URL has no query string, so buildUrl joins the parameters with "?".
                connection = LocationImageView.createHttpConnection(
                        "http://api.map.baidu.com/staticimage", "GET", params);
                is = connection.getInputStream();
                // decodeStream returns null when the data cannot be decoded. That null is still
                // cached and returned, so the next setMapView for this center finds a cleared
                // entry and downloads again.
                bitmap = BitmapFactory.decodeStream(is);
                bitmapCache.put(args[0],
                        new SoftReference<>(bitmap));
                return bitmap;
            } catch (Exception e) {
                return null;
            } finally {
                // is is still null when the request failed before a stream was opened; the
                // exception that close then throws is swallowed together with real close errors.
                try {
                    is.close();
                } catch (Exception e) {
                    // close failures are ignored
                }
            }
        }

        /**
         * A null bitmap clears the image, but the progress bar is still hidden and onSuccess is
         * still called. A listener therefore cannot tell from this call whether the download
         * worked.
         */
        protected void showMap(Bitmap bitmap) {
            LocationImageView.this.mapImageView.setImageBitmap(bitmap);
            LocationImageView.this.progressBar.setVisibility(View.GONE);

            if (LocationImageView.this.onLoadMapImageListener != null) {
                LocationImageView.this.onLoadMapImageListener.onSuccess();
            }
            super.onPostExecute(bitmap);
        }

        protected Bitmap doInBackground(String[] args) {
            return downloadMap(args);
        }

        protected void onPostExecute(Bitmap bitmap) {
            showMap(bitmap);
        }

        /**
         * The progress bar becomes visible before the background work starts. It is hidden again
         * only in showMap.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            LocationImageView.this.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
