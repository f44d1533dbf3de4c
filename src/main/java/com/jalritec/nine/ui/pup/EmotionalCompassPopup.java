/*
 * Runs a four-page flow, styled as a popup activity, in which the user marks another user as a
 * friend or a romantic interest and submits that choice. initViews inflates the pages into
 * viewPager and initData fills them from intent extras. The bottom button in onClick moves from
 * page 0 to page 2 and then asks friendsPresenter to post the choice for targetId. The field
 * selected, set by the two option cards on page two, drives the button colour, the confirmation
 * page and the request value. postUpdateCompassSuccess then either opens a match popup or moves to
 * the result page, while a second pager shows a four-page help overlay.
 */
package com.jalritec.nine.ui.pup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.EmotionalVpAdapter;
import com.jalritec.nine.bean.CompassBean;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.popup.CompassSuccessPopup;
import com.jalritec.nine.util.AdaptiveHeightViewPager;
import com.jalritec.nine.util.BuriedPointUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.List;

import www.linwg.org.lib.LCardView;

/**
 * Activity shown as the compass popup; it acts as the presenter's view through
 * IFriendsContract.IFriendsView, so the update reply comes back into postUpdateCompassSuccess.
 */
public class EmotionalCompassPopup extends BaseActivity implements IFriendsContract.IFriendsView {
    @InjectPresenter
    FriendsPresenter friendsPresenter;

