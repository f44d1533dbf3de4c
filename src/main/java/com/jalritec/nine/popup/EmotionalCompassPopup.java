/*
 * Runs a four-page guided flow inside a popup: an intro page with a user's avatar and name, a
 * compass page whose result follows CompassEvent posts, a third page, and a final page. A single
 * bottom button moves the pager forward and changes its label to match each page. On page 2 it
 * reports the selected compass type through SubmitCompass, and on page 3 it calls FinishCompass.
 * The popup registers with EventBus each time its content view is created and unregisters on
 * dismiss.
 */
package com.jalritec.nine.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.EmotionalVpAdapter;
import com.jalritec.nine.event.CompassEvent;
import com.jalritec.nine.util.CustomerViewPager;
import com.jalritec.nine.util.DragScaleView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class EmotionalCompassPopup extends BasePopupWindow {

    /**
     * Holds the result code sent on submit. It starts at 1 and only REvent changes it, so a submit
     * with no event reports "1".
     */
    private int compassType = 1;
    public Context mContext;
    private Activity activity;
    private LayoutInflater inflater;
    private Indicator pageIndicator;
    public CustomerViewPager viewPager;
    private List<View> viewList;
    private TextView btnBottom;
    //第一页
    private ImageView oneIvHead;
    private TextView oneTvName;
    //第二页
    private DragScaleView dragScaleView;
    private ImageView ivResult;
    private TextView tvTwoTips;
    private TextView tvTwoContent;
    private ImageView ivClose;
    private ImageView ivBack;

    public View contentView;
    private IndicatorViewPager indicatorViewPager;
    private View viewOne;
    private View viewTwo;
    private View viewThree;
    private View viewFour;
    private SubmitCompass submitCompass;
    private FinishCompass finishCompass;

    /**
     * The constructor reads oneIvHead and oneTvName, which are only assigned through
     * onCreateContentView and initData. The content view must already be built when super returns,
     * or the setText call throws. A null iconUrl skips the avatar load, but the name line is still
     * set; a null name appears as the text null.
     */
    public EmotionalCompassPopup(Context context, Activity activity, String name, String iconUrl, SubmitCompass submitCompass, FinishCompass finishCompass) {
        super(context);
        mContext = context;
        this.activity = activity;
        this.submitCompass = submitCompass;
        this.finishCompass = finishCompass;
        if (iconUrl != null){
            GlideUtil.setRoundImage(context, iconUrl, oneIvHead);
        }
        oneTvName.setText("不确定"+name+"的想法？");
    }

    /**
     * The pages are added in order, so pager index i shows viewList entry i.
     */
    private void initData(){
        pageIndicator = contentView.findViewById(R.id.page_indicator);
        btnBottom = contentView.findViewById(R.id.btn_bottom);
        ivClose = contentView.findViewById(R.id.iv_close);
        ivBack = contentView.findViewById(R.id.iv_back);
        // The inflater comes from the top activity via ActivityUtils, not from the stored activity
        // or context.
        inflater = ActivityUtils.getTopActivity().getLayoutInflater();
        viewPager = contentView.findViewById(R.id.view_pager);
        // The indicator wrapper is created here, but the adapter below is set directly on
        // viewPager.
        indicatorViewPager = new IndicatorViewPager(pageIndicator,viewPager);
        viewOne = inflater.inflate(R.layout.view_emotional_compass_one,null);
        viewTwo = inflater.inflate(R.layout.view_emotional_compass_two,null);
        viewThree = inflater.inflate(R.layout.view_emotional_compass_three,null);
        viewFour = inflater.inflate(R.layout.view_emotional_compass_four,null);
        initClick();
        initOneView();
        initTwoView();
        if (viewList == null) {
            viewList = new ArrayList<>();
        }
        // The list is cleared before refilling, so a repeated call does not append a second set of
        // four pages.
        viewList.clear();
        viewList.add(viewOne);
        viewList.add(viewTwo);
        viewList.add(viewThree);
        viewList.add(viewFour);
        EmotionalVpAdapter adapter = new EmotionalVpAdapter(viewList);
        viewPager.setAdapter(adapter);
    }

    private void initClick(){
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps one page down from page 1 or 2. On pages 0 and 3 it does nothing, so
                // the result page cannot be backed out of.
                switch (viewPager.getCurrentItem()){
                    case 1:
                        viewPager.setCurrentItem(0);
                        break;
                    case 2:
                        viewPager.setCurrentItem(1);
                        break;
                    default:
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

        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: on page 2 with compassType 3, the button moves to page 3 and calls
                // submitCompass("3"). On page 3 it only calls finishCompass and does not dismiss
                // the popup itself.
                switch (viewPager.getCurrentItem()){
                    case 0:
                        viewPager.setCurrentItem(1);
                        break;
                    case 1:
                        viewPager.setCurrentItem(2);
                        break;
                    case 2:
                        // The page change that follows runs onPageSelected, which sets back to
                        // GONE for page 3.
                        ivBack.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(3);
                        submitCompass.submitCompass(""+compassType);
                        break;
                    case 3:
                        finishCompass.finishCompass();
                        break;
                    default:
                        break;
                }
            }
        });

        // Labels and back visibility follow the selected page, whether it was reached by the
        // buttons or by swiping. The initial page 0 gets no callback, so its starting label comes
        // from the layout.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        btnBottom.setText("开始");
                        ivBack.setVisibility(View.GONE);
                        break;
                    case 1:
                        ivBack.setVisibility(View.VISIBLE);
                        btnBottom.setText("下一步");
                        break;
                    case 2:
                        ivBack.setVisibility(View.VISIBLE);
                        btnBottom.setText("提交");
                        break;
                    case 3:
                        ivBack.setVisibility(View.GONE);
                        btnBottom.setText("完成");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initOneView(){
        oneIvHead = viewOne.findViewById(R.id.iv_head);
        oneTvName = viewOne.findViewById(R.id.tv_name);
    }

    private void initTwoView(){
        dragScaleView = viewTwo.findViewById(R.id.iv_compass);
        ivResult = viewTwo.findViewById(R.id.iv_result);
        tvTwoTips = viewTwo.findViewById(R.id.tv_two_tips);
        tvTwoContent = viewTwo.findViewById(R.id.tv_two_content);
    }

    /**
     * Maps the compass count from CompassEvent to a result. A count of 0 or 360 gives type 1.
     * Counts of 240 and 120 both give type 3, each with its own image and text. Any other count
     * leaves the previous type, image and text unchanged. The handler runs on the main thread
     * because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void REvent(CompassEvent event) {
        switch (event.getCount()){
            case 0:
            case 360:
                compassType = 1;
                ivResult.setImageResource(R.mipmap.chat_img_c4_friends);
                tvTwoContent.setText("希望成为朋友");
                break;
            case 240:
                compassType = 3;
                ivResult.setImageResource(R.mipmap.chat_img_c4_dating);
                tvTwoContent.setText("感兴趣，希望线下见面约会");
                break;
            case 120:
                compassType = 3;
                ivResult.setImageResource(R.mipmap.chat_img_c4_interest);
                tvTwoContent.setText("很感兴趣，希望再次见面约会");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null){
            contentView = createPopupById(R.layout.popup_emotional_compass);
        }
        // Registration repeats on each call, and onDismiss does the matching unregister.
        // CompassEvent posts reach the popup from content creation until dismissal.
        EventBus.getDefault().register(this);
        initData();
        return contentView;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the compass type as a decimal string, for example "1" or "3".
     */
    public interface SubmitCompass{
        void submitCompass(String key);
    }

    /**
     * Called from the final page's button; the popup stays open unless the callback closes it.
     */
    public interface FinishCompass{
        void finishCompass();
    }
}
