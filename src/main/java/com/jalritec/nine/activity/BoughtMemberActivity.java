/*
 * Shows the membership level a user already holds. The "memberId" and "expireTime" intent extras
 * drive the header, the expiry text and which sections are visible. initViews styles the screen
 * from those extras, and initData asks the presenter for member data. The presenter's callbacks
 * then fill in the two benefit headlines and, for the matching level, the list of rights. Clicks
 * go back, open the terms page, or open the purchase screen.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.MemberGoodAdapter;
import com.jalritec.nine.bean.MemberListBean;
import com.jalritec.nine.bean.MemberListNewBean;
import com.jalritec.nine.mvp.contract.IMemberContract;
import com.jalritec.nine.mvp.presenter.MemberPresenter;
import com.jalritec.nine.ui.pup.WebPreviewPopup;
import com.jalritec.nine.util.BuriedPointUtils;

import java.text.SimpleDateFormat;

import www.linwg.org.lib.LCardView;

public class BoughtMemberActivity extends BaseActivity implements IMemberContract.IMemberView {
    @InjectPresenter
    MemberPresenter memberPresenter;

    private MemberGoodAdapter memberGoodAdapter;
    /**
     * The level name from the intent. It must be non-null: switching on a null String throws
     * NullPointerException, and getMemberListSuccess calls equals on it.
     */
    private String memberId;
    /**
     * Expiry as epoch milliseconds in string form. Long.parseLong throws if the extra is missing
     * or not numeric.
     */
    private String expireTime;

    @BindView(R.id.member_recycle)
    RecyclerView memberRecycle;
    @BindView(R.id.iv_member_level)
    ImageView ivMemberLever;
    @BindView(R.id.iv_center)
    ImageView ivMemberBg;
    @BindView(R.id.tv_expire)
    TextView tvExpire;
    @BindView(R.id.layout_one)
    ConstraintLayout layoutOne;
    @BindView(R.id.layout_ex)
    ConstraintLayout layoutEx;
    @BindView(R.id.layout_info)
    LCardView layoutInfo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_basic)
    ImageView ivBasic;
    @BindView(R.id.lottie_member)
    LottieAnimationView lottieMember;
    @BindView(R.id.tv_basic_info)
    TextView tvBasicInfo;
    @BindView(R.id.tv_basic_title)
    TextView tvBasicTitle;
    @BindView(R.id.tv_top1)
    TextView tvTop1;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.tv_top3)
    TextView tvTop3;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bought_member);
    }

    @Override
    protected void initViews() {
        memberId = getIntent().getStringExtra("memberId");
        expireTime = getIntent().getStringExtra("expireTime");
        // Chinese system language gets year first, every other language gets day first. For
        // example, "86400000" shows as 1970/01/02 or as 02/01/1970 when the time zone is UTC.
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
            tvExpire.setText(getString(R.string.order_detail_expires) + " " + TimeUtils.millis2String(Long.parseLong(expireTime), new SimpleDateFormat("yyyy/MM/dd")));
        } else {
            tvExpire.setText(getString(R.string.order_detail_expires) + " " + TimeUtils.millis2String(Long.parseLong(expireTime), new SimpleDateFormat("dd/MM/yyyy")));
        }

        // The match is exact and case-sensitive. A level outside these four keeps the layout's
        // default colors, images and visibility. Supporter shows the basic section and layoutOne,
        // Explorer shows layoutEx instead, and Adventurer and Sensei hide the rights list.
        switch (memberId) {
            case "Supporter":
                viewLine.setBackgroundColor(getResources().getColor(R.color.res_color_474787));
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_supporter_cn);
                } else {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_supporter);
                }
                ivMemberBg.setBackgroundResource(R.mipmap.membership_bg_member);
                tvBasicInfo.setVisibility(View.VISIBLE);
                tvBasicTitle.setVisibility(View.VISIBLE);
                ivBasic.setVisibility(View.VISIBLE);
                lottieMember.setVisibility(View.VISIBLE);
                layoutOne.setVisibility(View.VISIBLE);
                layoutEx.setVisibility(View.GONE);
                break;
            case "Explorer":
                viewLine.setBackgroundColor(getResources().getColor(R.color.res_color_2EB1DA));
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_explorer_cn);
                } else {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_explorer);
                }
                ivMemberBg.setBackgroundResource(R.mipmap.membership_bg_explorer);
                layoutOne.setVisibility(View.GONE);
                layoutEx.setVisibility(View.VISIBLE);
                break;
            case "Adventurer":
                viewLine.setBackgroundColor(getResources().getColor(R.color.res_color_FBAB16));
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_adventurer_cn);
                } else {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_adventurer);
                }
                ivMemberBg.setBackgroundResource(R.mipmap.membership_bg_adventurer);
                memberRecycle.setVisibility(View.GONE);
                break;
            case "Sensei":
                viewLine.setBackgroundColor(getResources().getColor(R.color.res_color_FE4B33));
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_sensei_cn);
                } else {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_sensei);
                }
                ivMemberBg.setBackgroundResource(R.mipmap.membership_bg_sensei);
                memberRecycle.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() throws Exception {
        // The result does not come back from this call. It arrives later through
        // getMemberListNewSuccess.
        memberPresenter.requestGetMemberListNew();
    }


    @Override
    public void getMemberListNewSuccess(MemberListNewBean bean) {
        // Reads rights at indices 0 and 1, so the response needs at least two rights. Newlines
        // inside each text are replaced with spaces so the headline stays on one line before the
        // suffix string is appended.
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
            tvTop1.setText(bean.getData().getGoods().getRights().get(0).getRightsTextCn().replace("\n", " ") + getString(R.string.explore_member_benefits_1));
            tvTop2.setText(bean.getData().getGoods().getRights().get(1).getRightsTextCn().replace("\n", " ") + getString(R.string.explore_member_benefits_2));
        } else {
            tvTop2.setText(bean.getData().getGoods().getRights().get(1).getRightsTextEn().replace("\n", " ") + getString(R.string.explore_member_benefits_2));
            tvTop1.setText(bean.getData().getGoods().getRights().get(0).getRightsTextEn().replace("\n", " ") + getString(R.string.explore_member_benefits_1));
        }
    }

    @Override
    public void getMemberListSuccess(MemberListBean bean) {
        // Every goods entry whose level equals memberId rebuilds the list, so if several match,
        // the last one wins. If none match, layoutInfo is still shown with an empty list.
        for (int i = 0; i < bean.getData().getGoodsList().size(); i++) {
            if (memberId.equals(bean.getData().getGoodsList().get(i).getLevel())) {
                initRecycleView(bean.getData().getGoodsList().get(i));
            }
        }
        layoutInfo.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for the three clickable ids, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_terms_link, R.id.tv_donate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_terms_link:
                // The terms page opens in WebPreviewPopup, which receives the page address through
                // the "url" extra.
                Intent intent = new Intent(this, WebPreviewPopup.class);
                intent.putExtra("url", "https://api-dev.example/legal/terms-and-conditions.html");
                startActivity(intent);
                break;
            case R.id.tv_donate:
                // Records an analytics event before opening the purchase screen.
                BuriedPointUtils.buriedPoint("UP_explore");
                startActivity(new Intent(this, MemberByActivity.class));
                break;
        }
    }

    /**
     * Each call creates a new layout manager and adapter, using the top activity as the context,
     * and throws away any earlier adapter.
     */
    private void initRecycleView(MemberListBean.DataDTO.GoodsListDTO goodsListDTO) {
        memberRecycle.setLayoutManager(new LinearLayoutManager(ActivityUtils.getTopActivity()));
        memberGoodAdapter = new MemberGoodAdapter(R.layout.item_member_goods);
        memberRecycle.setAdapter(memberGoodAdapter);
        // The adapter's contents are replaced with this level's rights before the list is
        // refreshed.
        memberGoodAdapter.replaceData(goodsListDTO.getRights());
        memberGoodAdapter.notifyDataSetChanged();
    }
}
