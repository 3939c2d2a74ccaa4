/*
 * Lets the signed-in user view and edit their account profile, change their avatar and start
 * WeChat binding. On start the screen fetches the profile for Config.MOBILE, fills the form and
 * the bind status, and binds the cached province list. EventBus events from the phone and WeChat
 * screens run that same fetch again. A new avatar goes through a permission request, the picture
 * picker, a background OSS upload and a main-thread handler, which leaves the image URL in
 * postUserInfoBean. Saving copies the non-empty form fields into that same bean, posts it as JSON,
 * then broadcasts a refresh event and finishes.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.PurposeSelectAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseBean;
import com.galvirix.luchengjia.bean.PostUserInfoBean;
import com.galvirix.luchengjia.bean.UserInfoContentBean;
import com.galvirix.luchengjia.bean.area.SysAreaListBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.utils.GlideEngine;
import com.galvirix.luchengjia.utils.aliOss.AliOssUtils;
import com.galvirix.myutilslibrary.utils.FileUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtil;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.CircleImageView;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySettingAccountActivity extends BaseActivity{

	private final static String TAG="MySettingAccountActivity";
	@BindView(R.id.tv_mydata_save)
	TextView tvMydataSave;
	@BindView(R.id.iv_mydata_headpic)
	CircleImageView ivMydataHeadpic;
	@BindView(R.id.et_mydata_name)
	EditText etMydataName;
	@BindView(R.id.et_mydata_mailbox)
	EditText etMydataMailbox;
	@BindView(R.id.et_mydata_trade)
	EditText etMydataTrade;
	@BindView(R.id.et_mydata_company)
	EditText etMydataCompany;
	@BindView(R.id.tv_mydata_phone)
	TextView tvMydataPhone;
	@BindView(R.id.tv_mydata_phone_set)
	TextView tvMydataPhoneSet;
	@BindView(R.id.ll_mydata_address)
	LinearLayout llMydataAddress;
	@BindView(R.id.rv_mydata_provincelist)
	RecyclerView rvMydataProvincelist;
    @BindView(R.id.rv_mydata_citylist)
    RecyclerView rvMydataCitylist;
	@BindView(R.id.rl_mydata_city_select)
	RelativeLayout rlMydataCitySelect;
	@BindView(R.id.tv_mydata_confirm)
    TextView tvMydataConfirm;
	@BindView(R.id.rl_bind_wx_)
	RelativeLayout rl_bind_wx_;
	@BindView(R.id.iv_mbind_wx_more)
	ImageView ivMbindWxMore;
	@BindView(R.id.tv_bind_wx_status)
	TextView tvBindWxStatus;
	@BindView(R.id.tv_mydata_address)
	TextView tvMydataAddress;

    /**
     * Local file path of the picked avatar, chosen in onActivityResult and handed to uploadPic.
     */
    private String path;
    private String status = "";//微信绑定状态，个人信息返回前未知
	private UserInfoContentBean userInfoBean;
	/**
	 * Request body kept for the whole screen: putImage writes the avatar URL into it and the save
	 * click adds the form fields, so a field left empty keeps whatever value the bean already
	 * held, or none.
	 */
	private PostUserInfoBean postUserInfoBean;
	/**
	 * Held so the camera explanation dialog can be cancelled in onRequestPermissionsResult; it
	 * stays null when the permission was already granted.
	 */
	private AlertDialog dialog;

	private Context context;
	private IWXAPI api;

	private String province_area = "";
	private String province_areaName = "";

	/**
	 * Request code passed to the picture picker and checked in onActivityResult to recognise its
	 * result.
	 */
	private static final int IMAGE_CAPTURE_HEAD=1101;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_setting_account;
	}

	/**
	 * Starts the profile fetch, registers for EventBus refreshes that onDestroy undoes, creates
	 * the empty request bean and binds the province list; the bean exists before any click can
	 * reach save or upload.
	 */
	@Override
	protected void initView() {
		super.initView();
		context=this;
		getMobelUserInfo();//个人信息
		EventBus.getDefault().register(this);
		setTitle("账号与绑定");
		postUserInfoBean=new PostUserInfoBean();
		getSysAreaList();//列表数据
	}
	//<---------------------------------eventBus刷新手机号
	@Subscribe(threadMode= ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent messageEvent){
		//接受到分发到事件
		if(messageEvent.getKey().equals("PhonesetActivity")){
			// A phone change or WeChat bind done on another screen reloads the profile, so the
			// phone text, Config.MOBILE and the bind status follow the server; postUserInfo posts
			// this same phone key, which reaches this instance too.
			getMobelUserInfo();//个人信息
		}
		if(messageEvent.getKey().equals("BindWXActivity")){
			getMobelUserInfo();//个人信息
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	//--------------------------------eventBus刷新手机号------------------------------->

	@OnClick({R.id.iv_mydata_headpic, R.id.tv_mydata_save, R.id.tv_mydata_confirm,R.id.tv_mydata_phone_set,R.id.ll_mydata_address,R.id.rl_bind_wx_})
	public void onViewClicked(View view) {
		// Clicks for which the base class's verifyClickTime returns true are dropped before any
		// branch runs.
		if (verifyClickTime()){
			return;
		}
		switch (view.getId()) {
			case R.id.iv_mydata_headpic:
					//----------------------------------上传图片
					if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED){
						// Without camera permission an explanation dialog is shown first; the
						// request below is sent in both cases, and its answer arrives in
						// onRequestPermissionsResult with code 1.
						showDialogExplain();
					}
					requestPermissions(new String[]{Manifest.permission.CAMERA},1);
				break;
			case R.id.tv_mydata_save:
				// Only non-empty inputs overwrite the bean; the phone comes from the read-only
				// text set by the profile fetch and the area name from the address text.
				if (!StringUtil.isEmpty(etMydataName.getText().toString())){
					postUserInfoBean.setNickName(etMydataName.getText().toString());
				}
				if (!StringUtil.isEmpty(etMydataMailbox.getText().toString())){
					postUserInfoBean.setEmail(etMydataMailbox.getText().toString());
				}
				if (!StringUtil.isEmpty(etMydataTrade.getText().toString())){
					postUserInfoBean.setIndustry(etMydataTrade.getText().toString());
				}
				if (!StringUtil.isEmpty(etMydataCompany.getText().toString())){
					postUserInfoBean.setCompany(etMydataCompany.getText().toString());
				}
				if (!StringUtil.isEmpty(tvMydataPhone.getText().toString())){
					postUserInfoBean.setPhone(tvMydataPhone.getText().toString());
				}
				if (!StringUtil.isEmpty(tvMydataAddress.getText().toString())){
					postUserInfoBean.setAreaName(tvMydataAddress.getText().toString());
				}
				postUserInfo();//--完善个人信息
				break;
			case R.id.tv_mydata_confirm:
				// Confirm and the address row only toggle the visibility of the province picker
				// panel.
				rlMydataCitySelect.setVisibility(View.GONE);
				break;
			case R.id.tv_mydata_phone_set:
				Intent intent=new Intent(this,PhonesetActivity.class);
				// The phone screen receives the current number from Config.MOBILE, which the
				// profile fetch keeps up to date.
				intent.putExtra("phone",Config.MOBILE);
				startActivity(intent);
				break;
			case R.id.ll_mydata_address:
				rlMydataCitySelect.setVisibility(View.VISIBLE);
				break;
			case R.id.rl_bind_wx_:
				// status is "0" when unbound, which starts WeChat authorisation, and "1" when
				// bound, where the tap does nothing; before the profile fetch succeeds it is empty
				// and matches neither case.
				switch (status){
					case "0":
						toWXLogin();
						break;
					case "1":
						break;
				}
				break;
			default:
				break;
		}
	}
  private void toWXLogin(){
	  // The shared Config.LOGIN_WX_STATUS flag is set to "2" before the WeChat request is sent.
	  Config.LOGIN_WX_STATUS="2";
	  regToWx();
  }
	/**
	 * Creates the WeChat API object, registers the app id now and again whenever WeChat broadcasts
	 * its refresh action, then sends an auth request for the snsapi_userinfo scope if WeChat is
	 * installed. The outcome does not come back to this method; this screen learns of a bind
	 * through the BindWXActivity event.
	 */
	private void regToWx() {
		//通过WXAPIFactory工厂，获取IWXAPI的实例
		api= WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",true);
		//将应用的appId注册到微信
		api.registerApp("YOUR_WX_APP_ID");
		//建议动态监听微信启动广播进行注册到微信
		BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				LogUtils.d(TAG,"执行了动态广播");
				// 将该app注册到微信
				api.registerApp("YOUR_WX_APP_ID");
			}
		};
		// 将该app注册到微信
		this.registerReceiver(broadcastReceiver,new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		//判断是否安装了微信客户端
		if(!api.isWXAppInstalled()){
			ToastUtils.show(context,"请先安装微信后重试");
		}else{
			// The state value travels with the auth request and comes back with the response.
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			api.sendReq(req);
		}
    }

	/**
	 * Builds the camera rationale dialog from dialog_explain, stores it in the dialog field and
	 * pins it to the top of the screen with the keyboard hidden.
	 */
	private void showDialogExplain(){
		AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(context);
		LinearLayout linearLayout=(LinearLayout) getLayoutInflater().inflate(R.layout.dialog_explain,null);
		TextView tv_explain_title=linearLayout.findViewById(R.id.tv_explain_title);
		TextView tv_explain_content=linearLayout.findViewById(R.id.tv_explain_content);
		tv_explain_title.setText("相机权限使用说明");
		tv_explain_content.setText("提交头像上传图片需要拍照或者进入相册。");
		dialogBuilder.setView(linearLayout);
		dialog=dialogBuilder.create();
		dialog.show();
		Window window= dialog.getWindow();
		window.setGravity(Gravity.TOP);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// An empty BitmapDrawable replaces the default window background, so only the inflated
		// layout is drawn.
		Drawable drawable=new BitmapDrawable();
		window.setBackgroundDrawable(drawable);
	}

	/**
	 * Handles the code 1 camera request. On grant the rationale dialog is closed and the picker
	 * opens the gallery for exactly one image, cropped to a 1:1 square of 200x200 and compressed,
	 * returning under IMAGE_CAPTURE_HEAD. On denial the dialog is closed and a toast is shown.
	 * grantResults[0] is the one permission that was asked for.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode){
			case 1:
				if (grantResults[0]==PackageManager.PERMISSION_GRANTED){
					if (dialog!=null){dialog.cancel();}
					// 进入相册
					PictureSelector.create(this)
							.openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
							.imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
							.maxSelectNum(1)// 最大图片选择数量
							.minSelectNum(1)// 最小选择数量
							.imageSpanCount(4)// 每行显示个数
							.selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选.PictureConfig.MULTIPLE : PictureConfig.SINGLE
							.isEnableCrop(true)// 是否裁剪
							.withAspectRatio(1,1)// 比例 例如16：9 3：2
							.cropImageWideHigh(200,200)
							.isCompress(true)// 是否压缩
							.cutOutQuality(30)
							.minimumCompressSize(100)// 小于100kb的图片不压缩
							.forResult(IMAGE_CAPTURE_HEAD);// 设置作为标记的请求码

				}else {
					if (dialog!=null){dialog.cancel();}
					ToastUtils.show(context,"您没有使用相机或调取相册的权限");
				}
				break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * -----------------------------------------网络请求----------------------------------------
	 */
	//----------------------------------获取个人信息
	public void  getMobelUserInfo(){
		// Loads the profile for Config.MOBILE with a GET; the loading dialog shown here is
		// dismissed on every callback path and also when the call throws.
		showFragmentDialog("");
		Map<String, String> map=new HashMap<>();
		map.put("mobile", Config.MOBILE);
		Gson gson=new Gson();
		String json=gson.toJson(map);
		try {
			OkhttpUtil.okHttpGet("http://203.0.113.10:8080//api/sys/user/getmobile", map, new CallBackUtil.CallBackString() {
				@Override
				public void onFailure(int code, String message) {
					LogUtils.d(TAG,"onFailure错误" + code + message);
					dismissFragmentDialog();
					RequestMsgUtil.checkCode(context,code,message,"http://203.0.113.10:8080//api/sys/user/getmobile");
				}

				@Override
				public void onResponse(String response, Response response1) throws IOException {
					dismissFragmentDialog();
					String json=response.toString();
					LogUtils.d(TAG,"json:"+json);
					if (isDestroyed()){return;}//页面已关闭（如保存后自身收到通知重新获取）
					userInfoBean= JsonUtils.json2Bean(json,UserInfoContentBean.class);
					int code=userInfoBean.getCode();
					// On code 200 the form is filled; any other code goes to
					// RequestMsgUtil.checkCode together with the server message.
					if(code==200){
                     UserInfoContentBean.DataBean dataBean=userInfoBean.getData();
                     // A non-empty WeChat unionid means bound: status "1", grey 已绑定 text and no
                     // arrow. Otherwise status becomes "0", with blue 未绑定 text and the arrow
                     // shown, and a tap on the row then starts binding.
                     if (!StringUtil.isEmpty(userInfoBean.getData().getWxUnionid())){
                     	status="1";
                     	ivMbindWxMore.setVisibility(View.INVISIBLE);
						tvBindWxStatus.setText("已绑定");
						tvBindWxStatus.setTextColor(Color.parseColor("#999999"));
					 }else {
                     	status="0";
						ivMbindWxMore.setVisibility(View.VISIBLE);
						tvBindWxStatus.setText("未绑定");
						tvBindWxStatus.setTextColor(Color.parseColor("#1676D6"));
					 }
					 if (!StringUtil.isEmpty(dataBean.getHeadUrl())){
						RequestOptions options=new RequestOptions().centerCrop().placeholder(R.mipmap.icon_default_1).diskCacheStrategy(DiskCacheStrategy.ALL);
						Glide.with(context)
								.load(dataBean.getHeadUrl()).apply(options).into(ivMydataHeadpic);
					}
                    // Config.MOBILE is refreshed from the server phone, so later fetches and the
                    // phone screen use the current number; an empty phone leaves both it and the
                    // phone text unchanged.
                    if (!StringUtil.isEmpty(dataBean.getPhone())){
                     	Config.MOBILE=dataBean.getPhone();
					}
                    if (!StringUtil.isEmpty(dataBean.getNickName())){
						etMydataName.setText(dataBean.getNickName());
                    }
					if (!StringUtil.isEmpty(dataBean.getPhone())){
						tvMydataPhone.setText(dataBean.getPhone());
					}
					}else {
						RequestMsgUtil.checkCode(context,code,userInfoBean.getMsg(),"http://203.0.113.10:8080//api/sys/user/getmobile");
					}
				}
			});
		}catch (Exception e){
			e.printStackTrace();
			dismissFragmentDialog();
		}

	}
