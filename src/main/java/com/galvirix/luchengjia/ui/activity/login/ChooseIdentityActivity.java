/*
 * Shows a list of identity types taken from string-array resources, lets the user pick one, and
 * sends the chosen type id to the server. preInit reads the saved names and ids from shared
 * preferences. getListData builds one ChooseIdentityBean per resource entry and marks saved names
 * as chosen, and the item click listener keeps exactly one row chosen. The choose button saves the
 * chosen names and ids, then PUTs the first chosen id. On success, or when next is tapped, the
 * "from" extra decides whether to open ChooseRouteModeActivity or just close. mList, list_type and
 * list_type_id share positions, so index i in one matches index i in the others.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.login.ChooseIdentityAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.login.ChooseIdentityBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.base.BaseBean;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 选择身份
 */

public class ChooseIdentityActivity extends BaseListActivity<ChooseIdentityBean> {
    private static final String TAG = "ChooseIdentityActivity";
    @BindView(R.id.tv_choose_identity_choose)
    TextView tvChooseIdentityChoose;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private Context mContext;
    /**
     * Overwritten in preInit by the "from" extra. Both switches handle only "login" and "my"; any
     * other value matches no case, so nothing happens.
     */
    private String from="login";
    private ChooseIdentityAdapter adapter;
    /**
     * Names and ids saved by an earlier choose tap; both stay empty when nothing is saved.
     */
    private List<String>choose_identity=new ArrayList<>();
    private List<String>choose_identity_id=new ArrayList<>();
    /**
     * Filled from resources in getListData; position i holds the name whose id is at position i of
     * list_type_id.
     */
    private ArrayList<String>list_type=new ArrayList<>();
    private ArrayList<String>list_type_id=new ArrayList<>();

    @Override
    protected void preInit() {
        mContext=this;
        setTitle("请选择您的身份");
        from=getIntent().getStringExtra("from");
        // Each list is stored as a single string and split by StringUtil.strToList; the ids are
        // read only when the names are present.
        String s= (String) SPUtils.get(mContext,Config.CHOOSE_IDENTITY,"");
        String ss= (String) SPUtils.get(mContext,Config.CHOOSE_IDENTITY_ID,"");
        if (!StringUtil.isEmpty(s)){
            choose_identity= StringUtil.strToList(s);
            choose_identity_id=StringUtil.strToList(ss);
        }
    }

    @Override
    public BaseQuickAdapter<ChooseIdentityBean, BaseViewHolder> getAdapter(List<ChooseIdentityBean> list) {
        adapter = new ChooseIdentityAdapter(mContext, list);
        return adapter;
    }

    @Override
    public void getListData() {
        mList=new ArrayList<>();
        list_type=new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.identityType)));
        list_type_id=new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.identityType_id)));
        Boolean b=false;
        for (int i = 0; i < list_type.size(); i++) {
            mList.add(new ChooseIdentityBean(list_type.get(i),b));
        }
        // The first type is chosen by default, so a user with nothing saved starts with one
        // selection.
        mList.get(0).setChoose(true);
        // Each saved name walks every type, setting its match to true and all others to false, so
        // a later name undoes earlier ones. For example, saved [B] with types [A,B,C] ends with
        // only B chosen, replacing the default on A.
        if (choose_identity.size()!=0){
            for (int i = 0; i < choose_identity.size(); i++) {
                for (int j = 0; j < list_type.size(); j++) {
                    if (choose_identity.get(i).equals(list_type.get(j))){
                        mList.get(j).setChoose(true);
                    }else {
                        mList.get(j).setChoose(b);
                    }
                }
            }
        }
        getListDataSuccess(mList);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row and clears every other row, so exactly one row is chosen;
                // notifyDataSetChanged redraws them all.
                mList.get(position).setChoose(true);
                for (int i = 0; i <mList.size(); i++) {
                    if (i != position) {
                        mList.get(i).setChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_identity;
    }

    @OnClick({R.id.tv_choose_identity_choose, R.id.tv_next})
    public void onViewClicked(View view) {
        //过滤多次点击
        if (verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_identity_choose:
                // Collects names and ids by position, which relies on mList being built in the
                // same order as list_type.
                List<String>listType=new ArrayList();
                List<String>listTypeId=new ArrayList();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getChoose()){
                        listType.add(list_type.get(i));
                        listTypeId.add(list_type_id.get(i));
                    }
                }
                boolean index=false;
                for (int i = 0; i <mList.size() ; i++) {
                    if (mList.get(i).getChoose()){
                        index=true;
                        break;
                    }
                }
                // The selection is written before the empty check, so an empty selection is saved
                // as well.
                SPUtils.put(mContext, Config.CHOOSE_IDENTITY, StringUtil.listToStr(listType));
                SPUtils.put(mContext, Config.CHOOSE_IDENTITY_ID, StringUtil.listToStr(listTypeId));

                if (index){
                // Only the first chosen id is sent; since at most one row is ever chosen, that is
                // the whole selection.
                setIdentity(listTypeId.get(0));
                }else {
                    ToastUtils.show(mContext,"请至少选择一个身份");
                }
                break;
            case R.id.tv_next:
                // Next skips the server update and only navigates according to "from".
                switch (from){
                    case "login":
                        Intent intent=new Intent(mContext, ChooseRouteModeActivity.class);
                        intent.putExtra("from","login");
                        startActivity(intent);
                        finish();
                        break;
                    case "my":
                        finish();
                        break;

                }
                break;
        }
    }
    /***选择身份
     * */
    private void setIdentity(final String type) {
        // The progress dialog is dismissed on each of the three exits: failure, response, and an
        // exception while setting up the request.
        showFragmentDialog("");
        Map<String,String>map=new HashMap<>();
        map.put("type",type);
        LogUtils.d(TAG,"setIdentity.map:"+map.toString());
        try {
            OkhttpUtil.okHttpPut("http://203.0.113.10:8080/ucenter/user/updateType", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext,code,errorMessage, "http://203.0.113.10:8080/ucenter/user/updateType");
                    LogUtils.d(TAG,"onFailure错误"+code+errorMessage);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    dismissFragmentDialog();
                    String json1=json.toString();
                    LogUtils.d(TAG,"setIdentity.json"+json1);
                    BaseBean bean= JsonUtils.json2Bean(json1,BaseBean.class);
                    int code=bean.getCode();
                    if (code==200){
                        // Unlike the next button, the login path here opens
                        // ChooseRouteModeActivity without finishing this screen.
                        switch (from){
                            case "login":
                                Intent intent=new Intent(mContext, ChooseRouteModeActivity.class);
                                intent.putExtra("from","login");
                                startActivity(intent);
                                break;
                            case "my":
                                finish();
                                break;

                        }
                    }else {
                        // checkCode here also receives the request URL, along with the code and
                        // the server's message.
                        RequestMsgUtil.checkCode(mContext,code,bean.getMsg(), "http://203.0.113.10:8080/ucenter/user/updateType");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }
    
}
