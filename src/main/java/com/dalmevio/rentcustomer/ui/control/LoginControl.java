/*
 * Handles account actions (login, logout, profile edits, verification codes, upgrade checks and
 * house submissions) by calling the API and reporting each outcome through a named callback, with
 * results put in resultMap. Login state lives in the account preferences and the UrlManager token.
 * A login saves the token seed, account, profile fields and IM credentials, and a logout clears
 * the token and swaps the current IM credentials back to the anonymous ones.
 */
package com.dalmevio.rentcustomer.ui.control;

import android.content.Context;

import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AccountEntity;
import com.dalmevio.rentcustomer.entity.AccountInfoEntity;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;
import com.dalmevio.rentcustomer.entity.UpdateEntity;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.util.StringUtils;

import org.json.JSONObject;

import java.util.List;

public class LoginControl extends BaseControl {

  public LoginControl(MessageProxy proxy) {
    super(proxy);
  }

  /**
   * Copies the stored anonymous IM account and password into the current IM slots; the saved
   * personal IM slots keep their values.
   */
  private void resetToAnonymousAccount(Context context) {
    getSharePreference(AccountSharePreference.class)
        .IMCurrentAccount(
            getSharePreference(AccountSharePreference.class).IMAnonymousAccount());
    getSharePreference(AccountSharePreference.class).IMCurrentPass(
        getSharePreference(AccountSharePreference.class).IMAnonymousPass());
  }

  private void saveLoginAccount(AccountEntity accountEntity) {
    // A null entity or null account info returns without touching the token or preferences.
    if (accountEntity == null || accountEntity.getAccount_info() == null) {
      return;
    }
    // Any previous token is cleared before the new one is built from the seed.
    UrlManager.cleanUpToken();
    AccountInfoEntity account_info = accountEntity.getAccount_info();
    // Both branches save the token and account; only when login_first is 0 are name, gender and
    // avatar also copied into preferences.
    if (accountEntity.getLogin_first() == 0) {

      saveTokenAndAccount(accountEntity.getToken_seed(), account_info.getAccount());

      getSharePreference(AccountSharePreference.class).user_name(account_info.getUser_name());
      getSharePreference(AccountSharePreference.class).user_gender(account_info.getUser_gender());
      getSharePreference(AccountSharePreference.class).user_avatar(account_info.getUser_avatar());
    } else {
      saveTokenAndAccount(accountEntity.getToken_seed(), account_info.getAccount());
    }
  }

  /**
   * The host-stripped JID and the password go into both the current and the saved IM slots.
   */
  private void saveIMCredentials(String jid, String password) {
    getSharePreference(AccountSharePreference.class).IMCurrentAccount(
        StringUtils.getJIDWithoutHost(jid));
    getSharePreference(AccountSharePreference.class).IMAccount(StringUtils.getJIDWithoutHost(jid));
    getSharePreference(AccountSharePreference.class).IMCurrentPass(password);
    getSharePreference(AccountSharePreference.class).IMPass(password);
  }

  private void saveTokenAndAccount(String tokenSeed, String account) {
    UrlManager.initTokenWithSeed(tokenSeed);
    getSharePreference(AccountSharePreference.class).account(account);
  }

  @AsyncMethod(withDialog = true)
  public void checkAppUpgrade() {
    try {
      UpdateEntity update = api.getCheckUpgrade();
      // No callback is sent when no update entity or no new version comes back.
      if (update != null && update.getNew_version() != null) {
        resultMap.put("update", update);
        sendCallBack("checkUpdateBack");
      }
    } catch (Exception e) {
      handleError(e);
    }
  }

  @AsyncMethod(withDialog = false)
  public void customerSubmitHouse(String house_room, String house_hall, String gujiaPrice,
      String community) {

    try {
      api.customerSubmitHouse(house_room, house_hall, gujiaPrice, community);

      sendCallBack("customerSubmitHouseCallBack");

    } catch (Exception e) {
      handleError(e);
      // A failure calls handleError and also sends a failure callback, unlike
      // getCustomerSubmitHouseSize, which only calls handleError.
      sendCallBack("customerSubmitHouseFailedCallBack");
    }
  }

