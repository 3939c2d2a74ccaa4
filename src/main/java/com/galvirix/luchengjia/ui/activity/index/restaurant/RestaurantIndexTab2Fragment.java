/*
 * Shows a paged list of comments for one shop above a row of filter tags, and fills both from the
 * same GET request. preInit reads shopNo from the arguments and lays the tag adapter out in
 * wrapping rows. Tapping a tag records its id as input_type_id and calls refreshData. getListData
 * is the BaseListFragment hook, and it runs getCommentList, which sends shopNo, the optional tag
 * id, pageSize and page. On code 200 the response refills the tags when present and passes the
 * comments to getListDataSuccess; any other outcome goes to getListDataError and
 * RequestMsgUtil.checkCode.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.RestaurantTab2SubSelectAdapter;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantIndexTab2Adapter;
import com.galvirix.luchengjia.base.BaseListFragment;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantTab2Bean;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.SpacesItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class RestaurantIndexTab2Fragment extends BaseListFragment<RestaurantTab2Bean.DataBean.CommentListByUserBean> {

    private Context mContext;

    private static final String TAG = "RestaurantIndexTab2Fragment";
    @BindView(R.id.rv_restaurant_index_tab2_select)
    RecyclerView rvRestaurantIndexTab2Select;

    private String shopNo;

    private RestaurantTab2SubSelectAdapter subSelectAdapter;

    private RestaurantIndexTab2Adapter adapter;

    /**
     * This same list instance is handed to subSelectAdapter. It is cleared and refilled in place,
     * never reassigned, and the tap handler reads tags by position from it.
     */
    private List<RestaurantTab2Bean.DataBean.CommentNumBean> list_tag = new ArrayList<>();

    /**
     * An empty value means no filter, and getCommentList then leaves the "id" parameter out. It is
     * set only by tapping a tag.
     */
    private String input_type_id = "";

    @Override
    protected void preInit() {
        mContext = getContext();
        // getArguments() returns null when the fragment was created without arguments, so this
        // line requires a Bundle that holds "shopNo".
        shopNo = getArguments().getString("shopNo");
        subSelectAdapter = new RestaurantTab2SubSelectAdapter(mContext, list_tag);

        // Items flow left to right and wrap onto new rows, and vertical scrolling is turned off so
        // the tag block does not scroll by itself.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvRestaurantIndexTab2Select.setLayoutManager(layoutManager);
        rvRestaurantIndexTab2Select.setAdapter(subSelectAdapter);
        subSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d(TAG, "执行了筛选评论");
                // The selected name is updated, the id is stored and the tags are redrawn before
                // refreshData. The reload therefore sends the newly chosen id.
                subSelectAdapter.setSelected(list_tag.get(position).getName());
                input_type_id = list_tag.get(position).getId();
                subSelectAdapter.notifyDataSetChanged();
                refreshData();
            }
        });

    }

    @Override
    protected void initRv() {
        super.initRv();
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
    }

    @Override
    public BaseQuickAdapter<RestaurantTab2Bean.DataBean.CommentListByUserBean, BaseViewHolder> getAdapter(List<RestaurantTab2Bean.DataBean.CommentListByUserBean> list) {

        adapter = new RestaurantIndexTab2Adapter(mContext, list);
        return adapter;
    }

    @Override
    public void getListData() {
        getCommentList();
    }

    public void getCommentList() {
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a missing shopNo into the literal text "null" rather than
        // dropping the parameter.
        map.put("shopNo", "" + shopNo);
        if (!StringUtil.isEmpty(input_type_id)) {
            map.put("id", "" + input_type_id);
        }
        map.put("pageSize", "" + pageSize);
        // page and pageSize are inherited from BaseListFragment; for example, pageNum=2 with
        // pageSize=10 asks for the second block of ten comments.
        map.put("pageNum", "" + page);//第几頁
        LogUtils.d(TAG, "getCommentList.map=" + map.toString());
        JsonUtils.bean2Json(map);

        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/comment", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    // Failures at the transport level go through the same error path as a non-200
                    // code in the body.
                    getListDataError(code, msg);
                    RequestMsgUtil.checkCode(mContext, code, msg, "http://203.0.113.10:8080/mall/comment");
                }

                @Override
                public void onResponse(String s, Response response) throws IOException {
                    String json = s.toString();
                    LogUtils.d(TAG, "getCommentList.json" + json);
                    RestaurantTab2Bean bean = JsonUtils.json2Bean(json, RestaurantTab2Bean.class);
                    int code = bean.getCode();
                    if (code == 200) {

                        // The tags are replaced only when the response carries commentNum, so a
                        // response without it leaves the previous tags on screen.
                        if (bean.getData().getCommentNum() != null) {
                            list_tag.clear();
                            list_tag.addAll(bean.getData().getCommentNum());
                            subSelectAdapter.notifyDataSetChanged();
                        }
                        List<RestaurantTab2Bean.DataBean.CommentListByUserBean> commentListByUser = bean.getData().getCommentListByUser();

                        getListDataSuccess(commentListByUser);
                    } else {
                        getListDataError(code, bean.getMsg());
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/mall/comment");
                    }
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_index_tab2;
    }
}
