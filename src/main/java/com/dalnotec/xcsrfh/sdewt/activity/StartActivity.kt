/*
 * Start screen that keeps the system splash visible until a main-thread coroutine releases it,
 * then runs the privacy check. The check either shows the privacy dialog or goes straight to
 * LauncherActivity. mSplashScreen is lateinit, so init must run after onBeforeContentView has
 * installed it. Once splashDone is set, every later onResume repeats the check, and onDestroy
 * cancels the coroutine scope.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider

import com.umeng.commonsdk.UMConfigure
import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.dalnotec.xcsrfh.sdewt.view.PrivacyDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.jetbrains.anko.startActivity

import java.util.concurrent.atomic.AtomicBoolean

class StartActivity : BaseActivity() {
    private var splashDone = false
    private lateinit var mSplashScreen: SplashScreen
    private lateinit var mCoroutineScope: CoroutineScope
    /**
     * Starts true so the keep-on-screen condition holds. compareAndSet clears it once.
     */
    private val keepSplash = AtomicBoolean(true)

        fun navigateToLauncher() {
            // Reports the policy grant to UMConfigure before leaving for the launcher.
            UMConfigure.submitPolicyGrantResult(App.getInstance(), true)
            startActivity<LauncherActivity>()
            finish()
            // 关闭过渡动画
            overridePendingTransition(0, 0)
        }

        fun checkPrivacy(callback: SplashScreenViewProvider?= null) {
            // A false result means no dialog was shown, so the accept outcome applies at once:
            // remove the splash view if a provider was passed, otherwise navigate.
            if (!PrivacyDialog.showPrivacy(this,PrivacyBottomClickListener(callback, this))) {
                if (callback != null) {
                    callback.remove()
                }else {
                    navigateToLauncher()
                }
            }
        }

    /**
     * Splash 一直显示，直到协程把 keepSplash 置为 false
     */
    override fun init() {
        mSplashScreen.setKeepOnScreenCondition { keepSplash.get() }

        // With SupervisorJob, a failing child does not cancel the scope. The launch below switches
        // to Main because checkPrivacy may show a dialog.
        mCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        mCoroutineScope.launch(Dispatchers.Main) {
            // splashDone is set before keepSplash is cleared, so later resumes can run the privacy
            // check; the first one runs once the splash is done.
            splashDone = true
            keepSplash.compareAndSet(true, false)
            checkPrivacy()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the launched coroutine if it has not yet run.
        mCoroutineScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        if(splashDone){
            checkPrivacy()
        }
    }

    override fun onBeforeContentView() {
        super.onBeforeContentView()
        mSplashScreen = installSplashScreen()
    }

    override fun getLayoutId(): Int {
        return 2131492945
    }

}
