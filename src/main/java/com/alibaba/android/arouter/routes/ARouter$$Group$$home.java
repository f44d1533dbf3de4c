/*
 * Registers the "home" route group by filling a caller-supplied map from string path to RouteMeta,
 * so that navigating by path can find the activity class to open. loadInto is the only method and
 * holds no state: each call puts the same fixed entries into whatever map it is given. Every entry
 * has route type ACTIVITY, group "home", a null parameter-type map, priority -1 and extra
 * Integer.MIN_VALUE. Only the key, the destination class and the stored path differ from one entry
 * to the next.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalritec.nine.activity.AgeActivity;
import com.jalritec.nine.activity.BeforeTakePhotoActivity;
import com.jalritec.nine.activity.CheckInviteCodeActivity;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.activity.InputNameActivity;
import com.jalritec.nine.activity.PageInputEmailActivity;
import com.jalritec.nine.activity.PhotoUploadActivity;
import com.jalritec.nine.activity.RegisterActivity;
import com.jalritec.nine.activity.RegisterQuestionOneActivity;
import com.jalritec.nine.activity.RegisterQuestionThreeActivity;
import com.jalritec.nine.activity.RegisterQuestionTwoActivity;
import com.jalritec.nine.activity.TakePhotoActivity;
import com.jalritec.nine.activity.UploadIdCardActivity;
import com.jalritec.nine.activity.question.QuestionConsumeAlcohol;
import com.jalritec.nine.activity.question.QuestionHomeActivity;
import com.jalritec.nine.activity.question.QuestionWithAnnualSalary;
import com.jalritec.nine.activity.question.QuestionWithAppreciate;
import com.jalritec.nine.activity.question.QuestionWithAstrology;
import com.jalritec.nine.activity.question.QuestionWithDescribeYourself;
import com.jalritec.nine.activity.question.QuestionWithEducation;
import com.jalritec.nine.activity.question.QuestionWithFeelInLife;
import com.jalritec.nine.activity.question.QuestionWithFirstDate;
import com.jalritec.nine.activity.question.QuestionWithFocusMore;
import com.jalritec.nine.activity.question.QuestionWithFocusMoreHope;
import com.jalritec.nine.activity.question.QuestionWithGender;
import com.jalritec.nine.activity.question.QuestionWithHeight;
import com.jalritec.nine.activity.question.QuestionWithHometown;
import com.jalritec.nine.activity.question.QuestionWithHopeGender;
import com.jalritec.nine.activity.question.QuestionWithInfo;
import com.jalritec.nine.activity.question.QuestionWithLabelActivity;
import com.jalritec.nine.activity.question.QuestionWithMemory;
import com.jalritec.nine.activity.question.QuestionWithSchoolName;
import com.jalritec.nine.activity.question.QuestionWithSmoke;
import com.jalritec.nine.activity.question.QuestionWithSocial;
import com.jalritec.nine.activity.question.QuestionWithSuperPower;
import com.jalritec.nine.activity.question.QuestionWithWork;
import com.jalritec.nine.activity.question.mbti.MbtiResultActivity;
import com.jalritec.nine.activity.question.mbti.QuestionEight;
import com.jalritec.nine.activity.question.mbti.QuestionEleven;
import com.jalritec.nine.activity.question.mbti.QuestionFive;
import com.jalritec.nine.activity.question.mbti.QuestionFour;
import com.jalritec.nine.activity.question.mbti.QuestionNine;
import com.jalritec.nine.activity.question.mbti.QuestionOne;
import com.jalritec.nine.activity.question.mbti.QuestionSeven;
import com.jalritec.nine.activity.question.mbti.QuestionSix;
import com.jalritec.nine.activity.question.mbti.QuestionTen;
import com.jalritec.nine.activity.question.mbti.QuestionThree;
import com.jalritec.nine.activity.question.mbti.QuestionTwelve;
import com.jalritec.nine.activity.question.mbti.QuestionTwo;

import java.util.Map;

/**
 * Has no fields, so one instance can fill any number of maps, and every call writes identical
 * entries.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Writes straight into atlas with put and returns nothing. An existing entry under one of these
   * keys is replaced, and entries under other keys are left alone. A null atlas fails with a
   * NullPointerException on the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to RouteMeta.build are, in order: route type, destination class, stored path,
    // group name, parameter-type map, priority and extra. The key keeps the class's
    // capitalisation, but the stored path is the same text in lowercase: key "/home/AgeActivity"
    // goes with path "/home/ageactivity". Map keys are compared with String.equals, so a lookup in
    // atlas with the lowercase form finds nothing.
    atlas.put("/home/AgeActivity", RouteMeta.build(RouteType.ACTIVITY, AgeActivity.class, "/home/ageactivity", "home", null, -1, Integer.MIN_VALUE));
    // Like every entry here, this one passes null for the parameter-type map, so it declares no
    // typed extras. Editing one entry's arguments changes only that screen's RouteMeta.
    atlas.put("/home/BeforeTakePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, BeforeTakePhotoActivity.class, "/home/beforetakephotoactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/HomePageActivity", RouteMeta.build(RouteType.ACTIVITY, HomePageActivity.class, "/home/homepageactivity", "home", null, -1, Integer.MIN_VALUE));
    // The key and the class name differ here: "/home/InputEmailActivity" leads to
    // PageInputEmailActivity. Renaming the class leaves the path that callers use unchanged, and a
    // search for the class name will not find this key.
    atlas.put("/home/InputEmailActivity", RouteMeta.build(RouteType.ACTIVITY, PageInputEmailActivity.class, "/home/inputemailactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/InputNameActivity", RouteMeta.build(RouteType.ACTIVITY, InputNameActivity.class, "/home/inputnameactivity", "home", null, -1, Integer.MIN_VALUE));
    // The key also drops part of the class name here: "/home/InviteCodeActivity" leads to
    // CheckInviteCodeActivity. Callers must use the key as written, not a path built from the
    // class name.
    atlas.put("/home/InviteCodeActivity", RouteMeta.build(RouteType.ACTIVITY, CheckInviteCodeActivity.class, "/home/invitecodeactivity", "home", null, -1, Integer.MIN_VALUE));
    // The MBTI screens sit under com.jalritec.nine.activity.question.mbti but share this flat "/home/"
    // namespace. Their keys carry only the short class name, so a second QuestionOne elsewhere
    // could not get a distinct "/home/QuestionOne" key here.
    atlas.put("/home/MbtiResultActivity", RouteMeta.build(RouteType.ACTIVITY, MbtiResultActivity.class, "/home/mbtiresultactivity", "home", null, -1, Integer.MIN_VALUE));
    // Entries are sorted by key string, which mixes classes from the activity, question and mbti
    // packages. Every key here is distinct, so the order of the puts has no effect on what the map
    // ends up holding.
    atlas.put("/home/PhotoUploadActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoUploadActivity.class, "/home/photouploadactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionConsumeAlcohol", RouteMeta.build(RouteType.ACTIVITY, QuestionConsumeAlcohol.class, "/home/questionconsumealcohol", "home", null, -1, Integer.MIN_VALUE));
    // The MBTI question keys spell their number as a word. String order therefore runs Eight,
    // Eleven, Five, Four, Nine, One, Seven, Six, Ten, Three, Twelve, Two, which is not the numeric
    // sequence.
    atlas.put("/home/QuestionEight", RouteMeta.build(RouteType.ACTIVITY, QuestionEight.class, "/home/questioneight", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionEleven", RouteMeta.build(RouteType.ACTIVITY, QuestionEleven.class, "/home/questioneleven", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionFive", RouteMeta.build(RouteType.ACTIVITY, QuestionFive.class, "/home/questionfive", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionFour", RouteMeta.build(RouteType.ACTIVITY, QuestionFour.class, "/home/questionfour", "home", null, -1, Integer.MIN_VALUE));
    // QuestionHomeActivity comes from the question package, not the mbti package, yet its key
    // sorts among the MBTI question keys. Package membership cannot be read from the key.
    atlas.put("/home/QuestionHomeActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionHomeActivity.class, "/home/questionhomeactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionNine", RouteMeta.build(RouteType.ACTIVITY, QuestionNine.class, "/home/questionnine", "home", null, -1, Integer.MIN_VALUE));
    // This MBTI QuestionOne and RegisterQuestionOneActivity are different classes with different
    // keys, so the two coexist in the map without one overwriting the other.
    atlas.put("/home/QuestionOne", RouteMeta.build(RouteType.ACTIVITY, QuestionOne.class, "/home/questionone", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionSeven", RouteMeta.build(RouteType.ACTIVITY, QuestionSeven.class, "/home/questionseven", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionSix", RouteMeta.build(RouteType.ACTIVITY, QuestionSix.class, "/home/questionsix", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionTen", RouteMeta.build(RouteType.ACTIVITY, QuestionTen.class, "/home/questionten", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionThree", RouteMeta.build(RouteType.ACTIVITY, QuestionThree.class, "/home/questionthree", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionTwelve", RouteMeta.build(RouteType.ACTIVITY, QuestionTwelve.class, "/home/questiontwelve", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionTwo", RouteMeta.build(RouteType.ACTIVITY, QuestionTwo.class, "/home/questiontwo", "home", null, -1, Integer.MIN_VALUE));
    // From here to "/home/QuestionWithWork", each key is "/home/" followed by the simple name of a
    // class in the question package. Renaming such a class without editing its key leaves the old
    // path in place.
    atlas.put("/home/QuestionWithAnnualSalary", RouteMeta.build(RouteType.ACTIVITY, QuestionWithAnnualSalary.class, "/home/questionwithannualsalary", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithAppreciate", RouteMeta.build(RouteType.ACTIVITY, QuestionWithAppreciate.class, "/home/questionwithappreciate", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithAstrology", RouteMeta.build(RouteType.ACTIVITY, QuestionWithAstrology.class, "/home/questionwithastrology", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithDescribeYourself", RouteMeta.build(RouteType.ACTIVITY, QuestionWithDescribeYourself.class, "/home/questionwithdescribeyourself", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithEducation", RouteMeta.build(RouteType.ACTIVITY, QuestionWithEducation.class, "/home/questionwitheducation", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithFeelInLife", RouteMeta.build(RouteType.ACTIVITY, QuestionWithFeelInLife.class, "/home/questionwithfeelinlife", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithFirstDate", RouteMeta.build(RouteType.ACTIVITY, QuestionWithFirstDate.class, "/home/questionwithfirstdate", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithFocusMore", RouteMeta.build(RouteType.ACTIVITY, QuestionWithFocusMore.class, "/home/questionwithfocusmore", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithFocusMoreHope", RouteMeta.build(RouteType.ACTIVITY, QuestionWithFocusMoreHope.class, "/home/questionwithfocusmorehope", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithGender", RouteMeta.build(RouteType.ACTIVITY, QuestionWithGender.class, "/home/questionwithgender", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithHeight", RouteMeta.build(RouteType.ACTIVITY, QuestionWithHeight.class, "/home/questionwithheight", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithHometown", RouteMeta.build(RouteType.ACTIVITY, QuestionWithHometown.class, "/home/questionwithhometown", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithHopeGender", RouteMeta.build(RouteType.ACTIVITY, QuestionWithHopeGender.class, "/home/questionwithhopegender", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithInfo", RouteMeta.build(RouteType.ACTIVITY, QuestionWithInfo.class, "/home/questionwithinfo", "home", null, -1, Integer.MIN_VALUE));
    // This key keeps the "Activity" suffix because the class name has it, while QuestionWithInfo
    // above has none. Keys copy each class name exactly as written, so callers cannot add or drop
    // the suffix.
    atlas.put("/home/QuestionWithLabelActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionWithLabelActivity.class, "/home/questionwithlabelactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithMemory", RouteMeta.build(RouteType.ACTIVITY, QuestionWithMemory.class, "/home/questionwithmemory", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithSchoolName", RouteMeta.build(RouteType.ACTIVITY, QuestionWithSchoolName.class, "/home/questionwithschoolname", "home", null, -1, Integer.MIN_VALUE));
    // Like every entry here, this one passes priority -1 and extra Integer.MIN_VALUE. Any code
    // that reads these fields from the RouteMeta sees the same two values for every route in this
    // group.
    atlas.put("/home/QuestionWithSmoke", RouteMeta.build(RouteType.ACTIVITY, QuestionWithSmoke.class, "/home/questionwithsmoke", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithSocial", RouteMeta.build(RouteType.ACTIVITY, QuestionWithSocial.class, "/home/questionwithsocial", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithSuperPower", RouteMeta.build(RouteType.ACTIVITY, QuestionWithSuperPower.class, "/home/questionwithsuperpower", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/QuestionWithWork", RouteMeta.build(RouteType.ACTIVITY, QuestionWithWork.class, "/home/questionwithwork", "home", null, -1, Integer.MIN_VALUE));
    // These three registration screens sort as One, Three, Two, because the key order is
    // alphabetical, not numeric.
    atlas.put("/home/RegisterQuestionOneActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterQuestionOneActivity.class, "/home/registerquestiononeactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/RegisterQuestionThreeActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterQuestionThreeActivity.class, "/home/registerquestionthreeactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/RegisterQuestionTwoActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterQuestionTwoActivity.class, "/home/registerquestiontwoactivity", "home", null, -1, Integer.MIN_VALUE));
    // TakePhotoActivity and BeforeTakePhotoActivity are separate classes with separate keys. One
    // path does not stand in for the other.
    atlas.put("/home/TakePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, TakePhotoActivity.class, "/home/takephotoactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/UploadIdCardActivity", RouteMeta.build(RouteType.ACTIVITY, UploadIdCardActivity.class, "/home/uploadidcardactivity", "home", null, -1, Integer.MIN_VALUE));
    // "/home/register" is the only key not taken from a class name, and it is already lowercase,
    // so the key and the stored path are identical. It sorts last because the lowercase 'r' comes
    // after every uppercase letter in string comparison.
    atlas.put("/home/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/home/register", "home", null, -1, Integer.MIN_VALUE));
  }
}
