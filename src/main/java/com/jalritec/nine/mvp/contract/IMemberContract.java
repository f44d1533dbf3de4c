/*
 * Declares the membership and boost purchase contract with the same model, presenter and view
 * split. Model calls carry a typed DisposeDataListener, presenter calls take only the request
 * arguments, and the view has a success and an error hook per call, all empty by default. There
 * are two purchase paths: a plain WeChat pay keyed by token and an integer total, and a boost pay
 * keyed by token, product id and pay channel. Each path has its own result query keyed by a
 * tradeNo.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.BoostListBean;
import com.jalritec.nine.bean.BoostWechatBean;
import com.jalritec.nine.bean.MemberListBean;
import com.jalritec.nine.bean.MemberListNewBean;
import com.jalritec.nine.bean.WeChatPayBean;

public interface IMemberContract {

    interface IMemberModel {

        void getMemberList(DisposeDataListener<MemberListBean> listener);

        void getMemberListNew(DisposeDataListener<MemberListNewBean> listener);

        void postWeChatPay(DisposeDataListener<WeChatPayBean> listener, String token, int total);

        void getBoostList(DisposeDataListener<BoostListBean> listener);

        void postBoostWeChatPay(DisposeDataListener<BoostWechatBean> listener, String token, String boostProductId, String payChannel);

        /**
         * Both result queries take a tradeNo and answer with a BaseRequestBean; the boost query
         * fits getBoostWeChatPayResultSuccess and getCheckWeChatPayResult fits
         * getWeChatPayResultSuccess.
         */
        void getBoostWeChatResult(DisposeDataListener<BaseRequestBean> listener, String tradeNo);

        void getCheckWeChatPayResult(DisposeDataListener<BaseRequestBean> listener, String tradeNo);
    }


    interface IMemberPresenter {

        void requestGetMemberList();

        void requestGetMemberListNew();

        void requestPostWeChatPay(String token, int total);

        void requestGetWeChatPayResult(String tradeNo);

        void requestGetBoostList();

        void requestPostBoostWechatPay(String token, String boostProductId, String payChannel);

        void requestBoostGetWeChatPayResult(String tradeNo);
    }

    interface IMemberView extends IBaseView {

        default void getMemberListSuccess(MemberListBean memberBaseResultBean) {

        }

        default void getMemberListError(Object msg) {

        }

        default void getMemberListNewSuccess(MemberListNewBean memberBaseResultBean) {

        }

        default void getMemberListNewError(Object msg) {

        }

        /**
         * postWeChatPaySuccess receives the WeChatPayBean of the plain pay call, while the boost
         * pay answers with a BoostWechatBean through postBoostWechatSuccess.
         */
        default void postWeChatPaySuccess(WeChatPayBean boostBaseResultBean) {

        }

        default void postWeChatPayError(Object msg) {

        }

        default void getWeChatPayResultSuccess(BaseRequestBean boostBaseResultBean) {

        }

        default void getWeChatPayResultError(Object msg) {

        }

        default void getBoostSuccess(BoostListBean boostListBean) {

        }

        default void getBoostError(Object msg) {

        }

        default void postBoostWechatSuccess(BoostWechatBean listBean) {

        }

        default void postBoostWechatError(Object msg) {

        }

        default void getBoostWeChatPayResultSuccess(BaseRequestBean boostBaseResultBean) {

        }

        default void getBoostWeChatPayResultError(Object msg) {

        }
    }
}
