/*
 * Package-private helper that shows short, centred custom toasts, inflated with the application
 * context from BaseUtils. One overload uses a flag to choose between a layout with an icon and one
 * without. The other always uses the icon layout with a drawable the caller chooses.
 */
package com.jalritec.nine.popup;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.nine.R;

class FindUserToast {

  /**
   * A null isSuccess throws when unboxed in the if test. True uses the icon layout and reveals its
   * icon; false uses the layout without an icon.
   */
  public static void showToast(String msg, Boolean isSuccess){
    LayoutInflater lnf = LayoutInflater.from(BaseUtils.getApp());
    if (isSuccess){
      View toastView = lnf.inflate(R.layout.base_toast_reserve_with_icon,null);
      ImageView successIcon = toastView.findViewById(R.id.iv_success);
      TextView content = toastView.findViewById(R.id.tv_content);
      content.setText(msg);
      successIcon.setVisibility(View.VISIBLE);
      // The custom-view toast is centred with zero offsets and shown for the short duration.
      Toast toast = new Toast(BaseUtils.getApp());
      toast.setGravity(Gravity.CENTER,0,0);
      toast.setDuration(Toast.LENGTH_SHORT);
      toast.setView(toastView);
      toast.show();
    }else{
      View toastView = lnf.inflate(R.layout.base_toast_reserve_without_icon,null);
      TextView content = toastView.findViewById(R.id.tv_content);
      content.setText(msg);
      Toast toast = new Toast(BaseUtils.getApp());
      toast.setGravity(Gravity.CENTER,0,0);
      toast.setDuration(Toast.LENGTH_SHORT);
      toast.setView(toastView);
      toast.show();
    }
  }

  /**
   * Uses the same icon layout, but replaces the image with iconId. A null iconId throws when it is
   * unboxed for setImageResource.
   */
  public static void showToast(String msg,Integer iconId){
    LayoutInflater lnf = LayoutInflater.from(BaseUtils.getApp());
    View toastView = lnf.inflate(R.layout.base_toast_reserve_with_icon,null);
    ImageView successIcon = toastView.findViewById(R.id.iv_success);
    TextView content = toastView.findViewById(R.id.tv_content);
    content.setText(msg);
    successIcon.setVisibility(View.VISIBLE);
    successIcon.setImageResource(iconId);
    Toast toast = new Toast(BaseUtils.getApp());
    toast.setGravity(Gravity.CENTER,0,0);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(toastView);
    toast.show();
  }
}