//-------------------------------------完善个人信息
	public void  postUserInfo(){
		// Sends postUserInfoBean as JSON; it carries whatever the save click and any earlier
		// avatar upload put into it.
		showFragmentDialog("");
		Gson gson=new Gson();
		String json=gson.toJson(postUserInfoBean);
		LogUtils.d(TAG,"json:" + json);
		try {
			OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080//api/sys/user/userInfo", json, new CallBackUtil.CallBackString() {
				@Override
				public void onFailure(int code, String message) {
					LogUtils.d(TAG,"onFailure错误" + code + message);
					RequestMsgUtil.checkCode(context,code,message);
					dismissFragmentDialog();
				}

				@Override
				public void onResponse(String response, Response response1) throws IOException {
					dismissFragmentDialog();
					String json=response.toString();
					LogUtils.d(TAG,"json:" + json);
					BaseBean baseBean=JsonUtils.json2Bean(json,BaseBean.class);
					int code=baseBean.getCode();
					if(code==200){
						ToastUtils.show(context,"保存成功");
						// On success the PhonesetActivity key is posted to every registered
						// subscriber, this activity included; this one then finishes, and the
						// isDestroyed check in getMobelUserInfo covers the fetch that the event
						// starts.
						EventBus.getDefault().post(new MessageEvent("PhonesetActivity"));
						finish();
					}else {
						RequestMsgUtil.checkCode(context,code,baseBean.getMsg());
					}
				}
			});
		}catch (Exception e){
			e.printStackTrace();
			dismissFragmentDialog();
		}
	}


	//--------------------------------------获取城市列表
    public void getSysAreaList(){
    		// Reads the area list cached in preferences under Config.CITY_JSON and binds it to the
    		// province RecyclerView through PurposeSelectAdapter; the city list view is not filled
    		// here.
    		String cityJson= (String) SPUtils.get(context,Config.CITY_JSON,"");
			List<SysAreaListBean.DataBean.ChildrenBeanX> areList=JsonUtil.jsonToList(cityJson,SysAreaListBean.DataBean.ChildrenBeanX.class);
			PurposeSelectAdapter purposeSelectAdapter=new PurposeSelectAdapter(context,areList);
			rvMydataProvincelist.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
			rvMydataProvincelist.setAdapter(purposeSelectAdapter);
    }


    //----------------------------------上传图片
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results for IMAGE_CAPTURE_HEAD are handled.
		if (resultCode ==RESULT_OK && requestCode==IMAGE_CAPTURE_HEAD){
			// For each picked item the compressed path is preferred, then the cropped path, then
			// the original. With crop and compression both on, a normal pick yields the compressed
			// file. The picker allows one image, so path ends up as that image's path; if there
			// were several, the last one would win.
			for (int i=0;i<PictureSelector.obtainMultipleResult(data).size();i++){
				if (StringUtil.isEmpty(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath())){
					if (StringUtil.isEmpty(PictureSelector.obtainMultipleResult(data).get(i).getCutPath())){
						path= PictureSelector.obtainMultipleResult(data).get(i).getPath();
					}else {
						path= PictureSelector.obtainMultipleResult(data).get(i).getCutPath();
					}
				}else {
					path= PictureSelector.obtainMultipleResult(data).get(i).getCompressPath();
				}
			}
			uploadPic(path);
		}
	}
	private void uploadPic(final String path){
		// An empty path, for example when none of the three paths was set, only shows a toast and
		// uploads nothing.
		if (StringUtil.isEmpty(path)){
			ToastUtils.show(context,"选择的图片无法识别，请更换图片上传");
		}else {
			showFragmentDialog("正在上传");
			// The upload runs on a plain thread because putImage calls the OSS client
			// synchronously; results come back through handler messages.
			new Thread(new Runnable() {
				@Override
				public void run() {
					File fileTest = new File(FileUtils.getPath(context,path));
					// Config.StsToken tells whether the OSS client is ready; without it, message 2
					// reports the failure and asks for a new token. The picked path is resolved to
					// a file through FileUtils.getPath first.
					if (Config.StsToken){
						putImage(fileTest.getName(),fileTest.getAbsolutePath());
					}else {
						handler.sendEmptyMessage(2);
					}



				}
			}).start();

		}

	}
	/**
	 * Runs upload outcomes on the main thread, keyed by what: 0 client-side failure, 1 OSS service
	 * error, 2 no STS token, 3 success, and -1 only closes the dialog. Cases 1 and 2 call
	 * AliOssUtils.getOssToken, so a later attempt can use a fresh token.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 0:
					ToastUtils.show(context,"本地异常，如网络异常等");
					dismissFragmentDialog();
					break;
				case -1:
					dismissFragmentDialog();
					break;
				case 1:
					ToastUtils.show(context,"上传错误，请重新上传");
					AliOssUtils.getOssToken(context);
					dismissFragmentDialog();
					break;
				case 2:
					ToastUtils.show(context,context.getString(R.string.toast_oss_false));
					AliOssUtils.getOssToken(context);
					dismissFragmentDialog();
					break;
				case 3:
					ToastUtils.show(context,"图片上传成功");
					if (isDestroyed()){break;}//上传完成时页面已关闭
					RequestOptions options=new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
					// The url field was written by putImage on the worker thread before message 3
					// was sent, so here it holds the uploaded image's address.
					Glide.with(context).load(url).apply(options).into(ivMydataHeadpic);
					dismissFragmentDialog();
					break;
			 }
		}
	};

	/**
	 * Public address of the last uploaded avatar; it is set in putImage and read by handler case
	 * 3.
	 */
	private String url;
	public void putImage(String fileName,String filePath) {
		//创建上传请求。
		OSSLog.logDebug("create PutObjectRequest ");
		// The same time string goes into both the object key and the URL, so both are built from
		// this one value; calling getTimeStr twice could produce two different keys.
		String dateStr= StringUtil.getTimeStr();
		// The object key is Config.OSS_FILE plus the time string plus the hex form of the file
		// name, inside the hdxr-oss bucket; the CRC64 option has the SDK check the uploaded
		// content.
		PutObjectRequest put = new PutObjectRequest("hdxr-oss", Config.OSS_FILE + dateStr + StringUtil.str2HexStr(fileName), filePath);
		//支持在上传时根据上传内容计算CRC64值
		put.setCRC64(OSSRequest.CRC64Config.YES);
		try {
			//同步调用
			PutObjectResult putResult = Config.StsOss.putObject(put);
			// The public URL is Config.OSS_FILE_url followed by the exact key used for the upload,
			// and it goes into postUserInfoBean so the next save sends the new avatar.
			url=Config.OSS_FILE_url+Config.OSS_FILE+dateStr+StringUtil.str2HexStr(fileName);
			LogUtils.d(TAG,url);
			postUserInfoBean.setHeadUrl(url);
			Log.d("PutObject", "UploadSuccess");
			Log.d("ETag", putResult.getETag());
			Log.d("RequestId", putResult.getRequestId());
			handler.sendEmptyMessage(3);
		} catch (ClientException clientExcepion) {
			//本地异常如网络异常等
			clientExcepion.printStackTrace();
			handler.sendEmptyMessage(0);
		} catch (ServiceException serviceException) {
			//服务异常
			serviceException.printStackTrace();
			Log.e("RequestId", serviceException.getRequestId());
			Log.e("ErrorCode", serviceException.getErrorCode());
			Log.e("HostId", serviceException.getHostId());
			Log.e("RawMessage", serviceException.getRawMessage());
			// The raw service message is carried in obj, while case 1 shows its own fixed toast.
			Message message = new Message();
			message.what = 1;
			message.obj = serviceException.getRawMessage();
			handler.sendMessage(message);
		}
	}
}
