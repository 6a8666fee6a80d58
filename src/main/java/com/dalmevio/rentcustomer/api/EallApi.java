/*
 * Turns the customer app's server operations into Java methods: favourites, wishes, appointments,
 * rent orders, house search, account and password changes, and file uploads. Each method asks
 * UrlManager for an endpoint address and packs its arguments into name-value pairs. The
 * session-bound HttpApi then builds a GET or POST. The method either parses the response with
 * TitleObjectParser or TitleStringParser, wraps the raw text in a JSONObject, or drops it. Every
 * call on an instance shares the one HttpApi and one UrlManager made in the constructor.
 */
package com.dalmevio.rentcustomer.api;

import android.content.Context;

import com.dalmevio.rentcustomer.api.network.AbstractHttpApi;
import com.dalmevio.rentcustomer.api.network.HttpApi;
import com.dalmevio.rentcustomer.api.network.HttpApiWithSession;
import com.dalmevio.rentcustomer.api.parser.TitleObjectParser;
import com.dalmevio.rentcustomer.api.parser.TitleStringParser;
import com.dalmevio.rentcustomer.entity.AccountEntity;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.entity.AddRentAppointmentEntity;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.ComingUserEntity;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;
import com.dalmevio.rentcustomer.entity.FavoriteBackEntity;
import com.dalmevio.rentcustomer.entity.HomePageRecommendHouse;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.entity.PaymentHistoryEntity;
import com.dalmevio.rentcustomer.entity.PersonalConfigEntity;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.entity.RentEntrustHouseBodyEntity;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.entity.RentOrderEntity;
import com.dalmevio.rentcustomer.entity.RentSurveyEntity;
import com.dalmevio.rentcustomer.entity.UpdateEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.entity.map.MapOverlayEntity;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.views.twoline.entity.SubWay;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both fields are assigned only in the constructor and have no setters, so a different session
 * string needs a new EallApi.
 */
public class EallApi {

    static String apiUrlKey = "API_URL";

    /**
     * Built around the constructor's session; every method except sendImageVerify creates and runs
     * its request through it.
     */
    private HttpApi httpApi;

    /**
     * Supplies every endpoint address, so no URL is written out here. The two-step upload methods
     * take their POST target from a server response instead.
     */
    private UrlManager urlManager;


    public EallApi(String session, Context context) {
        // Each EallApi gets its own client from AbstractHttpApi.createHttpClient, so two instances
        // share no client through this constructor.
        httpApi = new HttpApiWithSession(AbstractHttpApi.createHttpClient(), session, context);
        urlManager = new UrlManager(context);
    }

