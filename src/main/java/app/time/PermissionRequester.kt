/*
 * Wraps PermissionX requests for storage, camera and a third group whose prompt text matches
 * storage, and the three request methods build the same chain differing only in hint dialog mode
 * (0, 2, 1) and reason text. Each chain explains the reason before the system prompt and shows a
 * top hint dialog while explaining. It offers a settings redirect for permissions the system will
 * no longer prompt for, and on completion dismisses the hint and passes only the all-granted flag
 * on. The default storage list depends on the SDK level.
 */
package app.time

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.solvatec.speechtotext.speech_to_text_ui.view.HintTopDialog
import com.permissionx.guolindev.PermissionX

/**
 * 权限请求器。
 *
 * 统一管理本应用中常用权限的申请逻辑。
 */
object PermissionRequester {

    /**
     * Returns the object itself, giving callers an instance-style accessor.
     */
    val instance get() = this

    /**
     * 存储权限申请，用于读取本地音视频进行编辑等操作。
     *
     * @param context 持有权限上下文的 [FragmentActivity]
     * @param permissions 需要申请的权限列表，默认为当前系统版本对应的存储权限
     * @param onResult 申请结果回调
     */
    fun requestStorage(
        context: FragmentActivity,
        permissions: List<String>? = getStoragePermissions(),
        onResult: (allGranted: Boolean) -> Unit,
    ) {
        // Lazy, so the dialog is built on first use, which is either the explain step or the
        // dismiss call in the result callback.
        val hintDialog by lazy { HintTopDialog(context) }
        val event = PermissionX.init(context)
        // Requires a non-null list; the SDK-based default applies only when the argument is
        // omitted, not when null is passed.
        event.permissions(permissions!!)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                hintDialog.showMode(0)
                scope.showRequestReasonDialog(
                    deniedList,
                    "为读取本地音视频用于编辑操作，需要获取您的设备媒体储存权限！",
                    "去授权",
                    "拒绝",
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去应用程序设置当中手动开启读写权限",
                    "手动设置",
                    "取消",
                )
            }
            .request { allGranted, _, _ ->
                hintDialog.dismiss()
                // Only the all-granted flag reaches the caller; the granted and denied lists are
                // dropped.
                onResult(allGranted)
            }
    }

    /**
     * 相机权限申请，用于拍摄照片并提取文字。
     *
     * @param context 持有权限上下文的 [FragmentActivity]
     * @param permissions 需要申请的权限列表
     * @param onResult 申请结果回调
     */
    fun requestCamera(
        context: FragmentActivity,
        permissions: List<String>?,
        onResult: (allGranted: Boolean) -> Unit,
    ) {
        val hintDialog by lazy { HintTopDialog(context) }
        val event = PermissionX.init(context)
        // Same chain as requestStorage, with hint mode 2 and camera reason text; the settings
        // redirect text is shared by all three methods.
        event.permissions(permissions!!)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                hintDialog.showMode(2)
                scope.showRequestReasonDialog(
                    deniedList,
                    "为拍摄照片用于读取文字需要请求相机权限！",
                    "去授权",
                    "拒绝",
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去应用程序设置当中手动开启读写权限",
                    "手动设置",
                    "取消",
                )
            }
            .request { allGranted, _, _ ->
                hintDialog.dismiss()
                onResult(allGranted)
            }
    }

    /**
     * 权限申请，提示对话框使用模式 1，说明文字与存储权限申请相同。
     *
     * @param context 持有权限上下文的 [FragmentActivity]
     * @param permissions 需要申请的权限列表
     * @param onResult 申请结果回调
     */
    fun requestAudio(
        context: FragmentActivity,
        permissions: List<String>?,
        onResult: (allGranted: Boolean) -> Unit,
    ) {
        val hintDialog by lazy { HintTopDialog(context) }
        val event = PermissionX.init(context)
        // Same chain again, with hint mode 1 and the storage reason text.
        event.permissions(permissions!!)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                hintDialog.showMode(1)
                scope.showRequestReasonDialog(
                    deniedList,
                    "为读取本地音视频用于编辑操作，需要获取您的设备媒体储存权限！",
                    "去授权",
                    "拒绝",
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去应用程序设置当中手动开启读写权限",
                    "手动设置",
                    "取消",
                )
            }
            .request { allGranted, _, _ ->
                hintDialog.dismiss()
                onResult(allGranted)
            }
    }

    /** 根据 Android 版本返回存储相关权限列表。 */
    private fun getStoragePermissions(): List<String> {
        val permissions = mutableListOf<String>()
        // Below API 30 the read and write external storage pair is requested; from API 30 on, only
        // the single all-files access permission.
        if (Build.VERSION.SDK_INT < 30) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        return permissions
    }
}
