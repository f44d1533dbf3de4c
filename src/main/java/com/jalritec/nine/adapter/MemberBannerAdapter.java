/*
 * Fills one page of a member banner for each GoodsListDTO, and every page uses the item_member_vp
 * layout. Each bind looks up the page's views and restyles the left and right price panels from
 * the isChoose flags of the first two prices. It then makes both panels post a MemberClickEvent
 * with this page's position on the default EventBus. Last, it switches on the item id to pick the
 * level image, the background, the price texts and which layout groups show. All pages share the
 * view fields, and every bind reassigns them, so they point at the page bound last; the click
 * listeners use the captured position instead.
 */
package com.jalritec.nine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.MemberListBean;
import com.jalritec.nine.event.MemberClickEvent;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.linwg.org.lib.LCardView;

public class MemberBannerAdapter extends BaseBannerAdapter<MemberListBean.DataDTO.GoodsListDTO> {
    private List<String> dataList;
    /**
     * tvTimeRight and tvRightBott0m are both looked up from R.id.tv_time_2, so they end up as the
     * same TextView: month text written through one is colored through the other.
     */
    private TextView tvMoney, tvTimeRight, tvMoneyLeft, tvMoneyRight,
            tvLeftTop,tvLeftBottom,tvRightTop,tvRightBott0m;
    private ImageView ivMemberLever, ivMemberBg;
    private ConstraintLayout layoutCenter, layoutLeft, layoutRight;
    private LCardView layoutOne,layoutTwo;
    private MemberGoodAdapter memberGoodAdapter;
    private RecyclerView recycleViewGoods;

