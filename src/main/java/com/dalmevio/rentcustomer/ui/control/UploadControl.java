/*
 * Builds the data for an image picker: the images of one album category under "datalist" and the
 * category list under "category", then posts getInitDataCallBack. AlbumHelper supplies both the
 * bucket map and the categories. saveTokenAndAccount seeds UrlManager with a token and stores the
 * account name in preferences.
 */
package com.dalmevio.rentcustomer.ui.control;

import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AlbumHelper;
import com.dalmevio.rentcustomer.entity.CategoryImageEntity;
import com.dalmevio.rentcustomer.entity.ImageBucket;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.methods.HttpRequestBase;

public class UploadControl extends BaseControl {

    private HashMap<ImageInfoEntity, String> selectedImagePaths = new HashMap<>();
    private ConcurrentHashMap<String, HttpRequestBase> uploadRequests = new ConcurrentHashMap<>();

    private boolean isUploading = false;

    public UploadControl(MessageProxy proxy) {
        super(proxy);
    }

    @AsyncMethod
    public void getInitData(ArrayList<ImageInfoEntity> ids, String currentCatetory) {
        // A null selection is replaced by an empty list before AlbumHelper receives it.
        if (ids == null) {
            ids = new ArrayList<>();
        }
        HashMap<String, ImageBucket> maps = AlbumHelper.getHelper().getImagesBucketList(true, ids);
        // A missing bucket map or a category without a bucket both give a null "datalist", while
        // the category list is still sent.
        if (maps == null) {
            resultData.put("datalist", null);
        } else {
            ImageBucket bucket = maps.get(currentCatetory);
            if (bucket != null) {
                // The cast requires imageList to be an ArrayList.
                ArrayList<ImageInfoEntity> datalist = (ArrayList<ImageInfoEntity>) bucket.imageList;
                resultData.put("datalist", datalist);
            } else {
                resultData.put("datalist", null);
            }
        }

        ArrayList<CategoryImageEntity> cates = AlbumHelper.getHelper().getImageCategory(currentCatetory);
        resultData.put("category", cates);
        sendMessage("getInitDataCallBack");
    }

    public void saveTokenAndAccount(String token, String account) {
        UrlManager.initTokenWithSeed(token);
        getSharePreference(AccountSharePreference.class).account(account);
    }
}
