/*
 * Shows the signed-in user's profile, lets the user edit it in memory, and sends it to the server
 * only when the toolbar save text is tapped. Edits come in three ways: `UpdateInfoActivity`
 * returns result code 101 with a `requesttype`, wheel pickers set sex and grade, and a date picker
 * sets the birthday. The avatar goes through these steps in order: choice dialog, camera or album,
 * system crop, file upload, then an `UploadImgEvent` on the main thread that sets `img_file_path`.
 * The preference key `KEY_HEAD_IMAGE_OUT_PATH` carries one output file path through the camera,
 * crop and upload steps. After a save that returns "ok", the application's `UserInfo` is
 * overwritten and the activity finishes.
 */
package com.tornetec.android.ui.center;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.event.UploadImgEvent;
import com.tornetec.android.model.UploadImgResponse;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.dialog.DataPickerDialog;
import com.tornetec.android.ui.login.ChangePasswordActivity;
import com.tornetec.android.ui.login.ChangePhoneActivity;
import com.tornetec.android.ui.login.LoginActivity;
import com.tornetec.android.ui.view.WheelView;
import com.tornetec.android.utils.PreferenceUtils;
import com.tornetec.android.utils.StringUtils;
import com.tornetec.android.utils.Utils;
import com.tornetec.android.utils.uploadhead.FileImageUploadUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String  PICTURE_PATH = "picture";
    public static final String   ROOT_PATH    = "chat";
    /**
     * The side, in pixels, of the square crop output: `startActionCrop` asks for 150×150.
     */
    private static final int     CROP         = 150;
    /**
     * Computed once when the class loads, so the storage state and directory are fixed for the
     * life of the process; the result ends in a separator, e.g. "<storage root>/chat/picture/".
     */
    private static final String  PHOTO_PATH   = getPictureDir();
    @Bind(R.id.toolbar_left) ImageView                mToolbarLeft;
    @Bind(R.id.toolbar_title) TextView                mToolbarTitle;
    @Bind(R.id.toolbar_right_text) TextView                mToolbarRightText;
    @Bind(R.id.toolbar) Toolbar                  mToolbar;
    @Bind(R.id.iv_head) SimpleDraweeView         mIvHead;
    @Bind(R.id.rl_head) RelativeLayout           mRlHead;
    @Bind(R.id.tv_nick_name) TextView                mTvNickName;
    @Bind(R.id.rl_nick_name) RelativeLayout           mRlNickName;
    @Bind(R.id.tv_sex) TextView                mTvSex;
    @Bind(R.id.rl_sex) RelativeLayout           mRlSex;
    @Bind(R.id.tv_school) TextView                mTvSchool;
    @Bind(R.id.rl_school) RelativeLayout           mRlSchool;
    @Bind(R.id.tv_level) TextView                mTvLevel;
    @Bind(R.id.rl_level) RelativeLayout           mRlLevel;
    @Bind(R.id.tv_birthday) TextView                mTvBirthday;
    @Bind(R.id.rl_birthday) RelativeLayout           mRlBirthday;
    @Bind(R.id.tv_city) TextView                mTvCity;
    @Bind(R.id.rl_city) RelativeLayout           mRlCity;
    @Bind(R.id.tv_version_code) TextView                mTvVersionCode;
    @Bind(R.id.rl_version_code) RelativeLayout           mRlVersionCode;
    @Bind(R.id.tv_phone) TextView                mTvPhone;
    @Bind(R.id.rl_change_phone) RelativeLayout           mRlChangePhone;
    @Bind(R.id.rl_change_password) RelativeLayout           mRlChangePassword;
    @Bind(R.id.tv_login_out) TextView                mTvLoginOut;
    @Bind(R.id.ll_change_phone)
    LinearLayout llChangePhone;
    /**
     * The avatar URL: it starts from `UserInfo`, is replaced by the upload result in `onEvent`,
     * and is sent on save.
     */
    private String img_file_path;
    /**
     * These fields are the working copies of the profile; `UserInfo` itself changes only after the
     * server answers "ok".
     */
    private String nickname;
    private String sex;
    private String school;
    private String grade;
    private String birthday;
    private String city;
    private String about;
    /**
     * Created on the first tap on the avatar row and reused after that.
     */
    Dialog         mDialogSelectImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to come after `setContentView` and before `initData`, which reads the bound
        // views.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }


    /**
     * A single handler serves both the activity's rows and the three text views in the avatar
     * dialog, which `heedImageClick` wires to this listener.
     */
    @Override
    public void onClick(View v) {
        // This runs only for camera and album clicks, so the storage check and its toast happen
        // only there. Each call also yields a new millisecond-stamped name.
        String outPath = (v.getId() == R.id.tv_camera || v.getId() == R.id.tv_album) ? getCameraTempFile(null) : null;
        // This stays null for every id except camera and album, and only those two cases use it.
        File outFile = outPath == null ? null : new File(outPath);
        switch (v.getId()) {
            case R.id.rl_head:
                //更改头像
                heedImageClick();
                break;
            case R.id.rl_nick_name://更改昵称
                Intent intent = new Intent(this, UpdateInfoActivity.class);
                // `requesttype` 1 comes back as case 1 in `onActivityResult`, which sets
                // `nickname`.
                intent.putExtra("requesttype", 1);
                intent.putExtra("content", nickname);
                // Request code 100 is never checked; `onActivityResult` recognises these results
                // by result code 101 alone.
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_sex://选择性别
                showChooseSex();

                break;
            case R.id.rl_school://学校
                Intent intent_school = new Intent(this, UpdateInfoActivity.class);
                // Type 3 maps back to `school` in `onActivityResult`.
                intent_school.putExtra("requesttype", 3);
                intent_school.putExtra("content", school);
                startActivityForResult(intent_school, 100);
                break;
            case R.id.rl_level://年级
                showGradeChoose();
                break;
            case R.id.rl_birthday://出生日期
                // 显示时间选择dialog
                showTimeSelect();
                break;
            case R.id.rl_city://城市
                Intent intent_city = new Intent(this, UpdateInfoActivity.class);
                // Type 6 maps back to `city` in `onActivityResult`.
                intent_city.putExtra("requesttype", 6);
                intent_city.putExtra("content", city);
                startActivityForResult(intent_city, 100);
                break;

            case R.id.rl_change_phone://更换手机号
                // In `onActivityResult`, case 7 is the only branch that writes a phone number,
                // straight into `UserInfo`, without waiting for save.
                startActivityForResult(new Intent(mContext, ChangePhoneActivity.class), 100);
                break;
            case R.id.rl_change_password://更改密码
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.tv_login_out://退出登录
                // All activities are closed before the login screen opens, and `UserInfo` is reset
                // to an empty object, so the login screen gets `login_out` = 1.
                ATTApplication.getInstance().finishAllActivity();
                startActivity(new Intent(this, LoginActivity.class).putExtra("login_out", 1));//1表示退出登录
                ATTApplication.getInstance().setUserInfo(new UserInfo());
                break;
            case R.id.tv_cancel:
                mDialogSelectImage.dismiss();
                break;
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right_text://保存到服务器
                // Captured as final so the response callback can update this same object.
                final UserInfo userinfo = ATTApplication.getInstance().getUserInfo();
                JSONObject data = new JSONObject();


                // If `put` fails, the exception is only printed and the request is still sent with
                // the keys added so far.
                try {
                    data.put("user_id", userinfo.getId());
                    data.put("userguid", userinfo.getUserguid());
                    data.put("name", nickname);
                    // Sex is sent as "0" for 女 and "1" for 男; any other value, including null,
                    // leaves the `sex` key out of the request.
                    if ("女".equals(sex)) {
                        data.put("sex", "0");
                    }
                    if ("男".equals(sex)) data.put("sex", "1");
                    data.put("city", city);
                    data.put("grade", grade);
                    data.put("school", school);
                    // `about` is taken unchanged from `UserInfo`; this screen has no way to edit
                    // it.
                    data.put("about", userinfo.getAbout());
                    data.put("birthday", birthday);
                    // This is either the original avatar URL or the one from the latest upload.
                    data.put("img_file_path", img_file_path);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showDialog("正在保存个人资料");
                getDataFromServer("http://app.example/app/v1.0/modify_user_info/", data, JSONObject.class, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgress();
                        // Any other status hides the progress dialog but shows no message and
                        // keeps the screen open.
                        if ("ok".equals(response.optString("status"))) {
                            //返回数据后，更新userinfo值
                            userinfo.setAvatarUrl(img_file_path);
                            userinfo.setName(nickname);
                            userinfo.setSex(sex);
                            userinfo.setSchool(school);
                            userinfo.setGrade(grade);
                            userinfo.setBirthday(birthday);
                            userinfo.setCity(city);
                            ATTApplication.getInstance().setUserInfo(userinfo);
                            SettingActivity.this.finish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        showToast("网络错误");
                    }
                });
                break;
            case R.id.tv_camera://拍照上传 并保存
                if (mDialogSelectImage != null) {
                    mDialogSelectImage.dismiss();
                }

                //保存拍照之后的输出文件路径
                PreferenceUtils.setPrefString(this, "KEY_HEAD_IMAGE_OUT_PATH", outPath);
                Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
                // Request code 1 leads to the camera branch of `onActivityResult`, which crops the
                // file at this path.
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_album://照片选择
                if (mDialogSelectImage != null) {
                    mDialogSelectImage.dismiss();
                }
                //保存文件路径
                PreferenceUtils.setPrefString(this, "KEY_HEAD_IMAGE_OUT_PATH", outPath);
                Intent intent1 = new Intent(Intent.ACTION_PICK);
                //ACTION_PICK打开系统相册
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
                // Request code 0 leads to the album branch, which crops the returned content URI.
                startActivityForResult(Intent.createChooser(intent1, "选择图片"), 0);
                break;


        }
    }


    /**
     * Does the same as the inline `UpdateInfoActivity` launches in `onClick`: it sends a type and
     * the current value, using request code 100.
     */
    private void startUpdateActivity(int requestType, String title) {//更新的title
        Intent intent = new Intent(this, UpdateInfoActivity.class);
        intent.putExtra("requesttype", requestType);
        intent.putExtra("content", title);
        startActivityForResult(intent, 100);

    }

    /**
     * The two `if` blocks run separately: result code 101 carries profile edits for any request
     * code, and `RESULT_OK` drives the avatar steps.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            switch (data.getIntExtra("requesttype", 0)) {
                case 1:
                    nickname = data.getStringExtra("content");
                    mTvNickName.setText(nickname);
                    break;
                // Cases 2, 4 and 5 accept sex, grade and birthday as results too, although this
                // screen edits those with local pickers.
                case 2:
                    sex = data.getStringExtra("content");
                    mTvSex.setText(sex);
                    break;
                case 3:
                    school = data.getStringExtra("content");
                    mTvSchool.setText(school);
                    break;
                case 4:
                    grade = data.getStringExtra("content");
                    mTvLevel.setText(grade);
                    break;
                case 5:
                    birthday = data.getStringExtra("content");
                    mTvBirthday.setText(birthday);
                    break;
                case 6:

                    city = data.getStringExtra("content");
                    mTvCity.setText(city);
                    break;
                case 7:
                    mTvPhone.setText(data.getStringExtra("content"));
                    UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
                    userInfo.setPhone(data.getStringExtra("content"));
                    ATTApplication.getInstance().setUserInfo(userInfo);
                    break;

            }
        }
        // Request codes chain the avatar flow: 0 (album) or 1 (camera) leads to a crop, and 2
        // (crop done) leads to an upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0://相册
                    if (data != null) {
                        Uri imageUri = data.getData();
                        startActionCrop(imageUri);
                    }
                    break;
                case 1://拍照
                    String imagePath = PreferenceUtils.getPrefString(this, "KEY_HEAD_IMAGE_OUT_PATH", "");
                    File outFile = new File(imagePath);
                    // The camera wrote to the stored path, and the crop then uses that same path
                    // as both its input and its output.
                    startActionCrop(Uri.fromFile(outFile));//传入图片路径到uri中，
                    break;
                case 2://裁剪返回
                    //裁剪完成后从偏好中取出文件路径，然后直接上传
                    String outPath = PreferenceUtils.getPrefString(this, "KEY_HEAD_IMAGE_OUT_PATH", "");
                    File cropFile = new File(outPath);
                    // The upload needs the crop to have written a file at the stored path; a
                    // cancelled or failed crop is skipped.
                    if (StringUtils.notEmpty(outPath) && cropFile.exists()) {
                        // For user id 42 this gives ".../upload_head_img/?user_id=42&ext=.png".
                        String mUrl = "http://app.example/app/v1.0/upload_head_img/" + "?user_id=" +
                                ATTApplication.getInstance().getUserInfo().getId() + "&ext=.png";
                        uploadHead(cropFile, mUrl);//最后一步是上传文件

                    }
                // Case 2 has no `break` and falls into `default`, which only breaks.
                default:
                    break;
            }
        }
    }

    private void showTimeSelect() {
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // With current year Y, the selectable years run from Y−100 to Y+100; the picker opens on
        // today.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR) + 100);//可选年份
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The date is formatted as "yyyy-MM-dd" and stored only in `birthday`, so it is
                // sent on the next save.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String formatDate = format.format(date);
                birthday = formatDate;
                mTvBirthday.setText(formatDate);
            }
        });
        pvTime.show();
    }


    /**
     * The dialog and its listeners are built only on the first call; later calls just show it
     * again.
     */
    public void heedImageClick() {

        //弹出对话框，点击进行拍照和选择
        if (mDialogSelectImage == null) {
            mDialogSelectImage = new Dialog(this, R.style.ExitAppDialogStyle);
            LinearLayout dview = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_select_image_dialog, null);

            // The minimum width is far above any screen width, so the content takes the full width
            // the window allows.
            dview.setMinimumWidth(10000);
            TextView tv_camera = (TextView) dview.findViewById(R.id.tv_camera);
            TextView tv_album = (TextView) dview.findViewById(R.id.tv_album);
            TextView tv_cancel = (TextView) dview.findViewById(R.id.tv_cancel);
            tv_camera.setText("拍照");
            tv_camera.setOnClickListener(this);
            tv_album.setText("从相册中选择");
            tv_album.setOnClickListener(this);
            tv_cancel.setText("取消");
            tv_cancel.setOnClickListener(this);
            // Bottom gravity with x = 0 pins the dialog to the bottom edge of the screen.
            WindowManager.LayoutParams lp = mDialogSelectImage.getWindow().getAttributes();
            lp.x = 0;
            lp.y = -1000;
            lp.gravity = Gravity.BOTTOM;
            mDialogSelectImage.onWindowAttributesChanged(lp);
            mDialogSelectImage.setCanceledOnTouchOutside(true);
            mDialogSelectImage.setContentView(dview);
        }
        mDialogSelectImage.show();

    }

    /**
     * 获得头像文件输出路径
     */
    private String getCameraTempFile(String uri) {
        //有SD卡时创建目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The directory is created only when external storage is mounted; otherwise a toast is
            // shown, but a path is still returned.
            File savedir = new File(PHOTO_PATH);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            showToast("无法保存上传的头像，请检查SD卡是否挂载");
        }
        //文件以文件名+PNG格式，保存在上面的目录里
        String cropFileName = System.currentTimeMillis() + ".png";
        //输出文件路径
        return PHOTO_PATH + cropFileName;
    }

    /**
     * 获得图片默认路径，有该存储卡用该存储卡，没有 应用内部存储
     */
    public static String getPictureDir() {
        // If storage is mounted, the path is built on the external storage root; otherwise it uses
        // the app's files directory, which needs the application instance to exist when the class
        // loads.
        StringBuffer sb = new StringBuffer();
        if (hasSdcard()) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            sb.append(ATTApplication.getInstance().getFilesDir());
        }
        sb.append(File.separator);
        sb.append(ROOT_PATH);
        sb.append(File.separator);
        sb.append(PICTURE_PATH);
        sb.append(File.separator);
        return sb.toString();
    }

    /**
     * 当前手机是否有SD卡
     *
     * @return 有SD卡返回true，反之false
     */
    public static boolean hasSdcard() {
        // True only when the storage state is exactly `MEDIA_MOUNTED`; a read-only mount counts as
        // false.
        boolean hasSdcard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        return hasSdcard;
    }

    /**
     * 通过URI调用系统裁剪图片
     */
    private void startActionCrop(Uri data) {
        // The crop writes to the stored path, which is the same file that the upload step later
        // reads.
        String outPath = PreferenceUtils.getPrefString(this, "KEY_HEAD_IMAGE_OUT_PATH", "");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("output", Uri.fromFile(new File(outPath)));
        intent.putExtra("crop", "true");


        intent.putExtra("aspectX", 1);// 裁剪比例
        intent.putExtra("aspectY", 1);
        // These two values give a 150×150 output, and `aspectX`/`aspectY` 1:1 make the crop
        // square.
        intent.putExtra("outputX", CROP * 1);
        intent.putExtra("outputY", CROP * 1);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("noFaceDetection", true);
        // Because `return-data` is false, the image is not sent back in the result intent; it is
        // only written to the `output` file.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        // Request code 2 leads to the upload branch of `onActivityResult`.
        startActivityForResult(intent, 2);
    }

    /**
     * 上传裁剪以后的头像
     */
    private void uploadHead(File file, String mUrl) {
        Logger.d("==============上传头像==============");
        // No result is returned here; the avatar changes only when `onEvent` later receives an
        // `UploadImgEvent`.
        FileImageUploadUtils.handleUpload(file, mUrl);
    }

    /**
     * `ThreadMode.MAIN` delivers the event on the UI thread, so `mIvHead` can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadImgEvent event) {
        //如果是上传头像

        Logger.d(event.getIsSuccess());
        Gson gson = new Gson();
        // `getIsSuccess` carries a JSON string, and its `results` value is taken as the uploaded
        // image URL.
        UploadImgResponse fromJson = gson.fromJson(event.getIsSuccess(), UploadImgResponse.class);

        //把下载地址保存到偏好中
        PreferenceUtils.setPrefString(this, "KEY_HEAD_IMAGE_DOWN_LOAD_URL", fromJson.getResults());
        // The new URL reaches the server only when the user saves; until then it lives only in
        // this field and in preferences.
        img_file_path = fromJson.getResults();

        Uri uri = Uri.parse(fromJson.getResults());
        mIvHead.setImageURI(uri);
    }

    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发
     */
    @Override
    protected boolean registerEventBus() {
        // `onEvent` receives upload events only while the activity is registered with EventBus.
        return true;
    }

    @Override
    public void bindListener() {
        // The three avatar dialog options are not wired here; `heedImageClick` wires them when it
        // builds the dialog.
        mRlHead.setOnClickListener(this);
        mRlNickName.setOnClickListener(this);
        mRlSex.setOnClickListener(this);
        mRlSchool.setOnClickListener(this);
        mRlLevel.setOnClickListener(this);
        mRlBirthday.setOnClickListener(this);
        mRlCity.setOnClickListener(this);
        mRlVersionCode.setOnClickListener(this);
        mRlChangePhone.setOnClickListener(this);
        mRlChangePassword.setOnClickListener(this);
        mTvLoginOut.setOnClickListener(this);
        mToolbarRightText.setOnClickListener(this);
        mToolbarLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 若用户未修改，则使用注册数据
        mToolbarTitle.setText("设置");
        setTitle("");
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarRightText.setText("保存");
        setSupportActionBar(mToolbar);
        // Working copies are loaded from `UserInfo` so that a save with no edits sends back the
        // values already stored.
        UserInfo info = ATTApplication.getInstance().getUserInfo();
        img_file_path = info.getAvatarUrl();
        grade = info.getGrade();
        nickname = info.getName();
        sex = info.getSex();
        school = info.getSchool();
        birthday = info.getBirthday();
        city = info.getCity();
        // The avatar URL is parsed directly into a `Uri`, so the image view gets whatever string
        // `UserInfo` holds.
        mIvHead.setImageURI(Uri.parse(img_file_path));
        // Empty values show the placeholder "未设置", but the field itself keeps the empty value.
        mTvLevel.setText(StringUtils.isEmpty(grade) ? "未设置" : info.getGrade());
        // An empty nickname is shown as the user's numeric id instead.
        mTvNickName.setText(StringUtils.isEmpty(nickname) ? String.valueOf(info.getId()) : info.getName());
        mTvSex.setText(StringUtils.isEmpty(sex) ? "未设置" : info.getSex());
        mTvSchool.setText(StringUtils.isEmpty(school) ? "未设置" : info.getSchool());
        mTvBirthday.setText(StringUtils.isEmpty(birthday) ? "未设置" : info.getBirthday());
        mTvCity.setText(StringUtils.isEmpty(city) ? "未设置" : info.getCity());
        mTvVersionCode.setText(Utils.getVersion(mContext));
        mTvPhone.setText(info.getPhone());
    }

    @Override
    public int getLayoutId() {
        // Returns the same layout that `onCreate` inflates.
        return R.layout.activity_setting;
    }


    /**
     * Holds the item the sex wheel last reported; it persists between dialog openings.
     */
    private String selectSex;

    private void showChooseSex() {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(mContext, Arrays.asList("男","女"));
        DataPickerDialog dataPickerDialog = builder.setSubmitListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the wheel has not reported an item, confirming leaves `sex` unchanged.
                if (selectSex != null) {
                    sex = selectSex;
                    mTvSex.setText(sex);
                }
                dialog.dismiss();
            }
        }).setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectSex = item;
            }
        }).create();
        dataPickerDialog.show();
    }
    /**
     * Holds the item the grade wheel last reported; it is used the same way as `selectSex`.
     */
    private String selectGrade;

    private void showGradeChoose() {
        // There are only three grade choices, and the chosen text is stored as-is in `grade`.
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(mContext, Arrays.asList("高一", "高二", "高三"));
        DataPickerDialog dataPickerDialog = builder.setSubmitListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming before the wheel reports an item leaves `grade` and its label
                // unchanged.
                if (selectGrade != null) {
                    grade = selectGrade;
                    mTvLevel.setText(grade);
                }
                dialog.dismiss();
            }
        }).setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
              selectGrade = item;
            }
        }).create();
        dataPickerDialog.show();
    }
}
