/*
 * Collects a feedback report: the user picks a feedback type, writes a description, attaches one
 * to three images and submits. Picked images live in imageList, which keeps a trailing add-image
 * placeholder while fewer than three are attached, and the adapter is rebuilt from it after every
 * change. On commit the form is validated, then each real image is uploaded to OSS. The upload
 * callbacks share uploadedCount, totalCount and ossUrls, and submitFeedback posts the form only
 * once every callback has returned with a URL. The server reply closes the screen on code 200 or
 * shows an error toast.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.feature.common.adapter.FeedbackImageAdapter
import app.ui.feature.common.adapter.FeedbackTypeAdapter
import com.blankj.utilcode.util.KeyboardUtils
import app.module.base.common.util.UserSessionManager
import app.core.base.common.utils.TextColorPicker
import app.bazi.module.module.common.util.ClickTimeUtils
import app.core.common.common.upload.oss.OssUploader
import app.core.common.common.upload.oss.UploadCallback
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.RxLife
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickReportResp
import com.dalnotec.xcsrfh.sdewt.entity.FeedbackImgModel
import com.dalnotec.xcsrfh.sdewt.entity.FeedbackTypeModel
import com.dalnotec.xcsrfh.sdewt.entity.GridSpaceItemDecoration
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity
import io.reactivex.rxjava3.functions.Consumer
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp

class FeedbackCenterBdxbnkyActivity : BaseActivity() {
    /**
     * Real images in pick order, plus at most one placeholder with isAdd true, kept as the last
     * item while fewer than three images are attached.
     */
    private val imageList = ArrayList< FeedbackImgModel>()
    /**
     * Number of upload callbacks returned so far in the current submission, counting failures as
     * well as successes.
     */
    private var uploadedCount = 0
    /**
     * Number of non-placeholder images in the current submission; onUploadFinished waits until
     * uploadedCount reaches it.
     */
    private var totalCount = 0
    /**
     * URLs of uploaded images, each followed by ';', e.g. "a;b;" after two uploads. It is emptied
     * whenever the image set changes or an upload round fails, so stale URLs are not sent again.
     */
    private var ossUrls = ""
    /**
     * Selected feedback type code from 0 to 3; -1 means none is chosen, and submission is blocked
     * until one is.
     */
    private var feedbackType = -1

    private lateinit var imageAdapter: FeedbackImageAdapter

    private lateinit var pickerMedia: ActivityResultLauncher<MediaPickerParameter>

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_center
    }

    override fun init() {
        val topBarLayout = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBarLayout.setTitle("反馈中心")
        val back = topBarLayout.addLeftBackImageButton()
        back.setOnClickListener { v: View? ->
            // 400ms 内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // Accepts the click only if more than 400 ms have passed since the last accepted click
            // on this button; the Checkable test lets checkable views through regardless.
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(back) > 400L || back is Checkable) {
                ClickTimeUtils.setLastClickTime(back, currentTimeMillis)
                finish()
            }
        }
        val rightText = topBarLayout.addRightTextButton("反馈记录", R.id.qmui_topbar_item_right_text_1)
        rightText.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        rightText.textSize = 14f
        rightText.setOnClickListener { v: View? ->
            // 400ms 内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(rightText) > 400L || rightText is Checkable) {
                ClickTimeUtils.setLastClickTime(rightText, currentTimeMillis)
                FeedbackHistoryJdgsbcActivity.launch(mContext)
            }
        }

        // On a pick, the placeholder is dropped, the chosen media are appended, and
        // refreshImageList puts the placeholder back if room remains. A cancelled pick leaves the
        // list untouched.
        pickerMedia = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicker) {
                // 移除"添加图片"占位项
                if (imageList.isNotEmpty() && imageList.last().isAdd) {
                    imageList.remove(imageList.last())
                }
                // 添加选中的图片
                for (media in result.data) {
                    imageList.add(FeedbackImgModel(media, false))
                }

                refreshImageList()
            }
        }

        val user = UserSessionManager.getInstance().getCurrentUser()
        // Login type "1" fills the nickname field with username, and every other type uses
        // nickName. The field's text is sent as username on submit.
        if ("1" == user.loginType) {
            findViewById<EditText>(R.id.etNickName).setText(user.username)
        } else {
            findViewById<EditText>(R.id.etNickName).setText(user.nickName)
        }

        initImageList()
        initFeedbackTypeList()
        initClickListeners()
    }

    private fun initImageList() {
        // 初始化具体图片列表

        imageAdapter = FeedbackImageAdapter()
        val rvImages = findViewById<RecyclerView>(R.id.rvFeedBackImage)
        rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = imageAdapter

        imageAdapter.addChildClickViewIds(R.id.tvImageUpload, R.id.ivDeleteImage)
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            if (id == R.id.ivDeleteImage) {
                ossUrls = "" //重新选择清空上次url
                // Removing one of three images leaves two and no placeholder; refreshImageList
                // then appends a new one.
                imageList.removeAt(position)
                refreshImageList()
            } else if (id == R.id.tvImageUpload) {
                // 添加图片按钮点击
                val item = imageAdapter.getItem(position)
                if (item.isAdd) {
                    // 开始选择图片
                    ossUrls = "" //重新选择清空上次url
                    // max is the remaining room. With two images plus the placeholder, size is 3,
                    // so 3 - (3 - 1) = 1 more may be picked.
                    val parameter =  MediaPickerParameter()
                        .image()
                        .min(1)
                        .max(3 - (imageList.size - 1))
                    pickerMedia.launch(parameter)
                }
            }
        }

        // 初始下添加一个"添加图片"占位项
        imageList.clear()
        imageList.add(createAddImage())
        imageAdapter.setList(imageList)
    }

    private fun  createAddImage(): FeedbackImgModel {
        val model = MediaModel()
        return FeedbackImgModel(model, true)
    }

    private fun  refreshImageList() {
        if (imageList.isNotEmpty()) {
            val lastItem = imageList.last()
            // A placeholder is added only when fewer than three items exist and the last one is
            // not already a placeholder. Three real images therefore leave no add button, and an
            // empty list gets none.
            if (imageList.size < 3 && !lastItem.isAdd) {
                // 若不足 3 张，添加一个新的占位项
                imageList.add(createAddImage())
            }
        }

        // Rebinds the adapter from imageList after every change.
        imageAdapter.setList(imageList)
    }

    private fun  initFeedbackTypeList() {
        val typeAdapter = FeedbackTypeAdapter()
        val rvTypes = findViewById<RecyclerView>(R.id.rvFeedbackType)
        rvTypes.layoutManager = GridLayoutManager(this, 2)
        rvTypes.addItemDecoration(GridSpaceItemDecoration(2, 12, 30))
        rvTypes.adapter = typeAdapter
        typeAdapter.setList(mutableListOf(
                FeedbackTypeModel(0, "数据错误"),
                FeedbackTypeModel(1, "显示错误"),
                FeedbackTypeModel(2, "提个要求"),
                FeedbackTypeModel(3, "其他问题")
            )
        )
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            if (typeAdapter.updateCheckPosition(position)) {
                feedbackType = typeAdapter.getItem(position).type
            }
        }
    }

    private fun  initClickListeners() {
        findViewById<TextView>(R.id.tvCommit).let { commitView ->
            commitView.setOnClickListener { v: View? ->
                // 400ms 内的重复点击不处理
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickTimeUtils.getLastClickTime(commitView) > 400L || commitView is Checkable) {
                    ClickTimeUtils.setLastClickTime(commitView, currentTimeMillis)
                    // Checks run in order: type chosen, description not empty, at least one image.
                    // The first failure shows a top-bar message and stops.
                    KeyboardUtils.hideSoftInput(this)
                    // 提交数据
                    // 校验
                    if (feedbackType < 0) {
                        topBarToast("请选择反馈类型")
                    } else {
                        if (findViewById<EditText>(R.id.etFeedBackContent)
                                .getText()
                                .toString()
                                .isEmpty()
                        ) {
                            topBarToast("请输入反馈具体描述")
                        } else {
                            // Splitting on ';' shows how many URLs a previous round left. "" gives
                            // 1 part and "a;" gives 2, so the images are uploaded again. "a;b;"
                            // gives 3 parts, so the form is sent with the stored URLs and no new
                            // upload.
                            val array: List<String> = ossUrls.split(";")
                            totalCount = 0
                            for (m in imageList) {
                                if (!m.isAdd) {
                                    totalCount++
                                }
                            }
                            if (totalCount > 0) {
                                showLoadingDialog("正在提交")
                                if (imageList.size > 1 && array.size < 3) {
                                    // Counters and URLs are reset before the uploads start, so
                                    // each callback in this round counts toward the new total.
                                    uploadedCount = 0
                                    ossUrls = ""
                                    for (m in imageList) {
                                        if (!m.isAdd) {
                                            // Each upload reports back through its callback to
                                            // onUploadFinished, which decides when to submit.
                                            uploadImage(m.mediaModel)
                                        }
                                    }
                                } else {
                                    submitFeedback()
                                }
                            } else {
                                topBarToast("请添加反馈图片")
                            }
                        }
                    }
                }
            }
        }
        findViewById<LinearLayout>(R.id.viewContactIM).let { ll ->
        ll.setOnClickListener { v: View? ->
            // 400ms 内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(ll) > 400L || ll is Checkable) {
                ClickTimeUtils.setLastClickTime(ll, currentTimeMillis)
                TextColorPicker.checkLogin(mContext)
            }
        }

        }

    }

    private fun  topBarToast(msg: String?) {
        // Messages are shown as a timed dialog anchored to the top bar.
        val topBarLayout = findViewById<QMUITopBarLayout>(R.id.topBar)
        showTimedDialogStyle4(topBarLayout, msg)
    }

    private fun  uploadImage(m: MediaModel) {
        // The object key is the user id, a slash and the media file name, e.g. "42/photo.jpg".
        val fileName = UserSessionManager.getInstance().getUserId() + "/" + m.name

        OssUploader.getInstance().upload(fileName, m.path, object : UploadCallback {
            override fun onSuccess(ossUrl: String) {
                uploadedCount++
                ossUrls += ossUrl + ";"
                onUploadFinished()
            }

            override fun onFailure(errorMsg: String?) {
                // A failed upload still counts toward totalCount, but no URL is stored for it.
                // Submission starts only once every callback has returned and all succeeded.
                uploadedCount++
                onUploadFinished()
            }
        })
    }

    private fun onUploadFinished() {
        // Acts only once every callback has returned. One ';' is appended per success, so a count
        // equal to totalCount means all uploads succeeded. For example, with 3 images and one
        // failure there are only 2, so the loading dialog closes, ossUrls is cleared and a retry
        // message appears.
        if (uploadedCount == totalCount) {
            if (ossUrls.count { it == ';' } == totalCount) {
                submitFeedback()
            } else runOnUiThread {
                dismissLoadingDialog()
                ossUrls = ""
                topBarToast("图片上传失败，请重试")
            }
        }
    }

    private fun  submitFeedback() {
        Log.d("testXX", "-------------mOssFileUrl: " + ossUrls)
        // Posts the form with the type code, the description text, and ossUrls (still ending in
        // ';') as imgSrc.
        val request = RxHttp.postForm("api/baZi/saveUserContact")
                .add("appid", "YOUR_APP_ID")
                .add("userId", UserSessionManager.getInstance().getUserId())
                .add("username", findViewById<EditText>(R.id.etNickName).getText().toString())
                .add("channel", getString(R.string.app_id_channel))
                .add("contactType", feedbackType)
                .add(
                        "contactData",
                        findViewById<EditText>(R.id.etFeedBackContent).getText().toString()
                )
                .add("imgSrc", ossUrls)
                .add("version", "1.8.1")

        // RxLife.toMain delivers the result on the main thread and ends the subscription with this
        // activity's lifecycle, so both handlers can touch views.
        request.asClass(ComposingStickReportResp::class.java)
                .to(RxLife.toMain<ComposingStickReportResp>(this))
                .subscribe(
                        Consumer { resp: ComposingStickReportResp -> onSubmitSuccess(resp) },
                        Consumer { throwable: Throwable -> onSubmitError(throwable) }
                )
    }

    private fun  onSubmitSuccess(resp: ComposingStickReportResp) {
        dismissLoadingDialog()
        // Only code 200 counts as success and closes the screen. Any other code keeps the form
        // filled so the user can retry, and the toast shows the server message after the (01) tag.
        if (resp.code == 200) {
            val toast = Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT)
            toast.show()
            finish()
        } else {
            val toast = Toast.makeText(this, "提交失败(01):" + resp.msg, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    private fun  onSubmitError(e: Throwable) {
        dismissLoadingDialog()
        // The (02) tag separates request errors from server-side rejections, which are shown with
        // (01).
        val toast = Toast.makeText(this, "提交失败(02):" + e.message, Toast.LENGTH_SHORT)
        toast.show()
    }

    companion object {
        fun start(context: Context) {
            // Users who are not logged in are sent to the login screen instead of this one.
            if (UserSessionManager.getInstance().isLoggedIn()) {
                context.startActivity<FeedbackCenterBdxbnkyActivity>()
            } else {
                LoginIndexActivity.start(context, false )
            }
        }
    }
}
