/*
 * Renders pages of an editable profile banner: each page shows a title image, a title and a
 * multi-line EditText prefilled from an EditBannerBean. Every text change on pages 0 to 2 is
 * written to MMKV under a per-page key. Pressing done or go, or an enter key with no action, hands
 * the holder's position and the text to the registered OnClickListener. The TextWatcher is
 * attached once per EditText and finds its target key from the view's tag, so bindData must set
 * the tag before any text change can be routed.
 */
package com.jalritec.nine.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.EditBannerBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class EditInfoBannerAdapter extends BaseBannerAdapter<EditBannerBean> {
    private ImageView ivTitle;
    private TextView tvTitle;
    private EditText tvInfo;
    private ConstraintLayout layoutParent;
    private OnClickListener listener = null;
    /**
     * Weak-keyed set of EditTexts that already carry the watcher, so a recycled view bound again
     * gets no second one, and views the banner drops can still be garbage collected.
     */
    private final Set<EditText> watchedViews = Collections.newSetFromMap(new WeakHashMap<EditText, Boolean>());

    @Override
    protected void bindData(BaseViewHolder<EditBannerBean> holder, EditBannerBean data, int position, int pageSize) {
        ivTitle = holder.itemView.findViewById(R.id.iv_title);
        tvTitle = holder.itemView.findViewById(R.id.tv_title);
        tvInfo = holder.itemView.findViewById(R.id.tv_info);
        // Together with the unlimited line count, this lets long answers wrap onto new lines
        // instead of scrolling sideways on one line.
        tvInfo.setHorizontallyScrolling(false);
        tvInfo.setMaxLines(Integer.MAX_VALUE);
        layoutParent = holder.itemView.findViewById(R.id.layout_parent);
        // Ids 1 to 3 pick bundled question images; there is no default, so any other id falls
        // through to the check below.
        switch (data.getImageId()) {
            case 1:
                ivTitle.setImageResource(R.mipmap.profile_img_q1);
                break;
            case 2:
                ivTitle.setImageResource(R.mipmap.profile_img_q2);
                break;
            case 3:
                ivTitle.setImageResource(R.mipmap.profile_img_q3);
                break;
        }
        // The watcher reads this tag on every change, so a recycled view writes to the key of the
        // page it now shows; the tag must be set before the setText below.
        tvInfo.setTag(position + "");
        setListener(tvInfo, position);
        // Ids outside 1 to 3 are used directly as a drawable resource id.
        if (data.getImageId() < 1 || data.getImageId() > 3) {
            ivTitle.setImageResource(data.getImageId());
        }
        tvTitle.setText(data.getTitle());
        // The watcher is already attached at this point, so this setText also fires onTextChanged
        // and stores the bean's info under the page's key.
        tvInfo.setText(data.getInfo());

        tvInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_GO) {
                    // Uses the holder's current layout position rather than the bound position.
                    // Returning true consumes the action; any other action returns false and gets
                    // default handling.
                    listener.onClick(holder.getLayoutPosition(), v.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
    }


    private void setListener(EditText finalTvInfo, int position) {
        // add returns false when the view is already in the set, so each EditText receives exactly
        // one watcher.
        if (!watchedViews.add(finalTvInfo)) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tag "0" maps to EDIT_INFO_ONE, "1" to EDIT_INFO_TWO and "2" to EDIT_INFO_THREE;
                // for example, typing on page 1 stores the full text under EDIT_INFO_TWO. Any
                // other tag stores nothing.
                if (finalTvInfo.getTag().equals("0")) {
                    MmkvUtils.put(CommonContent.EDIT_INFO_ONE, s.toString());
                } else if (finalTvInfo.getTag().equals("1")) {
                    MmkvUtils.put(CommonContent.EDIT_INFO_TWO, s.toString());
                } else if (finalTvInfo.getTag().equals("2")) {
                    MmkvUtils.put(CommonContent.EDIT_INFO_THREE, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        finalTvInfo.addTextChangedListener(watcher);
    }


    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int position, String data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_edit_info_banner;
    }


}
