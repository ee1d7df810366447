package app.core.common.common.interceptor;

import android.text.TextUtils;

import com.dalnotec.xcsrfh.sdewt.App;
import com.dalnotec.xcsrfh.sdewt.R;

import app.module.base.common.util.ApiPaths;
import app.module.base.common.util.RsaEncryptor;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求拦截器
 * 1. 添加公共请求头
 * 2. 处理二级域名的表单请求参数
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // 添加公共请求头
        builder.addHeader("appId", "YOUR_APP_ID");
        builder.addHeader("packageName", "com.dalnotec.xcsrfh.sdewt");
        builder.addHeader("versionCode", String.valueOf(181));
        builder.addHeader("channel", App.getInstance().getString(R.string.channel));

        // 处理二级域名的表单请求参数
        if (ApiPaths.isAuthPath(request.url().toString()) && request.body() instanceof FormBody) {
            FormBody.Builder newFormBody = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) request.body();
            for (int i = 0; i < oldFormBody.size(); i++) {
                String encodedValue = URLDecoder.decode(oldFormBody.encodedValue(i));
                String encodedName = URLDecoder.decode(oldFormBody.encodedName(i));
                String decryptRsa = RsaEncryptor.decryptRsa(encodedValue);

                if (!TextUtils.isEmpty(encodedName) && !TextUtils.isEmpty(decryptRsa)) {
                    newFormBody.add(encodedName.trim(), decryptRsa.trim());
                }
            }
            builder.method(request.method(), newFormBody.build());
        }
        return chain.proceed(builder.build());
    }
}
