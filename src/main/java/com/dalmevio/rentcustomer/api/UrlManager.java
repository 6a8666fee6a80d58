/*
 * Builds the full request URLs for the rental customer API by joining a base URL, an endpoint path
 * and a query string. The constructor gathers device, app and channel data into static fields and
 * reads the base URL and channel from the app's manifest meta-data. It then encodes a fixed query
 * once into queryString. Each endpoint method appends that query in one of two ways: on its own
 * after a network check, or with a token pair in front of it. The token is cached in a static
 * field and persisted through AccountSharePreference, so the static token and key methods depend
 * on an instance having been built first.
 */
package com.dalmevio.rentcustomer.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dalmevio.rentcustomer.exception.DalmevioNetworkDisableException;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.util.DeviceUuidFactory;
import com.dalmevio.rentcustomer.util.NetWorkUtil;
import com.dalmevio.rentcustomer.util.StringUtils;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class UrlManager {
  /**
   * Assigned only by the constructor; checkToken, cleanUpToken and initTokenWithSeed dereference
   * it, so calling them before any UrlManager exists throws NullPointerException.
   */
  private static AccountSharePreference accountPreference;
  /**
   * Default that the constructor replaces with the meta-data value under EallApi.apiUrlKey; every
   * endpoint method prepends it unchanged, so it must end with a slash for paths such as
   * customer/login to join correctly.
   */
  private static String baseUrl = "https://api.rent.example/";
  /**
   * Cached login token: null means it has not been read from preferences yet, and an empty string
   * means logged out.
   */
  private static String token;
  /**
   * These device and app values are static, so each new instance overwrites them for every caller,
   * and the static key methods read whatever the last constructor stored.
   */
  private static String udid;
  private static String version;
  private static String channel;
  private static String device;
  private static String osVersion;
  private static String appKey;

  /**
   * Encoded once per instance and holds no token, so logging in or out does not require rebuilding
   * it.
   */
  private String queryString;

  UrlManager(Context context) {
    // Esperandro supplies the preferences implementation for AccountSharePreference, bound to this
    // context.
    this.accountPreference = Esperandro.getPreferences(AccountSharePreference.class, context);
    this.netWorkUtil = new NetWorkUtil(context);
    udid = new DeviceUuidFactory(context).getDeviceUuid();
    osVersion = Build.VERSION.RELEASE;
    // Brand and model are joined by one space, for example brand B and model M give "B M".
    device = android.os.Build.BRAND + " " + android.os.Build.MODEL;
    appKey = "YOUR_APP_KEY";
    // Stays null if the package lookup throws, which leaves version empty below.
    PackageInfo pi = null;
    try {
      PackageManager pm = context.getPackageManager();
      pi = pm.getPackageInfo(context.getPackageName(), 0);

      ApplicationInfo appInfo = null;
      appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      // Both values come from meta-data entries of the application manifest; if either lookup
      // throws NameNotFoundException, channel and baseUrl keep their previous values.
      channel = appInfo.metaData.getString("UMENG_CHANNEL");
      baseUrl = appInfo.metaData.getString(EallApi.apiUrlKey);
    } catch (PackageManager.NameNotFoundException e) {

    }
    // version must be set before the c_s pair is built, because buildVersionSignature hashes it
    // together with udid.
    version = "";
    if (pi != null) {
      version = pi.versionName;
    }
    // Fixed parameters carried by every URL this instance builds, placed after the token pair when
    // one is used.
    List<NameValuePair> pairs = new ArrayList<NameValuePair>();
    pairs.add(new BasicNameValuePair("c_v", version));
    pairs.add(new BasicNameValuePair("c_p", "android"));
    pairs.add(new BasicNameValuePair("c_u", udid));
    pairs.add(new BasicNameValuePair("c_s", buildVersionSignature()));
    pairs.add(new BasicNameValuePair("c_c", channel));
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    float density = metrics.density;
    // Concatenating with an empty string turns the float into text, for example 2.0f gives "2.0"
    // and 1.5f gives "1.5".
    pairs.add(new BasicNameValuePair("c_d", density + ""));
    pairs.add(new BasicNameValuePair("device", device));
    pairs.add(new BasicNameValuePair("os_v", osVersion));
    // UTF-8 form encoding escapes spaces and symbols in values such as the device string, so a
    // space becomes +.
    queryString = URLEncodedUtils.format(pairs, HTTP.UTF_8);
  }

  /**
   * Puts the cached token in front of the shared query as c_t, so token "abc" gives
   * "c_t=abc&c_v=...". checkToken runs first so that a token saved in an earlier session is loaded
   * when the cache is still null. This path performs no network check.
   */
  private String buildTokenQuery() {
    checkToken();
    StringBuilder sb = new StringBuilder();
    sb.append("c_t=").append(token).append("&").append(queryString);
    return sb.toString();
  }

  /**
   * Hashes udid, the given slat and "android" together, then keeps md5 characters 6 through 23,
   * which is 18 characters; initTokenWithSeed uses this to derive the login token.
   */
  private static String buildSignature(String slat) {
    StringBuilder sb = new StringBuilder();
    sb.append(udid).append(slat).append("android");
    String z = StringUtils.md5(sb.toString()).substring(6, 24);
    return z;
  }

  /**
   * Used by endpoints that need no login. It throws DalmevioNetworkDisableException when offline, so
   * no URL is returned in that case.
   */
  private String getQueryWithNetworkCheck() {
    checkNetwork();
    return queryString;
  }

  private void checkNetwork() {
    if (!netWorkUtil.isNetConnected()) {
      throw new DalmevioNetworkDisableException();
    }
  }

  /**
   * Reads preferences only while the cache is null, so a cached empty string is not re-read until
   * cleanUpToken resets it or initTokenWithSeed sets a new token. Returns true only for a
   * non-empty token.
   */
  public static boolean checkToken() {
    if (token == null) {
      token = accountPreference.token();
    }
    if (token == null || "".equals(token)) {
      return false;
    }
    return true;
  }

  /**
   * The token is set to null here and an empty string is stored, so the next checkToken reloads
   * the empty value and reports false. Profile fields are nulled, and the current IM credentials
   * are switched to the stored anonymous ones.
   */
  public static void cleanUpToken() {
    token = null;
    accountPreference.token("");
    accountPreference.user_name(null);
    accountPreference.user_gender(null);
    accountPreference.user_avatar(null);

    accountPreference.IMAccount("");
    accountPreference.IMPass("");

    accountPreference.IMCurrentAccount(accountPreference.IMAnonymousAccount());
    accountPreference.IMCurrentPass(accountPreference.IMAnonymousPass());
  }

  /**
   * Hashes version, udid and "android", keeping md5 characters 8 through 15 (8 characters); it
   * reads static fields, so it must run after the constructor has set them.
   */
  private String buildVersionSignature() {
    StringBuilder sb = new StringBuilder();
    sb.append(version).append(udid).append("android");
    String z = StringUtils.md5(sb.toString()).substring(8, 16);
    return z;
  }

  /**
   * Static, so it uses the version and udid stored by the most recent constructor; keeps md5
   * characters 16 through 23 of version + phone + udid + "android". With no instance built yet,
   * both fields are null and StringBuilder appends the text "null" for each.
   */
  public static String getVerifyKey(String phone) {
    StringBuilder sb = new StringBuilder();
    sb.append(version).append(phone).append(udid).append("android");
    String z = StringUtils.md5(sb.toString()).substring(16, 24);
    return z;
  }

  /**
   * Derives the token as buildSignature(seed), caches it and persists it, so later checkToken
   * calls return true without reading preferences.
   */
  public static void initTokenWithSeed(String seed) {
    token = buildSignature(seed);
    accountPreference.token(token);
  }

  /**
   * Endpoints built with buildTokenQuery need a login token: their query starts with c_t, and they
   * do not check the network.
   */
  public String addRentHouseFavorite() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/addRentRoomFavorite").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String addRentRoomToWishList() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/addRentRoomToWishList").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String addWish() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/addRentRoomToWishList").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String anonymousCall() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/anonymousCall").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String customerSubmitHouse() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/customerSubmitHouse").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String deleteRentFavorite() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/deleteRentFavorite").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  /**
   * Endpoints built with getQueryWithNetworkCheck carry no token and throw
   * DalmevioNetworkDisableException when offline instead of returning a URL.
   */
  public String getActivateUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/activate").append("?").append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getAddRentAppointmentInfo() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/addRentAppointment").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  /**
   * Accessors like this return the static values written by the last constructor call.
   */
  public String getAppKey() {
    return appKey;
  }

  public String getAutoCompleteCommunityNameWithOutToken() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("data/autoCompleteCommunity").append("?")
      .append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getAutoCompleteCommunityWithOutToken() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("data/autoCompleteSearchInfo").append("?")
      .append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getCallForRentOrder() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/callForOrder").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getChangeAccountVerifyUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/changeAccountVerify").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String getChangePasswordUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/changePassword").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getChannel() {
    return channel;
  }

  public String getCheckUpgradeUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/checkUpgrade").append("?")
      .append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getCommunityDetail() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("data/getRentHouseCommunityInfo").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String getCommunityMap() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/communityMap").append("?")
      .append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getContinueChangeUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/continueChange").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getCustomerAppointmentList() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getCustomerAppointmentList").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String getCustomerSubmitHouse() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getCustomerSubmitHouse").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String getDevice() {
    return device;
  }

  public String getEntrustHouseList() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getCustomerSubmitHouse").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String getHomePageRecommendHouse() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getHomePageRecommendHouse").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  /**
   * Login runs without a token query; getNewLogin builds the same customer/login URL.
   */
  public String getLoginUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/login").append("?").append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getLogoutUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/logout").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getNewLogin() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/login").append("?").append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getNewSendVerifyCode() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/sendVerify").append("?").append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getOsv() {
    return osVersion;
  }

  public String getPersonalCenterConfigData() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getCentreListsCount").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String getRateCustomerRentSurvey() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getRateCustomerRentSurvey").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String getRentAppointmentRate() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getRentAppointmentRate").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String getRentHouse() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/myLeaseHouseList").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  /**
   * Chooses the query by login state: a non-empty token gives the token query without a network
   * check, otherwise the plain query is used, which throws when offline. Example: after
   * cleanUpToken, checkToken returns false, so the second branch runs.
   */
  public String getRentHouseDetail() {
    StringBuilder sb = new StringBuilder();
    if (checkToken()) {
      sb.append(baseUrl).append("customer/getRentRoomDetails").append("?")
        .append(buildTokenQuery());
    } else {
      sb.append(baseUrl).append("customer/getRentRoomDetails").append("?")
        .append(getQueryWithNetworkCheck());
    }

    return sb.toString();
  }

  public String getRentOrder() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getOrderList").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getRentOrderDetail() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getOrderDetail").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getRentPaymentRecord() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getRepaymentHistory").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getRentRoomFavorite() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getRentRoomFavorite").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getRentRoomWishList() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getRentRoomWishList").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getRequestChangeUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/requestChange").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getResetPasswordCompleteUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/resetpasswordComplete").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String getResetPasswordUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/resetpassword").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getResetPasswordVerifyUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/resetPasswordVerify").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String getSearchConfig() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getSearchConfig").append("?")
      .append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getSubwayList() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getSubwayList").append("?")
      .append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getUdid() {
    return udid;
  }

  /**
   * Same choice as getRentHouseDetail: the count URL carries c_t only while checkToken reports a
   * non-empty token.
   */
  public String getUnReadCount() {
    StringBuilder sb = new StringBuilder();
    if (checkToken()) {
      sb.append(baseUrl).append("customer/getCount").append("?").append(buildTokenQuery());
    } else {
      sb.append(baseUrl).append("customer/getCount").append("?")
        .append(getQueryWithNetworkCheck());
    }
    return sb.toString();
  }

  public String getUpdateProfileUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/updateProfile").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getUpdateVerifyCodeUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/resendVerifyCode").append("?")
      .append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  /**
   * Upload targets under data/ still use the token query, unlike the data/ lookup URLs that use
   * the plain query.
   */
  public String getUploadAudio() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("data/audioUploadUri").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getUploadAvatarUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/avatarUploadUri").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getUploadImage() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("data/imageUploadUri").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  public String getUserInfo() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("data/userInfo").append("?").append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getVerifyImage() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/sendImageVerify").append("?")
      .append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String getVersion() {
    return version;
  }

  public String getVoiceVerifyCodeUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/playVoiceVerifyCode").append("?")
      .append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String rateCustomerRentSurvey() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/rateCustomerRentSurvey").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String rateRentAppointment() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/rateRentAppointment").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  public String searchErpHouseList() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/searchSaleHouseList").append("?")
      .append(buildTokenQuery());
    return sb.toString();
  }

  /**
   * Built without a token, so this URL is available before login as long as the network check
   * passes.
   */
  public String searchHouseRentList() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/getRentRoomList").append("?")
      .append(getQueryWithNetworkCheck());
    return sb.toString();
  }

  public String testDeleteAccount() {
    StringBuilder sb = new StringBuilder();
    sb.append(baseUrl).append("customer/delete").append("?").append(buildTokenQuery());
    return sb.toString();
  }

  /**
   * Declared last but assigned in the constructor and read by checkNetwork; unlike the static
   * fields, it belongs to each instance.
   */
  private NetWorkUtil netWorkUtil;
}
