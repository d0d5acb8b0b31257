/*
 * Base scan fragment that shows a camera preview on the layout's cameraPreview SurfaceView and
 * hands frames to a ScanHandler, which reports back through onScanResult. initWidget sizes the
 * surface and prepares a SurfaceHolder callback. The isShow flag records whether the surface
 * currently exists. onResume either opens the camera at once or registers the callback so
 * surfaceCreated opens it. onPause releases the handler and the camera controller. Helpers toggle
 * the torch and run the scan-line animation.
 */
package com.open.jack.camera_lib.scan

import android.content.Context
import android.graphics.Point
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.library.core.camera.R
import app.scan.camera.CameraController
import app.scan.camera.ScanHandler
import com.open.jack.commonlibrary.fragment.BaseFragment
import java.io.IOException

abstract class BaseScanFragment<BINDING : ViewDataBinding, VM : ViewModel> : BaseFragment<BINDING, VM>(),ScanHandler.ResultListener {

    /***
     * 操作camera类
     */
    private lateinit var cameraOperation: CameraController

    /**
     * Created by the first successful initCamera after each resume and nulled in onPause, so every
     * resume gets a new handler.
     */
    private var handler: ScanHandler? = null

    /***
     * 是否已经有了surface
     */
    private var isShow = false

    /**
     * 用于显示摄像头画面的视图
     */
    private lateinit var surfaceHolder: SurfaceHolder

    /**
     * 监听surface状态的监听器
     */
    private lateinit var surfaceCallBack: SurfaceHolder.Callback

    /**
     * Passed unchanged as the last ScanHandler constructor argument.
     */
    private val mode = 555

    /**
     * Scales the preview to cover the real display at a 1080:1920 ratio, cropping the overflow
     * with a negative margin. The surface's parent must be a FrameLayout, or the cast throws.
     */
    private fun adjustSurface(surface: SurfaceView) {
        val params = surface.layoutParams as FrameLayout.LayoutParams
        if (requireContext().getSystemService(Context.WINDOW_SERVICE) != null) {
            val point = Point()
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
                    point)
            val x = point.x.toFloat()
            val y = point.y.toFloat()
            val ratioX = x / 1080.toFloat()
            val ratioY = y / 1920.toFloat()
            // Wider than 9:16. Example 1200x1920: ratioX 1.111 > ratioY 1.0, newY 2133, offset
            // -(2133-1920)/2 = -106 as topMargin. Otherwise, for 1080x2340: ratioY 1.21875, newX
            // 1316, leftMargin -118.
            if (ratioX > ratioY) {
                val newY: Float = (1920 * ratioX).toInt().toFloat()
                params.width = FrameLayout.LayoutParams.MATCH_PARENT
                params.height = newY.toInt()
                val offset = (-(newY - y) / 2).toInt()
                if (offset < 0) params.topMargin = offset
            } else {
                val newX: Float = (1080 * ratioY).toInt().toFloat()
                params.width = newX.toInt()
                params.height = FrameLayout.LayoutParams.MATCH_PARENT
                val offset = (-(newX - x) / 2).toInt()
                if (offset < 0) params.leftMargin = offset
            }
        }
    }

    /**
     * The layout must contain cameraPreview, or the !! throws. isShow is reset because a newly
     * inflated surface has not been created yet; the callback is only registered later, in
     * onResume.
     */
    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        //初始化相机监听
        val surface = rootView.findViewById<SurfaceView>(R.id.cameraPreview)!!
        cameraOperation = CameraController()
        surfaceCallBack = object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The guard stops a second surfaceCreated from reopening a camera that is already
                // running.
                if (!isShow) {
                    isShow = true
                    initCamera()
                }
            }

            override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int,
            ) {
            }

            // Makes the next onResume wait for surfaceCreated instead of opening the camera on a
            // dead surface.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                isShow = false
            }
        }
        //根据屏幕尺寸截取显示区域
        adjustSurface(surface)
        //用于显示摄像头画面的视图
        surfaceHolder = surface.holder
        isShow = false
    }

    /***
     * 初始化camera
     */
    private fun initCamera() {
        try {
            // Any failure is only logged, leaving the camera unopened and handler null until the
            // next attempt.
            cameraOperation.open(surfaceHolder) //打开相机驱动
            if (handler == null) handler =
                    ScanHandler(requireActivity(),
                            cameraOperation,
                            this,
                            mode)
        } catch (e: Exception) {
            Log.e(TAG, "error", e)
        }
    }

    abstract override fun onScanResult(result: String)

    /**
     * The handler is released before the controller it was given. The callback is removed only
     * when no surface exists, because onResume re-adds it in exactly that case; if the surface is
     * live, the callback stays and onResume opens the camera directly.
     */
    override fun onPause() {
        if (handler != null) {
            handler!!.release() //退出
            handler = null
        }
        cameraOperation.release()

        if (!isShow) {
            //回收surface的监听
            surfaceHolder.removeCallback(surfaceCallBack)
        }
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        if (isShow) {
            //surface已经显示了，那直接初始化camera
            initCamera()
        } else {
            //等待surface创建完毕后初始化camera
            surfaceHolder.addCallback(surfaceCallBack)
        }
    }

    /**
     * 设置闪光灯状态
     *
     * @param isOpen
     * true:打开闪光灯,反之false
     */
    fun setFlashlightStatus(isOpen: Boolean) {

        // Does nothing when the controller has no parameters. It applies a change only when the
        // flash mode actually differs, and an IOException from applying is printed and ignored.
        val parameters: Camera.Parameters? = cameraOperation.parameters
        if (parameters != null) {
            if (isOpen) {
                if (Camera.Parameters.FLASH_MODE_TORCH != parameters.flashMode) {
                    try {
                        parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                        cameraOperation.applyParameters(parameters)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (Camera.Parameters.FLASH_MODE_OFF != parameters.flashMode) {
                    try {
                        parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
                        cameraOperation.applyParameters(parameters)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 开启扫描线动画
     */
    fun startScanlineAnimation() {
        // Moves scanLine from the top of its parent down to 90% of the parent's height. Each pass
        // takes 4500 ms and restarts from the top forever.
        val animation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT,
                0f,
                TranslateAnimation.RELATIVE_TO_PARENT,
                0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT,
                0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT,
                0.9f)
        animation.duration = 4500
        animation.repeatCount = TranslateAnimation.INFINITE
        animation.repeatMode = Animation.RESTART
        // Does nothing if there is no root view or the layout has no scanLine.
        rootView?.findViewById<View>(R.id.scanLine)?.startAnimation(animation)
    }

    /**
     * 停止扫描线动画
     */
    fun stopScanlineAnimation() {
        rootView?.findViewById<View>(R.id.scanLine)?.clearAnimation()
    }

    companion object {
        private const val TAG = "BaseScanFragment"
    }
}
