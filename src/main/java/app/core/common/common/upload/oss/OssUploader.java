package app.core.common.common.upload.oss;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalnotec.xcsrfh.sdewt.App;
import com.dalnotec.xcsrfh.sdewt.R;

import java.io.File;

/**
 * OSS 上传管理器
 * 提供文件上传功能
 */
public class OssUploader {

    public static final String TAG = "aUs2G\u0103aUs2G\u01cc\u0103";
    public final OSS ossClient;
    public static String accessKeyId = "";
    public static String accessKeySecret = "";

    public OssUploader() {
        loadCredentials();
        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);

        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setMaxErrorRetry(3);
        clientConfiguration.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒。
        clientConfiguration.setSocketTimeout(15 * 1000); // Socket超时，默认15秒
        clientConfiguration.setHttpDnsEnable(false);
        clientConfiguration.setCheckCRC64(true);//设置是否开启服务端对上传文件的CRC校验

        OSS oss = new OSSClient(App.getInstance(), "http://oss-cn-shanghai.aliyuncs.com", credentialProvider, clientConfiguration);

        String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";

        ossClient = new OSSClient(App.getInstance(), endpoint, credentialProvider, clientConfiguration);

    }

    public static OssUploader getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static OssUploader getInstance() {
            return INSTANCE;
        }

        public static final OssUploader INSTANCE = new OssUploader();
    }

    public static void recordValue(OssUploader manager, String errorCode) {
        manager.checkValue(errorCode);
    }

    public static String getTag() {
        return TAG;
    }

    public final void checkValue(String errorCode) {

        if (TextUtils.isEmpty(errorCode)) {
            return;
        }
    }

    /**
     *  加载Credentials
     */
    public final void loadCredentials() {
        accessKeyId = App.getInstance().getString(R.string.access_key_id);
        accessKeySecret = App.getInstance().getString(R.string.access_key_secret);
        /*
         * 移除字符串中的固定片段
         */
        accessKeyId = accessKeyId.replace("29f", "");
        accessKeyId = accessKeyId.replace("uy7", "");
        accessKeySecret = accessKeySecret.replace("iu9", "");
        accessKeySecret = accessKeySecret.replace("Xds", "");
    }

    /**
     * 获取OSS签名URL
     *
     * @param objectKey OSS对象键
     * @return 签名URL，失败返回null
     */
    public String getPresignedUrl(String objectKey) {
        try {
            return ossClient.presignConstrainedObjectURL("circleimg", objectKey, 86400L);
        } catch (ClientException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 上传文件到OSS
     *
     * @param objectKey OSS对象键
     * @param localFilePath 本地文件路径
     * @param callback 上传回调
     */
    public void upload(String objectKey, String localFilePath, UploadCallback callback) {
        OSSLog.logDebug("upload start");
        if (objectKey.equals("")) {
            Log.w(TAG, "ObjectNull");
            return;
        }
        // 判断本地文件是否存在
        if (!new File(localFilePath).exists()) {
            Log.w(TAG, "FileNotExist");
            Log.w(TAG, localFilePath);
            return;
        }

        // 构造上传请求
        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest("circleimg", objectKey, localFilePath);
        // 开启CRC64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);
        /*
         * 文件上传进度回调
         */
        put.setProgressCallback((request, currentSize, totalSize) ->
                Log.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize));
        // 异步上传时可以设置异步回调
        OSSLog.logDebug(" asyncPutObject ");
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(getTag(), "UploadSuccess");
                Log.d(getTag(), result.getETag());
                Log.d(getTag(), result.getRequestId());
                if (callback != null) {
                    callback.onSuccess(getPresignedUrl(objectKey));
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                String info = "请求异常！";
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    info = "客户端异常，请检查网络是否正常！";
                }
                if (serviceException != null) {
                    // 服务异常
                    recordValue(OssUploader.this, serviceException.getErrorCode());
                    recordValue(OssUploader.this, serviceException.getRequestId());
                    recordValue(OssUploader.this, serviceException.getHostId());
                    recordValue(OssUploader.this, serviceException.getRawMessage());
                    info = "服务端异常，请联系客服！";
                }
                if (callback != null) {
                    callback.onFailure(info);
                }
            }
        });
    }
}
