/*
 * Asks the server whether a newer build exists, sending a fixed version code and the channel read
 * from app resources, and shows an update dialog when the answer has code 200.
 */
package com.dalnotec.xcsrfh.sdewt.util

import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.AppUpdateModel
import com.dalnotec.xcsrfh.sdewt.entity.AppUpdateResp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import update.UpdateAppUtils
import model.UpdateConfig

object CheckVersionUtils {

    fun checkAppVersion(event: (Int) -> Unit = {}) {
        val request = RxHttp.postForm("api/appIsRenew")
        request.add("appid", "YOUR_APP_ID")
        request.add("versionCode", 181)
        request.add("channel", App.getInstance().getString(R.string.local_channel))
        // Results arrive on the main thread, so the callback and dialog run there; a failed
        // request only prints its stack trace and never calls event.
        request.asClass(AppUpdateResp::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The callback gets every returned code, including codes other than 200, before
                // any dialog is shown.
                event.invoke(it.code)
                if (it.code == 200) {
                    val obj = it.obj
                    showUpdateDialog(obj)
                }
            }, {
                it.printStackTrace()
            })
    }

    fun showUpdateDialog(obj: AppUpdateModel) {
        UpdateConfig().apply {
            force = obj.isRenew == 1//必须更新
            alwaysShow = true
        }.let { updateParams ->
            UpdateAppUtils.getInstance().apply {
                apkUrl(obj.apkUrl)
                updateTitle("版本更新")
                updateConfig(updateParams)
                updateContent("更新版本：${obj.versionName}\n${obj.renewContent}")
            }.update()
        }
    }
}
