/*
 * Shows a fixed, ordered installation help guide as a scrolling list under a top bar whose back
 * button closes the screen. init sets the title, wires the back button, attaches an
 * InstallGuideAdapter with a vertical LinearLayoutManager to rVGuide, and then fills the adapter
 * from getGuideList. The list is rebuilt from constants on each call, so the order of the add
 * calls is the order shown on screen. The companion start function opens the screen from any
 * Context.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.content.Context
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.feature.common.adapter.InstallGuideAdapter
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.dalnotec.xcsrfh.sdewt.entity.InstallGuideModel
import kotlinx.android.synthetic.main.activity_install_guide_nghds_layout.*
import org.jetbrains.anko.startActivity

class InstallGuideNghdsActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_install_guide_nghds_layout
    }

    override fun init() {
        topBar.setTitle("无法安装教程")
        val backButton = topBar.addLeftBackImageButton()
        backButton.setOnClickListener {
            // Ignore repeated taps within 400 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A tap is accepted only when more than 400 ms have passed since the last accepted
            // tap: with an accepted tap at 1000 ms, a tap at 1300 ms (gap 300) is dropped and one
            // at 1500 ms (gap 500) finishes the screen. A Checkable button skips this check.
            if (currentTimeMillis - getLastClickTime(backButton) > 400L || backButton is Checkable) {
                // The time is stored only for accepted taps, so dropped taps do not push the
                // window forward.
                setLastClickTime(backButton, currentTimeMillis)
                finish()
            }
        }
        val adapter = InstallGuideAdapter()
        rVGuide.layoutManager = LinearLayoutManager(activityContext)
        rVGuide.adapter = adapter
        // The adapter is given its data after the layout manager and adapter are attached to the
        // RecyclerView.
        adapter.setList(getGuideList())
    }

    fun getGuideList(): ArrayList<InstallGuideModel> {
        val list = arrayListOf<InstallGuideModel>()
        // This first entry leaves content at the constructor default and sets only the image by
        // name.
        list.add(
            InstallGuideModel(
                "第一步",
                "进入设置",
                drawableRes = R.mipmap.ic_guide_nghds_1
            )
        )
        // The positional arguments run stepNum, title, content and drawableRes, matching the named
        // calls further down.
        list.add(
            InstallGuideModel(
                "第二步",
                "找到安全设置",
                "在设置中，找到并点击“安全“或”安全和隐私”选项",
                R.mipmap.ic_guide_nghds_2,
            )
        )
        list.add(
            InstallGuideModel(
                "第三步",
                "更多安全设置",
                "点击进入安全设置中心",
                R.mipmap.ic_guide_nghds_3,
            )
        )
        list.add(
            InstallGuideModel(
                "第四步",
                "外部来源应用下载",
                "将外部来源应用下载开关开启，并授权同意",
                R.mipmap.ic_guide_nghds_4,
            )
        )
        // Entries with no stepNum or title add an extra note and image under the step before them.
        list.add(
            InstallGuideModel(
                content = "系统可能会弹出提示，点击开启关闭该功能。",
                drawableRes = R.mipmap.ic_guide_nghds_5
            )
        )
        // This step reuses the step four image.
        list.add(
            InstallGuideModel(
                "第五步",
                "安装外部来源应用",
                "安装外部来源应用",
                R.mipmap.ic_guide_nghds_4,
            )
        )
        list.add(
            InstallGuideModel(
                "第六步",
                "找到六甲奇门排盘APP",
                "将六甲奇门排盘APP的授权开关开启",
                R.mipmap.ic_guide_nghds_6,
            )
        )
        list.add(
            InstallGuideModel(
                content = "点击允许安装应用",
                drawableRes = R.mipmap.ic_guide_nghds_7,
            )
        )
        list.add(
            InstallGuideModel(
                content = "系统可能会弹出提示，点击开启关闭该功能。",
                drawableRes = R.mipmap.ic_guide_nghds_7_1,
            )
        )
        // This entry has no drawableRes, so the image is left at its default.
        list.add(
            InstallGuideModel(
                stepNum = "第七步",
                title = "安装应用",
                content = "开启后，即可安装来自非官方渠道的应用",
            )
        )
        // An entry with an empty step and title, showing only its content text between the two
        // groups of steps.
        list.add(
            InstallGuideModel(
                stepNum = "",
                title = "",
                content = "\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e\ufe4e"
            )
        )
        list.add(
            InstallGuideModel(
                stepNum = "",
                title = "",
                content = "华为还是无法安装？请查看以下步骤"
            )
        )
        // The later steps pass empty content explicitly and carry their text in the title.
        list.add(
            InstallGuideModel(
                stepNum = "第八步",
                title = "打开设置并找到：系统与更新。",
                content = "",
                drawableRes = R.mipmap.ic_guide_nghds_8,
            )
        )
        list.add(
            InstallGuideModel(
                stepNum = "第九步",
                title = "打开系统与更新找到：纯净模式。",
                content = "",
                drawableRes = R.mipmap.ic_guide_nghds_9,
            )
        )
        list.add(
            InstallGuideModel(
                stepNum = "第十步",
                title = "进入纯净模式关闭开关，即可正常下载。",
                content = "",
                drawableRes = R.mipmap.ic_guide_nghds_10,
            )
        )
        return list
    }

    companion object {
        fun start(context: Context) {
            context.startActivity<InstallGuideNghdsActivity>()
        }
    }

}
