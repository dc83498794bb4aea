/*
 * Wraps the platform SDK calls: one-time setup of the game-centre, ad mediation and analytics
 * SDKs, login once the user accepts the privacy prompt, and the exit dialog. Mapplication.onCreate
 * calls init_game_core and init_um, which read the application through Mapplication.getInstance,
 * so that instance must be set first. The activity-level entry points onInit and onExit delegate
 * to a singleton created on first use. Results are only logged, except that a confirmed exit
 * finishes the activity and ends the process.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.talvovia.dsbmnq.mi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class Platform {


    /**
     * Created on the first getInstance call.
     */
    private static Platform instance;


    public static void init_game_core()
    {
        getInstance().initAdInApp(Mapplication.getInstance());
    }

    public static void init_um(){
        // Runs preInit, then submits the privacy grant as accepted, then calls init, so collection
        // can start immediately.
        UMConfigure.preInit(Mapplication.getInstance(),Mapplication.UM_ID, "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(),true);
        UMConfigure.init(Mapplication.getInstance(), Mapplication.UM_ID, "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }


    public static void onInit(Activity acti)
    {

        MiCommplatform.getInstance().onUserAgreed(acti); //游戏隐私政策弹窗后的回调方法
        // onUserAgreed is reported before miLogin starts.
        getInstance().login(acti);

    }

    public static void onExit(Activity acti)
    {
        getInstance().close_yindao(acti);

    }

    public static void moreGame(Activity acti)
    {

    }

    public static void init_game_ad(){

    }


    public static Platform getInstance() {
        if (instance == null)
            instance = new Platform();
        return instance;
    }


    public void initAdInApp(Application application) {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Mapplication.GAME_ID);
        appInfo.setAppKey(Mapplication.GAME_KEY);

        // The init result is only logged, and nothing here waits for it.
        MiCommplatform.Init(application, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> userNameList, int response) {
                Log.i("qrj", "Init success");
            }


            @Override
            public void onMiSplashEnd() {

            }

        });
        // The mediation SDK gets the app id, the app name from resources, the debug flag from
        // Mapplication.IS_DEBUG, and staging turned off.
        MiMoNewSdk.init(application, Mapplication.GAME_ID, application.getString(R.string
                .app_name), new MIMOAdSdkConfig.Builder().setDebug(Mapplication.IS_DEBUG)
                .setStaging(false).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.e("qrj", "mediation config init success");
            }

            @Override
            public void onFailed(int i) {
                Log.e("qrj", "mediation config init failed");
            }
        });
    }

    public void login(Activity acti){
        MiCommplatform.getInstance().miLogin(acti, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int i, MiAccountInfo miAccountInfo) {
                // Codes 0 and -102 each get their own log line, -12 and -18006 are ignored
                // silently, and every other code logs a failure.
                switch (i) {
                    case 0://登录成功
                        Log.e("qrj","========================登录成功");
                        break;

                    case -102:
                        Log.e("qrj","========================登录失败");
                        break;
                    case -12:
                    case -18006:
                        break;
                    default:
                        Log.e("qrj","========================登录失败");
                        break;

                }
            }
        });
    }

    public void close_yindao(final Activity acti){
        MiCommplatform.getInstance().miAppExit(acti, new OnExitListner() {
            @Override
            public void onExit(int arg0) {
                switch (arg0) {
                    // Only code 10001 finishes the activity and then ends the process with
                    // System.exit(0); any other code leaves the app running.
                    case 10001:
                        acti.finish();
                        System.exit(0);
                        break;
                }
            }
        });
        // Logged as soon as the dialog is requested, before the user answers it.
        Log.v("qrj","**************** 退出 引导");
    }

}
