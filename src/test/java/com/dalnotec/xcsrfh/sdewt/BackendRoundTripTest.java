package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Base64;

import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.ApiModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.param.RxHttp;

/** The app's HTTP client (HttpInitializer) against the stand-in: signed account answers, AES chart answers. */
public class BackendRoundTripTest extends AppTest {

    private static ApiModel register(String name) {
        return RxHttp.postForm("api/doRegisterOnNew").add("appid", "YOUR_APP_ID").add("username", name)
                .add("pwd", "e10adc3949ba59abbe56e057f20f883e").add("loginType", "1").add("nickName", name)
                .asClass(ApiModel.class).blockingFirst();
    }

    private static JSONObject newYearsDay() throws Exception {
        return new JSONObject(RxHttp.postForm("api/baZi/getBaZiOnToday").add("appid", "YOUR_APP_ID")
                .add("year", 2024).add("month", 2).add("day", 10).add("hour", 12)
                .asClass(String.class).blockingFirst());
    }

    @Test
    public void accountAnswersAreCheckedAndChartAnswersDecrypted() throws Exception {
        ApiModel user = register("13800000001");
        assertEquals(200, user.getCode());
        assertEquals("13800000001", user.getObj().getUsername());
        assertEquals(1, register("13800000001").getCode());
        JSONObject day = newYearsDay().getJSONObject("obj");
        assertEquals("正月", day.getString("nongLiMonth"));
        assertEquals("初一", day.getString("nongLiDay"));
    }

    @Test
    public void forgedAnswersAreRefused() throws Exception {
        // between the app and the stand-in: the user made a VIP under the old signature, the day
        // encrypted under another key
        Interceptor forger = chain -> {
            Response response = chain.proceed(chain.request());
            try {
                JSONObject json = new JSONObject(response.body().string());
                if (json.has("objKey")) {
                    json.put("data", json.getString("data").replace("\"isVip\":0", "\"isVip\":1"));
                } else if (json.has("data")) {
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[32], "AES"));
                    byte[] forged = cipher.doFinal("{\"nongLiDay\":\"初二\"}".getBytes(StandardCharsets.UTF_8));
                    json.put("data", Base64.encodeToString(forged, Base64.NO_WRAP));
                }
                return response.newBuilder().body(ResponseBody.create(json.toString(), response.body().contentType())).build();
            } catch (Exception e) {
                throw new IOException(e);
            }
        };
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addNetworkInterceptor(forger).build());

        ApiModel user = register("13800000002");
        assertEquals(-1, user.getCode());
        assertEquals(0, user.getObj().getIsVip());
        assertFalse(newYearsDay().has("obj"));
    }
}
