/*
 * Runs a four-page dialog in which the user decides whether another person, shown by name and
 * avatar, is a friend or someone of interest, and then submits that choice. onCreateContentView
 * inflates the frame and the four pages, wires every click and hands the pages to the ViewPager,
 * and the constructor then fills in the avatar and the name texts. The bottom card button moves
 * the flow forward page by page, and the field selected records the choice. A page-change listener
 * updates the texts, the visibility and the four indicator dots. The choice is submitted when
 * leaving page 2, and the finish callback runs on page 3.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.NineApplication;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.EmotionalVpAdapter;
import com.jalritec.nine.util.AdaptiveHeightViewPager;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

/**
 * 那些Emotional Compass发现情绪的人
 *
 */
public class NewEmotionalCompassPopup extends BasePopupWindow {

    public Context mContext;
    private View contentView;
    private LCardView layout_begin;
    private ImageView ivIndicator1, ivIndicator2, ivIndicator3, ivIndicator4;
    private ImageView iv_three_result;
    private TextView tv_how_work;
    private ConstraintLayout layout_how_work, layout_interest, layout_friends;
    private TextView tv_interest, tv_friends, tvText;
    private ImageView iv_center, iv_back_1, iv_close_1;
    private LinearLayout layout_result;
    private String name;
    public AdaptiveHeightViewPager viewPager;
    /**
     * The four page views in display order, so a list index equals the pager position that the
     * back and bottom-button handlers switch on.
     */
    private List<View> viewList;
    private FixedIndicatorView page_indicator;
    private IndicatorViewPager indicatorViewPager;
    private IndicatorViewPager.IndicatorPagerAdapter adapter;
    private LayoutInflater inflater;
    private View viewOne, viewTwo, viewThree, viewFour;
    private TextView tv_name, tv_title, btnBottom;
    private ConstraintLayout view_page_indicator;
    private ImageView ivClose, ivBack;

    private TextView oneTvName;
    private ImageView oneIvHead;
    private LottieAnimationView lottie_view;
    /**
     * Current choice: 0 means nothing is picked yet, 1 the friends option and 2 the interest
     * option. It decides the button colour, the page-three content and the value that is
     * submitted.
     */
    private int selected = 0;

    /**
     * Receives the choice as a string once the user confirms on page 2.
     */
    private EmotionalCompassPopup.SubmitCompass submitCompass;

    /**
     * Called when the bottom button is pressed on the last page.
     */
    private EmotionalCompassPopup.FinishCompass finishCompass;

    /**
     * 界面布局
     *
     * @param mContext
     * @param name
     * @param head
     * @param submitCompass
     * @param finishCompass
     */
    public NewEmotionalCompassPopup(Context mContext, String name, String head, EmotionalCompassPopup.SubmitCompass submitCompass, EmotionalCompassPopup.FinishCompass finishCompass) {
        // The lines after super read oneIvHead, oneTvName and tv_name, which only
        // onCreateContentView assigns, so they rely on the content view already existing when
        // super returns.
        super(mContext);
        this.mContext = mContext;
        this.name = name;
        this.submitCompass = submitCompass;
        this.finishCompass = finishCompass;

        // With a null or empty head URL no image is loaded, and the avatar view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(head)) {
            GlideUtil.setImage(mContext, head, oneIvHead);
        }

        // Both strings are format patterns that take the name; oneTvName is on page one and
        // tv_name is on page two.
        String title = this.getContext().getResources().getString(R.string.emotional_compass_popup_title);
        oneTvName.setText(String.format(title, name));

