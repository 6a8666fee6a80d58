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

/**
 * Shows a static map image for a location. The image is fetched off the main thread and kept in a
 * cache shared by every instance, keyed by the center string.
 */
public class LocationImageView extends FrameLayout {
    /**
     * Soft references let the runtime reclaim bitmaps under memory pressure, so a key that is
     * present can still yield a null bitmap.
     */
    private static final Map<String, SoftReference<Bitmap>> bitmapCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
    private ImageView mapImageView;
    private OnLoadMapImageListener onLoadMapImageListener;
    private ProgressBar progressBar;

    public static interface OnLoadMapImageListener {
        public abstract void onSuccess();
    }

    public LocationImageView(Context paramContext) {
        super(paramContext);
        initView();
    }

    public LocationImageView(Context paramContext,
            AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initView();
    }

    public LocationImageView(Context paramContext,
            AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initView();
    }

    /**
     * Joins with "&" when the base already has a query string, otherwise with "?". For example,
     * base "a?x=1" plus center "1,2" gives "a?x=1&center=1%2C2".
     */
    private static String buildUrl(String paramString,
            List<NameValuePair> paramList) {
        List localList = filterNonNullParams(paramList);
        String str1 = URLEncodedUtils.format(localList, "UTF-8");
        String str2;
        if (paramString.contains("?")) {
            str2 = "&";
        } else {
            str2 = "?";
        }
        return paramString + str2 + str1;
    }

    /**
     * Drops null pairs and pairs with a null value so they are never encoded. An empty list gives
     * an empty query.
     */
    private static List<NameValuePair> filterNonNullParams(List<NameValuePair> paramList){
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = paramList.iterator();
        while (localIterator.hasNext()){
          NameValuePair localNameValuePair = (NameValuePair)localIterator.next();
          if ((localNameValuePair == null) || (localNameValuePair.getValue() == null))
            continue;
          localArrayList.add(localNameValuePair);
        }
        return localArrayList;
      }
    

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.mapview_layout, this);
        this.mapImageView = ((ImageView) view.findViewById(R.id.iv_map_web));
        this.progressBar = ((ProgressBar) view.findViewById(R.id.progressbar));
    }

    /**
     * Exceptions are printed, not thrown. A failure before openConnection returns null.
     */
    public static HttpURLConnection createHttpConnection(String paramString1,
            String paramString2, List<NameValuePair> paramList) {
        HttpURLConnection localHttpURLConnection = null;
        try {
            URL localURL = new URL(buildUrl(paramString1, paramList));
            localHttpURLConnection = (HttpURLConnection) localURL
                    .openConnection();
            localHttpURLConnection.setDoInput(true);
            localHttpURLConnection.setDoOutput(!"GET".equals(paramString2));
            localHttpURLConnection.setUseCaches(false);
            localHttpURLConnection.setRequestMethod(paramString2);

        } catch (ProtocolException localProtocolException) {
            localProtocolException.printStackTrace();
        } catch (MalformedURLException localMalformedURLException) {
            localMalformedURLException.printStackTrace();
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }

        return localHttpURLConnection;
    }

    /**
     * The first argument is both the cache key and the map center. Only that first value is read
     * by the download.
     */
    public void setMapView(String paramString1, String paramString2) {
        SoftReference localSoftReference = (SoftReference) bitmapCache
                .get(paramString1);

        if (localSoftReference != null) {
            Bitmap m = (Bitmap) localSoftReference.get();
            // The entry was reclaimed, so it is fetched again. The listener below still fires now,
            // and fires again when the task completes.
            if (m == null)
                new LoadMapImageTask()
                        .execute(new String[] { paramString1, paramString2 });
            else {
                this.mapImageView.setImageBitmap(m);
            }
            if (this.onLoadMapImageListener != null) {
                this.onLoadMapImageListener.onSuccess();
            }
        } else {
            new LoadMapImageTask()
                    .execute(new String[] { paramString1, paramString2 });
        }
    }

    public void setOnLoadMapImageListener(
            OnLoadMapImageListener paramOnLoadMapImageListener) {
        this.onLoadMapImageListener = paramOnLoadMapImageListener;
    }

    private final class LoadMapImageTask extends AsyncTask<String, Void, Bitmap> {

        private LoadMapImageTask() {
        }

        /**
         * Asks for a 250x110 dp image at zoom 18, converted to pixels for this screen. Any
         * exception gives null. A null decode is also cached, and setMapView then treats it as
         * reclaimed and fetches again.
         */
        protected Bitmap downloadMap(String[] paramArrayOfString) {
            HttpURLConnection connection;
            InputStream is = null;
            Bitmap localBitmap = null;
            try {
                ArrayList localArrayList = new ArrayList();
                localArrayList.add(new BasicNameValuePair("center",
                        paramArrayOfString[0]));
                localArrayList.add(new BasicNameValuePair("width", ""
                        + DisplayUtil.dip2px(getContext(), 250.0F)));
                localArrayList.add(new BasicNameValuePair("height", ""
                        + DisplayUtil.dip2px(getContext(), 110.0F)));
                localArrayList.add(new BasicNameValuePair("zoom", "18"));
                connection = LocationImageView.createHttpConnection(
                        "http://api.map.baidu.com/staticimage", "GET", localArrayList);
                is = connection.getInputStream();
                localBitmap = BitmapFactory.decodeStream(is);
                bitmapCache.put(paramArrayOfString[0],
                        new SoftReference<>(localBitmap));
                return localBitmap;
            } catch (Exception localException) {
                return null;
            } finally {
                try {
                    is.close();
                } catch (Exception localException) {
                    // close failures are ignored
                }
            }
        }

        /**
         * Runs on the main thread. A null bitmap clears the image, and the listener fires whether
         * or not the download succeeded.
         */
        protected void showMap(Bitmap paramBitmap) {
            LocationImageView.this.mapImageView.setImageBitmap(paramBitmap);
            LocationImageView.this.progressBar.setVisibility(View.GONE);

            if (LocationImageView.this.onLoadMapImageListener != null) {
                LocationImageView.this.onLoadMapImageListener.onSuccess();
            }
            super.onPostExecute(paramBitmap);
        }

        protected Bitmap doInBackground(String[] paramArrayOfString) {
            return downloadMap(paramArrayOfString);
        }

        protected void onPostExecute(Bitmap paramBitmap) {
            showMap(paramBitmap);
        }

        /**
         * Spinner is shown before the background work starts and hidden in showMap.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            LocationImageView.this.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
