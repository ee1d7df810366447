package app.core.common.common.upload.oss;

/**
 * 上传回调接口
 */
public interface UploadCallback {
    /** 上传成功 */
    void onSuccess(String url);
    /** 上传失败 */
    void onFailure(String errorMsg);
}