    /**
     * 添加出租房源收藏
     */
    public FavoriteBackEntity addRentHouseFavorite(String uid) {
        // Only the house uid is sent. This parser is built with just the target class, while most
        // object calls below also pass a key (null).
        HttpGet get = httpApi.createHttpGet(urlManager.addRentHouseFavorite(), //
                new BasicNameValuePair("uid", uid)//
        );
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<FavoriteBackEntity>(FavoriteBackEntity.class));
    }

    /**
     * 添加出租房心愿到心愿单
     *
     * @param uid
     */
    public void addRentRoomToWishList(String uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.addRentRoomToWishList(), //
                new BasicNameValuePair("uid", uid));
        // The response string is not kept, and nothing is returned to show whether the item was
        // added.
        httpApi.doHttpRequestString(get);
    }

    /**
     * 添加心愿
     * <p/>
     * 方法描述：添加用户心愿</br>
     * 方法类型：HTTP GET</br>
     */
    public void addWish(String uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.addWish(),//
                new BasicNameValuePair("uid", uid));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * 修改账号接口 方法名称：account_verify 方法描述：验证需要修改的信息 方法类型：Get
     *
     * @return 账户信息
     */
    public AccountEntity changeAccountVerify(String verifyKey, String code) {
        // Concatenating with "" turns a null argument into the literal text "null", so a null
        // verifyKey is sent as verify_key=null rather than left out. The same holds for every + ""
        // below.
        HttpGet get = httpApi.createHttpGet(urlManager.getChangeAccountVerifyUrl(),//
                new BasicNameValuePair("verify_key", verifyKey + ""),//
                new BasicNameValuePair("code", code + ""));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<AccountEntity>(null, AccountEntity.class));
    }

    /**
     * 修改密码接口 方法名称：update_password 方法类型：Get
     *
     * @return 账户信息
     */
    public AccountEntity changePassword(String password, String new_password) {
        HttpGet get = httpApi.createHttpGet(urlManager.getChangePasswordUrl(),//
                new BasicNameValuePair("password", password + ""),//
                new BasicNameValuePair("new_password", new_password + ""));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<AccountEntity>(null, AccountEntity.class));
    }

    /**
     * 继续修改手机号和邮箱 方法类型：Get
     */
    public JSONObject continueChange(String verifyKey, String account) {
        try {
            HttpGet get = httpApi.createHttpGet(urlManager.getContinueChangeUrl(), //
                    new BasicNameValuePair("verify_key", verifyKey + ""),//
                    new BasicNameValuePair("account", account + ""));
            // The whole wrapped response text becomes the JSONObject. If that text is not valid
            // JSON, the constructor throws JSONException, which the catch rethrows unchanged.
            return new JSONObject(httpApi.doHttpRequestWrapString(get));
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this branch
            // ends. Callers receive the original JSONException even though this method declares
            // none.
            throw sneakyThrow(e);
        }
    }

    /**
     * 我要委托出租房源
     *
     * @param community
     * @param roomNumber
     * @param hallNumber
     * @param monthRentPrice
     */
    public void customerSubmitHouse(String community, String roomNumber, String hallNumber, String monthRentPrice) {
        // None of the values goes through + "", unlike most methods here, so a null argument
        // reaches BasicNameValuePair as null instead of the text "null".
        HttpGet get = httpApi.createHttpGet(urlManager.customerSubmitHouse(), new BasicNameValuePair("community", community), //
                new BasicNameValuePair("room_number", roomNumber),//
                new BasicNameValuePair("hall_number", hallNumber),//
                new BasicNameValuePair("month_rent_price", monthRentPrice));
        httpApi.doHttpRequestWrapString(get);
    }


    /**
     * 移除收藏的租房
     *
     * @param uid
     */
    public void deleteRentFavorite(String uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.deleteRentFavorite(), //
                new BasicNameValuePair("uid", uid));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * 激活静默账号接口 方法名称：active_account 方法描述：激活静默帐号 方法类型：GET
     *
     * @return 激活静默账号
     */
    public JSONObject getActivateAccount() throws JSONException {
        HttpGet get = httpApi.createHttpGet(urlManager.getActivateUrl());
        // Unlike continueChange, this method lets JSONException reach the caller as a declared
        // checked exception.
        return new JSONObject(httpApi.doHttpRequestWrapString(get));
    }

    /**
     * 约看详情
     *
     * @param uid
     */
    public AddRentAppointmentEntity getAddRentAppointmentInfo(String uid, String time, String free) {
        // launchAppointment sends the same URL and keys. This method parses the response into an
        // AddRentAppointmentEntity, while launchAppointment discards it.
        HttpGet get = httpApi.createHttpGet(urlManager.getAddRentAppointmentInfo(), new BasicNameValuePair(
                "uid", uid), //
                new BasicNameValuePair("time", time),//
                new BasicNameValuePair("free", free));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<AddRentAppointmentEntity>(null, AddRentAppointmentEntity.class));
    }

    /**
     * 获取联想词
     */
    public List<Community> getAutoCompleteCommunityNameWithOutToken(String cityId, String communityName) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAutoCompleteCommunityNameWithOutToken(),
                new BasicNameValuePair("city_id", cityId),//
                new BasicNameValuePair("community_name", communityName));
        // The two autocomplete methods differ only in the UrlManager endpoint. Both send city_id
        // and community_name and parse a list with a null key.
        return httpApi.doHttpRequestList(get, new TitleObjectParser<Community>(null, Community.class));
    }

    /**
     * 获取联想词（含无小区）
     */
    public List<Community> getAutoCompleteCommunityWithOutToken(String cityId, String communityName) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAutoCompleteCommunityWithOutToken(),//
                new BasicNameValuePair("city_id", cityId),//
                new BasicNameValuePair("community_name", communityName));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<Community>(null, Community.class));
    }

    /**
     * 再次致电房东
     *
     * @param orderId
     */
    public void getCallForRentOrder(String orderId) {
        HttpGet get = httpApi.createHttpGet(urlManager.getCallForRentOrder(), //
                new BasicNameValuePair("order_id", orderId));
        httpApi.doHttpRequestWrapString(get);
    }


    /**
     * 检查更新
     */
    public UpdateEntity getCheckUpgrade() {
        HttpGet get = httpApi.createHttpGet(urlManager.getCheckUpgradeUrl());
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<UpdateEntity>(null, UpdateEntity.class));
    }

    /**
     * 小区详情
     */
    public CommunityDetailEntity getCommunityDetailEntity(String communityId) {
        HttpGet get = httpApi.createHttpGet(urlManager.getCommunityDetail(),//
                new BasicNameValuePair("community_id", communityId));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<CommunityDetailEntity>(null, CommunityDetailEntity.class));
    }

    /**
     * 地图搜索
     */
    public List<MapOverlayEntity> getCommunityMap(String type, String position, String distance) {

        // The pairs go out in the order position, distance, type, not in parameter order. All
        // three strings are passed through without checks.
        HttpGet get = httpApi.createHttpGet(urlManager.getCommunityMap(),
                new BasicNameValuePair("position", position),//
                new BasicNameValuePair("distance", distance),//
                new BasicNameValuePair("type", type));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<MapOverlayEntity>("data", MapOverlayEntity.class));
    }

    /**
     * 约访列表
     *
     * @param page
     * @param pageSize
     */
    public List<AppointmentScheduleEntity> getCustomerAppointmentList(int page, int pageSize) {
        // page and pageSize become decimal text, so page 2 and pageSize 20 give page=2 and
        // page_size=20. No range check is made, so zero or negative values are sent as they are.
        HttpGet get = httpApi.createHttpGet(urlManager.getCustomerAppointmentList(), //
                new BasicNameValuePair("page", page + ""), //
                new BasicNameValuePair("page_size", pageSize + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<AppointmentScheduleEntity>(null, AppointmentScheduleEntity.class));
    }

    /**
     * 委托列表
     */
    public List<DelegateHouseEntity> getCustomerSubmitHouse(int page, int pageSize) {
        HttpGet get = httpApi.createHttpGet(urlManager.getCustomerSubmitHouse(), //
                new BasicNameValuePair("page", page + ""), //
                new BasicNameValuePair("page_size", pageSize + ""));
        // This parser takes the key "data", like most list calls here. getCustomerAppointmentList
        // and getRepaymentRecordList pass null instead, so switching a call between the two forms
        // changes what the parser is given.
        return httpApi.doHttpRequestList(get, new TitleObjectParser<DelegateHouseEntity>("data", DelegateHouseEntity.class));
    }


    /**
     * 出租房源委托列表
     *
     * @param page
     * @param pageSize
     */
    public List<RentEntrustHouseBodyEntity> getEntrustHouseList(int page, int pageSize) {
        HttpGet get = httpApi.createHttpGet(urlManager.getEntrustHouseList(), //
                new BasicNameValuePair("page", page + ""), //
                new BasicNameValuePair("page_size", pageSize + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<RentEntrustHouseBodyEntity>("data",
                RentEntrustHouseBodyEntity.class));
    }

    /**
     * 首页房源-附近
     */
    public List<HomePageRecommendHouse> getHomePageNearbyHouse(String position) {
        // Uses the same endpoint as searchHouseRentList but with no filter pairs and fixed values:
        // distance "10km", page 1 and 10 items.
        HttpGet get = httpApi.createHttpGet(urlManager.searchHouseRentList(), //
                new BasicNameValuePair("position", position),//
                new BasicNameValuePair("distance", "10km"), new BasicNameValuePair("page", "1"),//
                new BasicNameValuePair("page_size", "10"));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<HomePageRecommendHouse>("data", HomePageRecommendHouse.class));
    }

    /**
     * 首页房源-推荐
     */
    public List<HomePageRecommendHouse> getHomePageRecommendHouse() {
        // Always asks for page 1 with 10 items, so callers cannot page further through this
        // method.
        HttpGet get = httpApi.createHttpGet(urlManager.getHomePageRecommendHouse(), //
                new BasicNameValuePair("page", "1"),//
                new BasicNameValuePair("page_size", "10"));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<HomePageRecommendHouse>("data", HomePageRecommendHouse.class));
    }


    /**
     * 获取个人中心页面配置数据
     */
    public PersonalConfigEntity getPersonalConfigData() {
        HttpGet get = httpApi.createHttpGet(urlManager.getPersonalCenterConfigData());
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<PersonalConfigEntity>(null, PersonalConfigEntity.class));
    }

    /**
     * 获取租客状态问卷
     */
    public RentSurveyEntity getRateCustomerRentSurvey(String id) {
        // getRateCustomerRentSurvey and getRentAppointmentRate differ only by endpoint. Each sends
        // just the id and yields a RentSurveyEntity.
        HttpGet get = httpApi.createHttpGet(urlManager.getRateCustomerRentSurvey(),//
                new BasicNameValuePair("id", id));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<RentSurveyEntity>(null, RentSurveyEntity.class));
    }

    /**
     * 租赁约访查询问卷
     */
    public RentSurveyEntity getRentAppointmentRate(String id) {
        HttpGet get = httpApi.createHttpGet(urlManager.getRentAppointmentRate(),//
                new BasicNameValuePair("id", id));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<RentSurveyEntity>(null, RentSurveyEntity.class));
    }

    /**
     * 获取出租房源详情
     *
     * @param uid
     */
    public RentDetailEntity getRentHouseDetail(String uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.getRentHouseDetail(), //
                new BasicNameValuePair("uid", uid));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<RentDetailEntity>(null, RentDetailEntity.class));
    }

    /**
     * 我要出租
     */
    public List<MyRentHouseEntity> getRentHouseList(int page, int pageSize) {
        HttpGet get = httpApi.createHttpGet(urlManager.getRentHouse(), //
                new BasicNameValuePair("page", page + ""), //
                new BasicNameValuePair("page_size", pageSize + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<MyRentHouseEntity>("data", MyRentHouseEntity.class));
    }


    /**
     * 出租订单详情
     *
     * @param orderId
     */
    public RentOrderDetailEntity getRentOrderDetail(String orderId) {
        // The order id goes out under the key "id", not "order_id" as in getCallForRentOrder.
        HttpGet get = httpApi.createHttpGet(urlManager.getRentOrderDetail(), //
                new BasicNameValuePair("id", orderId));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<RentOrderDetailEntity>(null, RentOrderDetailEntity.class));
    }

    /**
     * 租客订单
     */
    public List<RentOrderEntity> getRentOrderList(int page, int pageSize) {
        HttpGet get = httpApi.createHttpGet(urlManager.getRentOrder(), //
                new BasicNameValuePair("page", page + ""), //
                new BasicNameValuePair("page_size", pageSize + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<RentOrderEntity>("data", RentOrderEntity.class));
    }

    /**
     * 出租收藏列表
     */
    public List<RentHouseListEntity> getRentRoomFavorite(int page, int pageSize, String lastId) {
        // lastId goes through + "", so a null lastId is sent as last_id=null alongside the page
        // and page_size pairs.
        HttpGet get = httpApi.createHttpGet(urlManager.getRentRoomFavorite(), //
                new BasicNameValuePair("page", page + ""), //
                new BasicNameValuePair("page_size", pageSize + ""), //
                new BasicNameValuePair("last_id", lastId + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<RentHouseListEntity>("data", RentHouseListEntity.class));
    }

    /**
     * 出租心愿列表
     */
    public List<RentHouseListEntity> getRentRoomWishList(int page, int pageSize, String lastId) {
        HttpGet get = httpApi.createHttpGet(urlManager.getRentRoomWishList(), //
                new BasicNameValuePair("page", page + ""), //
                new BasicNameValuePair("page_size", pageSize + ""), //
                new BasicNameValuePair("last_id", lastId + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<RentHouseListEntity>("data", RentHouseListEntity.class));
    }

    /**
     * 获取租金支付记录列表
     *
     * @param id
     */
    public List<PaymentHistoryEntity> getRepaymentRecordList(String id, int page, int pageSize) {
        HttpGet get = httpApi.createHttpGet(urlManager.getRentPaymentRecord(), //
                new BasicNameValuePair("page", page + ""), //
                new BasicNameValuePair("page_size", pageSize + ""), //
                new BasicNameValuePair("id", id));
        // id is added after the paging pairs. Unlike the other paged lists, the parser key here is
        // null.
        return httpApi.doHttpRequestList(get, new TitleObjectParser<PaymentHistoryEntity>(null, PaymentHistoryEntity.class));
    }

    /**
     * 房源筛选配置接口
     */
    public FilterConfigEntity getSearchConfig() {
        HttpGet get = httpApi.createHttpGet(urlManager.getSearchConfig());
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<FilterConfigEntity>(null, FilterConfigEntity.class));
    }

    /**
     * 获取地铁线列表
     */
    public List<SubWay> getSubWayList(City city) {
        // city must not be null, because its id is read while the request is being built. A null
        // city throws NullPointerException before anything is sent.
        HttpGet get = httpApi.createHttpGet(urlManager.getSubwayList(),//
                new BasicNameValuePair("city_id", city.getId()));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<SubWay>("data", SubWay.class));
    }

    /**
     * 获取上传音频文件接口 方法名称：upload_audio 方法描述：获取上传地址后上传音频文件
     */
    public String getUploadAudioURL(String audioFile) {
        // Starting value "" means the method returns an empty string, not null, when no upload
        // address comes back.
        String url = "";
        HttpGet get = httpApi.createHttpGet(urlManager.getUploadAudio());
        // First request: asks for an upload address, read from the response field "uri".
        String uri = httpApi.doHttpRequestObject(get, new TitleStringParser("uri"));
        // A null address and an empty address both skip the upload, so only one request is made in
        // that case.
        if (uri != null && !"".equals(uri)) {
            HttpPost httpPost = httpApi.createHttpPostWithFile(
                    uri,//
                    new NameValuePair[]{new BasicNameValuePair("audio_file", audioFile)});
            // Second request: posts the file reference under audio_file to the returned address.
            // The response field "url" becomes the method's result.
            url = httpApi.doHttpRequestObject(httpPost, new TitleStringParser("url"));
        }
        return url;
    }

    /**
     * 获取上传用户头像地址 方法名称：upload_avatar
     */
    public String getUploadAvatarUrl() {
        HttpGet get = httpApi.createHttpGet(urlManager.getUploadAvatarUrl());
        // Returns only the address read from upload_avatar_uri. Nothing is posted here, unlike in
        // getUploadAudioURL and getUploadImageURL.
        return httpApi.doHttpRequestObject(get, new TitleStringParser("upload_avatar_uri"));
    }

    /**
     * 获取上传图片文件接口 方法名称：upload_image 方法描述：获取上传地址后上传图片文件
     */
    public String getUploadImageURL(String imageFile) {
        // Same two-step flow as getUploadAudioURL, using the key image_file. The empty default is
        // set after the first request but before the check, with the same effect.
        HttpGet get = httpApi.createHttpGet(urlManager.getUploadImage());
        String uri = httpApi.doHttpRequestObject(get, new TitleStringParser("uri"));
        String url = "";
        if (uri != null && !"".equals(uri)) {
            HttpPost httpPost = httpApi.createHttpPostWithFile(
                    uri,//
                    new NameValuePair[]{new BasicNameValuePair("image_file", imageFile)});
            url = httpApi.doHttpRequestObject(httpPost, new TitleStringParser("url"));
        }
        return url;
    }

    /**
     * 获取用户个人信息
     */
    public ComingUserEntity getUserInfo(String userId) {
        HttpGet get = httpApi.createHttpGet(urlManager.getUserInfo(),//
                new BasicNameValuePair("uid", userId + ""));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<ComingUserEntity>(null, ComingUserEntity.class));
    }

    /**
     * 匿名拨打电话
     */
    public void launchAnonymousCall(String uid, String mobile) {
        // uid is sent under the key "type" and mobile under "id". The response is not kept.
        HttpGet get = httpApi.createHttpGet(urlManager.anonymousCall(), new BasicNameValuePair("type", uid),//
                new BasicNameValuePair("id", mobile));
        httpApi.doHttpRequestString(get);
    }

    /**
     * 出租约看
     *
     * @param uid
     * @param time
     */
    public void launchAppointment(String uid, String time, String isChange) {
        // Sends the same URL and keys as getAddRentAppointmentInfo, with isChange under "free",
        // but drops the response instead of parsing it.
        HttpGet get = httpApi.createHttpGet(
                urlManager.getAddRentAppointmentInfo(), //
                new BasicNameValuePair("uid", uid), //
                new BasicNameValuePair("time", time), //
                new BasicNameValuePair("free", isChange));
        httpApi.doHttpRequestWrapString(get);
    }


    /**
     * 登录
     *
     * @param userName
     */
    public AccountEntity login(String userName, String password) {
        // This is the only createHttpPost call here. Every other request that is not a file upload
        // is a GET.
        HttpPost post = httpApi.createHttpPost(urlManager.getLoginUrl(),//
                new BasicNameValuePair("account", userName + ""),//
                new BasicNameValuePair("password", password + ""));
        return httpApi.doHttpRequestObject(post, new TitleObjectParser<AccountEntity>(null, AccountEntity.class));
    }

    /**
     * 退出
     */
    public String logout() {
        HttpGet get = httpApi.createHttpGet(urlManager.getLogoutUrl());
        // The wrapped response text is returned as it is, with no parsing.
        return httpApi.doHttpRequestWrapString(get);
    }

    /**
     * 手机验证码登录
     */
    public AccountEntity newLogin(String userName, String verifyCode, String verifyKey) {
        // Logs in with a code and verify key instead of a password, and by GET rather than the
        // POST that login uses. All three values pass through + "".
        HttpGet get = httpApi.createHttpGet(urlManager.getNewLogin(),//
                new BasicNameValuePair("account", userName + ""),//
                new BasicNameValuePair("code", verifyCode + ""),//
                new BasicNameValuePair("verify_key", verifyKey + ""));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<AccountEntity>(null, AccountEntity.class));
    }

    /**
     * 出租对租客评价
     */
    public void rateCustomerRentSurvey(String id, String name, String phone, String content, String center_id) {
        // Arguments map by position: name to attitude, phone to experience, content to honest and
        // center_id to note. rateRentAppointment uses the same mapping on another endpoint.
        HttpGet get = httpApi.createHttpGet(urlManager.rateCustomerRentSurvey(),//
                new BasicNameValuePair("id", id),//
                new BasicNameValuePair("attitude", name),//
                new BasicNameValuePair("experience", phone),//
                new BasicNameValuePair("honest", content),//
                new BasicNameValuePair("note", center_id));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * 租赁约访评价
     */
    public void rateRentAppointment(String id, String name, String phone, String content, String center_id) {
        HttpGet get = httpApi.createHttpGet(urlManager.rateRentAppointment(),//
                new BasicNameValuePair("id", id),//
                new BasicNameValuePair("attitude", name),//
                new BasicNameValuePair("experience", phone),//
                new BasicNameValuePair("honest", content),//
                new BasicNameValuePair("note", center_id));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * 修改邮箱手机号请求接口 方法名称：request_change 方法类型：GET
     *
     * @param password
     * @return 修改邮箱手机号请求
     */
    public JSONObject requestChange(String password) {
        try {
            HttpGet get = httpApi.createHttpGet(urlManager.getRequestChangeUrl(),//
                    new BasicNameValuePair("password", password + ""));
            // Same JSON wrapping and undeclared JSONException as continueChange.
            return new JSONObject(httpApi.doHttpRequestWrapString(get));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends only verify_key and returns the raw wrapped response text, with no parser applied.
     */
    public String resendVerifyCode(String verifyKey) {
        HttpGet get = httpApi.createHttpGet(urlManager.getUpdateVerifyCodeUrl(),//
                new BasicNameValuePair("verify_key", verifyKey + ""));
        return httpApi.doHttpRequestWrapString(get);
    }

    /**
     * 重置密码接口 方法名称：reset_password 方法类型：Get
     *
     * @param account
     * @return 重置密码接口返回的 verify_seed
     */
    public String resetPassword(String account) {
        HttpGet get = httpApi.createHttpGet(urlManager.getResetPasswordUrl(),//
                new BasicNameValuePair("account", account + ""));
        // Reads only the field verify_seed from the response. resetPasswordVerify reads the same
        // field from its own endpoint.
        return httpApi.doHttpRequestObject(get, new TitleStringParser("verify_seed"));
    }

    /**
     * 重置密码确认接口 方法名称：reset_password_verify 方法类型：Get
     *
     * @return 重置密码确认接口返回的 verify_seed
     */
    public String resetPasswordVerify(String verifyKey, String code) {
        HttpGet get = httpApi.createHttpGet(urlManager.getResetPasswordVerifyUrl(),//
                new BasicNameValuePair("verify_key", verifyKey + ""),//
                new BasicNameValuePair("code", code + ""));
        return httpApi.doHttpRequestObject(get, new TitleStringParser("verify_seed"));
    }


    /**
     * 重置密码完成接口 方法名称：reset_password_complete 方法类型：Get
     */
    public void resetpasswordComplete(String verifyKey, String account, String password) {
        HttpGet get = httpApi.createHttpGet(urlManager.getResetPasswordCompleteUrl(),//
                new BasicNameValuePair("verify_key", verifyKey + ""),//
                new BasicNameValuePair("account", account + ""),//
                new BasicNameValuePair("password", password + ""));
        // Nothing is returned; the wrapped response text is dropped.
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * 租房筛选
     */
    public List<RentHouseListEntity> searchHouseRentList(FilterConditionEntity filterdata, int page, int page_size,
                                                         String type) {
        NameValuePair[] nameValuePairs;
        // formatParams is called once here and again for each element in the loop. It must return
        // the same pairs in the same order every time, or the copy will not match this length.
        int length = filterdata.formatParams().length;
        // A non-empty type adds a third extra slot for status. With 4 filter pairs, the array has
        // 7 slots when type is set and 6 when it is not.
        if (!IsNullOrEmpty.isEmpty(type))
            nameValuePairs = new NameValuePair[length + 2 + 1];
        else
            nameValuePairs = new NameValuePair[length + 2];
        for (int i = 0; i < length; i++) {
            nameValuePairs[i] = filterdata.formatParams()[i];
        }
        // The paging pairs always take the last two slots. With 4 filter pairs and a type they
        // land at 5 and 6; without a type, at 4 and 5.
        nameValuePairs[nameValuePairs.length - 2] = new BasicNameValuePair("page", page + "");
        nameValuePairs[nameValuePairs.length - 1] = new BasicNameValuePair("page_size", page_size + "");
        if (!IsNullOrEmpty.isEmpty(type)) {
            // Only reached when the larger array was made, so length - 3 is the slot just after
            // the filter pairs (4 in the example).
            nameValuePairs[nameValuePairs.length - 3] = new BasicNameValuePair("status", type + "");
        }
        // getHomePageNearbyHouse and searchSaleHouseList use this same search URL.
        HttpGet get = httpApi.createHttpGet(urlManager.searchHouseRentList(), nameValuePairs);
        return httpApi.doHttpRequestList(get, new TitleObjectParser<RentHouseListEntity>("data", RentHouseListEntity.class));
    }

    /**
     * 按小区搜索出租房源
     *
     * @param uid
     * @param page
     * @param page_size
     * @param type
     */
    public List<RentHouseListEntity> searchSaleHouseList(FilterConditionEntity filterdata, String uid, int page, int page_size,
                                                         String type) {
        NameValuePair[] nameValuePairs;
        int length = filterdata.formatParams().length;
        // Four extra slots are always added, even when type is empty, so 3 filter pairs give an
        // array of 7.
        nameValuePairs = new NameValuePair[length + 4];

        for (int i = 0; i < length; i++) {
            nameValuePairs[i] = filterdata.formatParams()[i];
        }

        // Reading back from the end, the slots hold page_size, page, rent_type and community_id,
        // so with 3 filter pairs they sit at 6, 5, 4 and 3. uid and type pass through + "", so
        // nulls are sent as "null".
        nameValuePairs[nameValuePairs.length - 4] = new BasicNameValuePair("community_id", uid + "");
        nameValuePairs[nameValuePairs.length - 3] = new BasicNameValuePair("rent_type", type + "");
        nameValuePairs[nameValuePairs.length - 2] = new BasicNameValuePair("page", page + "");
        nameValuePairs[nameValuePairs.length - 1] = new BasicNameValuePair("page_size", page_size + "");

        // Same endpoint as searchHouseRentList, with community_id and rent_type added to the
        // filter pairs.
        HttpGet get = httpApi.createHttpGet(urlManager.searchHouseRentList(), nameValuePairs);
        return httpApi.doHttpRequestList(get, new TitleObjectParser<RentHouseListEntity>("data", RentHouseListEntity.class));
    }

    /**
     * 图片验证码地址
     */
    public String sendImageVerify() {
        // Makes no request and only returns the address UrlManager supplies.
        return urlManager.getVerifyImage();
    }

    /**
     * 发送验证码
     *
     * @param iphoneNum
     */
    public AccountVerifyCode sendVerifyCode(String iphoneNum, String type) {
        // iphoneNum is sent under account and type under code, with no + "" conversion.
        HttpGet get = httpApi.createHttpGet(urlManager.getNewSendVerifyCode(), //
                new BasicNameValuePair("account", iphoneNum), //
                new BasicNameValuePair("code", type));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<AccountVerifyCode>(null, AccountVerifyCode.class));
    }

    /**
     * 更新用户资料 方法名称：update_profile
     */
    public JSONObject updateProfile(String userName, String userGender, String userAvatar) {
        try {
            HttpGet get = httpApi.createHttpGet(urlManager.getUpdateProfileUrl(),//
                    new BasicNameValuePair("user_name", userName + ""),//
                    new BasicNameValuePair("user_gender", userGender + ""),//
                    new BasicNameValuePair("user_avatar", userAvatar + ""));
            // All three profile pairs are always included. A null value is sent as the text "null"
            // rather than leaving the pair out.
            return new JSONObject(httpApi.doHttpRequestWrapString(get));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 上传图片文件 方法类型：POST
     *
     * @param uri 上传地址
     * @param url 图片文件
     */
    public JSONObject uploadImage(String uri, String url) {
        try {
            // Posts straight to the given uri without first asking for an address. Returns the
            // whole response as JSON rather than extracting "url" as getUploadImageURL does.
            HttpPost httpPost = httpApi.createHttpPostWithFile(uri, new NameValuePair[]{new BasicNameValuePair("image_file", url)});
            return new JSONObject(httpApi.doHttpRequestWrapString(httpPost));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original throwable unchanged. At
        // the call sites T is inferred as an unchecked type, which lets a checked exception leave
        // a method that does not declare it. The declared RuntimeException return value is never
        // produced.
        throw (T) thrown;
    }
}
