package app.time

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * 状态栏外观控制辅助对象。
 *
 * 用于统一管理 Activity 的状态栏显示效果。
 */
object StatusBarHelper {

    /**
     * 设置状态栏的外观。
     *
     * 让内容延伸到状态栏后面，并根据参数调整状态栏背景色和图标颜色。
     *
     * @param activity 目标 Activity
     * @param whiteBackground true 表示状态栏背景为白色，false 表示状态栏背景透明
     * @param lightIcons 为 false 时使用深色状态栏图标
     */
    fun setStatusBarAppearance(
        activity: Activity,
        whiteBackground: Boolean,
        lightIcons: Boolean,
    ) {
        val decorView = activity.window.decorView
        // 让内容延伸到状态栏后面
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )

        // whiteBackground selects only the background colour: white when true, transparent when
        // false.
        if (whiteBackground) {
            // 状态栏背景设为白色
            activity.window.statusBarColor = Color.WHITE
        } else {
            // 状态栏背景透明
            activity.window.statusBarColor = Color.TRANSPARENT
        }

        // When lightIcons is false, the flags are replaced rather than added to.
        // LAYOUT_STABLE from above is dropped, and LIGHT_STATUS_BAR gives dark icons.
        if (!lightIcons) {
            // 使用深色状态栏图标
            activity.window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    )
        }
    }
}
