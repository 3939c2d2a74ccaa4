package com.galvirix.luchengjia.ui.activity.my.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.NoticeListAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.BaseBean;
import com.galvirix.luchengjia.bean.NoticeListBean;
import com.galvirix.luchengjia.bean.NoticeNotReadBean;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NoticeListActivity extends BaseListActivity<NoticeListBean.DataBean.ListBean> {

    private static final String TAG = "NoticeFragment";

    @BindView(R.id.tv_notice_all_read)
    TextView tvNoticeAllRead;
    @BindView(R.id.tv_notice_list_type)
    TextView tvNoticeListType;
    private Context mContext;
    private List<NoticeListBean.DataBean.ListBean> datas;
    private Intent intent;
    private NoticeListAdapter adapter;
    private int no_read_count = 0;//未读条数
    private int tag ;

    @Override
    protected void preInit() {
        mContext = this;
        setTitle("消息");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public BaseQuickAdapter<NoticeListBean.DataBean.ListBean, BaseViewHolder> getAdapter(List<NoticeListBean.DataBean.ListBean> mList) {
        adapter = new NoticeListAdapter(mList, mContext);
        return adapter;
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 查询未读数并加载当前页通知列表
     */
    @Override
    public void getListData() {
        getNoticeNotRead();
        getNoticeList(page,pageSize);
    }

    /**
     * 访问网络获取通知列表
     *
     * @param page 页码
     * @param pageSize 每页条数
     */
    public void getNoticeList(int page, int pageSize) {

        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + pageSize);
        LogUtils.d(TAG, "getNoticeList.map=" + map.toString());
        JsonUtils.bean2Json(map);
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/api/notice", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(final int code, final String netMsg) {
                    dismissFragmentDialog();
                    getListDataError(code, netMsg);
                    RequestMsgUtil.checkCode(mContext, code, netMsg, "http://203.0.113.10:8080/api/notice");
                }

                @Override
                public void onResponse(String response, Response responseObj) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "getNoticeList.json" + json);
                    NoticeListBean bean = JsonUtils.json2Bean(json, NoticeListBean.class);
                    int code = bean.getCode();
                    if (code == 200) {
                        datas = bean.getData().getList();
                        getListDataSuccess(datas);
                    } else {
                        getListDataError(code,bean.getMsg());
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/api/notice");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }


    /**
     * 查询通知未读消息
     */
    public void getNoticeNotRead() {
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080//api/notice/notReadNum", new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.d(TAG, "onFailure错误" + code + msg);
                    RequestMsgUtil.checkCode(mContext, code, msg);
                }

                @Override
                public void onResponse(String response, Response responseObj) throws IOException {
                    EventBus.getDefault().post(new MessageEvent("notice_not_read"));
                    String json = response.toString();
                    LogUtils.d(TAG, "getNoticeNotRead.json=" + json);
                    NoticeNotReadBean noticeNotReadBean = JsonUtils.json2Bean(json, NoticeNotReadBean.class);
                    int code = noticeNotReadBean.getCode();
                    if (code == 200) {
                        no_read_count = noticeNotReadBean.getData();
                        tvNoticeListType.setText(noticeNotReadBean.getData()+"条未读");
                    } else {
                        RequestMsgUtil.checkCode(mContext, code, noticeNotReadBean.getMsg());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全部通知已读
     */
    public void toAllRead() {
        showFragmentDialog("");
        try {
            OkhttpUtil.okHttpPost("http://203.0.113.10:8080//api/notice/updateAllRead", new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + msg);
                    RequestMsgUtil.checkCode(mContext, code, msg);
                }

                @Override
                public void onResponse(String response, Response responseObj) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "toAllRead.json=" + json);
                    BaseBean baseBean = JsonUtils.json2Bean(json, BaseBean.class);
                    int code = baseBean.getCode();
                    if (code == 200) {
                        if (baseBean.getMsg().equals("success")) {
                            ToastUtils.show(mContext,"全部已读！");
                            refreshData();
                        }
                    } else {
                        RequestMsgUtil.checkCode(mContext, code, baseBean.getMsg());
                    }
                }
            });

        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @OnClick(R.id.tv_notice_all_read)
    public void onViewClicked() {
        if (verifyClickTime()) return;
        toAllRead();
    }

    @Override
    public void refreshData() {
        getNoticeNotRead();
        getNoticeList(1, pageSize);
    }
    
}