        tv_name.setText(String.format(getContext().getResources().getString(R.string.emotional_compass_popup_one_title), name));

    }


    /**
     * Builds or reuses the popup frame, looks up its controls, inflates the four page layouts and
     * wires them. The order matters because initPager, initOneView, initTwoView and initClick all
     * use views found just above them.
     */
    @Override
    public View onCreateContentView() {
        // The frame is inflated only once; later calls reuse it but still repeat the lookups and
        // the listener setup below.
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_emotional_compass);
        }
        layout_how_work = contentView.findViewById(R.id.layout_how_work);
        ivIndicator1 = contentView.findViewById(R.id.iv_1);
        ivIndicator2 = contentView.findViewById(R.id.iv_2);
        ivIndicator3 = contentView.findViewById(R.id.iv_3);
        ivIndicator4 = contentView.findViewById(R.id.iv_4);
        iv_close_1 = contentView.findViewById(R.id.iv_close_work);
        iv_back_1 = contentView.findViewById(R.id.iv_back_work);
        iv_close_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Back on the how-it-works panel hides the panel and shows the link that opens it again.
        iv_back_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_how_work.setVisibility(View.GONE);
                tv_how_work.setVisibility(View.VISIBLE);
            }
        });
        viewPager = contentView.findViewById(R.id.view_pager);
        view_page_indicator = contentView.findViewById(R.id.view_page_indicator);
        btnBottom = contentView.findViewById(R.id.btn_bottom);
        layout_begin = contentView.findViewById(R.id.layout_begin);
        ivClose = contentView.findViewById(R.id.iv_close);
        tv_title = contentView.findViewById(io.rong.imkit.R.id.tv_title);
        ivBack = contentView.findViewById(R.id.iv_back);
        page_indicator = contentView.findViewById(R.id.page_indicator);

        // Pages are inflated with the top activity's inflater and no parent, so their root layout
        // attributes are not applied here. This step needs a foreground activity to exist.
        inflater = ActivityUtils.getTopActivity().getLayoutInflater();
        viewOne = inflater.inflate(R.layout.view_emotional_compass_one, null);
        viewTwo = inflater.inflate(R.layout.view_compass_new_two, null);
        viewThree = inflater.inflate(R.layout.view_emotional_compass_three, null);
        viewFour = inflater.inflate(R.layout.view_emotional_compass_four, null);

        page_indicator.setSplitMethod(1);
        tvText = viewThree.findViewById(R.id.tv_text);
        layout_result = viewThree.findViewById(R.id.layout_result);

        lottie_view = viewFour.findViewById(R.id.lottie_view);

        tv_how_work = contentView.findViewById(R.id.tv_how_work);
        tv_how_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_how_work.setVisibility(View.GONE);
                layout_how_work.setVisibility(View.VISIBLE);
            }
        });

        initPager();

        initOneView();

        initTwoView();

        initClick();

        // Cleared before refilling so that a repeated call does not append the pages a second
        // time.
        if (viewList == null) {
            viewList = new ArrayList<>();
        }
        viewList.clear();

        viewList.add(viewOne);
        viewList.add(viewTwo);
        viewList.add(viewThree);
        viewList.add(viewFour);

        // ViewPager keeps only the last adapter given to it, so setting this one after initPager
        // makes these four views the pages it shows.
        EmotionalVpAdapter adapter = new EmotionalVpAdapter(viewList);
        viewPager.setAdapter(adapter);
        return contentView;
    }

    /**
     * Builds the indicator adapter for page_indicator with one tab from tab_guide and one
     * placeholder page per entry of the images array, and binds it to the same ViewPager.
     */
    private void initPager() {
        adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

            // One entry per page, and its length of 4 is the count the adapter reports. Only the
            // first entry uses the selected icon.
            private int[] images = {
                    R.mipmap.compass_progress_icon_selected,
                    R.mipmap.compass_progress_icon_default,
                    R.mipmap.compass_progress_icon_default,
                    R.mipmap.compass_progress_icon_default};


            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.tab_guide, container, false);
                }
                return convertView;
            }

            @Override
            public View getViewForPage(int position, View convertView, ViewGroup container) {
                // Placeholder pages are plain views created on the application context that fill
                // their container; a reused view only has its background reset.
                if (convertView == null) {
                    convertView = new View(NineApplication.sApplication);
                    convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                convertView.setBackgroundResource(images[position]);
                return convertView;
            }


            @Override
            public int getCount() {
                return images.length;
            }
        };

        indicatorViewPager = new IndicatorViewPager(page_indicator, viewPager);

        indicatorViewPager.setAdapter(adapter);
    }

    /**
     * 初始化第一页
     */
    private void initOneView() {
        // These ids are resolved inside page one, so this tv_name is a different view from the
        // tv_name field found in page two.
        oneIvHead = viewOne.findViewById(R.id.iv_head);
        oneTvName = viewOne.findViewById(R.id.tv_name);
        iv_center = viewOne.findViewById(R.id.iv_center);
    }

    /**
     * 根据性别展示第一页图片内容
     *
     * @param drawer
     */
    public void setImageForGender(int drawer) {
        // Does nothing if it is called before the content view exists, while iv_center is still
        // null; drawer is a drawable resource id.
        if (null != iv_center) {
            iv_center.setImageResource(drawer);
        }
    }

    /**
     * 初始化第二页
     */
    private void initTwoView() {
        // Both option cards toggle one shared choice: a tap highlights that card, resets the
        // other, stores 1 or 2 in selected, refreshes page three and recolours the button.
        tv_name = viewTwo.findViewById(R.id.tv_name);
        layout_friends = viewTwo.findViewById(R.id.layout_friends);
        layout_interest = viewTwo.findViewById(R.id.layout_interest);
        tv_friends = viewTwo.findViewById(R.id.tv_friends);
        tv_interest = viewTwo.findViewById(R.id.tv_interest);

        layout_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when friends is not already chosen, so a second tap does nothing. For
                // example, with selected at 2 a tap sets it to 1 and page three switches to the
                // friends content.
                if (selected == 0 || selected == 2) {
                    layout_friends.setBackgroundResource(R.drawable.shape_compass_selected_00c4);
                    layout_interest.setBackgroundResource(R.drawable.shape_compass_nomal);
                    tv_interest.setTextColor(getContext().getResources().getColor(R.color.res_color_000000));
                    tv_friends.setTextColor(getContext().getResources().getColor(R.color.res_color_00C4CC));
                    selected = 1;
                    initThreeView();
                    checkBtnClick();
                }
            }
        });

        layout_interest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the friends handler: from 0 or 1 it sets selected to 2 and applies the
                // red card style.
                if (selected == 0 || selected == 1) {
                    layout_friends.setBackgroundResource(R.drawable.shape_compass_nomal);
                    layout_interest.setBackgroundResource(R.drawable.shape_compass_selected_red);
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
     * Uses the grey colour while selected is 0 and the active colour once a choice exists. Only
     * the look changes, because the button handler checks selected again on page 1.
     */
    private void checkBtnClick() {
        if (selected == 0) {
            layout_begin.setCardBackgroundColor(getContext().getResources().getColor(R.color.res_color_CCCCCC));
        } else {
            layout_begin.setCardBackgroundColor(getContext().getResources().getColor(R.color.res_color_00C4CC));
        }
    }

    /**
     * 初始化第三页
     */
    private void initThreeView() {
        // Fills page three from selected: 1 shows the friends image, style and text, and any other
        // value shows the interest version. It runs only from the option handlers, which set
        // selected to 1 or 2 first.
        iv_three_result = viewThree.findViewById(R.id.iv_three_result);
        if (selected == 1) {
            iv_three_result.setImageResource(R.mipmap.chat_img_c4_friends);
            layout_result.setBackgroundResource(R.drawable.shape_compass_selected_00c4);
            tvText.setText(StringUtils.getString(R.string.emotional_compass_popup_friends));
        } else {
            iv_three_result.setImageResource(R.mipmap.chat_img_c5_interested);
            layout_result.setBackgroundResource(R.drawable.shape_compass_selected_red);
            tvText.setText(StringUtils.getString(R.string.emotional_compass_popup_interested));
        }
    }

    /**
     * Wires the back, close and bottom buttons and the page listener. The bottom button's switch
     * on the pager position defines the step order of the whole flow.
     */
    private void initClick() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps only from page 1 or 2. Page 0 has nothing before it and page 3 comes
                // after submission, so all other positions are ignored.
                int currentPosition = viewPager.getCurrentItem();
                switch (currentPosition) {
                    case 1:
                        viewPager.setCurrentItem(0);
                        break;
                    case 2:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, on page 0 a tap moves to page 1. On page 1 it waits until an option
                // is picked. On page 2 it moves to the result page and submits. On page 3 it calls
                // the finish callback.
                int currentPosition = viewPager.getCurrentItem();
                switch (currentPosition) {
                    case 0:
                        viewPager.setCurrentItem(1);
                        // Needed because the page listener sets no button colour for page 1, so
                        // the active colour set for page 0 would remain while nothing is chosen.
                        checkBtnClick();
                        break;
                    case 1:
                        // Pressing next with no choice is ignored.
                        if (selected == 0) {
                            return;
                        }
                        viewPager.setCurrentItem(2);
                        break;
                    case 2:
                        ivBack.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(3);
                        // The choice is sent as its digit, which is "1" or "2" when this page is
                        // reached through page 1's check.
                        submitCompass.submitCompass("" + selected);
                        break;
                    case 3:
                        finishCompass.finishCompass();
                        break;
                }
            }
        });

        // Keeps the frame in step with the page. Page 0 hides the title and the dot row and shows
        // the how-it-works link, pages 1 and 2 show back, page 3 hides back and plays the success
        // animation, and each page sets its own button text.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The dots are refreshed on every page change.
                checkIndicatorDot();
                switch (i) {
                    case 0:
                        btnBottom.setText(getContext().getResources().getString(R.string.emotional_compass_popup_begin));
                        ivBack.setVisibility(View.INVISIBLE);
                        view_page_indicator.setVisibility(View.GONE);
                        tv_how_work.setVisibility(View.VISIBLE);
                        tv_title.setVisibility(View.INVISIBLE);
                        layout_begin.setCardBackgroundColor(getContext().getResources().getColor(R.color.res_color_00C4CC));
                        break;
                    case 1:
                        tv_how_work.setVisibility(View.GONE);
                        view_page_indicator.setVisibility(View.VISIBLE);
                        ivBack.setVisibility(View.VISIBLE);
                        tv_title.setVisibility(View.VISIBLE);
                        btnBottom.setText(getContext().getResources().getString(R.string.emotional_compass_popup_confirm_next));
                        break;
                    case 2:
                        tv_how_work.setVisibility(View.GONE);
                        ivBack.setVisibility(View.VISIBLE);
                        view_page_indicator.setVisibility(View.VISIBLE);
                        tv_title.setVisibility(View.VISIBLE);
                        btnBottom.setText(getContext().getResources().getString(R.string.emotional_compass_popup_confirm_submit));
                        break;
                    case 3:
                        tv_how_work.setVisibility(View.GONE);
                        tv_title.setVisibility(View.VISIBLE);
                        view_page_indicator.setVisibility(View.VISIBLE);
                        // Loaded from the app assets and played once each time page 3 is selected,
                        // with no looping.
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
     * The indicator dots in page order, filled on first use.
     */
    private List<ImageView> list;

    /**
     * Gives the selected icon to the dot whose index equals the pager's current item and the
     * default icon to the rest. For example, on page 2 only ivIndicator3 is selected. The icons
     * are looked up by mipmap name on each call.
     */
    public void checkIndicatorDot() {
        // Built lazily because the indicator views are found only in onCreateContentView.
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

    public interface FinishCompass {
        void finishCompass();
    }

    public interface SubmitCompass {
        void submitCompass(String selected);
    }
}
