/*
 * Shows three friend avatars in a popup whose button closes it. onCreateContentView inflates the
 * layout and caches the three image views. setIcon then loads avatars into them, so it only has an
 * effect once those views exist.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.MatchedFriendsBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LuckyDrawIconPopup extends BasePopupWindow {

    private View contentView;
    private ImageView ivHeadIconOne,ivHeadIconTwo,ivHeadIconThree;
    private TextView tvGotIt;


    public LuckyDrawIconPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_lucky_draw_icon);
            ivHeadIconOne = contentView.findViewById(R.id.iv_head_1);
            ivHeadIconTwo = contentView.findViewById(R.id.iv_head_2);
            ivHeadIconThree = contentView.findViewById(R.id.iv_head_3);
            tvGotIt = contentView.findViewById(R.id.tv_got_it);
        }
        tvGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }

    /**
     * Fills the three slots from the first three list entries in order. Whenever the views exist,
     * data needs at least three entries, and entries past the third are ignored. Each load uses
     * the top activity as its context and passes the default profile image resource.
     */
    public void setIcon(List<MatchedFriendsBean.DataDTO> data) {
        // Each view is null-checked on its own, so a call made before onCreateContentView loads
        // nothing.
        if (ivHeadIconOne != null){
            GlideUtil.setHeadImage(ActivityUtils.getTopActivity(),data.get(0).getAvatar(),ivHeadIconOne, R.mipmap.profile_bg_default);
        }if (ivHeadIconTwo != null){
            GlideUtil.setHeadImage(ActivityUtils.getTopActivity(),data.get(1).getAvatar(),ivHeadIconTwo, R.mipmap.profile_bg_default);
        }if (ivHeadIconThree != null){
            GlideUtil.setHeadImage(ActivityUtils.getTopActivity(),data.get(2).getAvatar(),ivHeadIconThree, R.mipmap.profile_bg_default);
        }
    }
}