    @BindView(R.id.view_pager)
    AdaptiveHeightViewPager viewPager;
    @BindView(R.id.page_indicator)
    FixedIndicatorView pageIndicator;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_page_indicator)
    ConstraintLayout viewPageIndicator;
    @BindView(R.id.iv_1)
    ImageView ivIndicator1;
    @BindView(R.id.iv_2)
    ImageView ivIndicator2;
    @BindView(R.id.iv_3)
    ImageView ivIndicator3;
    @BindView(R.id.iv_4)
    ImageView ivIndicator4;
    @BindView(R.id.iv_work)
    ImageView iv_work;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;
    /**
     * Looked up in initThreeView on page three, not bound by ButterKnife; it takes the friend or
     * interest styling of the current choice.
     */
    private LinearLayout layout_result;
    /**
     * Found by findViewById in initViews rather than bound; shown as a two-second wait overlay in
     * postUpdateCompassSuccess.
     */
    private LCardView layoutWaitView;
    private CompassSuccessPopup compassSuccessPopup;
    @BindView(R.id.layout_how_work)
    ConstraintLayout layoutHowWork;
    @BindView(R.id.layout_begin)
    LCardView layoutBegin;
    @BindView(R.id.how_work_pager)
    ViewPager howWorkPager;
    @BindView(R.id.tv_how_work)
    TextView tvHowWork;
    /**
     * Pages of the main pager in order: intro, choice, confirmation, result; page indexes 0 to 3
     * in onPageSelected and onClick depend on this order.
     */
    private List<View> viewList;
    /**
     * Filled lazily by checkIndicatorDot with the four progress dots, in the same order as the
     * pages.
     */
    private List<ImageView> list;
    /**
     * Filled lazily by checkWorkDot with the four dots of the help pager.
     */
    private List<ImageView> workList;
    @BindView(R.id.work_iv_1)
    ImageView workId1;
    @BindView(R.id.work_iv_2)
    ImageView workId2;
    @BindView(R.id.work_iv_3)
    ImageView workId3;
    @BindView(R.id.work_iv_4)
    ImageView workId4;

    private LayoutInflater inflater;
    private View viewOne,viewTwo,viewThree,viewFour;
    private ImageView oneIvHead,iv_friends,iv_interest,iv_three_result,iv_center;
    private TextView oneTvName,oneTvWant,tv_name,tv_interest,tv_friends;
    private ConstraintLayout layout_friends,layout_interest,layout_compass_no;
    private TextView tvText;
    private LottieAnimationView lottie_view;
    /**
     * From the "isUsed" extra; when true page one shows the want text, hides the centre image and
     * uses the "used" title strings.
     */
    private boolean isUsed;
    /**
     * From the "targetId" extra in initData and sent with the choice when page two is submitted.
     */
    private String targetId;
    // 0 = nothing chosen, 1 = friends, 2 = interested
    private int selected = 0;
    /**
     * Slides the activity in from the top and tints the status bar before the content view is set.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.popup_emotional_compass);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.res_color_33000000));
    }

    @Override
    protected void initViews() {
        // Read before initOneView, because that method uses isUsed to choose what page one shows.
        isUsed = getIntent().getBooleanExtra("isUsed",false);
        inflater  = ActivityUtils.getTopActivity().getLayoutInflater();
        layoutWaitView = (LCardView)findViewById(R.id.layout_wait_view);
        // Pages are inflated with no parent so the pager adapter can attach them; page four's
        // Lottie view and no-match layout are kept for postUpdateCompassSuccess.
        viewOne = inflater.inflate(R.layout.view_emotional_compass_one, null);
        viewTwo = inflater.inflate(R.layout.view_compass_new_two, null);
        viewThree = inflater.inflate(R.layout.view_emotional_compass_three, null);
        viewFour = inflater.inflate(R.layout.view_emotional_compass_four, null);
        lottie_view = viewFour.findViewById(R.id.lottie_view);
        layout_compass_no = viewFour.findViewById(R.id.layout_compass_no);
        initOneView();
        initTwoView();
        initViewPager();
        initHowWorkPager();
    }

    /**
     * Builds the help overlay pager from four inflated pages and keeps its dots in step with the
     * shown page.
     */
    private void initHowWorkPager() {
        List<View> list = new ArrayList<>();
        list.clear();
        View viewWorkOne = inflater.inflate(R.layout.view_how_work_1, null);
        View viewWorkTwo = inflater.inflate(R.layout.view_how_work_2, null);
        View viewWorkThree = inflater.inflate(R.layout.view_how_work_3, null);
        View viewWorkFour = inflater.inflate(R.layout.view_how_work_4, null);
        list.add(viewWorkOne);
        list.add(viewWorkTwo);
        list.add(viewWorkThree);
        list.add(viewWorkFour);

        EmotionalVpAdapter adapter = new EmotionalVpAdapter(list);
        howWorkPager.setAdapter(adapter);
        // Only page selection matters here; each new page re-marks the help dots through
        // checkWorkDot.
        howWorkPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                checkWorkDot();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Caches page one's views so initData can later set the avatar, name and gender image.
     */
    private void initOneView() {
        oneIvHead = viewOne.findViewById(R.id.iv_head);
        oneTvName = viewOne.findViewById(R.id.tv_name);
        oneTvWant = viewOne.findViewById(R.id.tv_want);
        iv_center = viewOne.findViewById(R.id.iv_center);
        // Used users see the want text instead of the centre help image.
        if(isUsed){
            oneTvWant.setVisibility(View.VISIBLE);
            iv_center.setVisibility(View.GONE);
        }
    }
    /**
     * Null check guards calls made before initOneView has assigned iv_center.
     */
    public void setImageForGender(int id) {
        if (null != iv_center) {
            iv_center.setImageResource(id);
        }
    }
    /**
     * Wires the two option cards on page two; each click sets selected and restyles both cards so
     * only one looks chosen.
     */
    private void initTwoView() {
        tv_name = viewTwo.findViewById(R.id.tv_name);
        layout_friends = viewTwo.findViewById(R.id.layout_friends);
        layout_interest = viewTwo.findViewById(R.id.layout_interest);
        tv_friends = viewTwo.findViewById(R.id.tv_friends);
        iv_friends = viewTwo.findViewById(R.id.iv_friends);
        iv_interest = viewTwo.findViewById(R.id.iv_interest);
        tv_interest = viewTwo.findViewById(R.id.tv_interest);
        layout_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when friends is not already chosen, so a repeat tap changes nothing.
                // Example: selected is 0, tap gives selected 1, page three shows the friend icon
                // and text, and the bottom button turns active.
                if( selected==0||selected==2 ){
                    layout_friends.setBackgroundResource(R.drawable.shape_compass_selected_00c4);
                    iv_friends.setImageResource(R.mipmap.compass_img_friend_selected);
                    iv_interest.setImageResource(R.mipmap.compass_img_relationship_default);
                    layout_interest.setBackgroundResource(R.drawable.shape_compass_nomal);
                    tv_interest.setTextColor(getContext().getResources().getColor(R.color.res_color_000000));
                    tv_friends.setTextColor(getContext().getResources().getColor(R.color.res_color_5C91C5));
                    selected = 1;
                    initThreeView();
                    checkBtnClick();
                }
            }
        });
        // Mirror of the friends card: acts only when selected is 0 or 1, then sets selected to 2
        // and styles page three with the interest icon, red shape and text.
        layout_interest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selected==0||selected==1){
                    layout_friends.setBackgroundResource(R.drawable.shape_compass_nomal);
                    layout_interest.setBackgroundResource(R.drawable.shape_compass_selected_red);
                    iv_friends.setImageResource(R.mipmap.compass_img_friend_default);
                    iv_interest.setImageResource(R.mipmap.compass_img_relationship_selected);
                    tv_interest.setTextColor(getContext().getResources().getColor(R.color.res_color_FE4B33));
                    tv_friends.setTextColor(getContext().getResources().getColor(R.color.res_color_000000));
                    selected = 2;
                    initThreeView();
                    checkBtnClick();
                }
            }
        });

    }

    /**
     * Refreshes the confirmation page from selected; any value other than 1, including 0, gets the
     * interest styling, so it is called only after a card sets selected to 1 or 2.
     */
    private void initThreeView() {
        tvText = viewThree.findViewById(R.id.tv_text);
        layout_result = viewThree.findViewById(R.id.layout_result);
        iv_three_result = viewThree.findViewById(R.id.iv_three_result);
        if(selected == 1){
            iv_three_result.setImageResource(R.mipmap.compass_img_friend_selected);
            layout_result.setBackgroundResource(R.drawable.shape_compass_selected_00c4);
            tvText.setText(StringUtils.getString(R.string.emotional_compass_popup_friends));
            tvText.setTextColor(getResources().getColor(R.color.res_color_5C91C5));
        }else {
            iv_three_result.setImageResource(R.mipmap.compass_img_relationship_selected);
            layout_result.setBackgroundResource(R.drawable.shape_compass_selected_red);
            tvText.setText(StringUtils.getString(R.string.emotional_compass_popup_interested));
            tvText.setTextColor(getResources().getColor(R.color.res_color_FE4B33));
        }
    }

    /**
     * Greys the bottom button while nothing is chosen and colours it once a choice exists; the
     * button itself also refuses to advance from page one while selected is 0.
     */
    private void checkBtnClick() {
        if(selected==0){
            layoutBegin.setCardBackgroundColor(getContext().getResources().getColor(R.color.res_color_CCCCCC));
        }else {
            layoutBegin.setCardBackgroundColor(getContext().getResources().getColor(R.color.res_color_00C4CC));
        }
    }

    /**
     * Fills the main pager with the four pages and updates the header, bottom text and dots each
     * time a page is selected.
     */
    private void initViewPager() {
        if (viewList == null) {
            viewList = new ArrayList<>();
        }
        viewList.clear();
        viewList.add(viewOne);
        viewList.add(viewTwo);
        viewList.add(viewThree);
        viewList.add(viewFour);
        EmotionalVpAdapter adapter = new EmotionalVpAdapter(viewList);
        viewPager.setAdapter(adapter);

        pageIndicator.setSplitMethod(1);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Dots are refreshed first, for every page, before the per-page header changes
                // below.
                checkIndicatorDot();
                switch (i) {
                    case 0:
                        btnBottom.setText(getContext().getResources().getString(R.string.emotional_compass_popup_begin));
                        ivBack.setVisibility(View.INVISIBLE);
                        viewPageIndicator.setVisibility(View.GONE);
                        tvHowWork.setVisibility(View.VISIBLE);
                        iv_work.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.INVISIBLE);
                        // Page 0 always resets the button colour to active, even with no choice
                        // made, since its button only starts the flow.
                        layoutBegin.setCardBackgroundColor(getContext().getResources().getColor(R.color.res_color_00C4CC));
                        break;
                    case 1:
                        tvHowWork.setVisibility(View.GONE);
                        iv_work.setVisibility(View.GONE);
                        viewPageIndicator.setVisibility(View.VISIBLE);
                        ivBack.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        btnBottom.setText(getContext().getResources().getString(R.string.emotional_compass_popup_confirm_next));
                        break;
                    // Page two shows the chosen option and turns the button into submit, which
                    // sends the request from onClick.
                    case 2:
                        tvHowWork.setVisibility(View.GONE);
                        iv_work.setVisibility(View.GONE);
                        ivBack.setVisibility(View.VISIBLE);
                        viewPageIndicator.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        btnBottom.setText(getContext().getResources().getString(R.string.emotional_compass_popup_confirm_submit));
                        break;
                    case 3:
                        tvHowWork.setVisibility(View.GONE);
                        iv_work.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.VISIBLE);
                        viewPageIndicator.setVisibility(View.VISIBLE);
                        // The success animation is set and played once, not looped, each time page
                        // three is shown.
                        lottie_view.setAnimation("compass_success.json");
                        lottie_view.loop(false);
                        lottie_view.playAnimation();
                        ivBack.setVisibility(View.INVISIBLE);
                        btnBottom.setText(getContext().getResources().getString(R.string.emotional_compass_popup_confirm_ok));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }



    /**
     * Reads the target, avatar URL, nickname and genders from the intent and fills pages one and
     * two; isUsed was already set in initViews.
     */
    @Override
    protected void initData() throws Exception {
        targetId = getIntent().getStringExtra("targetId");
        // The avatar is loaded only when the URL extra is non-empty; otherwise oneIvHead keeps its
        // layout image.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("iv_url"))) {
            GlideUtil.setImage(this, getIntent().getStringExtra("iv_url"), oneIvHead);
        }
        String nickName = getIntent().getStringExtra("user_name");
        // isUsed picks both titles: the used title plus a fixed info line on page two, or the
        // normal titles that both embed the nickname.
        if(isUsed){
            oneTvName.setText(String.format(getContext().getResources().getString(R.string.emotional_compass_popup_title_used), nickName));
            tv_name.setText(getContext().getText(R.string.emotional_compass_popup_title_used_info_input));
        }else {
            oneTvName.setText(String.format(getContext().getResources().getString(R.string.emotional_compass_popup_title), nickName));
            tv_name.setText(String.format(getContext().getResources().getString(R.string.emotional_compass_popup_one_title), nickName));
        }
        String gender = getIntent().getStringExtra("gender");
        String genderPreference = getIntent().getStringExtra("genderPreference");

        // Both branches choose the help image by gender pair: both male gives the boy image, both
        // female the girl image, anything else, including missing extras, the all image.
        if("zh".equals(LanguageUtils.getSystemLanguage().getLanguage())){
            if("male".equals(gender)&&"male".equals(genderPreference)){
                setImageForGender(R.mipmap.compass_img_help_boy_en);
            }else if("female".equals(gender)&&"female".equals(genderPreference)){
                setImageForGender(R.mipmap.compass_img_help_girl_en);
            }else {
                setImageForGender(R.mipmap.compass_img_help_all_en);
            }
        }else {
            if("male".equals(gender)&&"male".equals(genderPreference)){
                setImageForGender(R.mipmap.compass_img_help_boy_en);
            }else if("female".equals(gender)&&"female".equals(genderPreference)){
                setImageForGender(R.mipmap.compass_img_help_girl_en);
            }else {
                setImageForGender(R.mipmap.compass_img_help_all_en);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * One handler for the close, back, help and bottom-button taps; the bottom button's action
     * depends on the current page.
     */
    @OnClick({R.id.iv_back, R.id.layout_begin, R.id.iv_close, R.id.iv_work,R.id.iv_back_work,R.id.iv_close_work,R.id.tv_how_work})
    public void onClick(View view) {
        switch (view.getId()) {
            // Hides the help overlay without leaving the activity.
            case R.id.iv_back_work:
                layoutHowWork.setVisibility(View.GONE);
                break;
            // Either close icon ends the activity without setting RESULT_OK.
            case R.id.iv_close_work:
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_work:
            case R.id.tv_how_work:
                layoutHowWork.setVisibility(View.VISIBLE);
                break;
            // Back steps only from page 2 to 1 or 1 to 0; on pages 0 and 3 the icon is hidden and
            // this switch has no case for them.
            case R.id.iv_back:
                int currentItem = viewPager.getCurrentItem();
                switch (currentItem) {
                    case 1:
                        viewPager.setCurrentItem(0);
                        break;
                    case 2:
                        viewPager.setCurrentItem(1);
                        break;
                }
                break;
            case R.id.layout_begin:
                int currentItem2 = viewPager.getCurrentItem();
                switch (currentItem2) {
                    case 0:
                        // checkBtnClick runs after the move so page one shows a grey button until
                        // a card is chosen.
                        viewPager.setCurrentItem(1);
                        checkBtnClick();
                        break;
                    case 1:
                        // Returns before moving on, so page two is unreachable by this button
                        // without a choice.
                        if(selected==0){
                            return;
                        }
                        viewPager.setCurrentItem(2);
                        break;
                    case 2:
                        ivBack.setVisibility(View.VISIBLE);
                        BuriedPointUtils.buriedPoint("compass_used");
                        // selected is sent as text, "1" for friends or "2" for interest; the page
                        // stays on two until postUpdateCompassSuccess moves it.
                        friendsPresenter.requestPostUpdateCompass(targetId, selected+"");
                        break;
                    // Page three's button reports RESULT_OK to the caller and closes.
                    case 3:
                        setResult(RESULT_OK);
                        finish();
                        break;
                }

                break;

        }
    }

    /**
     * Builds the dot list on first use, then marks only the dot whose index equals the pager's
     * current item. Example: current item 2 marks iv_3 selected and iv_1, iv_2 and iv_4 default.
     */
    public void checkIndicatorDot() {
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            list.add(ivIndicator1);
            list.add(ivIndicator2);
            list.add(ivIndicator3);
            list.add(ivIndicator4);
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == viewPager.getCurrentItem()) {
                list.get(i).setImageResource(ResourceUtils.getMipmapIdByName("compass_progress_icon_selected"));
            } else {
                list.get(i).setImageResource(ResourceUtils.getMipmapIdByName("compass_progress_icon_default"));
            }
        }
    }
    /**
     * Same as checkIndicatorDot but for the help pager and its four dots.
     */
    public void checkWorkDot() {
        if (workList == null || workList.size() == 0) {
            workList = new ArrayList<>();
            workList.add(workId1);
            workList.add(workId2);
            workList.add(workId3);
            workList.add(workId4);
        }
        for (int i = 0; i < workList.size(); i++) {
            if (i == howWorkPager.getCurrentItem()) {
                workList.get(i).setImageResource(ResourceUtils.getMipmapIdByName("compass_progress_icon_selected"));
            } else {
                workList.get(i).setImageResource(ResourceUtils.getMipmapIdByName("compass_progress_icon_default"));
            }
        }
    }
    /**
     * Handles the update reply: a match opens CompassSuccessPopup after a two-second wait, and no
     * match goes to the result page.
     */
    @Override
    public void postUpdateCompassSuccess(CompassBean bean) {
        if(bean.getData().getMatch()){
            // The popup gets the expiry text and compass data from the reply; getExpiry() must be
            // non-null here because toString is called on it.
            compassSuccessPopup = new CompassSuccessPopup(this, "", "", bean.getData().getExpiry().toString(),bean.getData().getCompass());
            layoutWaitView.setVisibility(View.VISIBLE);
            // After two seconds the whole compass layout is hidden and the match popup takes its
            // place; the wait view is not hidden on this path.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutParent.setVisibility(View.GONE);
                    compassSuccessPopup.showPopupWindow();
                }
            },2000);
            // The popup's allow button closes both popup and activity and reports RESULT_OK, as
            // page three's button does.
            compassSuccessPopup.setBtnAllowClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    compassSuccessPopup.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }else if (!bean.getData().getMatch()){
            // With compass data present the result page is shown at once; without it a two-second
            // wait view runs, the no-match layout on page four is shown and the pager moves there.
            if(bean.getData().getCompass()!=null){
                viewPager.setCurrentItem(3);
            }else {
                layoutWaitView.setVisibility(View.VISIBLE);
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutWaitView.setVisibility(View.GONE);
                    }
                },2000);
                layout_compass_no.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(3);
              }
        }
    }
}
