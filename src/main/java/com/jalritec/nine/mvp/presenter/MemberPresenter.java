/*
 * Relays membership and boost purchase requests from the view to MemberModel and hands each result
 * back to the view. Every public method builds an anonymous DisposeDataListener and passes it to
 * one model call, followed by the caller's arguments. The result comes back through onSuccess or
 * onFailure, and each forwards its payload unchanged to a matching pair of view methods. The
 * presenter keeps no fields, so calls may be made in any order and overlapping calls each get
 * their own listener. The order a purchase flow needs, placing an order and then checking its
 * result, is not enforced here.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.BoostListBean;
import com.jalritec.nine.bean.BoostWechatBean;
import com.jalritec.nine.bean.MemberListBean;
import com.jalritec.nine.bean.MemberListNewBean;
import com.jalritec.nine.bean.WeChatPayBean;
import com.jalritec.nine.mvp.contract.IMemberContract;
import com.jalritec.nine.mvp.mode.MemberModel;

public class MemberPresenter extends BasePresenter<IMemberContract.IMemberView, MemberModel>
        implements IMemberContract.IMemberPresenter {
    @Override
    public void requestGetMemberList() {
        // getView() is looked up inside each callback, when the result is delivered, not when the
        // request is made.
        getModel().getMemberList(new DisposeDataListener<MemberListBean>() {
            @Override
            public void onSuccess(MemberListBean memberListBean) {
                getView().getMemberListSuccess(memberListBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                // reasonObj is passed on as a raw Object that the presenter neither inspects nor
                // converts, so the view must cope with whatever type the model reports.
                getView().getMemberListError(reasonObj);
            }
        });
    }

    @Override
    public void requestPostWeChatPay(String productId, int wechat) {
        // The listener comes first, then productId and wechat in that order; wechat is an int
        // here, while the boost payment method takes it as a String.
        getModel().postWeChatPay(new DisposeDataListener<WeChatPayBean>() {
            @Override
            public void onSuccess(WeChatPayBean weChatPayBean) {
                getView().postWeChatPaySuccess(weChatPayBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().postWeChatPayError(reasonObj);
            }
        }, productId, wechat);
    }

    @Override
    public void requestGetWeChatPayResult(String orderId) {
        // Checks an order's outcome by orderId alone; nothing here links it to an earlier
        // requestPostWeChatPay call, so the caller must pass the id itself.
        getModel().getCheckWeChatPayResult(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                getView().getWeChatPayResultSuccess(baseRequestBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getWeChatPayResultError(reasonObj);
            }
        }, orderId);
    }

    @Override
    public void requestGetBoostList() {
        getModel().getBoostList(new DisposeDataListener<BoostListBean>() {
            @Override
            public void onSuccess(BoostListBean boostListBean) {
                getView().getBoostSuccess(boostListBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getBoostError(reasonObj);
            }
        });
    }

    @Override
    public void requestPostBoostWechatPay(String orderId, String productId, String wechat) {
        // Arguments reach the model as orderId, productId, wechat; all three are Strings, so
        // swapping two of them would still compile.
        getModel().postBoostWeChatPay(new DisposeDataListener<BoostWechatBean>() {
            @Override
            public void onSuccess(BoostWechatBean boostWechatBean) {
                getView().postBoostWechatSuccess(boostWechatBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().postBoostWechatError(reasonObj);
            }
        }, orderId, productId, wechat);
    }

    @Override
    public void requestBoostGetWeChatPayResult(String orderId) {
        // Mirrors requestGetWeChatPayResult but uses the boost model method and the boost result
        // callbacks, so the two result checks never share view methods.
        getModel().getBoostWeChatResult(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                getView().getBoostWeChatPayResultSuccess(baseRequestBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getBoostWeChatPayResultError(reasonObj);
            }
        }, orderId);
    }

    @Override
    public void requestGetMemberListNew() {
        // A second member list request with its own bean type and its own view callbacks; it runs
        // independently of requestGetMemberList.
        getModel().getMemberListNew(new DisposeDataListener<MemberListNewBean>() {
            @Override
            public void onSuccess(MemberListNewBean memberListBean) {
                getView().getMemberListNewSuccess(memberListBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getMemberListNewError(reasonObj);
            }
        });
    }
}
