/*
 * Shows a popup listing invite codes, styling each row by whether its code has been used and
 * letting unused codes be copied. onCreateContentView inflates the layout, wires the back button
 * and builds the adapter in initRec. The constructor then fills that adapter from the bean's code
 * list. The copy handler reads codes from the same bean by row position, so both lists must stay
 * in the same order.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.InviteCodeListBean;

import razerdp.basepopup.BasePopupWindow;

/**
 * 邀请好友的弹窗
 */
public class InviteFriendPopup extends BasePopupWindow {


    private InviteCodeListBean inviteCodeListBean;
    View contentView;

    ImageView ivBack;
    RecyclerView recyclerViewList;

    private BaseQuickAdapter baseQuickAdapter;

    /**
     * Uses baseQuickAdapter right after super(context), so onCreateContentView, and initRec
     * through it, must already have run inside the super constructor. These fields have no
     * initializers, so values assigned then are kept.
     */
    public InviteFriendPopup(Context context,InviteCodeListBean inviteCodeListBean) {
        super(context);
        this.inviteCodeListBean = inviteCodeListBean;
        baseQuickAdapter.setList(inviteCodeListBean.getData().getInviteCodes());
    }

    @Override
    public View onCreateContentView() {
        // The layout is inflated only once, but the lookups and listener setup below repeat on
        // every call.
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_invite_friend);
        }
        ivBack=contentView.findViewById(R.id.iv_back);
        recyclerViewList = contentView.findViewById(R.id.rec_invite_code);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initRec();
        return contentView;
    }

    private void initRec() {
        recyclerViewList.setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter<InviteCodeListBean.DataEntity.InviteCodesEntity, BaseViewHolder>(R.layout.item_invite_friend_codes) {
            @Override
            protected void convert(BaseViewHolder helper, InviteCodeListBean.DataEntity.InviteCodesEntity item) {
                // TextUtils.isEmpty treats both null and "" as empty, so a code with no usedBy
                // value is styled as available: tinted background, dark text, copy icon shown and
                // the used label hidden.
                if (TextUtils.isEmpty(item.getUsedBy())){
                    helper.getView(R.id.tv_invite_code_1).setBackgroundResource(R.drawable.shape_main_color_15_solod);
                    helper.setText(R.id.tv_invite_code_1,item.getCode());
                    ((TextView)helper.getView(R.id.tv_invite_code_1)).setTextColor(getContext().getColor(R.color.res_color_000000));
                    helper.setVisible(R.id.tv_used,false);
                    helper.setVisible(R.id.iv_copy_item,true);
                }else {
                    //已经使用
                    helper.setText(R.id.tv_invite_code_1,item.getCode());
                    ((TextView)helper.getView(R.id.tv_invite_code_1)).setTextColor(getContext().getColor(R.color.res_color_ffffff));
                    helper.getView(R.id.tv_invite_code_1).setBackgroundResource(R.drawable.shape_ccc_15_sloid);
                    helper.setVisible(R.id.tv_used,true);
                    helper.setVisible(R.id.iv_copy_item,false);
                }

            }
        };
        // Only the copy icon is a child click target, so the listener below fires for that view
        // alone.
        baseQuickAdapter.addChildClickViewIds(R.id.iv_copy_item);
        baseQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {        //复制邀请码
                // Copies the share text resource followed by the code. For example, tapping the
                // icon on row 2 copies that prefix plus the code of entry 2 in the bean's list.
                ClipboardUtils.copyText(StringUtils.getString(R.string.setting_app_code_share_text) + inviteCodeListBean.getData().getInviteCodes().get(position).getCode());
                CustomToast.showToast("复制成功", false);
            }
        });
        recyclerViewList.setAdapter(baseQuickAdapter);

    }

}
