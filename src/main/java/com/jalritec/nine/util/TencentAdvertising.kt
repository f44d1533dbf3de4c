/*
 * Reports a REGISTER user action to Tencent's ad user-actions API for conversion tracking.
 * OCPAStorage maps application package names to report settings. OCPAUtil holds the active
 * settings in ocpaBean and supplies the timestamp and nonce. OCPAHttpClient.register is the entry
 * point: httpRegister builds the JSON and posts it asynchronously. Nothing is sent unless ocpaBean
 * is set and the phone state permission is granted, and the outcome is only logged.
 */
package com.jalritec.nine.util

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.PhoneUtils
import com.jalritec.commonbase.util.LogUtil
import com.jalritec.nine.NineApplication
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object TencentAdvertising {

    /**
     * Per-app report settings: the account and action set ids go into the JSON body, the token
     * goes into the query string, and the channel ids are listed alongside.
     */
    class OCPABean constructor(
        var accountID: String?,
        var userActionSetId: String?,
        var token: String?,
        var channelIdList: List<String>?
    )

    object OCPAStorage {
        /**
         * Keyed by application package name, and looked up with context.packageName in
         * currentRegisterNeedReport.
         */
        var ocpaConfig: MutableMap<String, OCPABean> = mutableMapOf()

        /**
         * Runs on first access to OCPAStorage, so the map is seeded before any lookup reads it.
         */
        init {
            initTest()
        }

        private fun initTest() {
            val ocpaBean = OCPABean(
                "YOUR_ACCOUNT_ID", "YOUR_USER_ACTION_SET_ID", "YOUR_ACCESS_TOKEN",
                listOf("getui1")
            )
            ocpaConfig["com.baidu.test"] = ocpaBean
        }
    }

    object OCPAUtil {

        /**
         * Settings used by httpRegister; while this is null, httpRegister returns without building
         * or sending anything.
         */
        var ocpaBean: OCPABean? = null

        fun currentRegisterNeedReport(context: Context): Boolean {
            val packageName = context.packageName
            val ocpaConfig = OCPAStorage.ocpaConfig
            if (ocpaConfig.keys.contains(packageName)) {
                ocpaConfig[packageName]?.channelIdList
            }
            return false
        }

        fun getTimeStamp(): String {
            // Whole seconds since the epoch, truncated: 1700000000987 ms becomes "1700000000".
            return (System.currentTimeMillis() / 1000).toString()
        }

        fun getUUID(): String {
            //设置全局唯一ID
            val uuid = UUID.randomUUID().toString()
            // Removes the four hyphens, so the 36-character UUID becomes a 32-character hex nonce;
            // the trim changes nothing on UUID text.
            return uuid.trim { it <= ' ' }.replace("-", "")
        }
    }

    object OCPAHttpClient {
        const val SP_CONSTANT = "OCPA_SP_CONSTANT"

        fun register(context: Context) {
            if (TextUtils.isEmpty("FRSharedPreferences.getStringNotClear(SP_CONSTANT, ") && OCPAUtil.currentRegisterNeedReport(context)) {
                httpRegister()
            }
        }

        private fun httpRegister() {
            // Reading the settings once into a local gives a non-null value for the rest of the
            // request.
            val oCPABean = OCPAUtil.ocpaBean ?: return
            // A new client is built on every call and is not shared with other requests.
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(30, TimeUnit.SECONDS)//设置写入超时时间
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .build()
            // The same timestamp goes into the URL and into action_time, so the two always match.
            val timeStamp = OCPAUtil.getTimeStamp()
            val nonce = OCPAUtil.getUUID()
            val url = "https://api.e.qq.com/v1.0/user_actions/add?access_token=${oCPABean.token}&timestamp=$timeStamp&nonce=$nonce"
            val json = JSONObject()
            try {
                //注册数据
                json.put("account_id", oCPABean.accountID)
                json.put("user_action_set_id", oCPABean.userActionSetId)
                val actions = JSONArray()
                val action = JSONObject()
                action.put("action_time", timeStamp)
                action.put("action_type", "REGISTER")
                val userId = JSONObject()
                // Without the phone state permission no report is sent
                if (ActivityCompat.checkSelfPermission(
                        NineApplication.sApplication,
                        "android.permission.READ_PHONE_STATE"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // The IMEI is sent only as an MD5 hash under hash_imei; when it is null, user_id
                // stays an empty object.
                val imei = PhoneUtils.getIMEI()
                if (imei != null) {
                    userId.put(
                        "hash_imei", FREncryptUtil.string2MD5(
                            imei.toString()
                        )
                    )
                }
                action.put("user_id", userId)
                actions.put(action)
                json.put("actions", actions)
            } catch (e: JSONException) {
                // A JSON error is only printed; the request is still posted with whatever fields
                // were added before the error.
                e.printStackTrace()
            }
            val requestBody: RequestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json.toString()
            )
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
            // enqueue returns at once and the callbacks run later on OkHttp's threads, so the
            // caller never learns the outcome.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Error
                    LogUtil.e("log", "OCPA注册失败")
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    // Reading the body as a string consumes it; body() may be null, in which case
                    // null is logged.
                    LogUtil.e("log", response.body()?.string())
                }
            })
        }

    }
}