  @AsyncMethod(withDialog = false)
  public void getCustomerSubmitHouseSize() {

    try {

      List<DelegateHouseEntity> delegateHouse = api.getCustomerSubmitHouse(1, 1);
      // Only emptiness matters: a null or empty list stores hasEntrust false, and any item stores
      // true.
      if (delegateHouse != null && delegateHouse.size() > 0) {
        resultMap.put("hasEntrust", true);
      } else {
        resultMap.put("hasEntrust", false);
      }

      sendCallBack("getCustomerSubmitHouseSizeCallBack");

    } catch (Exception e) {
      handleError(e);
    }
  }

  @AsyncMethod(withDialog = true)
  public void logout(Context context) {
    try {
      api.logout();
      // If api.logout throws, the anonymous reset is skipped, but finally still clears the token
      // and sends LogoutCallBack.
      resetToAnonymousAccount(context);
      UrlManager.cleanUpToken();
    } catch (Exception e) {
      handleError(e);
    } finally {
      UrlManager.cleanUpToken();
      sendCallBack("LogoutCallBack");
    }
  }

  @AsyncMethod(withDialog = false)
  public void newLogin(String phone_number, String password, String image_code) {
    try {
      AccountEntity accountEntity = api.newLogin(phone_number, password, image_code);
      // A null entity sends neither the success nor the failure callback.
      if (accountEntity != null) {
        saveLoginAccount(accountEntity);
        // Runs after saveLoginAccount; missing account info or IM data throws here and ends in
        // newLoginFailedCallBack. It must come before saveLoginedUser, which reads the current IM
        // account stored here.
        saveIMCredentials(accountEntity.getAccount_info().getIm().getJid(),
            accountEntity.getAccount_info().getIm().getPassword());
        // A failure while saving the logged-in user is swallowed, so the login still reports
        // success.
        try {
          ChowDBManager.saveLoginedUser(
              getSharePreference(AccountSharePreference.class).IMCurrentAccount());
        } catch (Exception e2) {

        }
        sendCallBack("newLoginSuccessCallBack");
      }
    } catch (Exception e) {
      handleError(e);
      sendCallBack("newLoginFailedCallBack");
    }
  }

  @AsyncMethod(withDialog = false)
  public void sendImageVerify() {
    try {
      String verify_url = api.sendImageVerify();
      // The verify URL goes under key 1.
      resultMap.put(1, verify_url);
      sendCallBack("sendImageVerifyCallBack");
    } catch (Exception e) {
      handleError(e);
    }
  }

  @AsyncMethod
  public void sendVerifyCode(String phone_number, String login_api_type) {
    try {
      AccountVerifyCode verifyCode = api.sendVerifyCode(phone_number, login_api_type);
      resultMap.put(1, verifyCode);
      sendCallBack("getVerifyCodeCallBack");
    } catch (Exception e) {
      handleError(e);
      sendCallBack("getVerifyCodeFailedCallBack");
    }
  }

  @AsyncMethod(withDialog = true)
  public void updateProfile(String user_name, String user_gender, String avatar) {
    try {
      // A non-empty avatar that does not start with http is treated as a local path. It is
      // uploaded first and replaced by the reply's url field, which optString turns into an empty
      // string if absent.
      if (avatar != null && !"".equals(avatar) && !avatar.startsWith("http")) {
        String upLoadAvatarUrl = api.getUploadAvatarUrl();
        JSONObject uploadObject = api.uploadImage(upLoadAvatarUrl, avatar);
        avatar = uploadObject.optString("url");
      }

      api.updateProfile(user_name, user_gender, avatar);
      // Preferences change only after the server update succeeds; any exception leaves them
      // untouched.
      getSharePreference(AccountSharePreference.class).user_name(user_name);
      getSharePreference(AccountSharePreference.class).user_gender(user_gender);
      getSharePreference(AccountSharePreference.class).user_avatar(avatar);
      sendCallBack("updateProfileCallBack");
    } catch (Exception e) {
      handleError(e);
    }
  }
}
