package app.core.common.common.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.module.base.common.util.AesDecryptor;
import app.module.base.common.util.ApiPaths;
import app.module.base.common.util.SignUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 响应拦截器
 * 1. 对二级域名返回的数据进行校验
 * 2. 对一级域名返回的数据进行解密
 */
public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Response response = chain.proceed(request);
        // 判断是否请求成功
        if (response.isSuccessful()) {
            // 判断接口是否有返回当前接口的状态码
            ResponseBody body = response.body();
            if (body!=null){
                String bodyString;
                MediaType mediaType;
                try {
                    BufferedSource source = body.source();
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();

                    Charset charset = StandardCharsets.UTF_8;
                    mediaType = body.contentType();
                    if (mediaType != null) {
                        charset =  mediaType.charset(charset);
                    }
                    bodyString = buffer.clone().readString(charset);
                } catch (IOException e) {
                    e.printStackTrace();
                    return response;
                }

                try {
                    JSONObject json = new JSONObject(bodyString);
                    int code = json.optInt("code");
                    if (code == 200) {
                        // 二级域名：验证签名
                        if (ApiPaths.isAuthPath(url.toString())) {
                            String data = json.optString("data");
                            String objKey = SignUtils.sign(data);

                            // 验证签名是否匹配
                            if (TextUtils.equals(json.optString("objKey"), objKey)) {
                                JSONObject objJson = new JSONObject(data);
                                json.put("obj", objJson);
                                ResponseBody modifyBody = ResponseBody.create(mediaType, json.toString());

                                Response modifyResponse = response.newBuilder()
                                        .body(modifyBody)
                                        .build();
                                return modifyResponse;
                            } else {
                                Log.d("testXX", "=================登录失败，请检查您的账号信息！==================");
                                JSONObject jsonObj = new JSONObject();
                                jsonObj.put("code", -1);
                                jsonObj.put("msg", "登录失败，请检查您的账号信息！");
                                ResponseBody modifyBody = ResponseBody.create(mediaType, jsonObj.toString());
                                response = response.newBuilder()
                                        .body(modifyBody)
                                        .build();
                            }
                        }
                        // 一级域名：解密
                        else if (ApiPaths.isBaziOrDunJiaPath(url.toString())) {
                            String data = json.optString("data");
                            String deAes = AesDecryptor.decrypt(data);
                            if (!TextUtils.isEmpty(deAes)) {
                                JsonElement jsonObject = JsonParser.parseString(deAes);
                                //判断是对象还是数组
                                if (jsonObject.isJsonObject()) {
                                    // 如果是对象，就转换为 JSONObject
                                    JSONObject objJson = new JSONObject(deAes);
                                    json.put("obj", objJson);
                                    ResponseBody modifyBody = ResponseBody.create(mediaType, json.toString());
                                    Response modifyResponse = response.newBuilder()
                                            .body(modifyBody)
                                            .build();
                                    return modifyResponse;
                                }
                                else if (jsonObject.isJsonArray()) {
                                    JSONArray jsonArray = new JSONArray(deAes);
                                    JSONObject jsonObj = new JSONObject();
                                    jsonObj.put("code", code);
                                    jsonObj.put("msg", json.optString("msg"));
                                    jsonObj.put("obj", jsonArray);
                                    ResponseBody modifyBody = ResponseBody.create(mediaType, jsonObj.toString());
                                    response = response.newBuilder()
                                            .body(modifyBody)
                                            .build();
                                }
                                return response;
                            }else {
                                Log.d("testXX", "=================解密失败，请检查您的信息！==================");
                                JSONObject jsonObj = new JSONObject();
                                jsonObj.put("code", -1);
                                jsonObj.put("msg", "数据解析失败，请稍后重试！");
                                ResponseBody modifyBody = ResponseBody.create(mediaType, jsonObj.toString());
                                return response.newBuilder()
                                        .body(modifyBody)
                                        .build();
                            }
                        }
                    }
                    return response;

                } catch (Exception e) {
                    e.printStackTrace();
                    return response;
                }
            }else {
                Log.i("ResponseInterceptor","onHttpResultResponse: 响应体为空");
            }

        }
        return response;
    }
}
