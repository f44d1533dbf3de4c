/*
 * Issues membership and boost purchase calls through WeChat Pay. There are two parallel flows:
 * member goods are ordered with postWeChatPay and checked with getCheckWeChatPayResult, and boosts
 * are ordered with postBoostWeChatPay and checked with getBoostWeChatResult. Each check takes an
 * order id as part of its URL. Offerings come from getMemberList, getMemberListNew or
 * getBoostList, and every reply reaches the caller through the listener.
 */
package com.jalritec.nine.mvp.mode;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.BoostListBean;
import com.jalritec.nine.bean.BoostWechatBean;
import com.jalritec.nine.bean.MemberListBean;
import com.jalritec.nine.bean.MemberListNewBean;
import com.jalritec.nine.bean.WeChatPayBean;
import com.jalritec.nine.mvp.contract.IMemberContract;

public class MemberModel extends BaseModel implements IMemberContract.IMemberModel {
    @Override
    public void getMemberList(DisposeDataListener<MemberListBean> listener) {
        String url = HttpConstants.GET_MEMBER_LIST;
        RequestCenter.getRequest(url, null, listener, MemberListBean.class);
    }

    @Override
    public void postWeChatPay(DisposeDataListener<WeChatPayBean> listener, String goodsId, int count) {
        String url = HttpConstants.POST_WE_CHAT_PAY;
        RequestParams params = new RequestParams();
        params.put("goodsId",goodsId);
        // count is sent as its decimal string; for example, 3 becomes "3".
        params.put("count", String.valueOf(count));
        RequestCenter.postRequest(url, params, listener, WeChatPayBean.class);
    }

    @Override
    public void getCheckWeChatPayResult(DisposeDataListener<BaseRequestBean> listener, String orderId) {
        // The order id goes into the path through the helper, and the reply is only a
        // BaseRequestBean status.
        String url = HttpConstants.GET_WE_CHAT_PAY_RESULT(orderId);
        RequestCenter.getRequest(url, null, listener, BaseRequestBean.class);
    }

    @Override
    public void getBoostList(DisposeDataListener<BoostListBean> listener) {
        String url = HttpConstants.GET_BOOST_LIST;
        RequestCenter.getRequest(url, null, listener, BoostListBean.class);
    }

    @Override
    public void postBoostWeChatPay(DisposeDataListener<BoostWechatBean> listener, String productId,String friendId, String msg) {
        String url = HttpConstants.POST_BOOST_WE_CHAT_PAY;
        RequestParams params = new RequestParams();
        // A boost order carries the product, the target friend and an accompanying message, all as
        // form fields.
        params.put("productId",productId);
        params.put("friendId", friendId);
        params.put("message", msg);
        RequestCenter.postRequest(url, params, listener, BoostWechatBean.class);;
    }

    @Override
    public void getBoostWeChatResult(DisposeDataListener<BaseRequestBean> listener, String orderId) {
        String url = HttpConstants.GET_BOOST_WE_CHAT_PAY_RESULT(orderId);
        // The boost result is checked at its own endpoint, separate from the membership result
        // check above.
        RequestCenter.getRequest(url, null, listener, BaseRequestBean.class);
    }

    @Override
    public void getMemberListNew(DisposeDataListener<MemberListNewBean> listener) {
        String url = HttpConstants.GET_MEMBER_LIST_NEW;
        // This uses a separate endpoint and reply type from getMemberList; the two lists are not
        // interchangeable.
        RequestCenter.getRequest(url, null, listener, MemberListNewBean.class);
    }
}
