/*
 * Lets the user change their password, nickname and avatar from the personal center screen. Both
 * the screen rows and the buttons in the picture popup use the one onClick. For an avatar, the
 * popup offers the camera or the gallery. Each choice first checks storage permission, then starts
 * an external activity. onActivityResult sends the image on to UCrop, which makes a square crop.
 * The cropped file is Base64-encoded and posted to user/updateHead, and the callback saves the
 * returned path in userData. initView must run before any click, because it inflates the popup
 * view and sets the lateinit photo and crop paths.
 */
package com.altevia.cp.main.mine

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.support.annotation.RequiresApi
import android.support.v4.app.ActivityCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import com.altevia.utils.ApiUrls
import com.altevia.utils.DialogUtils
import com.altevia.utils.ImageUtils
import com.altevia.utils.JsonUtils
import com.altevia.utils.net.BaseRequestCallback
import com.altevia.base.AbsBaseActivity
import com.altevia.cp.R
import com.altevia.cp.entities.ResultInfo
import com.altevia.cp.main.login.ResetPwdActivity
import com.altevia.cp.view.SelectView
import com.altevia.cp.view.TitleBar
import com.kevin.crop.UCrop
import org.apache.commons.lang3.StringUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class PersonalCenterActivity : AbsBaseActivity(), View.OnClickListener {
    /**
     * Created anew on each showPopupWindow and set back to null by dismissPopupWindow, so it is
     * null whenever no popup has been shown.
     */
    var popupWindow: PopupWindow? = null
    private val readPermissionRequestCode = 101
    private val writePermissionRequestCode = 102
    private val cameraRequestCode = 1
    /**
     * Passed to UCrop.start and matched in onActivityResult to tell crop results apart from camera
     * and gallery results.
     */
    private val cropRequestCode = 69
    private val resultErrorCode = UCrop.RESULT_ERROR
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tempPhotoPath: String
    private lateinit var destinationUri: Uri
    lateinit var mMenuView: View
    /**
     * The gallery pick is sent and matched with this value, 0, which differs from
     * cameraRequestCode (1) and cropRequestCode (69).
     */
    private var GALLERY_REQUEST_CODE: Int = 0
    override fun getLayoutId(): Int = R.layout.mine_center_personal_activity

    override fun initView() {
        findViewById<SelectView>(R.id.sv_person_changepwd).setOnClickListener(this)
        findViewById<SelectView>(R.id.sv_person_icon).setOnClickListener(this)
        findViewById<SelectView>(R.id.sv_person_name).setOnClickListener(this)
        findViewById<TitleBar>(R.id.title_bar).setLeftIcon(R.mipmap.back_white)
        //初始化选择图片弹窗的布局
        SelectPicturePopupWindow(this)
        // Every crop writes to this single cache file, so each new crop replaces the one before.
        destinationUri = Uri.fromFile(File(mActivity.cacheDir, "cropImage.jpeg"))
        // The camera writes the full photo here. The photo is deleted once the crop succeeds or
        // fails.
        tempPhotoPath = Environment.getExternalStorageDirectory().toString() + File.separator + "photo.jpeg"
    }

    /**
     * Needed because the branches for takePhoto and pickFromGallery reach requestPermissions,
     * which exists only from API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onClick(v: View) {
        when(v.id){
            R.id.picture_selector_pick_picture_btn -> pickFromGallery()
            R.id.picture_selector_take_photo_btn -> takePhoto()
            R.id.picture_selector_cancel_btn -> dismissPopupWindow()
            R.id.sv_person_changepwd -> ResetPwdActivity.launch(this,ResetPwdActivity::class.java)
            R.id.sv_person_icon -> showPopupWindow(this)
            R.id.sv_person_name -> launch(this,SettingNameActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        var nickName = userData.userInfo.nickName
        // Shows a null or empty nickname as an empty string. Running in onResume refreshes the
        // name after returning from SettingNameActivity.
        nickName = if(StringUtils.isEmpty(nickName)) "" else nickName
        findViewById<SelectView>(R.id.sv_person_name).setResult(nickName)
    }

    /**
     * Inflates the popup content once and wires its three buttons to this activity.
     * showPopupWindow then wraps this same view in a new PopupWindow each time.
     */
    fun SelectPicturePopupWindow(context: Context) {
        //获取LayoutInflater实例
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        //加载弹窗的布局文件
        mMenuView = inflater.inflate(R.layout.pop_choosepic_layout, null)
        //注意下面的id不是layout的id 而是上面的mMenuView.findViewById
        mMenuView.findViewById<View>(R.id.picture_selector_take_photo_btn).setOnClickListener(this)
        mMenuView.findViewById<View>(R.id.picture_selector_pick_picture_btn).setOnClickListener(this)
        mMenuView.findViewById<View>(R.id.picture_selector_cancel_btn).setOnClickListener(this)
    }

    /**
     * 显示在底部
     *
     * @param activity 弹窗所依附的Activity
     */
    fun showPopupWindow(activity: Activity) {
        // 初始化PopupWindow
        popupWindow = PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置透明背景
        popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
        // 设置popupWindow的显示位置，此处是在手机屏幕底部且左右居中位置
        popupWindow!!.showAtLocation(activity.window.decorView,
                Gravity.BOTTOM or Gravity.CENTER, 0, 0)
        // 设置popeWindow动画效果
        popupWindow!!.animationStyle = android.R.style.Animation_InputMethod
        // The popup is not focusable. update() applies these settings to the popup, which is
        // already showing.
        popupWindow!!.isFocusable = false
        popupWindow!!.update()
    }

    /**
     * 关闭popupwindow
     */
    fun dismissPopupWindow() {
        // The safe call makes this do nothing when no popup exists or it is hidden. Nulling the
        // field lets the next showPopupWindow build a fresh window.
        if (popupWindow?.isShowing == true) {
            popupWindow!!.dismiss()
            popupWindow = null
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun takePhoto() {
        // If write permission is missing, the method asks for it and returns without opening the
        // camera.
        if (Build.VERSION.SDK_INT >= 16
                && ActivityCompat.checkSelfPermission(mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    "拍照时需要存储权限", writePermissionRequestCode)
            return
        }
        popupWindow!!.dismiss()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // EXTRA_OUTPUT makes the camera save to tempPhotoPath, so onActivityResult reads the photo
        // from that file rather than from the returned intent.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(tempPhotoPath)))
        startActivityForResult(captureIntent, cameraRequestCode)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    protected fun requestPermissionWithRationale(permission: String, rationale: String, requestCode: Int) {
        // When the system says to explain first, a dialog shows the rationale, and only its
        // confirm button triggers the request. Otherwise the request goes out at once.
        if (shouldShowRequestPermissionRationale(permission)) {
            DialogUtils.showDialog(mActivity, "权限需求", rationale, DialogInterface.OnClickListener { dialog, which -> requestPermissions(arrayOf(permission), requestCode) }, null, "确定", "取消")
        } else {
            requestPermissions(arrayOf(permission), requestCode)
        }
    }

    /**
     * 检测读取权限后再从相册选择图片
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun pickFromGallery() {
        // Same pattern as takePhoto, but for read permission with readPermissionRequestCode.
        if (Build.VERSION.SDK_INT >= 16
                && ActivityCompat.checkSelfPermission(mActivity,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    "选择图片时需要读取权限", readPermissionRequestCode)
            return
        }
        popupWindow!!.dismiss()
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, GALLERY_REQUEST_CODE)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On RESULT_OK, a camera result crops the saved file, a gallery result crops the picked
        // URI, and a crop result is uploaded. A crop error comes back under a separate result
        // code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                val tempFile = File(tempPhotoPath)
                // Lets other apps' galleries see the new photo, using the fixed path the camera
                // wrote to.
                DialogUtils.refreshGallery(mActivity, tempPhotoPath)
                val sourceUri = Uri.fromFile(tempFile)
                startCropActivity(sourceUri)
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                // For ACTION_PICK, the chosen image's URI is in the returned intent's data.
                startCropActivity(data!!.data)
            } else if (requestCode == cropRequestCode) {
                handleCropResult(data!!)
            }
        } else if (resultCode == resultErrorCode && requestCode == cropRequestCode) {
            // The cropper reports an error as UCrop.RESULT_ERROR on the crop request.
            handleCropError(data!!)
        }

        // Runs after local handling, so the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun startCropActivity(uri: Uri) {
        // Crops to a 1:1 ratio, scaled to at most 512×512. For example, a 2000×2000 square crop is
        // saved as 512×512, into destinationUri, using CropActivity.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity::class.java)
                .start(mActivity, cropRequestCode)
    }

    private fun handleCropError(result: Intent) {
        // Deletes the temp camera photo whenever a file is there, so this also runs after a
        // gallery crop when an old camera file remains.
        deleteTempPhotoFile()
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            Toast.makeText(mActivity, cropError.message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(mActivity, "无法剪切选择图片", Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleCropResult(result: Intent) {
        deleteTempPhotoFile()
        val resultUri = UCrop.getOutput(result)
        if (resultUri != null) {
            var bitmap: Bitmap? = null
            try {
                // If reading fails, the stack trace is printed and bitmap stays null. The upload
                // still goes ahead, because uploadHead encodes from the file path.
                bitmap = MediaStore.Images.Media.getBitmap(mActivity.contentResolver, resultUri)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            uploadHead(resultUri, bitmap)
        } else {
            Toast.makeText(mActivity, "无法剪切选择图片", Toast.LENGTH_SHORT).show()
        }
    }

    private fun uploadHead(uri: Uri,bitmap: Bitmap?){
        // Decodes the percent-encoded path of the cropped file URI and Base64-encodes that file.
        // An empty result skips the request.
        val headImgPathName = ImageUtils.toBase64(Uri.decode(uri.encodedPath))
        if(!TextUtils.isEmpty(headImgPathName)){
            val map = HashMap<String,Any>()
            map.put("headBase64", headImgPathName)
            ApiUrls.getClient(mActivity).request(ApiUrls.getUrl("user/updateHead"), map, headListener)
        }
    }

    private fun deleteTempPhotoFile() {
        val tempFile = File(tempPhotoPath)
        if (tempFile.exists() && tempFile.isFile) {
            tempFile.delete()
        }
    }

    /**
     * Shows a loading state between request start and finish. On success, it shows the server's
     * displayInfo and stores the response's "data" value as the user's headPath.
     */
    var headListener: BaseRequestCallback = object : BaseRequestCallback(this) {
        override fun onReqStart() {
            showLoading(true)
        }

        override fun onReqFinish() {
            showLoading(false)
        }

        override fun onSuccess(result: String) {
            val resultInfo = JsonUtils.fromJson(result, ResultInfo::class.java)
            DialogUtils.showMessage(mActivity, resultInfo.displayInfo)
            val data = JsonUtils.getValue(result,"data")
            userData.getUserInfo().headPath = data
        }
    }


    /**
     * Read-only accessors that expose the request and result codes used by this screen.
     */
    protected fun getReadPermissionRequestCode(): Int = readPermissionRequestCode

    protected fun getWritePermissionRequestCode(): Int = writePermissionRequestCode

    fun getCropRequestCode(): Int = cropRequestCode

    fun getResultErrorCode(): Int = resultErrorCode
}
