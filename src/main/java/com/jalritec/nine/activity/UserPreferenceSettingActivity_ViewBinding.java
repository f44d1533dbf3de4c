/*
 * Connects the views of the user preference screen to fields of UserPreferenceSettingActivity and
 * sends their clicks back to it. The constructor finds 29 views by id under a root view and stores
 * them in the activity's fields. It then attaches a debouncing click listener to 16 more views,
 * each of which forwards to the activity's single onViewClicked method. The binder keeps its own
 * reference to each clicked view so that unbind can later detach those listeners. unbind may run
 * only once after binding; it clears every field and listener the constructor set, and a second
 * call throws.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;

import io.rong.imkit.R;

public class UserPreferenceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private UserPreferenceSettingActivity target;

  /**
   * Each view field below holds one clicked view found in the constructor. It is kept only so that
   * unbind can remove that view's listener, and nothing else in this class reads it.
   */
  private View view7f090260;

  private View view7f090427;

  private View view7f090422;

  private View view7f090424;

  private View view7f090428;

  private View view7f090426;

  private View view7f090423;

  private View view7f090425;

  private View view7f090439;

  private View view7f09042a;

  private View view7f09042f;

  private View view7f09042e;

  private View view7f090860;

  private View view7f0903ed;

  private View view7f0903ca;

  private View view7f09042d;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   * Otherwise each required lookup fails and this constructor throws.
   */
  public UserPreferenceSettingActivity_ViewBinding(UserPreferenceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must be found somewhere under source. Lookups run in order, and the first missing or
   * wrongly typed view throws IllegalStateException, with its description string in the message.
   * Earlier fields stay assigned and no later listeners are attached.
   */
  public UserPreferenceSettingActivity_ViewBinding(final UserPreferenceSettingActivity target,
          View source) {
    // The listeners below capture the final parameter, not this field, so they keep calling the
    // activity until unbind detaches them.
    this.target = target;

    // Reused for each clickable view in turn; only the copies in the view fields outlive the
    // constructor.
    View view;
    // This id comes from io.rong.imkit.R, not com.jalritec.nine.R, so it is looked up by that
    // library's resource id; changing the import changes which view is found.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The remaining field lookups use the app's own R, written fully qualified because the import
    // binds R to the library.
    target.tvUserGender = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_user_gender, "field 'tvUserGender'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvUserDistance = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_user_distance, "field 'tvUserDistance'", TextView.class);
    target.tvUserHeight = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_user_height, "field 'tvUserHeight'", TextView.class);
    target.tvUserEducation = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_user_education, "field 'tvUserEducation'", TextView.class);
    target.tvUserAnnualSalary = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_user_annual_salary, "field 'tvUserAnnualSalary'", TextView.class);
    target.tvUserDrink = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_user_drink, "field 'tvUserDrink'", TextView.class);
    target.tvUserSmoke = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_user_smoke, "field 'tvUserSmoke'", TextView.class);
    target.tvUserHoroscope = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_user_horoscope, "field 'tvUserHoroscope'", TextView.class);
    // ageSeekBar is a RangeSeekBar from com.jaygoo.widget, while distanceSeekBar on the next line
    // is a platform SeekBar. This binder gives neither one a listener, so any reaction to dragging
    // is set up elsewhere.
    target.ageSeekBar = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.age_seek_bar, "field 'ageSeekBar'", RangeSeekBar.class);
    target.distanceSeekBar = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.distance_seek_bar, "field 'distanceSeekBar'", SeekBar.class);
    target.tvLookingFor = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_user_looking_for, "field 'tvLookingFor'", TextView.class);
    target.expirationTime = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.expirationTime, "field 'expirationTime'", TextView.class);
    target.ivChange0 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_change_0, "field 'ivChange0'", ImageView.class);
    target.ivChange1 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_change_1, "field 'ivChange1'", ImageView.class);
    target.ivChange4 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_change_4, "field 'ivChange4'", ImageView.class);
    target.ivChange5 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_change_5, "field 'ivChange5'", ImageView.class);
    target.ivChange6 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_change_6, "field 'ivChange6'", ImageView.class);
    // hideSetting is a SwitchButton from com.kyleduo. Like the seek bars, it is only bound here
    // and gets no checked-change listener.
    target.hideSetting = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.btn_hide_setting, "field 'hideSetting'", SwitchButton.class);
    // The lock icons from here down are bound as plain ImageViews and get no click listener from
    // this binder.
    target.ivRakLock = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_rank_lock, "field 'ivRakLock'", ImageView.class);
    target.ivMbtiLock = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_mbti_lock, "field 'ivMbtiLock'", ImageView.class);
    target.ivLookingLock = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_looking_lock, "field 'ivLookingLock'", ImageView.class);
    target.ivHeightLock = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_height_lock, "field 'ivHeightLock'", ImageView.class);
    target.ivHoroscopeLock = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_horoscope_lock, "field 'ivHoroscopeLock'", ImageView.class);
    target.ivEduLock = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_edu_lock, "field 'ivEduLock'", ImageView.class);
    target.ivSalaryLock = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_salary_lock, "field 'ivSalaryLock'", ImageView.class);
    target.ivAlcoholLock = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_alcohol_lock, "field 'ivAlcoholLock'", ImageView.class);
    target.ivSmokeLock = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_smoke_lock, "field 'ivSmokeLock'", ImageView.class);
    // The back button, iv_back: its click saves like tv_save (onViewClicked).
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Like tv_title, iv_back is resolved through io.rong.imkit.R rather than the app's own R.
    view7f090260 = view;
    // DebouncingOnClickListener drops any click that comes before the main thread has re-enabled
    // clicks after the previous one. That flag is shared by every such listener, so two fast taps
    // on different rows reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view, which is the only input onViewClicked receives for telling
        // these 16 sources apart.
        target.onViewClicked(clickedView);
      }
    });
    // Each block from here repeats the same three steps for one row: find the view, keep it in its
    // own field for unbind, and forward its clicks to onViewClicked.
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_gender, "method 'onViewClicked'");
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_age, "method 'onViewClicked'");
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_distance, "method 'onViewClicked'");
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_height, "method 'onViewClicked'");
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_education, "method 'onViewClicked'");
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_annual_salary, "method 'onViewClicked'");
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_drink, "method 'onViewClicked'");
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_smoke, "method 'onViewClicked'");
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_horoscope, "method 'onViewClicked'");
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_mbti, "method 'onViewClicked'");
    view7f09042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_looking_for, "method 'onViewClicked'");
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_save goes to the same onViewClicked as the rows; this binder does no saving itself.
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.tv_save, "method 'onViewClicked'");
    view7f090860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_rank, "method 'onViewClicked'");
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_mbti_center, "method 'onViewClicked'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last listener. unbind clears the 16 listeners in this same order, so any view added here
    // needs a matching field and a matching pair of lines there.
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_user_info_top, "method 'onViewClicked'");
    view7f09042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the activity's view fields, then the listeners and
   * the view fields of this binder.
   */
  @Override
  public void unbind() {
    UserPreferenceSettingActivity target = this.target;
    // A second call lands here because the first call cleared target. Without this guard, that
    // call would fail with a NullPointerException on the first activity field instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, the binder still counts as unbound
    // and a retry hits the guard above.
    this.target = null;

    // Once this pass runs, the activity's bound fields are null, so any code in the activity that
    // reads them afterwards gets a NullPointerException.
    target.tvTitle = null;
    target.tvUserGender = null;
    target.tvUserAge = null;
    target.tvUserDistance = null;
    target.tvUserHeight = null;
    target.tvUserEducation = null;
    target.tvUserAnnualSalary = null;
    target.tvUserDrink = null;
    target.tvUserSmoke = null;
    target.tvUserHoroscope = null;
    target.ageSeekBar = null;
    target.distanceSeekBar = null;
    target.tvLookingFor = null;
    target.expirationTime = null;
    target.ivChange0 = null;
    target.ivChange1 = null;
    target.ivChange4 = null;
    target.ivChange5 = null;
    target.ivChange6 = null;
    target.hideSetting = null;
    target.ivRakLock = null;
    target.ivMbtiLock = null;
    target.ivLookingLock = null;
    target.ivHeightLock = null;
    target.ivHoroscopeLock = null;
    target.ivEduLock = null;
    target.ivSalaryLock = null;
    target.ivAlcoholLock = null;
    target.ivSmokeLock = null;

    // Removing each listener is what lets the views release the activity. Each anonymous listener
    // holds the final target from the constructor, so a view that outlives the activity would
    // otherwise keep it reachable.
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f09042f.setOnClickListener(null);
    view7f09042f = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f090860.setOnClickListener(null);
    view7f090860 = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f09042d.setOnClickListener(null);
    // After this line every view field is null. The class has no way to bind again, so a used
    // binder can only be discarded.
    view7f09042d = null;
  }
}