    @Override
    protected void bindData(BaseViewHolder<MemberListBean.DataDTO.GoodsListDTO> holder, MemberListBean.DataDTO.GoodsListDTO data, int position, int pageSize) {
        tvMoney = holder.itemView.findViewById(R.id.tv_money_0);
        ivMemberLever = holder.itemView.findViewById(R.id.iv_member_level);
        ivMemberBg = holder.itemView.findViewById(R.id.iv_center);
        tvTimeRight = holder.itemView.findViewById(R.id.tv_time_2);
        //左,右 会员
        tvMoneyLeft = holder.itemView.findViewById(R.id.tv_money);
        tvMoneyRight = holder.itemView.findViewById(R.id.tv_money_2);
        layoutCenter = holder.itemView.findViewById(R.id.layout_time_center);
        layoutLeft = holder.itemView.findViewById(R.id.layout_time_left);
        layoutRight = holder.itemView.findViewById(R.id.layout_time_right);
        layoutOne = holder.itemView.findViewById(R.id.layout_one);
        layoutTwo = holder.itemView.findViewById(R.id.layout_two);
        recycleViewGoods = holder.itemView.findViewById(R.id.recylerview_goods);

        tvLeftTop=holder.itemView.findViewById(R.id.tv_time_1);
        tvLeftBottom=holder.itemView.findViewById(R.id.tv_time);
        tvRightTop=holder.itemView.findViewById(R.id.tv_time_2_1);
        tvRightBott0m=holder.itemView.findViewById(R.id.tv_time_2);
        // Panel styling needs at least two prices; with one price or none, neither side panel is
        // restyled in this block.
        if (data.getPrices().size()>1){
            // Each panel follows its own flag. A chosen price gets the mbti_bg_red background and
            // 00C4CC text on its three labels, and an unchosen one gets mbti_bg and 000000. For
            // prices [chosen, not chosen] the left panel is highlighted and the right is plain,
            // and if both flags are true both are highlighted. Both branches set every value so a
            // recycled page drops the previous page's colors.
            if (data.getPrices().get(0).isChoose()){
                layoutLeft.setBackgroundResource(R.mipmap.mbti_bg_red);
                tvLeftTop.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_00C4CC));
                tvLeftBottom.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_00C4CC));
                tvMoneyLeft.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_00C4CC));
            }else {
                layoutLeft.setBackgroundResource(R.mipmap.mbti_bg);
                tvLeftTop.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_000000));
                tvLeftBottom.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_000000));
                tvMoneyLeft.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_000000));
            }
            if (data.getPrices().get(1).isChoose()){
                layoutRight.setBackgroundResource(R.mipmap.mbti_bg_red);
                tvRightTop.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_00C4CC));
                tvRightBott0m.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_00C4CC));
                tvMoneyRight.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_00C4CC));
            }else {
                layoutRight.setBackgroundResource(R.mipmap.mbti_bg);
                tvRightTop.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_000000));
                tvRightBott0m.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_000000));
                tvMoneyRight.setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.res_color_000000));
            }
        }
        // The tag string tells the subscriber which side was tapped and position tells it which
        // page. This adapter never changes an isChoose flag itself, so the highlight moves only
        // when the data changes and the page is bound again.
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MemberClickEvent("left_click", position));
            }
        });
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MemberClickEvent("right_click", position));

            }
        });
        // Only ids "1" to "4" are handled; any other id matches no case, so the image, prices and
        // visibilities stay as the recycled page last had them.
        switch (data.getId()) {
            case "1"://赞助会员
                // The language comes from the device's system locale, not the app's; a "zh" code
                // selects the _cn image variant and every other code selects the default one.
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_supporter_cn);
                } else {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_supporter);
                }
                ivMemberBg.setBackgroundResource(R.mipmap.membership_bg_member);
                // Id 1 shows a single centered price taken from the first entry, so it needs at
                // least one price with a non-null Android price; it shows layoutOne and hides both
                // side panels.
                tvMoney.setText(data.getPrices().get(0).getPriceAndroid().toString());
                layoutLeft.setVisibility(View.GONE);
                layoutRight.setVisibility(View.GONE);
                layoutCenter.setVisibility(View.VISIBLE);
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.GONE);
                break;
            case "2"://探索会员
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_explorer_cn);
                } else {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_explorer);
                }
                ivMemberBg.setBackgroundResource(R.mipmap.membership_bg_explorer);
                // Ids 2 and 3 show two prices side by side and read get(1), so they need at least
                // two prices. The right label becomes the second price's count, a space and the
                // member_by_activity_months string; a count of 12 gives "12 " followed by that
                // text.
                tvMoneyLeft.setText(data.getPrices().get(0).getPriceAndroid().toString());
                tvMoneyRight.setText(data.getPrices().get(1).getPriceAndroid().toString());
                tvTimeRight.setText(data.getPrices().get(1).getCount() + " " + StringUtils.getString(R.string.member_by_activity_months));
                layoutLeft.setVisibility(View.VISIBLE);
                layoutRight.setVisibility(View.VISIBLE);
                layoutCenter.setVisibility(View.GONE);
                layoutOne.setVisibility(View.GONE);
                layoutTwo.setVisibility(View.VISIBLE);
                break;
            case "3"://冒险会员
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_adventurer_cn);
                } else {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_adventurer);
                }
                ivMemberBg.setBackgroundResource(R.mipmap.membership_bg_adventurer);
                tvMoneyLeft.setText(data.getPrices().get(0).getPriceAndroid().toString());
                tvMoneyRight.setText(data.getPrices().get(1).getPriceAndroid().toString());
                tvTimeRight.setText(data.getPrices().get(1).getCount() + " " + StringUtils.getString(R.string.member_by_activity_months));
                layoutLeft.setVisibility(View.VISIBLE);
                layoutRight.setVisibility(View.VISIBLE);
                layoutCenter.setVisibility(View.GONE);
                layoutOne.setVisibility(View.GONE);
                layoutTwo.setVisibility(View.VISIBLE);
                break;
            case "4"://信徒会员
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_sensei_cn);
                } else {
                    ivMemberLever.setImageResource(R.mipmap.membership_img_sensei);
                }
                ivMemberBg.setBackgroundResource(R.mipmap.membership_bg_sensei);
                // Id 4 also shows one centered price, but it pairs it with layoutTwo instead of
                // layoutOne and writes the first price's count plus the months string into
                // tv_time_2.
                tvMoney.setText(data.getPrices().get(0).getPriceAndroid().toString());
                layoutLeft.setVisibility(View.GONE);
                layoutRight.setVisibility(View.GONE);
                layoutCenter.setVisibility(View.VISIBLE);
                tvTimeRight.setText(data.getPrices().get(0).getCount() + " " + StringUtils.getString(R.string.member_by_activity_months));
                layoutOne.setVisibility(View.GONE);
                layoutTwo.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Creates a new MemberGoodAdapter on each call with a vertical LinearLayoutManager built on
     * the top activity, then loads the item's rights through replaceData. It writes to
     * recycleViewGoods, so it acts on whichever page was bound last.
     */
    private void initRecycleView(MemberListBean.DataDTO.GoodsListDTO data) {
        recycleViewGoods.setLayoutManager(new LinearLayoutManager(ActivityUtils.getTopActivity()));
        memberGoodAdapter = new MemberGoodAdapter(R.layout.item_member_goods);
        recycleViewGoods.setAdapter(memberGoodAdapter);
        memberGoodAdapter.replaceData(data.getRights());
        memberGoodAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int i) {
        // Every page inflates the same layout, whatever view type i is passed.
        return R.layout.item_member_vp;
    }
}
